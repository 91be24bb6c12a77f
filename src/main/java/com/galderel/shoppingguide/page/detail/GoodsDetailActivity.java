/*
 * Shows one goods item opened through an Intent. initData reads the IntentGoodsDetailBean extra,
 * prints its id, and requests goods/detail-pic with that id as item_num_id. showPics turns the
 * response's image URLs into a vertical list of full-width images. Failures are only logged, which
 * leaves the page with just the id text, and the back control finishes the activity.
 */
package com.galderel.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.IntentGoodsDetailBean;
import com.galderel.shoppingguide.model.request.RequestDetailPic;
import com.galderel.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.galderel.shoppingguide.network.ApiServiceFactory;
import com.galderel.shoppingguide.network.ParamUtil;
import com.galderel.shoppingguide.ui.activity.base.BaseActivity;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.picload.PicLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 商品详情页：显示传入的商品，并加载它的详情图
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Extra key. The value must be an IntentGoodsDetailBean, or the cast in initData throws; a
     * missing extra makes getId fail on null.
     */
    public static final String INTENT_GOODS = "intent_goods";

    private RecyclerView recyclerPics;

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_page_title)).setText("商品详情");
        recyclerPics = (RecyclerView) findViewById(R.id.recycler_page_list);
        recyclerPics.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        IntentGoodsDetailBean goods = (IntentGoodsDetailBean) intent.getSerializableExtra(INTENT_GOODS);
        ((TextView) findViewById(R.id.tv_page_content)).setText("商品ID：" + goods.getId());
        // RequestDetailPic only carries the id into the item_num_id parameter.
        RequestDetailPic request = new RequestDetailPic();
        request.setItem_num_id(goods.getId());
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamUtil.encode("goods/detail-pic"));
        map.put("item_num_id", ParamUtil.encode(request.getItem_num_id()));
        // The request runs on the io scheduler and the results return on the main thread, where
        // the adapter is set.
        ApiServiceFactory.create(ApiServiceFactory.BASE_URL).getDetailPic(ParamUtil.buildParams(map, this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseTaoGoodsDetail>() {
            @Override
            public void call(ResponseTaoGoodsDetail response) {
                // Each successful response installs a new adapter, replacing any earlier one.
                showPics(response.getData().getImages());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error("GoodsDetailActivity_loadPics-->" + throwable);
            }
        });
    }

    /**
     * The adapter reads images directly by position, so its item count is images.size() and it has
     * a single view type.
     */
    private void showPics(final List<String> images) {
        recyclerPics.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(GoodsDetailActivity.this);
                // Full width with a wrap_content height, together with adjustViewBounds, lets each
                // image keep its aspect ratio, so its height follows the loaded picture.
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PicLoader.load(GoodsDetailActivity.this, images.get(position), (ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
    }

    @Override
    protected void initListener() {
        // The back control is the only view given this listener, so onClick finishes the activity
        // on any click.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
