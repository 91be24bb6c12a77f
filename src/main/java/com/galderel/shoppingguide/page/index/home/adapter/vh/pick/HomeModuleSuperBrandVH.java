/*
 * Renders a super brand module: a background, a store logo, a styled title and subtitle, and a
 * horizontal strip of brand goods. bindData takes the module info and module data from the list
 * bean and calls applySuperBrandInfo. That method sets the container's margins and background from
 * the module info and loads the logo, then styles the title and subtitle and fills the goods strip
 * from the first module data entry only. Colours arrive as strings that Color.parseColor reads,
 * and text gradients wait for a layout pass so the view width is known. The goods adapter and item
 * decoration outlive a single bind, so a recycled holder updates them instead of rebuilding them.
 */
package com.galderel.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.model.IntentGoodsDetailBean;
import com.galderel.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galderel.shoppingguide.util.common.DensityUtil;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.intent.GoodsDetailJumper;
import com.galderel.shoppingguide.util.picload.PicLoader;
import com.galderel.shoppingguide.util.picload.glide.PicLoadGlideOptions;
import com.galderel.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 超级品牌
 */
public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * The application context is used for resources, Glide, the logo loader and the item
     * decoration. The activity below serves the layout manager, the goods adapter and the
     * detail-page jump.
     */
    private Context context;
    private Activity activity;
    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;
    /**
     * Only the first entry is read. When the list is null or empty, the title, subtitle and goods
     * from any earlier bind stay unchanged.
     */
    private List<HomePageModulesDataBean> moduleData;

    /**
     * 布局
     */
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;
    /**
     * 品牌商品
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;
    /**
     * A new horizontal manager replaces this on each bind that has goods.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Built once in the constructor so that setGoodsData can remove this same instance before
     * adding it again.
     */
    private SpaceItemDecoration itemDecoration;


    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        itemDecoration = new SpaceItemDecoration(context, 10021, 5);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 设置标题属性
     *
     * @param moduleData
     * @param tvTitle
     */
    private void styleTitle(HomePageModulesDataBean moduleData, final TextView tvTitle) {
        // A null title bean leaves the title view untouched, keeping the text and styling from an
        // earlier bind.
        final HomePageModulesDataBean.TitleBean titleBean = moduleData.getTitle();
        if (titleBean != null) {
            final String title = titleBean.getText();
            tvTitle.setText(title);
            // 设置字体颜色渐变
            ViewTreeObserver observer = tvTitle.getViewTreeObserver();
            // Text colour waits for the next global layout because the gradient spans the view's
            // measured width, which is 0 before layout.
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the gradient is computed once per
                    // styleTitle call and not on every later layout pass.
                    tvTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int tvWidth = tvTitle.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + tvWidth);

                    // An empty color_start leaves the paint's existing shader and colour in place.
                    String colorStart = titleBean.getColor_start();
                    if (!TextUtils.isEmpty(colorStart)) {
                        try {
                            int startColorInt = Color.parseColor(colorStart);
                            String colorEnd = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(colorEnd)) {
                                int endColorInt = Color.parseColor(colorEnd);
                                // The gradient runs horizontally from x=0 to the view width. For
                                // example, a 300px view with #FF0000 and #0000FF is red at the
                                // left edge and blue at the right, and REPEAT tiles the pattern
                                // past 300px.
                                LinearGradient mLinearGradient = new LinearGradient(0, 0, tvWidth, 0, startColorInt, endColorInt, Shader.TileMode.REPEAT);
                                tvTitle.getPaint().setShader(mLinearGradient);
                                // Setting the text again makes the view redraw with the new
                                // shader.
                                tvTitle.setText(title);
                            } else {
                                // Clears any gradient a recycled view may still carry, so the
                                // solid start colour shows.
                                tvTitle.getPaint().setShader(null);
                                tvTitle.setTextColor(startColorInt);
                            }
                        } catch (Throwable throwable) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
                        }
                    }
                }
            });
            // 设置背景渐变
            String bgStart = titleBean.getBg_start();
            // The background is set right away rather than in the listener, because a
            // GradientDrawable stretches to the view's bounds and needs no width.
            if (!TextUtils.isEmpty(bgStart)) {
                try {
                    int startColorInt = Color.parseColor(bgStart);
                    String bgEnd = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bgEnd)) {
                        int endColorInt = Color.parseColor(bgEnd);
                        int[] colors = new int[2];
                        colors[0] = startColorInt;
                        colors[1] = endColorInt;
                        // LEFT_RIGHT runs the two colours from left to right across the title's
                        // full background.
                        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                        tvTitle.setBackgroundDrawable(gradientDrawable);
                    } else {
                        // Without bg_end, the start colour fills the whole background.
                        tvTitle.setBackgroundColor(startColorInt);
                    }
                } catch (Throwable throwable) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
                }
            }
        }
    }

    /**
     * 加载品牌商品
     */
    private void setGoodsData(List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        // A null or empty list empties the previous adapter, if any.
        if (goodsList != null && goodsList.size() > 0) {
            // The layout manager and the decoration are reapplied on every bind that has goods,
            // while the adapter is created only once per holder.
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycler_super_bran_goods.setLayoutManager(layoutManager);
            // Removing before adding keeps a rebound holder from stacking the same decoration and
            // doubling the spacing.
            recycler_super_bran_goods.removeItemDecoration(itemDecoration);
            recycler_super_bran_goods.addItemDecoration(itemDecoration);
            if (goodsAdapter != null) {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
                // Reuses the adapter and its click listener, and only the list changes.
                goodsAdapter.updateData(goodsList);
            } else {
                LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
                goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, goodsList);
                // Registered once. It reads the item through goodsAdapter at click time, so it
                // sees the lists passed to later updateData calls.
                goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        HomePageModulesDataBean.NormGoodsBean goodsBean = goodsAdapter.getItem(position);
                        // Only goods whose overdue value is nonzero open the detail page; when the
                        // value is zero the click does nothing.
                        if (goodsBean.getOverdue() != 0) {
                            IntentGoodsDetailBean intentBean = new IntentGoodsDetailBean();
                            intentBean.setId(goodsBean.getId());
                            intentBean.setFromType(20011);
                            GoodsDetailJumper.toGoodsDetail(activity, intentBean);
                        }
                    }
                });
                recycler_super_bran_goods.setAdapter(goodsAdapter);
            }
        } else if (goodsAdapter != null) {
            goodsAdapter.updateData(new ArrayList<HomePageModulesDataBean.NormGoodsBean>());
        }
    }

    /**
     * 设置子标题属性
     *
     * @param moduleData
     * @param tvSubTitle
     */
    private void styleSubtitle(HomePageModulesDataBean moduleData, final TextView tvSubTitle) {
        final HomePageModulesDataBean.SubtitleBean subtitleBean = moduleData.getSubtitle();
        // This check comes before the subtitle bean is read, so a value of 1 hides the subtitle
        // even when text is present.
        int showCountDown = moduleData.getShow_count_down();
        if (showCountDown == 1) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            if (subtitleBean != null) {
                final String title = subtitleBean.getText();
                // Null or empty text hides the view instead of showing a blank styled strip.
                if (TextUtils.isEmpty(title)) {
                    tvSubTitle.setVisibility(View.GONE);
                } else {
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setText(title);
                    // 设置字体颜色渐变
                    ViewTreeObserver observer = tvSubTitle.getViewTreeObserver();
                    // Uses the same deferred gradient as styleTitle: the listener removes itself,
                    // reads the laid-out width, and applies a start-to-end shader or a solid start
                    // colour.
                    observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvSubTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            int tvWidth = tvSubTitle.getWidth();
                            LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + tvWidth);

                            String colorStart = subtitleBean.getColor_start();
                            if (!TextUtils.isEmpty(colorStart)) {
                                try {
                                    int startColorInt = Color.parseColor(colorStart);
                                    String colorEnd = subtitleBean.getColor_end();
                                    if (!TextUtils.isEmpty(colorEnd)) {
                                        int endColorInt = Color.parseColor(colorEnd);
                                        LinearGradient mLinearGradient = new LinearGradient(0, 0, tvWidth, 0, startColorInt, endColorInt, Shader.TileMode.REPEAT);
                                        tvSubTitle.getPaint().setShader(mLinearGradient);
                                        tvSubTitle.setText(title);
                                    } else {
                                        tvSubTitle.getPaint().setShader(null);
                                        tvSubTitle.setTextColor(startColorInt);
                                    }
                                } catch (Throwable throwable) {
                                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
                                }
                            }
                        }
                    });
                    // 设置背景渐变
                    String bgStart = subtitleBean.getBg_start();
                    if (!TextUtils.isEmpty(bgStart)) {
                        try {
                            int startColorInt = Color.parseColor(bgStart);
                            String bgEnd = subtitleBean.getBg_end();
                            if (!TextUtils.isEmpty(bgEnd)) {
                                int endColorInt = Color.parseColor(bgEnd);
                                int[] colors = new int[2];
                                colors[0] = startColorInt;
                                colors[1] = endColorInt;
                                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                                tvSubTitle.setBackgroundDrawable(gradientDrawable);
                            } else {
                                tvSubTitle.setBackgroundColor(startColorInt);
                            }
                        } catch (Throwable throwable) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + throwable.getMessage());
                        }
                    } else {
                        // When bg_start is empty, any background from a previous bind is cleared
                        // to transparent.
                        tvSubTitle.setBackgroundColor(0);
                    }
                }
            } else {
                tvSubTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置当前通用标题样式
     */
    private void applySuperBrandInfo() {
        if (moduleInfo != null) {
            //设置Layout
            FrameLayout.LayoutParams baseParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            baseParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            baseParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            int top = DensityUtil.dp2px(moduleInfo.getMargin_top());
            int bottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
            int left = 0, right = 0;
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + top);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + bottom);
            baseParams.setMargins(left, top, right, bottom);
            linear_home_modules_super_brand_base.setLayoutParams(baseParams);
            String bacImgStr = moduleInfo.getBg_image();
            String bacColorStr = moduleInfo.getBg_color();
            // A background image takes priority over bg_color, and a missing or unparseable colour
            // falls back to the white colour resource.
            if (TextUtils.isEmpty(bacImgStr)) {
                if (TextUtils.isEmpty(bacColorStr)) {
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        int color = Color.parseColor(bacColorStr);
                        linear_super_brand_bac.setBackgroundColor(color);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // Glide loads asynchronously, so the background changes only when onResourceReady
                // runs. A ViewTarget on the layout lets the loaded drawable become its background
                // instead of an ImageView's content.
                Glide.with(context).load(bacImgStr).into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        view.setBackgroundDrawable(resource.getCurrent());
                    }
                });
            }
            String logoStr = moduleInfo.getLogo();
            // Passes a corner radius of dp2px(4.0) and CornerType.ALL to PicLoader for the store
            // icon.
            PicLoader.loadRoundCorner(context, DensityUtil.dp2px(4.0), 0, PicLoadGlideOptions.CornerType.ALL, logoStr, img_super_brand_store_icon);
            // The background and logo above are set even when this block is skipped.
            if (moduleData != null && moduleData.size() > 0) {
                HomePageModulesDataBean moduleDataBean = moduleData.get(0);
                if (moduleDataBean != null) {
                    // The title styling, subtitle styling and goods list all come from this same
                    // first entry.
                    styleTitle(moduleDataBean, tv_super_brand_title);
                    styleSubtitle(moduleDataBean, tv_super_brand_subtitle);
                    // This may be null or empty; setGoodsData then empties the strip.
                    List<HomePageModulesDataBean.NormGoodsBean> goodsList = moduleDataBean.getGoods_list();
                    setGoodsData(goodsList);
                }
            }
        }
    }

    /**
     * 设置数据
     *
     * @param listBean
     */
    public void bindData(HomePageModulesListBean listBean) {
        // listBean must be non-null. Module info and module data are stored before
        // applySuperBrandInfo because that method reads both fields.
        this.listBean = listBean;
        moduleInfo = this.listBean.getModule_info();
        moduleData = this.listBean.getModule_data();
        applySuperBrandInfo();
    }
}
