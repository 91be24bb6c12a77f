/*
 * A hot search term parsed by Gson from ApiService.getSearchHot. Unlike the other response beans
 * it has setters as well as getters, and it is Serializable.
 */
package com.galderel.shoppingguide.model.db;

import java.io.Serializable;

/**
 * 热门搜索词：assign 为 1 时显示在搜索框
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    private int type;
    private int assign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }
}
