/*
 * Supplies pager pages for one device and vehicle. Positions 0 to 3 each get a newly built
 * fragment, in this order: base info, alarm info, mileage statistics and history trajectory. The
 * page count comes only from the fragment list, and items of that list are returned only for
 * positions above 3.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.prinenor.companyhelper.view.checkcar.fragment.AlarmInfoFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.BaseInfoFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.HistoryTrajectoryFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.MileageStatisticsFragment;

import java.util.List;

public class BaseInformationVpAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private String mDeviceNo;
    private String mVehicleNo;

    public BaseInformationVpAdapter(FragmentManager fm, List<Fragment> fragments,String deviceNo, String vehicleNo) {
        super(fm);
        mFragments = fragments;
        mDeviceNo = deviceNo;
        mVehicleNo = vehicleNo;
    }

    @Override
    public Fragment getItem(int position) {
        // With a list of four fragments, getItem never reads the list. A list shorter than four
        // means the later built pages are never reached.
        switch (position){
            case 0:
                return BaseInfoFragment.getInstance(mDeviceNo,mVehicleNo);
            case 1:
                return AlarmInfoFragment.getInstance(mDeviceNo,mVehicleNo);
            case 2:
                return MileageStatisticsFragment.getInstance(mDeviceNo,mVehicleNo);
            case 3:
                return HistoryTrajectoryFragment.getInstance(mDeviceNo,mVehicleNo);
            default:
                return mFragments.get(position);
        }

    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

}
