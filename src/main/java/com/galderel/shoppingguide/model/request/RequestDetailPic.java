/*
 * Request model holding one item_num_id string, which is read and set through a plain getter and
 * setter.
 */
package com.galderel.shoppingguide.model.request;

/**
 * 请求详情图
 */
public class RequestDetailPic {
    String item_num_id;

    public String getItem_num_id() {
        return item_num_id;
    }

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }

}
