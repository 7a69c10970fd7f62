/*
 * Describes one top-up option: a jinbi amount, a price string and an isSelect flag.
 */
package com.obveren.ifsir.domain.bean;

/**
 * 充值购买
 */

public class MyWalletBean {
    private boolean isSelect;
    private String jinbi;
    private String price;

    /**
     * Stores both strings as given, without parsing.
     */
    public MyWalletBean(boolean isSelect, String jinbi, String price) {
        this.isSelect = isSelect;
        this.jinbi = jinbi;
        this.price = price;
    }

    public String getJinbi() {
        return jinbi;
    }

    public void setJinbi(String jinbi) {
        this.jinbi = jinbi;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Sets only the flag; jinbi and price stay null until their setters run.
     */
    public MyWalletBean(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
