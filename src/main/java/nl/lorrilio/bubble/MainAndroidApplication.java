/*
 * Hosts the libgdx Game in a full-screen activity: the game view fills a RelativeLayout and a
 * banner AdView is aligned bottom-centre above it, an interstitial ad is preloaded, and analytics
 * are configured from stored visitor data. The game reaches the activity through showAds, which
 * turns its two flags into one message code and posts it to the handler. The handler is created
 * when the activity is constructed, so it runs on the main thread, and only it changes ad
 * visibility or shows the interstitial.
 */
package nl.lorrilio.bubble;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.dmurph.tracking.AnalyticsConfigData;
import com.dmurph.tracking.VisitorData;
import com.gemserk.analytics.googleanalytics.android.AnalyticsStoredConfig;
import com.gemserk.analytics.googleanalytics.android.BasicConfig;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class MainAndroidApplication extends AndroidApplication implements AdmobRequestHandler {

	// This is the ad unit id you created for your ad in your Google AdMob
	// account
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	protected AdView adView;
	private InterstitialAd interstitialAd;
	boolean showInterstitialAd;
	
	/**
	 * Message codes carried in Message.what between showAds and the handler.
	 */
	private final int SHOW_INTER = 2;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	private AnalyticsStoredConfig storedConfig;
	private VisitorData visitorData;

	/**
	 * Ad views may only be touched from the thread that created them, so calls arriving from the
	 * game thread are funnelled through this handler.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS:
				adView.setVisibility(View.VISIBLE);
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			case SHOW_INTER:
				// If the interstitial has not finished loading, the request is dropped and nothing
				// retries it; after a show, a new load starts so the next request can succeed.
				if (interstitialAd.isReady()) {
					interstitialAd.show();
					interstitialAd.loadAd(new AdRequest());
				}
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		interstitialAd = new InterstitialAd(this, AD_UNIT_ID);
		interstitialAd.loadAd(new AdRequest());

		RelativeLayout layout = new RelativeLayout(this);

		// Window features must be requested before setContentView, which is called at the end of
		// onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useWakelock = true;
				
		Game game = new Game() {
			@Override
			public void pause() {
				super.pause();
			}
		};
		
		// give our game object a handle to the resolver class so we can
		// communicate with the activity
		ActionResolverAndroid actionResolver = new ActionResolverAndroid(this, game);
		actionResolver.bootstrap();
		game.setActionResolver(actionResolver);
		game.setAdmobRequestHandler(this);
		// initializeForView returns the game view instead of setting it as content, so it can
		// share the layout with the banner.
		View gameView = initializeForView(game, config);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		// The game view is added before the banner, so the banner is drawn on top of it.
		layout.addView(gameView);

		adView = new AdView(this, AdSize.BANNER, "ca-app-pub-0000000000000000/1111111111");
		adView.loadAd(new AdRequest());

		layout.addView(adView, adParams);

		setContentView(layout);

		final String GA_ACCOUNT = "UA-00000000-0";

		storedConfig = new AnalyticsStoredConfig(getApplicationContext());
		visitorData = storedConfig.loadVisitor();	
		AnalyticsConfigData analyticsconfig = new AnalyticsConfigData(GA_ACCOUNT,	visitorData);
		
		BasicConfig.configure(analyticsconfig, getApplicationContext());
	}

	@Override
	public void showAds(boolean show, boolean showInterstitialAd) {
		// The interstitial flag overrides the banner flag: showAds(false, true) sends SHOW_INTER
		// and leaves the banner's visibility unchanged.
		int message = show ? SHOW_ADS : HIDE_ADS;
		if (showInterstitialAd)
			message = SHOW_INTER;

		handler.sendEmptyMessage(message);

	}
}
