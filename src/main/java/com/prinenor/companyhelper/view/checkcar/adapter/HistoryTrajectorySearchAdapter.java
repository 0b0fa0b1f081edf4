/*
 * Binds trajectory search results to timeline rows. Each row shows the vehicle number, the total
 * mileage in km, the span from first to last time, and the first and last addresses. The top
 * connecting line is hidden only on the row at position 0, and shown again on every other row
 * because holders are recycled.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectorySearchResEntity;

import java.util.List;

public class HistoryTrajectorySearchAdapter extends BaseQuickAdapter<HistoryTrajectorySearchResEntity.DataBean, BaseViewHolder> {
    public HistoryTrajectorySearchAdapter(@LayoutRes int layoutResId, @Nullable List<HistoryTrajectorySearchResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public HistoryTrajectorySearchAdapter(@Nullable List<HistoryTrajectorySearchResEntity.DataBean> data) {
        super(data);
    }

    public HistoryTrajectorySearchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryTrajectorySearchResEntity.DataBean item) {
        TextView tvVehicleNumber = helper.getView(R.id.tv_vehicle_number);
        TextView tvMileageNum = helper.getView(R.id.tv_mileage_num);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvOrigin = helper.getView(R.id.tv_origin);
        TextView tvDestination = helper.getView(R.id.tv_destination);
        View upVerticalLine = helper.getView(R.id.up_vertical_line);
        View downVerticalLine = helper.getView(R.id.down_vertical_line);
        // A null item leaves the recycled row's text unchanged. Only the line visibility is
        // updated.
        if (item != null) {
            // The 'T' separator becomes a space and a literal "+08:00" is removed. Any other
            // offset stays in the text.
            String start = item.getFirstTime().replace("T", " ").replace("+08:00", "");
            String end = item.getLastTime().replace("T", " ").replace("+08:00", "");
            tvMileageNum.setText("总里程：" + item.getTotalMileage() + "km");
            tvTime.setText(start+"至"+end);
            // Appending "" turns a null address into the text "null" instead of passing null to
            // setText.
            tvOrigin.setText(item.getFirstAddress()+"");
            tvDestination.setText(item.getLastAddress()+"");
            // The vehicle number view is filled here but its visibility is never set, so it keeps
            // whatever the layout gives it.
            tvVehicleNumber.setText(item.getVehicleNo());
        }
        // The else branch is needed because a holder reused from position 0 would otherwise keep
        // the line hidden.
        if (helper.getAdapterPosition() == 0) {
            upVerticalLine.setVisibility(View.GONE);
        } else {
            upVerticalLine.setVisibility(View.VISIBLE);
        }

    }
}
