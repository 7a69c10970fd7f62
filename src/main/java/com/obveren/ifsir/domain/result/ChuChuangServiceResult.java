/*
 * Holds a response whose data lists display entries, each with a title, an explanation, media, an
 * owner id, a group id, an id and a status, all as strings. Access runs getData(), then getList(),
 * then the per-entry getters, and since nothing is initialized each step can yield null.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/displayservice、user/displayapply 的返回结果。
 */
public class ChuChuangServiceResult extends BaseResult {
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
             * display_explain, display_img_or_video and display_title have only getters, so they
             * change only through reflective field access.
             */
            private String display_explain;
            private DisplayImgOrVideoBean display_img_or_video;
            private String display_title;
            private String user_id;
            private String group_id;
            private String id;
            /**
             * Kept as a String, so compare it with equals, not ==, because two distinct String
             * objects with the same text are not == to each other.
             */
            private String status;

            public String getDisplay_explain() {
                return display_explain;
            }

            public DisplayImgOrVideoBean getDisplay_img_or_video() {
                return display_img_or_video;
            }

            public String getDisplay_title() {
                return display_title;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Two parallel lists of strings for images and videos; either may be null regardless
             * of the other.
             */
            public static class DisplayImgOrVideoBean {
                private List<String> img;
                private List<String> video;

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }

                public List<String> getVideo() {
                    return video;
                }

                public void setVideo(List<String> video) {
                    this.video = video;
                }
            }
        }
    }
}
