/*
 * Starts a one-shot Android speech recognition and forwards the best transcript over the RxBus.
 * The listener owns the recogniser: onResults posts the first candidate and releases it, onError
 * only releases it, and every other callback does nothing.
 */
package com.prinenor.companyhelper.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.obvatra.httplibrary.rx.RxBus;

import java.util.List;

/**
 * 功能：语音识别工具类
 */
public class VoiceUtils {
    /**
     * 听写一句普通话，识别出的文字发到 RxBus 的 "tag_text_for_voice"。
     * The recogniser is used once and released when it has a result or an error.
     */
    public static void voiceRecognition(Activity activity) {
        // SpeechRecognizer must be created and started on the main thread, so call this from
        // there; the app also needs the record-audio permission or recognition ends in onError.
        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                // Candidates come best first, so index 0 is the top guess; a missing or empty list
                // posts nothing.
                List<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (texts != null && !texts.isEmpty()) {
                    RxBus.getInstance().post("tag_text_for_voice", texts.get(0));
                }
                // Released after a result or an error, so each call creates and frees its own
                // instance.
                recognizer.destroy();
            }

            @Override
            public void onError(int error) {
                recognizer.destroy();
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Mandarin (mainland) is fixed, whatever the device locale.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        recognizer.startListening(intent);
    }
}
