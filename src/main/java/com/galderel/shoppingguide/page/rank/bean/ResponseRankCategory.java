package com.galderel.shoppingguide.page.rank.bean;

import java.util.List;

/**
 * 榜单分类响应
 */
public class ResponseRankCategory {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
