/*
 * Holds one gift choice: a count and a price, both kept as strings, plus an isSelect flag. The
 * only constructor sets all three, so no empty instance can be made.
 */
package com.obveren.ifsir.domain.bean;

public class ReleasegGftbean {
    private String giftCount;
    private String giftPrice;
    /**
     * Can be changed after construction through setSelect.
     */
    private boolean isSelect;

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ReleasegGftbean(String giftCount, String giftPrice, boolean isSelect) {
        this.giftCount = giftCount;
        this.giftPrice = giftPrice;
        this.isSelect = isSelect;
    }
}
