/*
 * Mutable holder for four Strings that together make a temporary upload credential: key id, key
 * secret, security token and request id.
 */
package com.obveren.ifsir.domain.event;

/**
 * 视频上传用的临时凭证，缓存在 "VideoLoadBean"。
 */
public class VideoLoadBean {
    private String accessKeyId;
    /**
     * All four values stay null until set, and the getters return them unchanged. No expiry is
     * tracked here, so an old cached set is returned as is.
     */
    private String accessKeySecret;
    private String securityToken;
    private String requestID;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
