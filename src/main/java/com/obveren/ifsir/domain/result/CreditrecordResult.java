/*
 * Holds a response whose data lists records, each with a title, a creation time and a num, all as
 * strings. GoldrecordResult has the same shape but its own types, so a list from one cannot be
 * passed as the other.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/creditrecord 的返回结果。
 */
public class CreditrecordResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String title;
            /**
             * Time is kept as raw text with no parsing here, so any formatting or ordering is the
             * caller's job.
             */
            private String create_time;
            /**
             * A String, so a value such as "-5" must be parsed before it can be used as a number.
             */
            private String num;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
