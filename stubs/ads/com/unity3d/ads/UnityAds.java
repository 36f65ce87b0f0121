// Stand-in for the ad service (the real ad SDK is not rebuilt here): it shows no ad, it only
// counts each show and tells the listener that a placeholder ad started and finished.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }
    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, SHOW_ERROR }

    private static IUnityAdsListener Listener;
    /** How many ads were shown, for the runner and the tests to read. */
    public static int Shown = 0;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Listener = listener;
        listener.onUnityAdsReady(gameId);
    }

    public static boolean isReady() {
        return Listener != null;
    }

    public static void show(Activity activity) {
        if (Listener == null) return;
        Shown++;
        Listener.onUnityAdsStart("placeholder");
        Listener.onUnityAdsFinish("placeholder", FinishState.COMPLETED);
    }
}
