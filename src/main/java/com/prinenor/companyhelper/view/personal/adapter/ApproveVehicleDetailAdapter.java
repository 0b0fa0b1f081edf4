/*
 * Shows the vehicles under one approval item, one row per VehicleLisBean with only its vehicle
 * number filled in; the three constructors just hand the layout and data to BaseQuickAdapter.
 */
package com.prinenor.companyhelper.view.personal.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetApproveProgressResEntity;

import java.util.List;

public class ApproveVehicleDetailAdapter extends BaseQuickAdapter<GetApproveProgressResEntity.DataBean.DataItemsBean.VehicleLisBean, BaseViewHolder> {
    public ApproveVehicleDetailAdapter(int layoutResId, @Nullable List<GetApproveProgressResEntity.DataBean.DataItemsBean.VehicleLisBean> data) {
        super(layoutResId, data);
    }

    public ApproveVehicleDetailAdapter(@Nullable List<GetApproveProgressResEntity.DataBean.DataItemsBean.VehicleLisBean> data) {
        super(data);
    }

    public ApproveVehicleDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetApproveProgressResEntity.DataBean.DataItemsBean.VehicleLisBean item) {
        // Only the plate field is written, so any other views in the row keep whatever the layout
        // or an earlier binding set.
        helper.setText(R.id.tv_vehicle_number,item.getVehicleNo());
    }
}
