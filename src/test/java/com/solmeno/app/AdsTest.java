/*
 * Runs each ad screen under Robolectric, swaps in a CountingInterstitial after setup, and hands
 * everything to check, which drives the screen's banner and interstitial listeners by hand. check
 * runs one fixed sequence per screen: banner hidden at start, shown on load, hidden on failure, a
 * log line on pause, and one interstitial load per close.
 */
package com.solmeno.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.DetailAdCloseListener;
import unnamed.DetailAdListener;
import unnamed.FavoriteAdCloseListener;
import unnamed.FavoriteAdListener;
import unnamed.RecipeAdCloseListener;
import unnamed.RecipeAdListener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Banner and interstitial handling on the three screens that carry ads.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** Counts the interstitial loads that a screen asks for. */
	static class CountingInterstitial extends InterstitialAd {
		final AtomicInteger loads = new AtomicInteger();

		CountingInterstitial(Activity activity) {
			super(activity);
		}

		/**
		 * The request is replaced by a counter, so no ad is fetched and check can assert an exact
		 * number of loads.
		 */
		@Override
		public void loadAd(AdRequest request) {
			loads.incrementAndGet();
		}
	}

	/**
	 * The failure step must follow the load step to show the banner can be hidden again after
	 * showing; the log is cleared just before pausing.
	 */
	private void check(ActivityController<? extends Activity> controller, AdView adView,
			AdListener banner, AdListener interstitialClosed, CountingInterstitial counting) {
		// Runs work posted to the main looper during setup, so the banner's starting visibility is
		// settled before the first assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, adView.getVisibility());
		banner.onAdLoaded();
		assertEquals(View.VISIBLE, adView.getVisibility());
		banner.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertEquals(View.GONE, adView.getVisibility());

		// Clearing first makes the pause message the first entry under the tag ad.
		ShadowLog.clear();
		controller.pause();
		assertEquals("Ad did not load", ShadowLog.getLogsForTag("ad").get(0).msg);

		interstitialClosed.onAdClosed();
		// The interstitial was swapped after setup, so loads made while the screen was created
		// went to the original object and the count of 1 comes from this close alone.
		assertEquals(1, counting.loads.get());
	}

	@Test
	public void recipeListAds() {
		ActivityController<RecipeListActivity> controller = Robolectric.buildActivity(RecipeListActivity.class).setup();
		RecipeListActivity screen = controller.get();
		CountingInterstitial counting = new CountingInterstitial(screen);
		screen.interstitialAd = counting;
		check(controller, RecipeListActivity.getAdView(screen), new RecipeAdListener(screen),
				new RecipeAdCloseListener(screen), counting);
	}

	@Test
	public void favouritesAds() {
		ActivityController<FavoriteRecipeListActivity> controller = Robolectric.buildActivity(FavoriteRecipeListActivity.class).setup();
		FavoriteRecipeListActivity screen = controller.get();
		CountingInterstitial counting = new CountingInterstitial(screen);
		screen.interstitialAd = counting;
		check(controller, FavoriteRecipeListActivity.getAdView(screen), new FavoriteAdListener(screen),
				new FavoriteAdCloseListener(screen), counting);
	}

	@Test
	public void detailAds() {
		ActivityController<RecipeDetailActivity> controller = Robolectric.buildActivity(RecipeDetailActivity.class,
				new Intent().putExtra("name", "Chakli").putExtra("id", "4").putExtra("img", "chakli")
						.putExtra("items", "rice flour").putExtra("method", "fry").putExtra("fav", "0")).setup();
		RecipeDetailActivity screen = controller.get();
		CountingInterstitial counting = new CountingInterstitial(screen);
		screen.interstitialAd = counting;
		check(controller, RecipeDetailActivity.getAdView(screen), new DetailAdListener(screen),
				new DetailAdCloseListener(screen), counting);
	}
}
