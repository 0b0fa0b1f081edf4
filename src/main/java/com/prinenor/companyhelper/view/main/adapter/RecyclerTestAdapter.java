/*
 * Adapter for the cells of one menu group's grid, where each cell is a ChildMenuBeanXX entry. Each
 * bind shows the entry's name and loads its icon with Glide into a 102×102 pixel image. The icon
 * address is built from a base URL kept in shared preferences plus the entry's icon path.
 */
package com.prinenor.companyhelper.view.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.entity.responseentity.GetUserMenuResEntity;

import java.util.List;

public class RecyclerTestAdapter extends BaseQuickAdapter<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX, BaseViewHolder> {

    public RecyclerTestAdapter(int layoutResId, @Nullable List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX> data) {
        super(layoutResId, data);
    }

    public RecyclerTestAdapter(@Nullable List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX> data) {
        super(data);
    }

    public RecyclerTestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetUserMenuResEntity.DataBean.ChildMenuBeanXXX.ChildMenuBeanXX item) {
        helper.setText(R.id.tv_function_module,item.getName());
        ImageView iv_function_module = helper.getView(R.id.iv_function_module);
        // The base URL and icon path are joined with no separator, so a base "B/" and an icon path
        // "i.png" give "B/i.png"; the default is used when the preference "url" is absent.
        Glide.with(mContext).load(AppApplication.preferencesUtils.get("url","https://api.example/")+item.getIconClass()).apply(new RequestOptions().override(102,102)).into(iv_function_module);
    }
}
