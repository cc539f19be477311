/*
 * Robolectric tests that tap the home screen's buttons and menu and read back each intent
 * MainActivity starts, covering the list screens, sharing and the two store links.
 */
package com.solmeno.app;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * JUnit makes a new test instance for each method, so every test gets its own freshly set-up
	 * MainActivity.
	 */
	private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

	/**
	 * Each call removes the oldest recorded intent, so calls must follow the clicks one for one
	 * and in order.
	 */
	private Intent next() {
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void recipesAndFavouritesOpenTheirLists() {
		home.contentButton.performClick();
		assertEquals(RecipeListActivity.class.getName(), next().getComponent().getClassName());
		home.favButton.performClick();
		assertEquals(FavoriteRecipeListActivity.class.getName(), next().getComponent().getClassName());
		// clickMenuItem returns true when the activity reports the item handled, here the
		// favourites action.
		assertTrue(shadowOf(home).clickMenuItem(R.id.action_fav));
		assertEquals(FavoriteRecipeListActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void shareAppSendsPlainTextWithTheStoreLink() {
		home.shareAppButton.performClick();
		Intent share = next();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("Best Diwali Special Recipes App:", share.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the end is fixed: any text may come before the space that precedes the link.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://play.google.com/store/apps/details?id=com.solmeno.app"));
	}

	@Test
	public void moreAppsAndRateUsOpenStorePages() {
		home.moreAppButton.performClick();
		Intent moreApps = next();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Solmeno"), moreApps.getData());
		home.rateUsButton.performClick();
		Intent rateUs = next();
		assertEquals(Intent.ACTION_VIEW, rateUs.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.solmeno.app"), rateUs.getData());
	}
}
