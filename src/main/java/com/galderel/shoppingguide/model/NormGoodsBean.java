/*
 * Gson fills these fields by name from the JSON of goods-list responses, so each field name must
 * match its JSON key. The class has getters only and no setters.
 */
package com.galderel.shoppingguide.model;

/**
 * 普通商品：各商品列表共用
 */
public class NormGoodsBean {
    private String id;
    private int cid;
    private String title;
    private String pic;
    private double price;
    private double original_price;
    private double coupon_value;
    private int sales;
    /**
     * 1 为已失效（收藏中）
     */
    private int invalid;

    public String getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public int getSales() {
        return sales;
    }

    /**
     * CollectPresenterImpl adds this value up across a list to count invalid goods, so any value
     * other than 0 or 1 would skew that count.
     */
    public int getInvalid() {
        return invalid;
    }
}
