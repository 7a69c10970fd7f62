/*
 * Holds the parsed index/index response as a list of entries, each pairing a classify string and
 * an id with a full InfoActivityResult.DataBean.InfoBean. Because that nested type is reused, any
 * field added to or renamed in InfoBean also changes what each home entry can carry.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * index/index 的返回结果。
 */
public class HomeResult extends BaseResult {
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
            /**
             * Typed as the detail InfoBean, so a home entry exposes every InfoBean field; fields
             * the response omits stay null, or 0 for the int fields.
             */
            private InfoActivityResult.DataBean.InfoBean bean;
            private String classify;
            private String id;

            public InfoActivityResult.DataBean.InfoBean getBean() {
                return bean;
            }

            public void setBean(InfoActivityResult.DataBean.InfoBean bean) {
                this.bean = bean;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
