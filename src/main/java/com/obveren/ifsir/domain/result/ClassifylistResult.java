/*
 * Holds a response whose data carries two lists, one of classification entries and one of topic
 * entries. Each ClassifyBean adds a local isSelect flag next to its id and title, which callers
 * toggle through setSelect, while TopicsBean keeps browse and participation counts as strings.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * topic/classifylist 的返回结果。
 */
public class ClassifylistResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ClassifyBean> classify;
        /**
         * topics has a getter but no setter, unlike classify, so it is filled only by field
         * access.
         */
        private List<TopicsBean> topics;

        public List<ClassifyBean> getClassify() {
            return classify;
        }

        public void setClassify(List<ClassifyBean> classify) {
            this.classify = classify;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public static class ClassifyBean {
            private String id;
            private String title;
            /**
             * Defaults to false for every new bean, and nothing here ensures that only one entry
             * is selected at a time.
             */
            private boolean isSelect;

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

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * The isSelect/setSelect pair follows boolean bean naming, so the property name is
             * select.
             */
            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }

        public static class TopicsBean {
            /**
             * Count kept as text; parse it before comparing numerically, because string order puts
             * "10" before "9".
             */
            private String browse_number;
            private String id;
            private String participation_number;
            private String title;

            public String getBrowse_number() {
                return browse_number;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParticipation_number() {
                return participation_number;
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
