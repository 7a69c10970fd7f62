/*
 * Holds the parsed list response shared by the activity, user, topic and display endpoints named
 * in the class comment: data wraps a list of ListBean rows. Each row mixes item fields such as
 * title, price, deadline and status with avatar and nikename fields and a nested ImgOrVideoBean of
 * image and video lists. Almost every value is kept as a string, so counts and coordinates need
 * parsing before arithmetic. The one boolean, isSelect, starts false and changes through
 * setSelect.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * activity/index、user/participate、user/release、user/liked、user/collection、user/followuseractivity、user/displaywindow、topic/handaccountlist、display/index 的返回结果。
 */
public class IndexActivityResult extends BaseResult {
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

        /**
         * One list row. Fields without a setter (browse_num, distance, enrolment, user_avatar,
         * user_nikename) can be read but not replaced by other code; the rest can be edited in
         * place, which changes the row for every holder of this object.
         */
        public static class ListBean {
            private String avatar;
            /**
             * Kept as a string: Integer.parseInt("12") yields 12, but parseInt on null throws
             * NumberFormatException, so check for null first.
             */
            private String browse_num;
            private String classify;
            private String deadline;
            private String distance;
            private String enrolment;
            private String gift;
            private String id;
            private ImgOrVideoBean img_or_video;
            /**
             * A string flag rather than a boolean, so it is compared as text and is null when the
             * key is absent.
             */
            private String is_like;
            /**
             * Being a string, changing the count means parsing, adding and formatting back; for
             * example "7" parses to 7, plus one gives 8, and setLike_num("8") stores it.
             */
            private String like_num;
            private String nikename;
            private String payment_method;
            private String price;
            private String status;
            private String title;
            private String topic_title;
            private String user_avatar;
            private String user_nikename;
            /**
             * Primitive, so it starts false rather than null; isSelect() and setSelect() follow
             * the JavaBean boolean pattern, which names the property select.
             */
            private boolean isSelect;
            /**
             * Coordinates are strings; Double.parseDouble(null) throws NullPointerException, so
             * check for absent coordinates before any numeric use.
             */
            private String latitude;
            private String longitude;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBrowse_num() {
                return browse_num;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getDeadline() {
                return deadline;
            }

            public void setDeadline(String deadline) {
                this.deadline = deadline;
            }

            public String getDistance() {
                return distance;
            }

            public String getEnrolment() {
                return enrolment;
            }

            public String getGift() {
                return gift;
            }

            public void setGift(String gift) {
                this.gift = gift;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public ImgOrVideoBean getImg_or_video() {
                return img_or_video;
            }

            public void setImg_or_video(ImgOrVideoBean img_or_video) {
                this.img_or_video = img_or_video;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getNikename() {
                return nikename;
            }

            public void setNikename(String nikename) {
                this.nikename = nikename;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getTopic_title() {
                return topic_title;
            }

            public void setTopic_title(String topic_title) {
                this.topic_title = topic_title;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nikename() {
                return user_nikename;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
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

            /**
             * Separate from InfoActivityResult's ImgOrVideoBean, which adds a position field; the
             * two types are not assignable to each other, so moving media between them means
             * copying img and video.
             */
            public static class ImgOrVideoBean {
                /**
                 * Each list stays null when its key is absent, independently of the other.
                 */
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
