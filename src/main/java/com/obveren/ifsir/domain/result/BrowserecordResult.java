/*
 * Holds a response whose data carries a list of post entries, each with counters, author fields, a
 * type code, a ContentBean of text, images and video, and a separate ImgOrVideoBean. Callers go
 * getData(), then getList(), then each ListBean, and nothing here initializes a field, so any step
 * can yield null. Counts such as comment, share and support numbers are kept as Strings, so
 * arithmetic needs parsing first.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/followmsg 的返回结果。
 */
public class BrowserecordResult extends BaseResult {
    /**
     * Null until setData is called or the field is written directly, so callers should check it
     * before calling getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created without an enclosing BrowserecordResult
     * instance.
     */
    public static class DataBean {
        /**
         * A missing list and an empty list are different cases here: getList() returns null for
         * the first and an empty list for the second, and both need handling.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            // Stores the given list itself, not a copy, so later changes to that list show through
            // getList().
            this.list = list;
        }

        public static class ListBean {
            /**
             * Stored as text, not a number: Integer.parseInt is needed before arithmetic, and it
             * throws NumberFormatException on null or non-numeric text.
             */
            private String comment_num;
            private ContentBean content;
            private String create_time;
            private String explain;
            /**
             * This second media block is a separate object from the images and video lists inside
             * content, and nothing here keeps the two in step.
             */
            private ImgOrVideoBean img_or_video;
            /**
             * A String flag rather than a boolean, so callers must compare its text instead of
             * testing truth.
             */
            private String is_commend;
            private String r_id;
            private String share_num;
            private String support_num;
            private String title;
            /**
             * Primitive int, so an absent value reads as 0, and 0 cannot be told apart from a
             * missing type.
             */
            private int type;
            /**
             * user_avatar and user_nikename have getters but no setters, so in this class they can
             * only be written by reflective field access.
             */
            private String user_avatar;
            private String user_id;
            private String user_nikename;
            /**
             * Defaults to false for each new ListBean and changes only through setAll; the
             * isAll/setAll pair follows boolean bean naming, so the property name is all.
             */
            private boolean isAll;

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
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

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public ImgOrVideoBean getImg_or_video() {
                return img_or_video;
            }

            public void setImg_or_video(ImgOrVideoBean img_or_video) {
                this.img_or_video = img_or_video;
            }

            public String getIs_commend() {
                return is_commend;
            }

            public void setIs_commend(String is_commend) {
                this.is_commend = is_commend;
            }

            public String getR_id() {
                return r_id;
            }

            public void setR_id(String r_id) {
                this.r_id = r_id;
            }

            public String getShare_num() {
                return share_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_nikename() {
                return user_nikename;
            }

            public boolean isAll() {
                return isAll;
            }

            public void setAll(boolean isAll) {
                this.isAll = isAll;
            }

            /**
             * Groups a post's text, images and video as three independent lists, and any of them
             * may be null while the others are filled.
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

            /**
             * Same img/video shape as DisplayImgOrVideoBean in ChuChuangServiceResult, but a
             * separate type, so values of one cannot be assigned to the other.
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
