/*
 * Gson fills this from the goods-list endpoint. data.total counts goods on the server, while
 * data.list holds only the current page's NormGoodsBean items.
 */
package com.galderel.shoppingguide.model.response;

import com.galderel.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * 商品列表响应：总数与当前页商品
 */
public class ResponseGoodsList {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Declared static so Gson can build it without an enclosing ResponseGoodsList instance.
     */
    public static class DataBean {
        private int total;
        private List<NormGoodsBean> list;

        public int getTotal() {
            return total;
        }

        public List<NormGoodsBean> getList() {
            return list;
        }
    }
}
