/*
 * Opens the goods detail screen, passing the goods bean as an extra under
 * GoodsDetailActivity.INTENT_GOODS.
 */
package com.galderel.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.galderel.shoppingguide.model.IntentGoodsDetailBean;
import com.galderel.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * 打开商品详情页
 */
public final class GoodsDetailJumper {
    private GoodsDetailJumper() {
    }

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean goodsBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // putExtra only accepts the bean if it is Serializable or Parcelable.
        intent.putExtra(GoodsDetailActivity.INTENT_GOODS, goodsBean);
        activity.startActivity(intent);
    }
}
