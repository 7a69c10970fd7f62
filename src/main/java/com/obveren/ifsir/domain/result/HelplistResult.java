/*
 * Holds the parsed system/helplist response: data wraps one phone string and a list of entries
 * that each carry an id and a title.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * system/helplist 的返回结果。
 */
public class HelplistResult extends BaseResult {
    /**
     * Stays null when the response carries no data object, so callers of getData check it before
     * reading phone or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String phone;
        /**
         * Null rather than empty when the list key is absent, so callers check it before
         * iterating.
         */
        private List<ListBean> list;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
