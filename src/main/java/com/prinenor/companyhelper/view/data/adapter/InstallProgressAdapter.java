/*
 * Binds vehicle installation progress rows, choosing what to show from the install status code.
 * For status 1 the row shows the vehicle number, a partly masked device number, the install time
 * and the status text with a trailing arrow drawable. For status 2 the device and time views are
 * hidden and the drawable is cleared. The masking is done by replace, which overwrites a fixed
 * range of characters.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.InstallProgressResEntity;
import com.prinenor.companyhelper.widget.LayoutDrawableWidget;

import java.util.List;

public class InstallProgressAdapter extends BaseQuickAdapter<InstallProgressResEntity.DataBean.VehListBean, BaseViewHolder> {


    public InstallProgressAdapter(int layoutResId, @Nullable List<InstallProgressResEntity.DataBean.VehListBean> data) {
        super(layoutResId, data);
    }

    public InstallProgressAdapter(@Nullable List<InstallProgressResEntity.DataBean.VehListBean> data) {
        super(data);
    }

    public InstallProgressAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * These fields hold the views of the row currently being bound, and each convert call looks
     * them up again before using them.
     */
    private TextView deviceNumber;
    private TextView tvDeviceNumber;
    private TextView installTime;
    private TextView tvInstallTime;
    private TextView tvInstallStatus;

    @Override
    protected void convert(BaseViewHolder helper, InstallProgressResEntity.DataBean.VehListBean item) {
        deviceNumber=helper.getView(R.id.device_number);
        tvDeviceNumber=helper.getView(R.id.tv_device_number);
        installTime=helper.getView(R.id.install_time);
        tvInstallTime = helper.getView(R.id.tv_install_time);
        tvInstallStatus = helper.getView(R.id.tv_install_status);

        // Only codes 1 and 2 are handled, and for any other code a recycled row keeps whatever
        // visibility and text it had before.
        switch (item.getAZStatus()) {
            case 1:
                deviceNumber.setVisibility(View.VISIBLE);
                tvDeviceNumber.setVisibility(View.VISIBLE);
                installTime.setVisibility(View.VISIBLE);
                tvInstallTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_vehicle_number, item.getVehicleNo());
                tvDeviceNumber.setText(replace(item.getDeviceNo()));
                // The T between date and time in the install timestamp becomes a space.
                tvInstallTime.setText(item.getInstallTime().replace("T", " "));
                tvInstallStatus.setText(item.getAZStatusStr());
                LayoutDrawableWidget.setTextViewRightDra(mContext, R.drawable.wode_gengduo, tvInstallStatus);
                break;
            case 2:
                // Hiding these views and clearing the drawable below undoes what status 1 set on a
                // recycled row.
                deviceNumber.setVisibility(View.GONE);
                tvDeviceNumber.setVisibility(View.GONE);
                installTime.setVisibility(View.GONE);
                tvInstallTime.setVisibility(View.GONE);
                helper.setText(R.id.tv_vehicle_number, item.getVehicleNo());
                helper.setText(R.id.tv_install_status, item.getAZStatusStr());
                tvInstallStatus.setCompoundDrawables(null, null, null, null);
                break;
        }

    }

    /**
     * Overwrites the characters at indices 3 through 7 with five asterisks, because the end index
     * 8 is exclusive. For example, "ABCDEFGHIJ" becomes "ABC*****IJ". A string of 3 to 7
     * characters is cut after index 2 and then gets the five asterisks, and a string shorter than
     * 3 characters throws StringIndexOutOfBoundsException.
     */
    public String replace(String msg) {
        StringBuilder sb = new StringBuilder(msg);
        sb.replace(3, 8, "*****"); //表示把从下标3-8下标内容替换为 *****
        return sb.toString();
    }
}
