/*
 * Maps a user's authentication details: data wraps info, which holds the explain text, the
 * img_or_video media lists, tags and the user's avatar and nikename. info, user_avatar and
 * user_nikename have getters but no setters. They are filled only by reflective field setting or
 * by code in their own class, and read null until then.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/authenticationinfo 的返回结果。
 */
public class AuthenticationinfoResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public static class InfoBean {
            private String explain;
            private ImgOrVideoBean img_or_video;
            /**
             * tags is one String here, unlike the List<String> tags of the UserBean in
             * ApplyinfoResult, so splitting it into separate tags is left to the reader.
             */
            private String tags;
            private String user_avatar;
            private String user_nikename;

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

            public String getTags() {
                return tags;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nikename() {
                return user_nikename;
            }

            public static class ImgOrVideoBean {
                /**
                 * Either list may be null or empty independently of the other, and neither getter
                 * substitutes an empty list.
                 */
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
