/*
 * Binds each site record to one row of a BaseQuickAdapter list, showing the site name, two time
 * labels and a check box. The check box follows the record's own checked flag, so selection lives
 * in the data list and not in the views.
 */
package com.prinenor.companyhelper.view.business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.GetSiteListResEntity;

import java.util.List;

public class SiteExcavationAdapter extends BaseQuickAdapter<GetSiteListResEntity.DataBean, BaseViewHolder> {
    public SiteExcavationAdapter(int layoutResId, @Nullable List<GetSiteListResEntity.DataBean> data) {
        super(layoutResId, data);
    }

    public SiteExcavationAdapter(@Nullable List<GetSiteListResEntity.DataBean> data) {
        super(data);
    }

    public SiteExcavationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetSiteListResEntity.DataBean item) {
        helper.setText(R.id.tv_site_name, item.getName());
        helper.setText(R.id.tv_start_time, "2018");
        helper.setText(R.id.tv_end_time, "2018");
        // Both branches set the check box because rows are recycled. Setting only the true case
        // would let a row keep the tick of the item it showed before.
        if(item.isChecked()) {
            helper.setChecked(R.id.check_box, true);
        }else{
            helper.setChecked(R.id.check_box, false);
        }
    }
}
