/*
 * Shows a plain page titled with a fixed search label. Its content is the name of the hot word
 * passed in the starting intent under intent_search_data_from, and the back area closes the page.
 */
package com.galderel.shoppingguide.page.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;

/**
 * 搜索页：搜索框中显示传入的热门词
 */
public class GoodsSearchProActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText("搜索");
        // The extra is cast to Goods_Search_Hot_New, so the caller must put that type under this
        // key.
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from");
        ((TextView) findViewById(R.id.tv_page_content)).setText(word.getName());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    /**
     * Only the back view is registered with this listener, so any click it receives finishes the
     * page.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
