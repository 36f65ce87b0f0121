// Stand-in for the ad service's listener interface (the real ad SDK is not rebuilt here):
// the four callbacks that MainActivity implements.
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String zoneId);
    void onUnityAdsStart(String zoneId);
    void onUnityAdsFinish(String zoneId, UnityAds.FinishState result);
    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
