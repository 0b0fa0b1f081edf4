/*
 * Binds vehicle rows that show the vehicle number and an online or offline badge, with a matching
 * car picture, border and text color.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleDataResEntity;

import java.util.List;

public class VehicleDataAdapter extends BaseQuickAdapter<GetVehicleDataResEntity.DataBean, BaseViewHolder> {


    public VehicleDataAdapter( int layoutResId, @Nullable List<GetVehicleDataResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public VehicleDataAdapter(@Nullable List<GetVehicleDataResEntity.DataBean> data) {
        super(data);
    }

    public VehicleDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVehicleDataResEntity.DataBean item) {
        helper.setText(R.id.tv_vehicle_number,item.getVehicleNo());
        // Only a state of 0 counts as offline (离线), and every other value is styled as online
        // (在线). Both branches set the same four properties, so a recycled row never keeps the
        // other state's styling.
        if (item.getVehState()==0){//离线
            helper.setText(R.id.tv_vehicle_status,"离线");
            helper.setImageResource(R.id.vehicle_pic,R.drawable.big_car_detail_off_line);
            helper.setBackgroundRes(R.id.tv_vehicle_status,R.drawable.bg_stroke_afb4c0_3dp);
            // The color is resolved from resources on each bind through mContext, the context held
            // by BaseQuickAdapter.
            helper.setTextColor(R.id.tv_vehicle_status,mContext.getResources().getColor(R.color.color_afb4c0));
        }else{
            helper.setText(R.id.tv_vehicle_status,"在线");
            helper.setImageResource(R.id.vehicle_pic,R.drawable.big_car_detail_online);
            helper.setBackgroundRes(R.id.tv_vehicle_status,R.drawable.bg_stroke_39dea7_3dp);
            helper.setTextColor(R.id.tv_vehicle_status,mContext.getResources().getColor(R.color.color_39dea7));
        }
    }
}
