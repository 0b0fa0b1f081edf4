// Stand-in for Tencent Bugly's entry point: keeps the application context for Beta. There is no
// crash reporting and nothing is sent anywhere.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static Context applicationContext;

    public static void init(Context context, String appId, boolean isDebug) {
        applicationContext = context.getApplicationContext();
    }
}
