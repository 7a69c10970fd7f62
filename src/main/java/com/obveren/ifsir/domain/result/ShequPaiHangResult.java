/*
 * Holds the community/index response: a list of mixed entries that carry community fields (name,
 * img, dynamic_num) alongside post fields (title, classify, like_num, avatar, nikename). Images
 * can arrive in three forms (img, imglist and img_or_video), so a caller rendering an entry must
 * decide which to read; nothing here picks one.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * community/index 的返回结果。
 */
public class ShequPaiHangResult extends BaseResult {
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
            private String avatar;
            private String classify;
            /**
             * count and like_num are Strings, so numeric use needs parsing, and a null or
             * non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String count;
            /**
             * Unlike count, dynamic_num is an int with only a getter; it reads 0 unless set by
             * reflection.
             */
            private int dynamic_num;
            private String id;
            private String img;
            /**
             * A nested pair of image and video lists, distinct from the flat imglist below; both
             * can be present at once.
             */
            private ImgOrVideoBean img_or_video;
            private List<String> imglist;
            /**
             * is_today is a String with a getter only, so checks on it compare strings, and it
             * stays null unless filled by reflection.
             */
            private String is_today;
            private String like_num;
            private String name;
            private String nikename;
            private String title;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getClassify() {
                return classify;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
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

            public ImgOrVideoBean getImg_or_video() {
                return img_or_video;
            }

            public void setImg_or_video(ImgOrVideoBean img_or_video) {
                this.img_or_video = img_or_video;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public void setImglist(List<String> imglist) {
                this.imglist = imglist;
            }

            public String getIs_today() {
                return is_today;
            }

            public String getLike_num() {
                return like_num;
            }

            public void setLike_num(String like_num) {
                this.like_num = like_num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNikename() {
                return nikename;
            }

            public void setNikename(String nikename) {
                this.nikename = nikename;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Structurally identical to the ImgOrVideoBean classes in other results but a distinct
             * type, so instances cannot be passed between them without copying.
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
