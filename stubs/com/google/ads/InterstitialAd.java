/*
 * Stand-in for the AdMob ad service's InterstitialAd (a service, not rebuilt): it is ready once
 * loaded and logs instead of showing a full screen ad.
 */
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	private final String adUnitId;

	private boolean ready;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Ready at once; the AdMob interstitial becomes ready only once its ad downloads.
	 */
	public void loadAd(AdRequest request) {
		ready = true;
		Log.i(TAG, "stand-in interstitial " + adUnitId + " loaded");
	}

	public boolean isReady() {
		return ready;
	}

	public void show() {
		ready = false;
		Log.i(TAG, "stand-in interstitial " + adUnitId + " shown");
	}

}
