/*
 * Mutable bean that a game fills before calling pay, holding the order, the product, the amount,
 * extra text and the paying role.
 */
package com.uu.sdk.entity;

/**
 * 支付参数
 */
public class PayParams {
    /**
     * The game's own order ID, kept as given.
     */
    private String cp_order_id;
    private String product_id;
    private String product_name;
    private int product_price;
    private int product_count;
    /**
     * Held separately from price and count; nothing here derives it or checks it against
     * product_price times product_count.
     */
    private int amount;
    /**
     * Free-form extra string; this class puts no format on it.
     */
    private String ext;
    /**
     * Stored by reference, so later changes to the RoleInfo object show through this order.
     */
    private RoleInfo roleInfo;

    public String getCp_order_id() {
        return cp_order_id;
    }

    public void setCp_order_id(String cp_order_id) {
        this.cp_order_id = cp_order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getProduct_price() {
        return product_price;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }

    public int getProduct_count() {
        return product_count;
    }

    public void setProduct_count(int product_count) {
        this.product_count = product_count;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }
}
