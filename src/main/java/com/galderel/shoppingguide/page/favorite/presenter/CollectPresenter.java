/*
 * Call start once before requestData, because the implementation builds its adapter there.
 */
package com.galderel.shoppingguide.page.favorite.presenter;

/**
 * 收藏：登录用户的收藏商品、全部与失效数量、管理模式下勾选并删除
 */
public interface CollectPresenter {

    void start();

    void requestData(int loadType);
}
