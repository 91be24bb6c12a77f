/*
 * Shows a recommend section's title row and an animated total figure inside a recycler list. The
 * constructor binds the views and keeps the activity and its application context. bindData then
 * stores the list bean, its module info and the total string, and calls applyTitleLayout and
 * refreshTotalMoney, both of which read those fields. Title visibility, height and vertical
 * margins come from the module info. The total is shown as formatted text in one view and as an
 * animated number in another.
 */
package com.galderel.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.galderel.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.galderel.shoppingguide.util.NumberAnimUtil;
import com.galderel.shoppingguide.util.common.DensityUtil;
import com.galderel.shoppingguide.util.common.LogUtil;
import com.galderel.shoppingguide.util.format.PriceFormatUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 推荐区域标题
 */
public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    private Activity activity;

    private HomePageModulesListBean modulesListBean;
    /**
     * When this is null, applyTitleLayout does nothing, so the title row stays as a previous bind
     * left it.
     */
    private HomePageModulesInfoBean moduleInfo;
    /**
     * 该值由外部传入
     */
    private String totalMoney = "2048";

    /**
     * 布局
     */
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;


    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        // Fills the @Bind fields below, and it must run before any method here touches a view.
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
    }

    /*********************************************** 初始化设置 ****************************************************/

    /**
     * 设置当前标题Layout
     */
    private void applyTitleLayout() {
        if (moduleInfo != null) {
            if (moduleInfo.getTitle_visible() == 1) { // 只有当title_visible为1时才显示
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);
                String titleStr = moduleInfo.getTitle();
                // A blank title keeps whatever text the view already had from an earlier bind.
                if (!StringUtils.isBlank(titleStr)) {
                    tv_home_modules_recommend_title.setText(titleStr);
                }
                // The cast assumes the row's parent is a LinearLayout; with any other parent type
                // it throws ClassCastException here.
                LinearLayout.LayoutParams baseParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                baseParams.height = DensityUtil.dp2px(50.0);
                baseParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                int top = DensityUtil.dp2px(moduleInfo.getMargin_top());
                int bottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
                int left = 0, right = 0;
                baseParams.setMargins(left, top, right, bottom);
                linear_home_modules_recommend_title_base.setLayoutParams(baseParams);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置总额度文字
     */
    private void refreshTotalMoney() {
        animateTotalMoney();
    }

    private void animateTotalMoney() {
        LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalMoney);
        // 如果不能解析为Float类型则不显示数据动画
        tv_modules_home_recommend_title_total_hold.setText(totalMoney);
        try {
            // A null or non-numeric string throws here. The catch then skips formatting and the
            // animation and shows the text as it is. For example, "1234.5" parses to 1234.5f and animates over 350 ms.
            float total = Float.parseFloat(totalMoney);
            // 此处对总量进行格式化
            tv_modules_home_recommend_title_total_hold.setText(PriceFormatUtil.format(total));
            NumberAnimUtil.animateNumber(tv_modules_home_recommend_title_total, total, 350L);
        } catch (Throwable throwable) {
            // The total view gets the unparsed string instead of a number animation.
            tv_modules_home_recommend_title_total.setText(totalMoney);
        }

    }

    /**
     * 设置数据
     *
     * @param modulesListBean
     */
    public void bindData(HomePageModulesListBean modulesListBean, String totalMoney) {
        // modulesListBean must be non-null. The fields are assigned before the two calls below
        // because both calls read them.
        this.modulesListBean = modulesListBean;
        moduleInfo = this.modulesListBean.getModule_info();
        this.totalMoney = totalMoney;
        applyTitleLayout();
        refreshTotalMoney();
    }


}
