/*
 * Carries a goods id and a source type between screens. Because it is Serializable,
 * GoodsDetailActivity can read it back from an Intent extra.
 */
package com.galderel.shoppingguide.model;

import java.io.Serializable;

/**
 * 跳转商品详情的参数
 */
public class IntentGoodsDetailBean implements Serializable {
    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
