/*
 * Holds the user/timeline response: a list of records, each with its own id, status and
 * create_time plus an activity_id and an embedded activity carrying title, media, like state and
 * author. The record and the embedded activity each have a status field, so code reading status
 * must say which level it means.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/timeline 的返回结果。
 */
public class UserCenterResult extends BaseResult {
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
             * activity has no setter and stays null unless filled by reflection; callers should
             * null-check it before reading its title or user.
             */
            private ActivityBean activity;
            /**
             * activity_id is stored alongside the embedded activity, but nothing here ties the two
             * together, so they can disagree or one can be missing.
             */
            private String activity_id;
            private String create_time;
            private String id;
            private String status;

            public ActivityBean getActivity() {
                return activity;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * like_num is a String, so a local like update means parsing, adding and writing back:
             * "12" parsed to 12, incremented to 13 and stored as "13" through setLike_num, with
             * is_like updated separately.
             */
            public static class ActivityBean {
                private ImgOrVideoBean img_or_video;
                private String is_like;
                private String like_num;
                private String status;
                private String title;
                /**
                 * user has no setter, so it is null unless filled by reflection.
                 */
                private UserBean user;

                public ImgOrVideoBean getImg_or_video() {
                    return img_or_video;
                }

                public void setImg_or_video(ImgOrVideoBean img_or_video) {
                    this.img_or_video = img_or_video;
                }

                public String getIs_like() {
                    return is_like;
                }

                public void setIs_like(String is_like) {
                    this.is_like = is_like;
                }

                public String getLike_num() {
                    return like_num;
                }

                public void setLike_num(String like_num) {
                    this.like_num = like_num;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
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
                 * Nested one level deeper than in the other results, this ImgOrVideoBean is its
                 * own type and does not interchange with theirs.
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
                 * Holds only avatar and nikename; it is a smaller, separate type from
                 * com.obveren.ifsir.domain.bean.UserBean used by WchatLoginResult.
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
