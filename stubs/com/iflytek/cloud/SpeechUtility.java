// Stand-in for the iFlytek speech SDK's SpeechUtility: keeps the application context. Recognition
// itself is handed to Android's SpeechRecognizer (see VoiceUtils), so the app id is not used.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility sUtility;
    private final Context mContext;

    private SpeechUtility(Context context) {
        mContext = context;
    }

    public static SpeechUtility createUtility(Context context, String params) {
        sUtility = new SpeechUtility(context.getApplicationContext());
        return sUtility;
    }
}
