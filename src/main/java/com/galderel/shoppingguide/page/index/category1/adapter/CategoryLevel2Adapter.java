/*
 * Binds CategoryLevel2 rows to RecyclerView holders, using item_type directly as the view type to
 * pick one of three layouts. One holder class serves all three: it looks up both a title and a
 * picture view, and binding fills whichever the inflated layout contains.
 */
package com.galderel.shoppingguide.page.index.category1.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1165680.R;
import com.galderel.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.galderel.shoppingguide.util.picload.PicLoader;

import java.util.List;

/**
 * 二级分类页的列表：item_type 4 名称，2 BANNER，1 二级分类（图标和名称）
 */
public class CategoryLevel2Adapter extends RecyclerView.Adapter<CategoryLevel2Adapter.ItemViewHolder> {
    private final Activity activity;
    private final List<CategoryLevel2> list;

    public CategoryLevel2Adapter(Activity activity, List<CategoryLevel2> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Passing item_type through unchanged lets onCreateViewHolder choose the layout from the
        // view type alone.
        return list.get(position).getItem_type();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default covers type 1 and any value not listed below.
        int layout = R.layout.item_category_level2_sub;
        if (viewType == 4) {
            layout = R.layout.item_category_level2_name;
        } else if (viewType == 2) {
            layout = R.layout.item_category_level2_banner;
        }
        return new ItemViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CategoryLevel2 item = list.get(position);
        // findViewById returns null when the inflated layout lacks the view, so each field is
        // bound only where it exists.
        if (holder.tvTitle != null) {
            holder.tvTitle.setText(item.getTitle());
        }
        if (holder.imagePic != null) {
            // Image loading is handed to PicLoader with the activity as context.
            PicLoader.load(activity, item.getPic(), holder.imagePic);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final ImageView imagePic;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Both ids are looked up for every layout; one the layout lacks leaves its field null.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_category_level2_title);
            imagePic = (ImageView) itemView.findViewById(R.id.image_category_level2_pic);
        }
    }
}
