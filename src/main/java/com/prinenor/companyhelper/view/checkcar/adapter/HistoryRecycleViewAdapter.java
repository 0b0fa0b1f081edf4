/*
 * Binds history trajectory segments to timeline rows. Each row shows the total mileage in km, the
 * time span from start to end, and the start and end addresses. The vehicle number view is always
 * hidden. The top connecting line is hidden only at position 0, so the timeline begins at the
 * first row.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectoryResEntity;

import java.util.List;

public class HistoryRecycleViewAdapter extends BaseQuickAdapter<HistoryTrajectoryResEntity.DataBean, BaseViewHolder> {
    public HistoryRecycleViewAdapter(@LayoutRes int layoutResId, @Nullable List<HistoryTrajectoryResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public HistoryRecycleViewAdapter(@Nullable List<HistoryTrajectoryResEntity.DataBean> data) {
        super(data);
    }

    public HistoryRecycleViewAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryTrajectoryResEntity.DataBean item) {
        TextView tvMileageNum = helper.getView(R.id.tv_mileage_num);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvDestination = helper.getView(R.id.tv_destination);
        View upVerticalLine = helper.getView(R.id.up_vertical_line);
        View downVerticalLine = helper.getView(R.id.down_vertical_line);
        TextView tvVehicleNumber = helper.getView(R.id.tv_vehicle_number);
        // A null item leaves the text views as the recycled row had them. Only the line visibility
        // below is still updated.
        if (item != null) {
            // The 'T' becomes a space and a literal "+08:00" is dropped, so "至" joins two readable
            // timestamps.
            String start = item.getStartDateTime().replace("T", " ").replace("+08:00", "");
            String end = item.getEndDateTime().replace("T", " ").replace("+08:00", "");
            tvMileageNum.setText("总里程：" + item.getMileage() + "km");
            tvTime.setText(start+"至"+end);
            tvOrigin.setText(item.getStartAddress());
            tvDestination.setText(item.getEndAddress());
            // The row layout has a vehicle number view. This adapter hides it, while
            // HistoryTrajectorySearchAdapter fills it with the vehicle number.
            tvVehicleNumber.setVisibility(View.GONE);
        }
        // The else branch resets the line for holders recycled from the first row. Without it, the
        // line could be missing from later rows.
        if (helper.getAdapterPosition() == 0) {
            upVerticalLine.setVisibility(View.GONE);
        } else {
            upVerticalLine.setVisibility(View.VISIBLE);
        }

    }
}
