/*
 * Models a response whose DataBean holds three int values, sc, ml and fbl, each with a getter
 * only.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * index/qiniu 的返回结果。
 */
public class QIniuResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive ints read 0 when never set.
         */
        private int sc;
        private int ml;
        private int fbl;

        public int getSc() {
            return sc;
        }

        public int getMl() {
            return ml;
        }

        public int getFbl() {
            return fbl;
        }
    }
}
