/*
 * Holds the community/indexlist response: a list of communities, each with description, counts,
 * join flag, a single img string and a separate images list of id and img pairs. Its ListBean is
 * also the community entry type inside SheTuanSearchResult, so fields added or renamed here show
 * up in search results too.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * community/indexlist 的返回结果。
 */
public class ShequFollowResult extends BaseResult {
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
            private String describe;
            /**
             * dynamic_num and user_num are ints with getters only, so they read 0 unless filled by
             * reflection.
             */
            private int dynamic_num;
            private String id;
            /**
             * images holds id and img pairs and is separate from the single img string below;
             * either may be set without the other.
             */
            private List<ImagesBean> images;
            private String img;
            /**
             * int flag defaulting to 0; the setter lets a caller flip it in place.
             */
            private int is_join;
            private String name;
            private int user_num;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDynamic_num() {
                return dynamic_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<ImagesBean> images) {
                this.images = images;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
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
             * Pairs each image string with an id; the id is stored as a String like the other ids
             * here.
             */
            public static class ImagesBean {
                private String img;
                private String id;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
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
}
