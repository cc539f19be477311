// Stand-in for the ad SDK's full-screen ad: it never loads, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.AdListenerHolder {

	private AdListener adListener;
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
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

	public void show() {
	}
}
