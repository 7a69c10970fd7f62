/*
 * Holds the parsed user/integralrecord response: data wraps a list of records, each with
 * create_time, integral and type strings.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/integralrecord 的返回结果。
 */
public class IntegralrecordResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null rather than empty when the list key is absent, so callers check it before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String create_time;
            /**
             * A string, so totals need parsing; summing "10" and "-3" with Integer.parseInt gives
             * 7, and a null entry throws NumberFormatException.
             */
            private String integral;
            private String type;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
