/*
 * Binds each vehicle entry to a list row: the plate number, device and address are always filled
 * in, while the status number picks an icon on the plate view plus a status label and color. The
 * constructors only pass the layout and data to BaseQuickAdapter, which calls convert once per row
 * it shows.
 */
package com.prinenor.companyhelper.view.personal.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetAllVehicleResEntity;
import com.prinenor.companyhelper.widget.LayoutDrawableWidget;

import java.util.List;

public class AllVehicleAdapter extends BaseQuickAdapter<GetAllVehicleResEntity.DataBean,BaseViewHolder>{
    public AllVehicleAdapter(int layoutResId, @Nullable List<GetAllVehicleResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public AllVehicleAdapter(@Nullable List<GetAllVehicleResEntity.DataBean> data) {
        super(data);
    }

    public AllVehicleAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, GetAllVehicleResEntity.DataBean item) {
        // Looked up separately because the status icon goes onto this TextView as a compound
        // drawable, not through the helper.
        TextView vehicleNumber=helper.getView(R.id.tv_vehicle_number);
        // Statuses 1 to 4 share one icon, label and color, and 5 or 99 share another; any other
        // value changes none of the three, so the row keeps whatever icon and status text the view
        // already shows.
        switch (item.getVehStatus()){
            case 1:
            case 2:
            case 3:
            case 4:
                LayoutDrawableWidget.setTextViewLeftDra(mContext,R.mipmap.chache_zaixian_small,vehicleNumber);
                helper.setText(R.id.tv_vehicle_status,"在线");
                helper.setTextColor(R.id.tv_vehicle_status, ContextCompat.getColor(mContext,R.color.color_39dea7));
                break;
            case 5:
            case 99:
                LayoutDrawableWidget.setTextViewLeftDra(mContext,R.mipmap.chache_lixian_small,vehicleNumber);
                helper.setText(R.id.tv_vehicle_status,"离线");
                helper.setTextColor(R.id.tv_vehicle_status, ContextCompat.getColor(mContext,R.color.color_afb4c0));
                break;
            default:
                break;
        }
        helper.setText(R.id.tv_vehicle_number,item.getVehicleNo());
        helper.setText(R.id.tv_device_name,item.getDeviceNo());
        helper.setText(R.id.tv_vehicle_location,item.getAddress());
    }
}
