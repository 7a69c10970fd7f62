/*
 * Models a message list response whose entries each hold a create_time and an InfoBean about one
 * user, with is_mutual, user_avatar, user_id and user_nikename. Gson maps the JSON key msg onto
 * DataBean.msgX.
 */
package com.obveren.ifsir.domain.result;

import com.google.gson.annotations.SerializedName;
import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/msg 的返回结果。
 */
public class MsgFollowUserResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Binds the JSON key msg; the Java name msgX does not affect parsing.
         */
        @SerializedName("msg")
        private List<MsgBean> msgX;

        public List<MsgBean> getMsgX() {
            return msgX;
        }

        public static class MsgBean {
            private String create_time;
            /**
             * Getter only, so it is set by Gson and is null when an entry lacks info.
             */
            private InfoBean info;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public InfoBean getInfo() {
                return info;
            }

            public static class InfoBean {
                /**
                 * A String here, while MyFollowResult declares is_mutual as int, so values from
                 * the two results are not directly comparable without conversion.
                 */
                private String is_mutual;
                private String user_avatar;
                private String user_id;
                private String user_nikename;

                public String getIs_mutual() {
                    return is_mutual;
                }

                public void setIs_mutual(String is_mutual) {
                    this.is_mutual = is_mutual;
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
            }
        }
    }
}
