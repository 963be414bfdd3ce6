// Stand-in for the Google Mobile Ads SDK, which no registry here serves. There is no ad server:
// loadAd reports onAdFailedToLoad to the listener, so no ad ever loads and show() has nothing to
// show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	/** The code passed to onAdFailedToLoad: no ad server answered. */
	private static final int ERROR_NO_AD_SERVER = 2;

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Fails at once, on the caller's thread; the real SDK reports asynchronously.
	 */
	public void loadAd(AdRequest adRequest) {
		if (adListener != null) {
			adListener.onAdFailedToLoad(ERROR_NO_AD_SERVER);
		}
	}

	public void show() {
	}
}
