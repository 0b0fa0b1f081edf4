/*
 * Shows a list of picture URLs, loading each one into its row's image view with Glide. Every bind
 * also builds an ImageWatcher for the hosting Activity and records the bound URL in
 * longPictureList.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.utils.GlideImageWatcherLoader;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;

import java.util.ArrayList;
import java.util.List;

public class InstallVehicleDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InstallVehicleDetailAdapter( int layoutResId) {
        super( layoutResId);
    }

    public InstallVehicleDetailAdapter( int layoutResId, @Nullable List<String> data) {
        super( layoutResId, data);
    }

    public InstallVehicleDetailAdapter(@Nullable List<String> data) {
        super(data);
    }

    private final List<String> longPictureList = new ArrayList<>();

    private ImageWatcher vImageWatcher;

    @Override
    protected void convert(BaseViewHolder helper, String data) {

        // mContext must be an Activity, or this cast throws ClassCastException. Each bind replaces
        // the previous watcher with a new one built with an error placeholder and a Glide-based
        // loader.
        vImageWatcher = ImageWatcherHelper.with((Activity) mContext)
                .setErrorImageRes(R.mipmap.error_picture)
                .setLoader(new GlideImageWatcherLoader())
                .create();

        // Appends on every bind, so a row that is bound again adds its URL again.
        longPictureList.add(data);
       ImageView imageView = helper.getView(R.id.iv_test);




        Glide.with(mContext)
                .load(data)
                .into(imageView);

    }

    /**
     * Parses each string with Uri.parse into a new list, keeping the same order.
     */
    private List<Uri> convert(List<String> url) {
        List<Uri> uris = new ArrayList<>();
        for (String s : url) {
            uris.add(Uri.parse(s));
        }
        return uris;
    }
}
