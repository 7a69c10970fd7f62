/*
 * Holds the community/info response: data.info describes one community with its text fields,
 * counts, a join flag and a list of member id and avatar pairs. Unlike the list results, the whole
 * tree implements Serializable, so an instance can be written with Java serialization.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.io.Serializable;
import java.util.List;

/**
 * community/info 的返回结果。
 */
public class ShequDetailsResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every nested class implements Serializable because serializing the outer object throws
     * NotSerializableException if any non-transient field's type is not serializable; a new nested
     * bean added here needs the same.
     */
    public static class DataBean implements Serializable {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        /**
         * info has no setter, so outside this class it can only be filled by reflection; the same
         * holds for dynamic_num, user_num and members below.
         */
        public static class InfoBean implements Serializable {
            private String describe;
            /**
             * An int, so a missing value reads as 0 rather than null; only a getter exists.
             */
            private int dynamic_num;
            private String id;
            private String img;
            /**
             * int flag that reads 0 when absent; setIs_join lets a caller change it in place
             * without refetching the whole result.
             */
            private int is_join;
            /**
             * Serializing this field also depends on the runtime List implementation being
             * serializable, as ArrayList is.
             */
            private List<MembersBean> members;
            private String name;
            private String place;
            private String tag;
            private int user_num;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDynamic_num() {
                return dynamic_num;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }

            public List<MembersBean> getMembers() {
                return members;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getUser_num() {
                return user_num;
            }

            /**
             * Carries only an id and an avatar string per member; both have setters, unlike the
             * list that holds them.
             */
            public static class MembersBean implements Serializable {
                private String id;
                private String avatar;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
