// Stand-in for ielse's ImageWatcherHelper: builds an ImageWatcher and lays it over the whole
// content of the activity, hidden until show() is called.
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.view.ViewGroup;

public class ImageWatcherHelper {
    private final Activity mActivity;
    private int mErrorImageRes;
    private ImageWatcher.Loader mLoader;

    private ImageWatcherHelper(Activity activity) {
        mActivity = activity;
    }

    public static ImageWatcherHelper with(Activity activity) {
        return new ImageWatcherHelper(activity);
    }

    public ImageWatcherHelper setErrorImageRes(int resId) {
        mErrorImageRes = resId;
        return this;
    }

    public ImageWatcherHelper setLoader(ImageWatcher.Loader loader) {
        mLoader = loader;
        return this;
    }

    public ImageWatcher create() {
        ImageWatcher watcher = new ImageWatcher(mActivity);
        watcher.setErrorImageRes(mErrorImageRes);
        watcher.setLoader(mLoader);
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return watcher;
    }
}
