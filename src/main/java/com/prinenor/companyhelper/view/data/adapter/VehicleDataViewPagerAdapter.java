/*
 * Pages the same real-time data entities in a ViewPager, inflating a fresh view for each page with
 * the entity's large background, title and number. The view itself serves as the page key:
 * instantiateItem adds and returns it, isViewFromObject matches by identity, and destroyItem
 * removes it from the container.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.otherentity.RealTimeDataEntity;

import java.util.List;

public class VehicleDataViewPagerAdapter extends PagerAdapter {
    private final List<RealTimeDataEntity> mData;
    private final Context mContext;

    public VehicleDataViewPagerAdapter(List<RealTimeDataEntity> data, Context context) {
        mData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null, and its size is the page count.
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with attachToRoot false and then calling addView below attaches the page
        // exactly once.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recyler_real_time, container, false);

        RelativeLayout recyclerLayout=view.findViewById(R.id.layout);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvNumber = view.findViewById(R.id.tv_number);

        recyclerLayout.setBackgroundResource(mData.get(position).getBackgroundBigSrc());
        tvTitle.setText(mData.get(position).getTitle());
        tvNumber.setText(mData.get(position).getNumber());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view==object;
    }
}
