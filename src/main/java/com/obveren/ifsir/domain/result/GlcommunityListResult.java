/*
 * Holds a response whose data lists communities, each with an id, an image, a join flag, a name
 * and two int counts. Each ListBean also carries isShowMore, a flag changed only through
 * setShowMore.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * community/list 的返回结果。
 */
public class GlcommunityListResult extends BaseResult {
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
             * Primitive int, so a missing value reads as 0; dynamic_num and user_num have no
             * setters.
             */
            private int dynamic_num;
            private String id;
            private String img;
            /**
             * Join state kept as a String, so callers compare its text and can update it in place
             * through setIs_join.
             */
            private String is_join;
            private String name;
            private int user_num;
            /**
             * Defaults to false for each new ListBean and is independent of the other fields.
             */
            private boolean isShowMore;

            public int getDynamic_num() {
                return dynamic_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getIs_join() {
                return is_join;
            }

            public void setIs_join(String is_join) {
                this.is_join = is_join;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getUser_num() {
                return user_num;
            }

            /**
             * The isShowMore/setShowMore pair follows boolean bean naming, so the property name is
             * showMore.
             */
            public boolean isShowMore() {
                return isShowMore;
            }

            public void setShowMore(boolean isShowMore) {
                this.isShowMore = isShowMore;
            }
        }
    }
}
