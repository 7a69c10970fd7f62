/*
 * Holds the parsed dynamics/info response: data wraps one InfoBean with avatar, nikename, creation
 * time, place, coordinates, status flags, a list of CommentsBean and a ContentBean. ContentBean
 * splits the post into three string lists, text, images and video, each bound on its own. Unlike
 * InfoActivityResult, the nested classes declare no Serializable and use no SerializedName, so
 * each field binds under its own name.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.CommentsBean;
import java.util.List;

/**
 * dynamics/info 的返回结果。
 */
public class InfoDynamicsResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * info has a getter only; the InfoBean is read as sent, though its own setters can change
     * fields in place.
     */
    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String avatar;
            /**
             * Getter only; the list is null when the key is absent, and its element type
             * CommentsBean comes from the bean package.
             */
            private List<CommentsBean> comments;
            private ContentBean content;
            /**
             * A plain string; any parsing into a date happens outside this class.
             */
            private String create_time;
            /**
             * is_authentication and is_collection are getter-only string flags, while is_commend
             * has a setter and can be changed in place; all three are compared as text.
             */
            private String is_authentication;
            private String is_collection;
            private String is_commend;
            /**
             * Coordinates are strings; Double.parseDouble on null throws NullPointerException, so
             * check them before any numeric use.
             */
            private String latitude;
            private String longitude;
            private String nikename;
            private String place;
            private String status;
            private String user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getIs_authentication() {
                return is_authentication;
            }

            public String getIs_collection() {
                return is_collection;
            }

            public String getIs_commend() {
                return is_commend;
            }

            public void setIs_commend(String is_commend) {
                this.is_commend = is_commend;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getNikename() {
                return nikename;
            }

            public void setNikename(String nikename) {
                this.nikename = nikename;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * The three lists are independent: nothing here ties text.get(0) to images.get(0), and
             * any of them may be null or of a different length from the others.
             */
            public static class ContentBean {
                private List<String> images;
                private List<String> text;
                private List<String> video;

                public List<String> getImages() {
                    return images;
                }

                public void setImages(List<String> images) {
                    this.images = images;
                }

                public List<String> getText() {
                    return text;
                }

                public void setText(List<String> text) {
                    this.text = text;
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
