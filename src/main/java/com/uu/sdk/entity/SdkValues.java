/*
 * Holds the start and end of the payment report range. Both stay 0 until set, and this class
 * exposes only setters.
 */
package com.uu.sdk.entity;

/**
 * Values the SDK works out from the config at start-up.
 */
public class SdkValues {
    //充值上报金额区间（分）
    private int startPrice;
    private int endPrice;

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public void setEndPrice(int endPrice) {
        this.endPrice = endPrice;
    }
}
