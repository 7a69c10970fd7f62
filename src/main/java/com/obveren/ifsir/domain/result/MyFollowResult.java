/*
 * Models a response with two user lists, follow_my_users and my_follow_users, reached through
 * getData(). Both lists share the element type FollowMyUsersBean, which carries avatar, fans_num,
 * id, is_mutual and nikename for one user.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/follow、user/browserecord 的返回结果。
 */
public class MyFollowResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both lists have getters only and stay null when their key is absent, so check each one
         * before iterating.
         */
        private List<FollowMyUsersBean> follow_my_users;
        private List<FollowMyUsersBean> my_follow_users;

        public List<FollowMyUsersBean> getFollow_my_users() {
            return follow_my_users;
        }

        public List<FollowMyUsersBean> getMy_follow_users() {
            return my_follow_users;
        }

        public static class FollowMyUsersBean {
            private String avatar;
            /**
             * Held as a String, so counts need parsing before arithmetic.
             */
            private String fans_num;
            private String id;
            /**
             * An int here, while MsgFollowUserResult keeps is_mutual as a String; as a primitive
             * it reads 0 when unset.
             */
            private int is_mutual;
            private String nikename;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getFans_num() {
                return fans_num;
            }

            public void setFans_num(String fans_num) {
                this.fans_num = fans_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIs_mutual() {
                return is_mutual;
            }

            public void setIs_mutual(int is_mutual) {
                this.is_mutual = is_mutual;
            }

            public String getNikename() {
                return nikename;
            }

            public void setNikename(String nikename) {
                this.nikename = nikename;
            }
        }
    }
}
