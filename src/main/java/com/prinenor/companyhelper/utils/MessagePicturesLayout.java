/*
 * Lays out thumbnails in a three-column grid of square cells and hands clicks to a callback. set()
 * rebuilds one ImageView per thumbnail, keeping them by position in a SparseArray next to the
 * original URIs, so a click hands over the clicked view, that array and the originals for
 * index-to-index matching. onMeasure derives one cell size from the width, and onLayout places
 * each child by its index.
 */
package com.prinenor.companyhelper.utils;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 功能：九宫格缩略图，三列等宽的方格，点击缩略图交给 Callback 打开大图
 */
public class MessagePicturesLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    /**
     * Position to thumbnail view; cleared and refilled on each set(), so the keys stay 0 to n-1.
     */
    private final SparseArray<ImageView> thumbs = new SparseArray<>();
    private List<Uri> originals;
    private Callback callback;

    public interface Callback {
        void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList);
    }

    public MessagePicturesLayout(Context context) {
        super(context);
    }

    public MessagePicturesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * thumbList 是格子里显示的缩略图，originList 是点开后显示的原图，两者按位置对应
     */
    public void set(List<Uri> thumbList, List<Uri> originList) {
        removeAllViews();
        thumbs.clear();
        originals = originList;
        for (int i = 0; i < thumbList.size(); i++) {
            final ImageView thumb = new ImageView(getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The callback and lists are read when the click happens, so a later setCallback()
            // takes effect for existing thumbnails.
            thumb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onThumbPictureClick(thumb, thumbs, originals);
                    }
                }
            });
            addView(thumb);
            thumbs.put(i, thumb);
            Glide.with(getContext()).load(thumbList.get(i)).into(thumb);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int space = space();
        // Cell side is the width less padding and two gaps, split three ways: 330px wide, no
        // padding, 4dp at density 3 (12px) gives (330 - 24) / 3 = 102; clamped at 0 for tiny
        // widths.
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - space * (COLUMNS - 1)) / COLUMNS);
        // Ceiling division: 4 children give (4 + 2) / 3 = 2 rows.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Gaps come only between rows, so two rows of 102 give 2 * 102 + 12 = 216.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * space;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int space = space();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child was measured to the same square, so its width is the cell side.
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + space);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + space);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    /** 格子间距 4dp */
    private int space() {
        return Math.round(4 * getResources().getDisplayMetrics().density);
    }
}
