package nl.lorrilio.bubble;

/**
 * Implemented by the activity that hosts the ads; the game asks it to show or hide them.
 */
public interface AdmobRequestHandler {

	/**
	 * Shows or hides the banner, or with showInterstitialAd shows an interstitial and leaves the
	 * banner as it is.
	 */
	public void showAds(boolean show, boolean showInterstitialAd);

}
