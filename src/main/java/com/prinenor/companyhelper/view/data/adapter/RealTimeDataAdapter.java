/*
 * Binds real-time data tiles, each showing a title, a number and a per-item background resource,
 * through BaseQuickAdapter's layout and data constructors.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.otherentity.RealTimeDataEntity;

import java.util.List;

public class RealTimeDataAdapter extends BaseQuickAdapter<RealTimeDataEntity,BaseViewHolder>{


    public RealTimeDataAdapter(int layoutResId, @Nullable List<RealTimeDataEntity> data) {
        super(layoutResId, data);
        int num = data.size();
    }

    public RealTimeDataAdapter(@Nullable List<RealTimeDataEntity> data) {
        super(data);
    }

    public RealTimeDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RealTimeDataEntity item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_number,item.getNumber());
        // The background comes from getBackgroundSrc, while VehicleDataViewPagerAdapter uses
        // getBackgroundBigSrc of the same entity.
        helper.setBackgroundRes(R.id.layout,item.getBackgroundSrc());
    }
}
