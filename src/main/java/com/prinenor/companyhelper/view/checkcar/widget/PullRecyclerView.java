/*
 * Watches its own touches and calls RVAnimListener.onAnimToWebView when a mostly vertical downward
 * drag happens while the list is already scrolled to the top. Every event still goes on to normal
 * RecyclerView handling, so scrolling is not blocked.
 */
package com.prinenor.companyhelper.view.checkcar.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PullRecyclerView extends RecyclerView {
    /**
     * Set on touch-down; each move is measured from these, not from the previous move.
     */
    private float mFirstY;
    private float mFirstX;
    private RVAnimListener rvAnimListener;

    public void setRvAnimListener(RVAnimListener listener) {
        this.rvAnimListener = listener;
    }

    public PullRecyclerView(Context context) {
        super(context);
    }

    public PullRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mFirstY = ev.getY();
                mFirstX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal-leaning moves are ignored: a move of 10 px down and 30 px sideways is
                // skipped.
                if (Math.abs(ev.getY() - mFirstY) < Math.abs(ev.getX() - mFirstX)) {
                    break;
                }
                int direction = ev.getY() > mFirstY ? 1 : ev.getY() < mFirstY ? -1 : 0;
                // Pulling down while already at the top
                if (direction == 1) {
                    // The callback fires on every qualifying move event, so one drag can call it
                    // many times.
                    if (!canScrollVertically(-1)) {
                        rvAnimListener.onAnimToWebView();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }


    public interface RVAnimListener {
        void onAnimToWebView();
    }
}
