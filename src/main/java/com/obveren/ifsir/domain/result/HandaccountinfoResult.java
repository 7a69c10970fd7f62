/*
 * Holds a response whose data wraps one detail record, InfoBean, with activity and topic links,
 * author, location, counters, flags, media, a topic summary and a list of CommentsBean appraisals.
 * InfoBean and its two nested beans implement Serializable, so the record can be written by Java
 * serialization on its own, while DataBean and HandaccountinfoResult cannot. Counts, coordinates
 * and yes/no flags are all Strings, so callers parse or compare text. Most fields have setters,
 * which lets callers update counts and flags in place, but a few are read-only here.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.CommentsBean;
import java.io.Serializable;
import java.util.List;

/**
 * topic/handaccountinfo 的返回结果。
 */
public class HandaccountinfoResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No setter, so getInfo() returns null unless the field is written by field access.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * No serialVersionUID is declared, so the JVM derives one from the class structure; adding
         * or removing members changes it, and bytes serialized earlier then fail to read with
         * InvalidClassException.
         */
        public static class InfoBean implements Serializable {
            private String activity_id;
            private String activity_title;
            /**
             * Serializing an InfoBean also serializes this list, so the runtime List and each
             * CommentsBean must be Serializable, or writeObject throws NotSerializableException.
             */
            private List<CommentsBean> appraises;
            private String avatar;
            /**
             * browse_num, distance and is_authentication have only getters, so they stay as they
             * were filled.
             */
            private String browse_num;
            private String city;
            private String collect_num;
            /**
             * Text, not a number; parse it before comparing, because string order puts "10" before
             * "9".
             */
            private String distance;
            private String explain;
            private String id;
            private ImgOrVideoBean img_or_video;
            private String is_authentication;
            /**
             * is_collect, is_follow and is_like are String flags with setters, so callers change
             * them by assigning new text.
             */
            private String is_collect;
            private String is_follow;
            private String is_like;
            /**
             * Latitude and longitude are strings; Double.parseDouble is needed before any distance
             * math, and it throws on null or malformed text.
             */
            private String latitude;
            /**
             * Like and collect counts are strings, so an update means parse, change and set back;
             * for example, "12" is parsed to 12, increased to 13 and stored as "13".
             */
            private String like_num;
            private String longitude;
            private String nikename;
            private String place;
            private String status;
            private String title;
            /**
             * topic has a getter only, while topic_id and topic_title have setters, so the summary
             * object and the plain id and title can drift apart.
             */
            private TopicBean topic;
            private String topic_id;
            private String topic_title;
            private String user_id;

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getActivity_title() {
                return activity_title;
            }

            public void setActivity_title(String activity_title) {
                this.activity_title = activity_title;
            }

            public List<CommentsBean> getAppraises() {
                return appraises;
            }

            public void setAppraises(List<CommentsBean> appraises) {
                this.appraises = appraises;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBrowse_num() {
                return browse_num;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getDistance() {
                return distance;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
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

            public String getIs_authentication() {
                return is_authentication;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TopicBean getTopic() {
                return topic;
            }

            public String getTopic_id() {
                return topic_id;
            }

            public void setTopic_id(String topic_id) {
                this.topic_id = topic_id;
            }

            public String getTopic_title() {
                return topic_title;
            }

            public void setTopic_title(String topic_title) {
                this.topic_title = topic_title;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * A separate Serializable ImgOrVideoBean, distinct from the one in BrowserecordResult,
             * with an extra position string.
             */
            public static class ImgOrVideoBean implements Serializable {
                private List<String> img;
                /**
                 * A String independent of the two lists; nothing here ties it to an index in img
                 * or video.
                 */
                private String position;
                private List<String> video;

                public List<String> getImg() {
                    return img;
                }

                public void setImg(List<String> img) {
                    this.img = img;
                }

                public String getPosition() {
                    return position;
                }

                public void setPosition(String position) {
                    this.position = position;
                }

                public List<String> getVideo() {
                    return video;
                }

                public void setVideo(List<String> video) {
                    this.video = video;
                }
            }

            /**
             * Holds two counts as strings with getters only, and is Serializable so it can be
             * written as part of an InfoBean.
             */
            public static class TopicBean implements Serializable {
                private String participation_number;
                private String browse_number;

                public String getParticipation_number() {
                    return participation_number;
                }

                public String getBrowse_number() {
                    return browse_number;
                }
            }
        }
    }
}
