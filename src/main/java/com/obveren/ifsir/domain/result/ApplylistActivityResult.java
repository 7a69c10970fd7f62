/*
 * Maps an activity's application list response. Its data splits people into apply entries, which
 * hold only an avatar, and partake entries, which hold a fuller record plus an isGone flag.
 * DataBean gives both lists getters but no setters, so they are filled only by reflective field
 * setting or code inside DataBean, and each stays null until then.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.io.Serializable;
import java.util.List;

/**
 * activity/applylist 的返回结果。
 */
public class ApplylistActivityResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ApplyBean> apply;
        private List<PartakeBean> partake;

        public List<ApplyBean> getApply() {
            return apply;
        }

        public List<PartakeBean> getPartake() {
            return partake;
        }

        public static class ApplyBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * Serializable on its own: as a static nested class it needs neither DataBean nor the
         * outer result to be serializable, and all its fields are Strings or a boolean.
         */
        public static class PartakeBean implements Serializable {
            private String avatar;
            private String fans_num;
            private String id;
            private String nikename;
            /**
             * status is text, so compare it with equals rather than ==, and not as a number.
             */
            private String status;
            private String user_id;
            /**
             * Field-based mappers see this field under the name isGone, while JavaBean tools read
             * the isGone/setGone pair as a property called gone.
             */
            private boolean isGone;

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

            public String getNikename() {
                return nikename;
            }

            public void setNikename(String nikename) {
                this.nikename = nikename;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public boolean isGone() {
                return isGone;
            }

            public void setGone(boolean isGone) {
                this.isGone = isGone;
            }
        }
    }
}
