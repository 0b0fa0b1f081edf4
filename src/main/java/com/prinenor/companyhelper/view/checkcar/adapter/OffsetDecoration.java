/*
 * Adds the same fixed offset, in pixels, on all four sides of every RecyclerView item.
 * Neighbouring items therefore end up twice the offset apart.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OffsetDecoration extends RecyclerView.ItemDecoration {
    private final int mOffset;
    public OffsetDecoration(int offset) {
        mOffset = offset;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView asks for these offsets for each item during layout. The value never changes
        // after construction.
        outRect.left = mOffset;
        outRect.right = mOffset;
        outRect.bottom = mOffset;
        outRect.top = mOffset;
    }
}
