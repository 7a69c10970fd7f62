/*
 * Request holder of a token, an item id, text, a rating and images, all stored as Strings.
 */
package com.obveren.ifsir.domain.params;

/**
 * display/appraise 的请求体；image 是逗号分隔的图片地址。
 */
public class ChuchuangPingjiaParams {
    private String _t;
    private String id;
    private String content;
    /**
     * The rating is a String, so a rating of 4 is passed as "4", and nothing here checks its
     * range.
     */
    private String star;
    /**
     * Joining two addresses a and b gives "a,b", while a single image needs no comma.
     */
    private String image;

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
