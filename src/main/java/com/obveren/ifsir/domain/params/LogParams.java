/*
 * Holds a log text and a type, both Strings and null until set; there is no _t field.
 */
package com.obveren.ifsir.domain.params;

/**
 * system/log 的请求体：崩溃日志。
 */
public class LogParams {
    private String log;
    private String type;

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
