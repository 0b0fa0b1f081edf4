/*
 * Fills each vehicle row of a BaseQuickAdapter list with the plate number, a status text, a
 * status-dependent icon and colour scheme, and a check box. Styling and selection are read from
 * the record on every bind, so a row taken from the recycle pool is fully restyled for its new
 * item.
 */
package com.prinenor.companyhelper.view.business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleListResEntity;

import java.util.List;

public class VehicleExcavationAdapter extends BaseQuickAdapter<GetVehicleListResEntity.DataBean, BaseViewHolder> {
    public VehicleExcavationAdapter(int layoutResId, @Nullable List<GetVehicleListResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public VehicleExcavationAdapter(@Nullable List<GetVehicleListResEntity.DataBean> data) {
        super(data);
    }

    public VehicleExcavationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVehicleListResEntity.DataBean item) {
        helper.setText(R.id.tv_vehicle_number, item.getVehicleNo());
        helper.setText(R.id.tv_vehicle_status, item.getOnlineStr());
        // An online value of 0 selects the grey offline icon, border and text colour. Any other
        // value, not only 1, gets the green online styling.
        if(item.getOnline() == 0){
            helper.setImageResource(R.id.vehicle_pic, R.drawable.big_car_detail_off_line);
            helper.setBackgroundRes(R.id.tv_vehicle_status, R.drawable.bg_stroke_afb4c0_3dp);
            helper.setTextColor(R.id.tv_vehicle_status, mContext.getResources().getColor(R.color.color_afb4c0));
        }else{
            helper.setImageResource(R.id.vehicle_pic, R.drawable.big_car_detail_online);
            helper.setBackgroundRes(R.id.tv_vehicle_status, R.drawable.bg_stroke_39dea7_3dp);
            helper.setTextColor(R.id.tv_vehicle_status, mContext.getResources().getColor(R.color.color_39dea7));

        }
        // Set in both branches so a recycled row never keeps the previous item's tick.
        if(item.isChecked()) {
            helper.setChecked(R.id.check_box, true);
        }else{
            helper.setChecked(R.id.check_box, false);
        }
    }
}
