/*
 * Plain mutable holder. A flag that was never set reads 0, which is the same value the class
 * comment treats as success.
 */
package com.obveren.ifsir.app;

/**
 * 所有接口返回结果的基类：flag 为 0 表示成功，否则 msg 是服务器给出的提示。
 */
public class BaseResult {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
