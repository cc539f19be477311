// Stand-in for the ad SDK's full-screen ad: it never loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.AdListenerHolder {

	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	/** No ad account here: the unit id selects nothing. */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public AdListener getAdListener() {
		return adListener;
	}

	public void loadAd(AdRequest request) {
		request.answerNoFill(this);
	}

	public boolean isLoaded() {
		return false;
	}

	/**
	 * Empty here; the library shows a loaded ad full screen.
	 */
	public void show() {
	}
}
