/*
 * Holds the parsed index/sts response: data carries a RequestId string and a CredentialsBean with
 * three strings, AccessKeyId, AccessKeySecret and SecurityToken. DataBean has getters only, so
 * other code can read those two fields but not replace them. CredentialsBean has a setter for each
 * of its three fields.
 */
package com.obveren.ifsir.domain.result;

import com.obveren.ifsir.app.BaseResult;

/**
 * index/sts 的返回结果。
 */
public class IndexStsrESULT extends BaseResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private CredentialsBean Credentials;
        private String RequestId;

        public CredentialsBean getCredentials() {
            return Credentials;
        }

        public String getRequestId() {
            return RequestId;
        }

        public static class CredentialsBean {
            /**
             * Field names are capitalised, so any name-based binding expects keys spelled exactly
             * this way; renaming a field to lower case changes the key it matches.
             */
            private String AccessKeyId;
            private String AccessKeySecret;
            private String SecurityToken;

            public String getAccessKeyId() {
                return AccessKeyId;
            }

            public void setAccessKeyId(String AccessKeyId) {
                this.AccessKeyId = AccessKeyId;
            }

            public String getAccessKeySecret() {
                return AccessKeySecret;
            }

            public void setAccessKeySecret(String AccessKeySecret) {
                this.AccessKeySecret = AccessKeySecret;
            }

            public String getSecurityToken() {
                return SecurityToken;
            }

            public void setSecurityToken(String SecurityToken) {
                this.SecurityToken = SecurityToken;
            }
        }
    }
}
