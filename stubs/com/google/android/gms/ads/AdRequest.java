// Stand-in for the ad SDK: there is no ad server here, so every load answers "no fill" later,
// on the main looper, to the listener set by then.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	void answerNoFill(final AdListenerHolder holder) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (holder.getAdListener() != null) {
					holder.getAdListener().onAdFailedToLoad(ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	interface AdListenerHolder {
		AdListener getAdListener();
	}

	/**
	 * This builder has none of the library builder's options, so build always returns an empty
	 * request.
	 */
	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
