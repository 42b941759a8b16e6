/*
 * Stand-in for the AdMob ad service's AdView (a service, not rebuilt): a grey box reading "Ad" of
 * the ad's size, that logs what is asked of it.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	private static final String TAG = "AdView";

	private final String adUnitId;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
		float density = activity.getResources().getDisplayMetrics().density;
		setWidth(Math.round(adSize.getWidth() * density));
		setHeight(Math.round(adSize.getHeight() * density));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
		setText("Ad");
	}

	/**
	 * Only logs; the AdMob AdView would fetch and display a banner here.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "stand-in banner " + adUnitId + " loaded");
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		Log.i(TAG, "stand-in banner " + (visibility == VISIBLE ? "shown" : "hidden"));
	}

}
