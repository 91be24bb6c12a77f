/*
 * Pairs a list of NormGoodsBean goods with a long saving value; the list reads null and saving
 * reads 0 until set.
 */
package com.galderel.shoppingguide.page.index.home.bean;

import com.galderel.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {
    private long saving;

    private List<NormGoodsBean> list;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }


}
