/*
 * Binds daily mileage statistics rows. Each row shows a date title with its tabs and line breaks
 * widened to spaces, the mileage, and the oil figure, both numbers printed as floats.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsResEntity;

import java.util.List;

public class MileageStatisticsListAdapter extends BaseQuickAdapter<MileageStatisticsResEntity.DataBean.DaymilagestatBean, BaseViewHolder>{
    public MileageStatisticsListAdapter(@LayoutRes int layoutResId, @Nullable List<MileageStatisticsResEntity.DataBean.DaymilagestatBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MileageStatisticsResEntity.DataBean.DaymilagestatBean item) {
        TextView date = helper.getView(R.id.date);
        String myDate = item.getTitle();
        // This runs on every bind, so each row shown writes one error-level log line under the tag
        // "日期".
        Log.e("日期",myDate);
        // Each tab, newline or carriage return becomes two spaces, so a title split over lines
        // shows on one line. For example, "a\nb" becomes "a  b".
        String replace = myDate.replaceAll("[\\t\\n\\r]", "  ");
        date.setText(replace);

        TextView mileage = helper.getView(R.id.mileage);
        // Casting to float and appending "" uses Java's float form, so a value of 12 shows as
        // "12.0".
        mileage.setText((float) item.getMileage()+"");

        TextView oil = helper.getView(R.id.oil);
        oil.setText((float) item.getOilcom()+"");
    }
}
