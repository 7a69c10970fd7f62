/*
 * Models a message list response. Gson maps the JSON key msg onto DataBean.msgX, a list of MsgBean
 * entries. Each entry has its own id, status, type and create_time, plus an InfoBean with text
 * fields, a user's id, avatar and nikename, and ids of a related item. Media arrives in two nested
 * shapes, DynamicsContentBean and ImgOrVideoBean, each holding lists of strings. Every value is a
 * string or a list of strings, so numeric or time handling is up to the caller.
 */
package com.obveren.ifsir.domain.result;

import com.google.gson.annotations.SerializedName;
import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/msg 的返回结果。
 */
public class MsgCommentUserResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson binds the JSON key msg to this field whatever its Java name, so renaming msgX
         * leaves parsing unchanged, while changing the annotation value stops the key from
         * binding; the list stays null if the key is absent.
         */
        @SerializedName("msg")
        private List<MsgBean> msgX;

        public List<MsgBean> getMsgX() {
            return msgX;
        }

        public static class MsgBean {
            /**
             * A raw string as received; no parsing into a date happens here.
             */
            private String create_time;
            private String id;
            /**
             * Getter only; Gson fills it by reflection, and it is null when the entry has no info
             * object.
             */
            private InfoBean info;
            private String status;
            private String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class InfoBean {
                private String content;
                /**
                 * Getter only, so it is set only through deserialization; it is null when the key
                 * is missing, so callers must check it before reading its lists.
                 */
                private DynamicsContentBean dynamics_content;
                private String explain;
                /**
                 * Second media shape for the same entry; unlike dynamics_content it has a setter
                 * and no text list.
                 */
                private ImgOrVideoBean img_or_video;
                private String title;
                private String user_avatar;
                /**
                 * Unlike user_avatar and user_nikename, this one has a setter, so code may
                 * overwrite the parsed id.
                 */
                private String user_id;
                private String user_nikename;
                private String classify;
                /**
                 * Getter only, like dynamics_content; r_id beside it is a separate field with its
                 * own setter.
                 */
                private String dynamics_id;
                private String r_id;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public DynamicsContentBean getDynamics_content() {
                    return dynamics_content;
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

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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

                public String getClassify() {
                    return classify;
                }

                public void setClassify(String classify) {
                    this.classify = classify;
                }

                public String getDynamics_id() {
                    return dynamics_id;
                }

                public String getR_id() {
                    return r_id;
                }

                public void setR_id(String r_id) {
                    this.r_id = r_id;
                }

                /**
                 * Three parallel string lists; nothing here ties the img, text and video lists to
                 * equal lengths, so index each list on its own.
                 */
                public static class DynamicsContentBean {
                    private List<String> img;
                    private List<String> text;
                    private List<String> video;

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

                /**
                 * Holds img and video lists like DynamicsContentBean but no text list; it binds to
                 * the img_or_video key, not dynamics_content.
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
}
