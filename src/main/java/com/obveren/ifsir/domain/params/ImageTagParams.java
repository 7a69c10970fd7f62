/*
 * Serializable image tag: a tagName plus float tagX and tagY positions. The positions read 0.0 and
 * the name reads null until set.
 */
package com.obveren.ifsir.domain.params;

import java.io.Serializable;

public class ImageTagParams implements Serializable{
    private String tagName;
    private float tagX;
    private float tagY;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public float getTagX() {
        return tagX;
    }

    public void setTagX(float tagX) {
        this.tagX = tagX;
    }

    public float getTagY() {
        return tagY;
    }

    public void setTagY(float tagY) {
        this.tagY = tagY;
    }
}
