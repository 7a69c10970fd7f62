/*
 * Models a payment creation response in which DataBean.pay holds a weixin object of request
 * fields, including a sign value, and an alipay string. Both sit side by side in PayBean, and
 * either may be null if its key is absent.
 */
package com.obveren.ifsir.domain.result;

import com.google.gson.annotations.SerializedName;
import com.obveren.ifsir.app.BaseResult;

/**
 * recharge/create 的返回结果。
 */
public class PayCreateResult extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private PayBean pay;

        public PayBean getPay() {
            return pay;
        }

        public void setPay(PayBean pay) {
            this.pay = pay;
        }

        public static class PayBean {
            private WeixinBean weixin;
            /**
             * Getter only and a single string, while weixin is a nested object.
             */
            private String alipay;

            public WeixinBean getWeixin() {
                return weixin;
            }

            public void setWeixin(WeixinBean weixin) {
                this.weixin = weixin;
            }

            public String getAlipay() {
                return alipay;
            }

            /**
             * All seven fields have getters only, so their values come from parsing and this class
             * passes them along unchanged.
             */
            public static class WeixinBean {
                private String appid;
                private String partnerid;
                private String prepayid;
                private String noncestr;
                /**
                 * A string, not a number, so it can be passed on without conversion.
                 */
                private String timestamp;
                /**
                 * package is a reserved word in Java and cannot be a field name, so Gson maps the
                 * JSON key package onto packageX.
                 */
                @SerializedName("package")
                private String packageX;
                private String sign;

                public String getAppid() {
                    return appid;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public String getPrepayid() {
                    return prepayid;
                }

                public String getNoncestr() {
                    return noncestr;
                }

                public String getTimestamp() {
                    return timestamp;
                }

                public String getPackageX() {
                    return packageX;
                }

                public String getSign() {
                    return sign;
                }
            }
        }
    }
}
