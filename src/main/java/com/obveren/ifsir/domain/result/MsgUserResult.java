/*
 * Models a message response that combines counters with a message list. DataBean holds four boxed
 * Integer counters, collectc_like, comment, count and follow. Beside them is msgX, which Gson
 * fills from the JSON key msg with MsgBean entries. Each entry has an id, status, create_time and
 * a flat InfoBean of four strings: text, content, type and url.
 */
package com.obveren.ifsir.domain.result;

import com.google.gson.annotations.SerializedName;
import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/msg 的返回结果。
 */
public class MsgUserResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Boxed Integer rather than int, so an absent key leaves null instead of 0; unboxing a
         * getter result into an int without a null check throws NullPointerException.
         */
        private Integer collectc_like;
        private Integer comment;
        private Integer count;
        private Integer follow;
        @SerializedName("msg")
        private List<MsgBean> msgX;

        public Integer getCollectc_like() {
            return collectc_like;
        }

        public Integer getComment() {
            return comment;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * count is the only counter with a setter; the other three can only be read in code.
         */
        public void setCount(Integer count) {
            this.count = count;
        }

        public Integer getFollow() {
            return follow;
        }

        public List<MsgBean> getMsgX() {
            return msgX;
        }

        public static class MsgBean {
            private String create_time;
            private String id;
            /**
             * Getter only; null when the entry carries no info.
             */
            private InfoBean info;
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

            /**
             * Flat strings only, unlike the nested media lists of the other message results.
             */
            public static class InfoBean {
                private String text;
                private String content;
                private String type;
                /**
                 * Held as a plain string; no parsing or validation of the URL happens here.
                 */
                private String url;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
