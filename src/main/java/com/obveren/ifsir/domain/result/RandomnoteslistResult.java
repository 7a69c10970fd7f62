/*
 * Data holder for the activity/randomnoteslist response: data wraps a list of entries, each
 * carrying an id, the owning user's id and an img_or_video pair of string lists. It has no logic
 * of its own; a caller reads getData().getList() and then walks each entry's img and video lists.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * activity/randomnoteslist 的返回结果。
 */
public class RandomnoteslistResult extends BaseResult {
    /**
     * Stays null until setData is called or the object is filled from the response, so callers
     * reading getData().getList() must null-check both levels.
     */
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
            private String id;
            private ImgOrVideoBean img_or_video;
            private String user_id;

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

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Keeps images and videos in two separate lists; either can be null or empty
             * independently, so a caller choosing between them has to test each one.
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
    }
}
