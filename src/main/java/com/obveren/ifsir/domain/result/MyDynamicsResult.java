/*
 * Models a list response in which DataBean.list holds ListBean items. Each item has user fields
 * (avatar, nikename, user_id), counters kept as strings (comment_num, share_num, support_num), ids
 * (id, cid, rid), text and place fields, a ContentBean of string lists, and a list of CommentsBean
 * items. Besides the snake_case keys, it also declares camelCase fields imgList, txtContent,
 * videoImg, videoPath and isAll, all of which code can set directly. Numeric-looking values vary
 * in type: is_follow and type are int, while the counters are strings.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/liked、user/collection、user/dynamics、user/followuserdynamics、community/dynamiclist 的返回结果。
 */
public class MyDynamicsResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Settable, so callers can swap in another list; it is null if never set or absent from
         * the data.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String avatar;
            /**
             * cid and rid are plain strings, separate from id; nothing here checks that they refer
             * to existing items.
             */
            private String cid;
            private String classify;
            /**
             * A count held as a String; parse it before arithmetic, since Integer.parseInt throws
             * NumberFormatException on non-numeric text.
             */
            private String comment_num;
            /**
             * Getter only, so code reads comments as delivered; the list is null when absent.
             */
            private List<CommentsBean> comments;
            /**
             * Getter only, like comments; every other ListBean field has a setter.
             */
            private String community;
            /**
             * Structured media and text as three string lists; txtContent, imgList, videoImg and
             * videoPath are separate fields, and no code here links them to it.
             */
            private ContentBean content;
            /**
             * Raw string; not parsed as a date here.
             */
            private String create_time;
            private String id;
            /**
             * A flat image list distinct from content.images; this class does not keep the two in
             * sync.
             */
            private List<String> imgList;
            private String is_commend;
            /**
             * Primitive int, so it is 0 when unset and cannot signal absence; type below behaves
             * the same.
             */
            private int is_follow;
            private String nikename;
            private String place;
            private String rid;
            private String share_num;
            private String status;
            private String support_num;
            private String title;
            private String txtContent;
            /**
             * An int, unlike classify and status, which are strings; it defaults to 0 when unset.
             */
            private int type;
            private String user_id;
            /**
             * videoImg and videoPath are single strings, while content.video is a list.
             */
            private String videoImg;
            private String videoPath;
            /**
             * Accessors are isAll() and setAll(boolean), following the boolean getter form; the
             * field starts as false.
             */
            private boolean isAll;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public List<CommentsBean> getComments() {
                return comments;
            }

            public String getCommunity() {
                return community;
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

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public String getIs_commend() {
                return is_commend;
            }

            public void setIs_commend(String is_commend) {
                this.is_commend = is_commend;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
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

            public String getRid() {
                return rid;
            }

            public void setRid(String rid) {
                this.rid = rid;
            }

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSupport_num() {
                return support_num;
            }

            public void setSupport_num(String support_num) {
                this.support_num = support_num;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTxtContent() {
                return txtContent;
            }

            public void setTxtContent(String txtContent) {
                this.txtContent = txtContent;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public String getVideoPath() {
                return videoPath;
            }

            public void setVideoPath(String videoPath) {
                this.videoPath = videoPath;
            }

            public boolean isAll() {
                return isAll;
            }

            public void setAll(boolean isAll) {
                this.isAll = isAll;
            }

            /**
             * Each comment holds content and user_name; user_name has a getter only.
             */
            public static class CommentsBean {
                private String content;
                private String user_name;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getUser_name() {
                    return user_name;
                }
            }

            /**
             * Uses the key images here, where the message result content classes use img; the
             * three lists are independent and may each be null.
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
