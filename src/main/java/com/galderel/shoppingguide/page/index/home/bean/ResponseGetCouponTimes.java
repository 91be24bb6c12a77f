/*
 * Holds one paged response: a status, page, size and total counts, a cac_id string, a server time,
 * and a DataBean. The DataBean holds a list of TotalSavingBean entries, each pairing a time with a
 * coupon count. The nested classes are static, so each can be created without an outer instance.
 * Every value is set and read through plain accessors with no checks.
 */
package com.galderel.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {
    private int status;
    /**
     * Stays null until set, as does its total_saving list, so a reader must check data and then
     * the list before iterating.
     */
    private DataBean data;
    private String cac_id;
    private int page;
    private int size;
    private int total;
    /**
     * A long, as are the nested time and coupon_num, so large counts and epoch-style times fit
     * without int overflow; this class does not fix a unit.
     */
    private long server_time;

    public String getCac_id() {
        return cac_id;
    }

    public DataBean getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public long getServer_time() {
        return server_time;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            private long time;
            private long coupon_num;

            public long getCoupon_num() {
                return coupon_num;
            }

            public long getTime() {
                return time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
