/*
 * Holds a response whose data lists cities, each with an adcode, a hot flag, a letter and a name,
 * all as strings.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;
import java.util.List;

/**
 * activity/city 的返回结果。
 */
public class CityListResults extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * No setter, so getCitys() returns null unless the field is written by reflective field
         * access.
         */
        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {
            private String adcode;
            /**
             * A String flag, not a boolean, so callers compare its text.
             */
            private String is_hot;
            private String letter;
            private String name;

            public String getAdcode() {
                return adcode;
            }

            public String getIs_hot() {
                return is_hot;
            }

            public String getLetter() {
                return letter;
            }

            public String getName() {
                return name;
            }

            /**
             * The only mutator on CitysBean; the other three fields are read-only here.
             */
            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
