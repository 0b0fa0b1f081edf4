/*
 * Shows a plain list of strings, one per row, by writing each string into the row's
 * tv_vehicle_install text view.
 */
package com.prinenor.companyhelper.view.business.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;

import java.util.List;

public class VehicleInstallAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VehicleInstallAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public VehicleInstallAdapter(@Nullable List<String> data) {
        super(data);
    }

    public VehicleInstallAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_vehicle_install, item);
    }
}
