/*
 * Holds the parsed detail response of the activity and display info endpoints: data wraps one
 * InfoBean describing an item, with its location, media, applicants and appraisals. Every class in
 * the tree implements Serializable, so the nested objects can go through Java object
 * serialization. Gson's SerializedName maps three JSON keys onto fields with an X suffix. InfoBean
 * is also embedded in HomeResult list entries, so a change here reaches that response too.
 */
package com.obveren.ifsir.domain.result;

import com.google.gson.annotations.SerializedName;
import com.obveren.ifsir.app.BaseResult;
import java.io.Serializable;
import java.util.List;

/**
 * activity/info、activity/indexinfo、display/info、display/indexinfo 的返回结果。
 */
public class InfoActivityResult extends BaseResult implements Serializable {
    /**
     * Null when the response has no data object; getData().getInfo() then throws
     * NullPointerException, so check each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only a getter for info, so the InfoBean is read but not replaced through this class.
     */
    public static class DataBean implements Serializable {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * The detail record. Some counts (apply_count, enrolment, sex, imgPosition) are primitive
         * ints that read 0 when absent, while others such as browse_num and like_num are strings
         * that read null; code that shows a number must handle both kinds.
         */
        public static class InfoBean implements Serializable {
            /**
             * A single ApplyBean, bound separately from the apply_users list; it stays null when
             * the key is absent and has no setter.
             */
            private ApplyBean apply;
            /**
             * Bound independently of apply_users, so nothing in this class keeps it equal to
             * apply_users.size().
             */
            private int apply_count;
            /**
             * Each element carries only an avatar; the list is null when the key is absent and has
             * no setter.
             */
            private List<ApplyUsers> apply_users;
            /**
             * Element type appraisesBean starts with a lower-case letter; the setter lets callers
             * replace the whole list.
             */
            private List<appraisesBean> appraises;
            private String avatar;
            private String browse_num;
            private String cid;
            private String city;
            private String classify;
            private String collect_num;
            private String comment_num;
            private String community;
            /**
             * Dates arrive as plain strings; any parsing or comparison happens outside this class
             * and depends on the format the response uses.
             */
            private String deadline;
            private String distance;
            /**
             * An int here but a String in IndexActivityResult.ListBean, so values from the two
             * classes are compared only after converting one side; a missing key gives 0.
             */
            private int enrolment;
            private String explain;
            private String gift;
            private String group_id;
            private String id;
            /**
             * Named in camelCase among snake_case fields; with no SerializedName Gson binds it
             * only to a key spelled imgPosition, otherwise it stays 0 until setImgPosition changes
             * it.
             */
            private int imgPosition;
            /**
             * A nested ImgOrVideoBean object, unlike RandomNotesBean where the same key
             * img_or_video holds a plain string.
             */
            private ImgOrVideoBean img_or_video;
            /**
             * The is_ fields are string flags compared as text; is_collect, is_follow and is_like
             * have setters and can be flipped in place, while is_apply and is_authentication are
             * read-only here.
             */
            private String is_apply;
            private String is_authentication;
            private String is_collect;
            private String is_follow;
            private String is_like;
            /**
             * Coordinates are strings; Double.parseDouble("30.5") gives 30.5, but parsing null
             * throws NullPointerException.
             */
            private String latitude;
            private String like_num;
            private String longitude;
            private String nikename;
            /**
             * num and number are distinct keys bound to separate fields; neither is derived from
             * the other.
             */
            private String num;
            private String number;
            private String payment_method;
            private String place;
            /**
             * A string, so the price keeps whatever text the response sends; convert before
             * arithmetic, for example new BigDecimal("9.90").
             */
            private String price;
            /**
             * Read-only here; its single field carries the img_or_video key as a string.
             */
            private RandomNotesBean random_notes;
            private String school;
            /**
             * A primitive int, so a missing key reads as 0, the same as a sent 0.
             */
            private int sex;
            private String start_time;
            private String status;
            private String title;
            private String type;
            /**
             * Bound from user_id at this level; ApplyBean binds the same key one level down into
             * user_idX, so the two come from different objects in the response.
             */
            private String user_id;
            /**
             * Has a getter only, so it is read as sent.
             */
            private String qrcode;

            public ApplyBean getApply() {
                return apply;
            }

            public int getApply_count() {
                return apply_count;
            }

            public List<ApplyUsers> getApply_users() {
                return apply_users;
            }

            public List<appraisesBean> getAppraises() {
                return appraises;
            }

            public void setAppraises(List<appraisesBean> appraises) {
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

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getCollect_num() {
                return collect_num;
            }

            public void setCollect_num(String collect_num) {
                this.collect_num = collect_num;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getCommunity() {
                return community;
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

            public int getEnrolment() {
                return enrolment;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getGift() {
                return gift;
            }

            public void setGift(String gift) {
                this.gift = gift;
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

            public int getImgPosition() {
                return imgPosition;
            }

            public void setImgPosition(int imgPosition) {
                this.imgPosition = imgPosition;
            }

            public ImgOrVideoBean getImg_or_video() {
                return img_or_video;
            }

            public void setImg_or_video(ImgOrVideoBean img_or_video) {
                this.img_or_video = img_or_video;
            }

            public String getIs_apply() {
                return is_apply;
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

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public RandomNotesBean getRandom_notes() {
                return random_notes;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getQrcode() {
                return qrcode;
            }

            /**
             * Each field has a getter and none has a setter, so the applicant data is read as
             * sent. SerializedName binds the JSON keys status and user_id to statusX and user_idX,
             * which is why the getters are getStatusX and getUser_idX; removing the annotations
             * would make Gson look for keys named statusX and user_idX instead.
             */
            public static class ApplyBean implements Serializable {
                @SerializedName("status")
                private String statusX;
                private String user_avatar;
                @SerializedName("user_id")
                private String user_idX;
                private String user_nikename;

                public String getStatusX() {
                    return statusX;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_idX() {
                    return user_idX;
                }

                public String getUser_nikename() {
                    return user_nikename;
                }
            }

            /**
             * Holds just one avatar string for each entry of apply_users.
             */
            public static class ApplyUsers implements Serializable {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }

            /**
             * Adds position to the img and video lists; position is a string separate from
             * InfoBean's int imgPosition, and neither updates the other.
             */
            public static class ImgOrVideoBean implements Serializable {
                private List<String> img;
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

            public static class RandomNotesBean implements Serializable {
                /**
                 * Gson maps the img_or_video key here, so the getter is getImg_or_videoX; the
                 * value is a plain string, not the object InfoBean uses for the same key.
                 */
                @SerializedName("img_or_video")
                private String img_or_videoX;

                public String getImg_or_videoX() {
                    return img_or_videoX;
                }
            }

            /**
             * One appraisal entry. reply_content and reply_time have getters only; every other
             * field can be set. star is a string, so Integer.parseInt("4") gives 4 before any
             * numeric use, and parsing null throws NumberFormatException.
             */
            public static class appraisesBean implements Serializable {
                private String avatar;
                private String content;
                private String create_time;
                private String id;
                private String image;
                private String nikename;
                private String reply_content;
                private String reply_time;
                /**
                 * Named in camelCase among snake_case fields, so it binds only to a key spelled
                 * showTitle and otherwise stays null until setShowTitle.
                 */
                private String showTitle;
                private String star;
                /**
                 * A single string, not a list; any splitting into separate tags happens outside
                 * this class.
                 */
                private String tags;
                private String to_user_id;
                private String user_id;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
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

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public String getNikename() {
                    return nikename;
                }

                public void setNikename(String nikename) {
                    this.nikename = nikename;
                }

                public String getReply_content() {
                    return reply_content;
                }

                public String getReply_time() {
                    return reply_time;
                }

                public String getShowTitle() {
                    return showTitle;
                }

                public void setShowTitle(String showTitle) {
                    this.showTitle = showTitle;
                }

                public String getStar() {
                    return star;
                }

                public void setStar(String star) {
                    this.star = star;
                }

                public String getTags() {
                    return tags;
                }

                public void setTags(String tags) {
                    this.tags = tags;
                }

                public String getTo_user_id() {
                    return to_user_id;
                }

                public void setTo_user_id(String to_user_id) {
                    this.to_user_id = to_user_id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }
            }
        }
    }
}
