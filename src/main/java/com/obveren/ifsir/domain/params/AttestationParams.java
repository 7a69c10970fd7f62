/*
 * Mutable request holder of seven Strings: a token, a name, a version, an ID code, and three image
 * fields for the face and both sides of the card. All of them start null, so any field a caller
 * never sets stays null in the request.
 */
package com.obveren.ifsir.domain.params;

/**
 * user/attestation 的请求体：实名信息或肖像认证图片。
 */
public class AttestationParams {
    private String _t;
    private String realname;
    /**
     * Unlike the other request bodies here, this one carries a version String, and nothing here
     * restricts its values.
     */
    private String version;
    private String idCode;
    private String face;
    /**
     * The front and back image fields are independent, and nothing here requires both to be set
     * together.
     */
    private String id_card_front;
    private String id_card_back;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public void setId_card_front(String id_card_front) {
        this.id_card_front = id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public void setId_card_back(String id_card_back) {
        this.id_card_back = id_card_back;
    }
}
