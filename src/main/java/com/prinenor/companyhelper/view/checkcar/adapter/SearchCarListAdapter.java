/*
 * Binds vehicle search results: the vehicle number, the company name, a status label and the
 * distance and address. The status code chooses between two looks, online or offline, each with
 * its own label color, side marker and small car image. Every styled view is set in both branches,
 * so a recycled row never keeps the other status's styling.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.SearchCarListResEntity;

import java.util.List;

public class SearchCarListAdapter extends BaseQuickAdapter<SearchCarListResEntity.DataBean.VehListBean, BaseViewHolder> {


    public SearchCarListAdapter(@LayoutRes int layoutResId, @Nullable List<SearchCarListResEntity.DataBean.VehListBean> data) {
        super(layoutResId, data);
    }

    public SearchCarListAdapter(@Nullable List<SearchCarListResEntity.DataBean.VehListBean> data) {
        super(data);
    }

    public SearchCarListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchCarListResEntity.DataBean.VehListBean item) {
        TextView tvCarNumber = helper.getView(R.id.tv_car_number);
        tvCarNumber.setText(item.getVehicleNo());
        ImageView carTypeImageView = helper.getView(R.id.car_type_imageview);
        //设置公司名称
        TextView tvCompanyName = helper.getView(R.id.tv_company_name);
        tvCompanyName.setText(item.getEnterpriseName());
        TextView tvCarStatus = helper.getView(R.id.tv_car_status);
        View leftColorMarker = helper.getView(R.id.left_color_marker);
        // mContext is the context that BaseQuickAdapter provides. The online color is looked up
        // once before the switch so cases 0 to 4 can share it.
        int colorOnline = mContext.getResources().getColor(R.color.color_39dea7);
        String statusName = "";
        // The defaults match the online look, and only the default branch changes the image.
        // Status 2 keeps the online image, while status 5 or -1 gets the offline one.
        int carImageType = R.mipmap.chache_zaixian_small;
        // statuses 0 to 4 count as online, anything else as offline
        switch (item.getVehStatus()) {
            case 0:
                statusName = "在线车辆";
                tvCarStatus.setTextColor(colorOnline);
                leftColorMarker.setBackground(mContext.getResources().getDrawable(R.drawable.bg_39dea7_5dp_left));
                break;
            case 1:
                statusName = "在线车辆";
                tvCarStatus.setTextColor(colorOnline);
                leftColorMarker.setBackground(mContext.getResources().getDrawable(R.drawable.bg_39dea7_5dp_left));
                break;
            case 2:
                statusName = "在线车辆";
                tvCarStatus.setTextColor(colorOnline);
                leftColorMarker.setBackground(mContext.getResources().getDrawable(R.drawable.bg_39dea7_5dp_left));
                break;
            case 3:
                statusName = "在线车辆";
                tvCarStatus.setTextColor(colorOnline);
                leftColorMarker.setBackground(mContext.getResources().getDrawable(R.drawable.bg_39dea7_5dp_left));
                break;
            case 4:
                statusName = "在线车辆";
                tvCarStatus.setTextColor(colorOnline);
                leftColorMarker.setBackground(mContext.getResources().getDrawable(R.drawable.bg_39dea7_5dp_left));
                break;
            // Any code outside 0 to 4, including negative values, ends up here and gets grey text,
            // a grey marker and the offline image.
            default:
                carImageType = R.mipmap.chache_lixian_small;
                statusName = "离线车辆";
                tvCarStatus.setTextColor(mContext.getResources().getColor(R.color.color_c7cad1));
                leftColorMarker.setBackground(mContext.getResources().getDrawable(R.drawable.bg_c7cad1_5dp_left));
                break;

        }
        // The label text and the image are applied once, after the switch, using the values the
        // chosen branch set.
        tvCarStatus.setText(statusName);
        carTypeImageView.setImageResource(carImageType);
        // A distance of 350 shows as "距离350米". The value is always shown in meters, with no
        // conversion.
        int distance = item.getDistance();
        // A distance of -1 means none is known, and the distance text is left empty.
        if(distance != -1){
            helper.setText(R.id.car_detail_tv, "距离" + distance + "米");
        } else {
            helper.setText(R.id.car_detail_tv, "");
        }
        // With a null address the location view is left empty too.
        if(item.getAddress() != null){
            helper.setText(R.id.tv_car_location, item.getAddress());
        } else {
            helper.setText(R.id.tv_car_location, "");
        }
    }
}
