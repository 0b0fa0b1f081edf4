/*
 * Applies one common setup to a RecyclerView that has a linear layout manager and a
 * BaseQuickAdapter: an optional vertical divider, a smooth scrollbar, auto-measure, fixed size,
 * and nested scrolling turned off.
 */
package com.prinenor.companyhelper.utils;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecyclerViewUtil {
   public static <T extends BaseQuickAdapter> void init(LinearLayoutManager layoutManager, RecyclerView recyclerView, T adapter, boolean hasDivider){
      DividerItemDecoration mDivider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
      // Each call adds a new decoration, so calling init twice on one view with hasDivider draws
      // two dividers.
      if (hasDivider)
         recyclerView.addItemDecoration(mDivider);
      layoutManager.setSmoothScrollbarEnabled(true);
      layoutManager.setAutoMeasureEnabled(true);
      recyclerView.setAdapter(adapter);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setHasFixedSize(true);
      recyclerView.setNestedScrollingEnabled(false);
   }
}
