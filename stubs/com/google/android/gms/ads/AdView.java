// Stand-in for the ad SDK's banner: an empty view whose loads never fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, whereas the library's banner is a ViewGroup that holds the ad.
 */
public class AdView extends View implements AdRequest.AdListenerHolder {

	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		request.answerNoFill(this);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	@Override
	public AdListener getAdListener() {
		return adListener;
	}

	public void pause() {
	}

	public void destroy() {
	}
}
