/*
 * Holds a response that nests data, then a PlayInfoList, then a list of PlayInfo entries, each
 * with a Format and a PlayURL. Reaching a URL takes
 * getData().getPlayInfoList().getPlayInfo().get(0).getPlayURL(), and each step can be null or the
 * list empty.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * index/getvodurl 的返回结果。
 */
public class GetVideoPathResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The levels below data have getters only, so they can be filled only by field access, and
         * the field names keep their capitalized form.
         */
        private PlayInfoListBean PlayInfoList;

        public PlayInfoListBean getPlayInfoList() {
            return PlayInfoList;
        }

        public static class PlayInfoListBean {
            /**
             * An empty list makes get(0) throw IndexOutOfBoundsException, so check its size first.
             */
            private List<PlayInfoBean> PlayInfo;

            public List<PlayInfoBean> getPlayInfo() {
                return PlayInfo;
            }

            public static class PlayInfoBean {
                private String Format;
                private String PlayURL;

                public String getFormat() {
                    return Format;
                }

                public String getPlayURL() {
                    return PlayURL;
                }
            }
        }
    }
}
