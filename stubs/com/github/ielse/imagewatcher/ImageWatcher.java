// Stand-in for ielse's ImageWatcher: a full-screen overlay that pages through the given pictures,
// starting at the tapped one, loaded through the set Loader. A tap or Back closes it.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {

    /** Loads one picture and reports the result through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final ViewPager mPager;
    private Loader mLoader;
    private int mErrorImageRes;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setErrorImageRes(int resId) {
        mErrorImageRes = resId;
    }

    /**
     * Opens the overlay on the picture of the tapped thumbnail i; imageGroupList maps each
     * picture's position to its thumbnail, urlList holds the pictures to show.
     */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        // If the thumbnail is not in the group, the stub silently opens the first picture. The
        // real ImageWatcher rejects such arguments with an exception.
        int index = imageGroupList.indexOfValue(i);
        int position = index < 0 ? 0 : imageGroupList.keyAt(index);
        mPager.setAdapter(new PicturesAdapter(urlList));
        mPager.setCurrentItem(position, false);
        // The overlay appears at once. The real ImageWatcher animates the picture up from the
        // thumbnail's bounds and closes with an animation.
        setVisibility(VISIBLE);
        bringToFront();
    }

    /** Closes the overlay if it is open; returns whether it was. */
    public boolean handleBackPressed() {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            mPager.setAdapter(null);
            return true;
        }
        return false;
    }

    private class PicturesAdapter extends PagerAdapter {
        private final List<Uri> mUrls;

        PicturesAdapter(List<Uri> urls) {
            mUrls = urls;
        }

        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // These are plain fit-centre images, so pinch-zoom and drag-down-to-close from the
            // real ImageWatcher are not available here.
            final ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            picture.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleBackPressed();
                }
            });
            container.addView(picture, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mLoader.load(getContext(), mUrls.get(position), new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    picture.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (mErrorImageRes != 0) {
                        picture.setImageResource(mErrorImageRes);
                    } else {
                        picture.setImageDrawable(errorDrawable);
                    }
                }
            });
            return picture;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
