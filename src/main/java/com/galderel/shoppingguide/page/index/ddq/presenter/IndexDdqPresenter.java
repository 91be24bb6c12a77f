/*
 * Implemented by IndexDdqPresenterImpl, where init simply calls loadData.
 */
package com.galderel.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢：加载场次，每个场次一页商品
 */
public interface IndexDdqPresenter {

    void init();

    void loadData();
}
