/*
 * Holds the system/school response: data holds a list whose entries carry only a name string, so
 * the result is in effect a list of names wrapped in beans.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * system/school 的返回结果。
 */
public class SchoolResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        /**
         * Returns the stored reference itself, so changes a caller makes to the returned list also
         * change this result.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
