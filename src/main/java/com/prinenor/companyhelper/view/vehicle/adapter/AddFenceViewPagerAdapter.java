/*
 * Builds one card page per fence for a ViewPager, showing the fence name, the alarm types it
 * reports and an on/off switch for its open state. instantiateItem inflates each page and fills it
 * from the fence at that position. The inflated view itself serves as the page key, so
 * isViewFromObject and destroyItem work directly on views.
 */
package com.prinenor.companyhelper.view.vehicle.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.config.HttpConstants;
import com.prinenor.companyhelper.entity.responseentity.GetFenceResEntity;

import java.util.List;

public class AddFenceViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<GetFenceResEntity.DataBean> mData;
    /**
     * Scratch text reused across pages; it is reset at the start of each page so that one page's
     * labels never carry into the next.
     */
    private String intoFenceStr="";
    private String outFenceStr="";

    public AddFenceViewPagerAdapter(Context mContext,List<GetFenceResEntity.DataBean> data) {
        this.mContext = mContext;
        this.mData=data;
    }



    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager_fence_map, container, false);
        TextView tvFenceName=view.findViewById(R.id.tv_fence_name);
        TextView tvFenceType=view.findViewById(R.id.tv_fence_type);
        Switch switchFence=view.findViewById(R.id.switch_fence);
        String cloudMapName = mData.get(position).getCloudMapName();
        List<Integer> list = mData.get(position).getList();
        int isOpen = mData.get(position).getIsOpen();
        tvFenceName.setText(cloudMapName);
        //每页重新统计报警类型
        intoFenceStr="";
        outFenceStr="";
        // Builds the label from the alarm codes. Each code sets its label, so duplicates add
        // nothing. A null entry wipes what was gathered so far: for [INTO_FENCE, null, OUT_FENCE]
        // only the out label remains.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i)!=null){
                switch (list.get(i)){
                    case HttpConstants.INTO_FENCE:
                        intoFenceStr="\u8fdb\u56f4\u680f\u62a5\u8b66 ";
                        break;
                    case HttpConstants.OUT_FENCE:
                        outFenceStr="\u51fa\u56f4\u680f\u62a5\u8b66 ";
                        break;
                }
            }else {
                intoFenceStr="";
                outFenceStr="";
            }

        }
        tvFenceType.setText(intoFenceStr+outFenceStr);
        // Values other than OPEN_FENCE or CLOSE_FENCE leave the switch in its layout default
        // state.
        switch (isOpen){
            case HttpConstants.OPEN_FENCE:
                switchFence.setChecked(true);
                break;
            case HttpConstants.CLOSE_FENCE:
                switchFence.setChecked(false);
                break;
        }
        // The pager expects the page to be added to the container here; returning the view makes
        // it its own key.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

}
