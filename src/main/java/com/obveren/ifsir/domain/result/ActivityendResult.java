/*
 * Maps a response whose data is a list of entries, each pairing an activity_id with a text; the
 * class extends BaseResult and adds only data.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * user/activityend 的返回结果。
 */
public class ActivityendResult extends BaseResult {
    /**
     * null until set, so callers that iterate it must treat a missing list differently from an
     * empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String activity_id;
        private String text;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
