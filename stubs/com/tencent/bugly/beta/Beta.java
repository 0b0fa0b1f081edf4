// Stand-in for Tencent Bugly's upgrade service: there is never a newer version. A check the user
// asked for (manual and not silent) says so in a toast; an automatic check stays quiet.
package com.tencent.bugly.beta;

import android.widget.Toast;

import com.tencent.bugly.Bugly;

public class Beta {
    private static final String LATEST = "你已经是最新版了";

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        if (isManual && !isSilence) {
            Toast.makeText(Bugly.applicationContext, LATEST, Toast.LENGTH_SHORT).show();
        }
    }
}
