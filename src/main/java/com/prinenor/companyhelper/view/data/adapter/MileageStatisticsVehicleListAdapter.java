/*
 * Binds mileage statistics rows, showing each vehicle's number with line breaks and tabs
 * flattened, and its mileage as a float.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsVehicleDetailListResEntity;

import java.util.List;

public class MileageStatisticsVehicleListAdapter extends BaseQuickAdapter<MileageStatisticsVehicleDetailListResEntity.DataBean, BaseViewHolder> {

    public MileageStatisticsVehicleListAdapter(@LayoutRes int layoutResId, @Nullable List<MileageStatisticsVehicleDetailListResEntity.DataBean> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageStatisticsVehicleDetailListResEntity.DataBean item) {
        TextView tv_vehicle_number = helper.getView(R.id.tv_vehicle_number);
        String vehicleNo=item.getVehicleNo();
        // Logs the raw vehicle number at error level under the tag 日期.
        Log.e("日期",vehicleNo);
        // Each tab, newline or carriage return becomes two spaces, so "AB\nCD" becomes "AB  CD"
        // and the number stays on one line.
        tv_vehicle_number.setText(vehicleNo.replaceAll("[\\t\\n\\r]", "  "));
        TextView mileage = helper.getView(R.id.mileage);
        // The float cast makes whole values show a decimal part, so 12 is shown as "12.0".
        mileage.setText((float) item.getMileage()+"");

    }
}
