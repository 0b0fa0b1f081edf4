// Stand-in for recyclerview-animators' ScaleInBottomAnimator: the default item animator, with
// added rows also growing from their bottom edge.
package jp.wasabeef.recyclerview.animators;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Removed rows get DefaultItemAnimator's fade-out here, while the library's animator shrinks them
 * towards their bottom edge.
 */
public class ScaleInBottomAnimator extends DefaultItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setPivotY(view.getHeight());
        view.setScaleX(0f);
        view.setScaleY(0f);
        return super.animateAdd(holder);
    }

    @Override
    public void onAddStarting(RecyclerView.ViewHolder holder) {
        ObjectAnimator.ofPropertyValuesHolder(holder.itemView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f))
                .setDuration(getAddDuration())
                .start();
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }
}
