/*
 * Maps the users who applied to an activity: data holds a short activity summary and the list of
 * users. Each UsersBean holds identity fields (avatar, id, nikename, tags) beside edtext,
 * position, tagslist and three boolean flags, all with setters. One object can therefore carry
 * both what was received and what the caller changes later. That extra state lasts only as long as
 * the objects do.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.views.widght.linelayout.LineBreakBean;
import java.util.List;

/**
 * activity/applyusers 的返回结果。
 */
public class ApplyusersResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private ActivityBean activity;
        /**
         * activity and users have getters only, so only reflective filling or DataBean's own code
         * can set them, and both stay null until then.
         */
        private List<UsersBean> users;

        public ActivityBean getActivity() {
            return activity;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class ActivityBean {
            private String explain;
            /**
             * Here img_or_video is an object holding img and video lists, while
             * ReleaseActivityParams sends img_or_video as a List<Object>, so the same key takes a
             * different shape in each direction.
             */
            private ImgOrVideoBean img_or_video;
            private String title;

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

            /**
             * It has the same two lists as the ImgOrVideoBean in AuthenticationinfoResult but is a
             * separate class, so an instance of one cannot be assigned to the other.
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

        public static class UsersBean {
            private String avatar;
            private String edtext;
            private String id;
            private String nikename;
            /**
             * Starts at -1, a value no list index takes, so a row whose position was never set can
             * be told from row 0; a fresh instance keeps -1 until setPosition is called.
             */
            private int position = -1;
            private List<String> tags;
            /**
             * tagslist holds LineBreakBean items beside the plain tags strings, and nothing in
             * this class keeps the two lists in step.
             */
            private List<LineBreakBean> tagslist;
            /**
             * Field mappers use the names isSelect and isTagSelect, while the accessor pairs
             * expose the bean properties select and tagSelect.
             */
            private boolean isSelect;
            private boolean isTagSelect;
            private boolean isInput;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getEdtext() {
                return edtext;
            }

            public void setEdtext(String edtext) {
                this.edtext = edtext;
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

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }

            public List<LineBreakBean> getTagslist() {
                return tagslist;
            }

            public void setTagslist(List<LineBreakBean> tagslist) {
                this.tagslist = tagslist;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }

            public boolean isTagSelect() {
                return isTagSelect;
            }

            public void setTagSelect(boolean isTagSelect) {
                this.isTagSelect = isTagSelect;
            }

            public void setInput(boolean isInput) {
                this.isInput = isInput;
            }
        }
    }
}
