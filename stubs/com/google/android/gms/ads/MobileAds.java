// Stand-in for the ad SDK: there is no ad service here. Only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/**
	 * Empty here, unlike the library's SDK setup.
	 */
	public static void initialize(Context context, String applicationId) {
	}
}
