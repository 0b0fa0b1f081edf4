/*
 * Fills one approval-progress row per DataItemsBean with start and end time, status text, site
 * name, vehicle count, online rate and a fixed background drawable.
 */
package com.prinenor.companyhelper.view.personal.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetApproveProgressResEntity;

import java.util.List;

public class ApproveProgressAdapter extends BaseQuickAdapter<GetApproveProgressResEntity.DataBean.DataItemsBean, BaseViewHolder> {
    public ApproveProgressAdapter(int layoutResId, @Nullable List<GetApproveProgressResEntity.DataBean.DataItemsBean> data) {
        super(layoutResId, data);
    }

    public ApproveProgressAdapter(@Nullable List<GetApproveProgressResEntity.DataBean.DataItemsBean> data) {
        super(data);
    }

    public ApproveProgressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetApproveProgressResEntity.DataBean.DataItemsBean item) {
        // Every "T" in the date string becomes a space, so a date and time joined by T show with a
        // space between them; begin and end dates must be non-null or replace throws.
        helper.setText(R.id.tv_excavation_start_time,item.getBeginDate().replace("T"," "));
        helper.setText(R.id.tv_excavation_end_time,item.getEndDate().replace("T"," "));
        helper.setText(R.id.tv_approve_status,item.getStatusStr());
        helper.setText(R.id.tv_excavation_site, item.getSiteName());
        // The counts are turned into Strings because BaseViewHolder also has a setText overload
        // taking an int string-resource id, and a bare int would select it.
        helper.setText(R.id.tv_excavation_vehicle,Integer.toString(item.getUpVehicleCouunt()));
        helper.setText(R.id.tv_online_rate,Integer.toString(item.getCheckOlineRate()));
        helper.getView(R.id.layout_bg).setBackgroundResource(R.drawable.cheliangzizhi_chutuzheng);
    }
}
