/*
 * Models a message list response whose entries carry an id, status, create_time and an InfoBean.
 * Gson maps the JSON key msg onto DataBean.msgX. InfoBean names the related user and item through
 * user_id, user_avatar, user_nikename, r_id, classify and type. Its content field is a ContentBean
 * of four string lists. In MsgCommentUserResult, content is a plain string instead, so a payload
 * with a string content would not parse into this class.
 */
package com.obveren.ifsir.domain.result;

import com.google.gson.annotations.SerializedName;
import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/msg 的返回结果。
 */
public class MsgLikeUserResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The JSON key msg binds here; a missing key leaves the list null rather than empty.
         */
        @SerializedName("msg")
        private List<MsgBean> msgX;

        public List<MsgBean> getMsgX() {
            return msgX;
        }

        public static class MsgBean {
            private String create_time;
            private String id;
            /**
             * Getter only; filled by Gson and null when the entry has no info object.
             */
            private InfoBean info;
            /**
             * Kept as a raw string; no set of allowed values is enforced here.
             */
            private String status;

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

            public InfoBean getInfo() {
                return info;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class InfoBean {
                /**
                 * An object of string lists, not a single string as in
                 * MsgCommentUserResult.InfoBean, so Gson expects a JSON object for this key.
                 */
                private ContentBean content;
                private String r_id;
                /**
                 * user_avatar and user_nikename have getters only; the other InfoBean strings have
                 * setters too.
                 */
                private String user_avatar;
                private String user_nikename;
                private String classify;
                /**
                 * Declared on InfoBean here, whereas MsgCommentUserResult keeps type on the outer
                 * MsgBean.
                 */
                private String type;
                private String user_id;

                public ContentBean getContent() {
                    return content;
                }

                public void setContent(ContentBean content) {
                    this.content = content;
                }

                public String getR_id() {
                    return r_id;
                }

                public void setR_id(String r_id) {
                    this.r_id = r_id;
                }

                public String getUser_avatar() {
                    return user_avatar;
                }

                public String getUser_nikename() {
                    return user_nikename;
                }

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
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

                public static class ContentBean {
                    /**
                     * Each of the four lists is independent and may be null when its key is
                     * absent, so check each one before iterating.
                     */
                    private List<String> explain;
                    private List<String> img;
                    private List<String> text;
                    private List<String> video;

                    public List<String> getExplain() {
                        return explain;
                    }

                    public void setExplain(List<String> explain) {
                        this.explain = explain;
                    }

                    public List<String> getImg() {
                        return img;
                    }

                    public void setImg(List<String> img) {
                        this.img = img;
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
}
