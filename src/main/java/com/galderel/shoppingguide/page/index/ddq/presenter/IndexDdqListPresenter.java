/*
 * Declares list setup, goods loading by a type code, and a position update for one round's goods
 * page.
 */
package com.galderel.shoppingguide.page.index.ddq.presenter;

/**
 * 咚咚抢一个场次的商品
 */
public interface IndexDdqListPresenter {

    void initList();

    void loadGoods(int loadType);

    void updatePosition(int position);
}
