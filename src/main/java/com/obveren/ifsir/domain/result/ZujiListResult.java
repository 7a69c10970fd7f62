/*
 * Holds the user/applylist response: a list of records, each with classify, status, create_time
 * and an embedded activity holding its id, title, media pair and author. Unlike UserCenterResult,
 * the record has no id of its own, so the activity's id is the only identifier an entry carries.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/applylist 的返回结果。
 */
public class ZujiListResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * No setter, so it stays null unless filled by reflection; check it before reading the
             * activity's id or title.
             */
            private ActivityBean activity;
            private String classify;
            /**
             * create_time and status stay raw Strings, so any formatting and any status comparison
             * are done on strings by the caller.
             */
            private String create_time;
            private String status;

            public ActivityBean getActivity() {
                return activity;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public static class ActivityBean {
                private String id;
                private ImgOrVideoBean img_or_video;
                private String title;
                private UserBean user;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public UserBean getUser() {
                    return user;
                }

                /**
                 * Same shape as the other ImgOrVideoBean classes but its own nested type, so
                 * values cannot be shared with UserCenterResult's without copying.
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

                /**
                 * A separate avatar and nikename type; unlike the activity's user field, both of
                 * its fields have setters.
                 */
                public static class UserBean {
                    private String avatar;
                    private String nikename;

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
}
