/*
 * Holds a response whose getData() gives a DataBean with a members list, one MembersBean per
 * member, each carrying avatar, fans_num, id, is_follow and nikename.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * community/members 的返回结果。
 */
public class LookMoreChengyuanResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Only a getter exists, so callers read the list as filled in; it stays null if never
         * assigned.
         */
        private List<MembersBean> members;

        public List<MembersBean> getMembers() {
            return members;
        }

        public static class MembersBean {
            private String avatar;
            /**
             * Kept as a String, not a number, so any counting or comparison needs an explicit
             * parse that can fail on non-numeric text.
             */
            private String fans_num;
            private String id;
            /**
             * A primitive int, so it reads 0 when never set, which cannot be told apart from an
             * explicit 0.
             */
            private int is_follow;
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
        }
    }
}
