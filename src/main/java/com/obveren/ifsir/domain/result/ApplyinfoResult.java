/*
 * Maps one application's detail response into nested beans: data holds info, and info holds the
 * submitted content, the applicant's user profile and a separate user_id. A reader walks
 * getData().getInfo() and then getContent() or getUser(). Every level stays null until something
 * fills it, so each step of that chain needs a null check. info, user and voice have getters but
 * no setters, so only reflective field filling, as a JSON parser does it, or code inside their own
 * class can set them.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * activity/applyinfo 的返回结果。
 */
public class ApplyinfoResult extends BaseResult {
    /**
     * setData replaces the whole DataBean; nothing merges the old content with the new.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Every nested class here is static, so each level can be created without an instance of
         * the class around it.
         */
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private ContentBean content;
            private UserBean user;
            /**
             * user_id is kept beside user, so the applicant's id can be read even when the user
             * object is null.
             */
            private String user_id;

            public ContentBean getContent() {
                return content;
            }

            public void setContent(ContentBean content) {
                this.content = content;
            }

            public UserBean getUser() {
                return user;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public static class ContentBean {
                /**
                 * The four lists split one submission by media kind. Each may be null or empty on
                 * its own, and this class ties none of them to another by index.
                 */
                private List<String> img;
                /**
                 * text is a List<String>, so a submission can carry several text entries rather
                 * than one string.
                 */
                private List<String> text;
                private List<String> video;
                private List<String> voice;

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

                public List<String> getVoice() {
                    return voice;
                }
            }

            public static class UserBean {
                /**
                 * Every count and rank here (be_liked_num, credit, fans_num, follow_num, gift_num,
                 * grade) is a String, so numeric use needs an explicit parse; Integer.parseInt
                 * throws NumberFormatException on null or on non-digit text such as "1.5".
                 */
                private String be_liked_num;
                private String credit;
                private String fans_num;
                private String follow_num;
                private String gift_num;
                private String grade;
                private String school;
                /**
                 * sex is free text; this class enforces no fixed set of values.
                 */
                private String sex;
                private String signature;
                private String speciality;
                /**
                 * tags is a list here, whereas AuthenticationinfoResult holds tags as one String,
                 * so code moving tags between the two has to convert them.
                 */
                private List<String> tags;
                private String avatar;
                private String nikename;

                public String getBe_liked_num() {
                    return be_liked_num;
                }

                public void setBe_liked_num(String be_liked_num) {
                    this.be_liked_num = be_liked_num;
                }

                public String getCredit() {
                    return credit;
                }

                public void setCredit(String credit) {
                    this.credit = credit;
                }

                public String getFans_num() {
                    return fans_num;
                }

                public void setFans_num(String fans_num) {
                    this.fans_num = fans_num;
                }

                public String getFollow_num() {
                    return follow_num;
                }

                public void setFollow_num(String follow_num) {
                    this.follow_num = follow_num;
                }

                public String getGift_num() {
                    return gift_num;
                }

                public void setGift_num(String gift_num) {
                    this.gift_num = gift_num;
                }

                public String getGrade() {
                    return grade;
                }

                public void setGrade(String grade) {
                    this.grade = grade;
                }

                public String getSchool() {
                    return school;
                }

                public void setSchool(String school) {
                    this.school = school;
                }

                public String getSex() {
                    return sex;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                public String getSpeciality() {
                    return speciality;
                }

                public void setSpeciality(String speciality) {
                    this.speciality = speciality;
                }

                public List<String> getTags() {
                    return tags;
                }

                public void setTags(List<String> tags) {
                    this.tags = tags;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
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
}
