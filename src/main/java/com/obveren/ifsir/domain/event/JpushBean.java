/*
 * Holds one raw String. Splitting "2,88" at the comma gives "2" and "88", which are then handled
 * separately.
 */
package com.obveren.ifsir.domain.event;

/**
 * 推送附加信息；type 形如 "编号,内容"，例如 "2,88"。
 */
public class JpushBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
