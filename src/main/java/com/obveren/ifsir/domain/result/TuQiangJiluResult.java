/*
 * Holds the user/record response: a list of the user's posts, each with title, classify, status,
 * type, creation time, like count, and author avatar and nickname. Media appears twice, as flat
 * img and video lists on the entry and again inside img_or_video, so a caller must choose which
 * pair to read; the class does not reconcile them.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/record 的返回结果。
 */
public class TuQiangJiluResult extends BaseResult {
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
            private String classify;
            /**
             * create_time is kept as the raw String; any date formatting or sorting has to happen
             * in the caller.
             */
            private String create_time;
            private String id;
            private List<String> img;
            private ImgOrVideoBean img_or_video;
            private String like_num;
            /**
             * status is a String while type is an int, so status checks compare strings and type
             * checks compare numbers, with type reading 0 when absent.
             */
            private String status;
            private String title;
            private int type;
            /**
             * user_avatar and user_nikename have getters only and stay null unless filled by
             * reflection.
             */
            private String user_avatar;
            private String user_nikename;
            /**
             * video pairs with img above as the flat media lists; img_or_video holds a second,
             * nested pair.
             */
            private List<String> video;

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImg() {
                return img;
            }

            public void setImg(List<String> img) {
                this.img = img;
            }

            public ImgOrVideoBean getImg_or_video() {
                return img_or_video;
            }

            public void setImg_or_video(ImgOrVideoBean img_or_video) {
                this.img_or_video = img_or_video;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nikename() {
                return user_nikename;
            }

            public List<String> getVideo() {
                return video;
            }

            public void setVideo(List<String> video) {
                this.video = video;
            }

            /**
             * Separate from the flat img and video fields: setting one pair leaves the other
             * untouched.
             */
            public static class ImgOrVideoBean {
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
