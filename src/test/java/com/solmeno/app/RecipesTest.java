/*
 * Robolectric tests over the real recipe screens and the shipped database: both lists, the detail
 * screen's favourite toggle and share flow, sorting, and Up. The helpers open a screen through
 * full setup, read names from a list's adapter, tap a row into the detail screen, and read which
 * drawable the favourite button shows. The expected data assume five recipes with only Besan Ladoo
 * a favourite at the start of each test.
 */
package com.solmeno.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solmeno.adapter.Recipeinfo;
import com.solmeno.helper.SqlLiteDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {

	/**
	 * setup runs create, start, postCreate, resume and visible; the list screens accept a null
	 * intent.
	 */
	private static <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(((Recipeinfo) list.getAdapter().getItem(i)).Name);
		}
		return names;
	}

	/** Taps the row at position in a list screen and opens the detail it asks for. */
	private static RecipeDetailActivity tap(Activity listScreen, int position) {
		ListView list = (ListView) listScreen.findViewById(R.id.lvCategory);
		// With no row view, performItemClick still reaches the list's item click listener; the
		// position doubles as the id.
		list.performItemClick(null, position, position);
		Intent detail = shadowOf(listScreen).getNextStartedActivity();
		assertEquals(RecipeDetailActivity.class.getName(), detail.getComponent().getClassName());
		return open(RecipeDetailActivity.class, detail);
	}

	/**
	 * ic_favorite_white is shown for a favourite and ic_favorite otherwise, as the toggle test
	 * below shows.
	 */
	private static int favIcon(RecipeDetailActivity detail) {
		return shadowOf(detail.favButton.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void recipeListShowsEveryRecipeWithNumberImageAndName() {
		RecipeListActivity screen = open(RecipeListActivity.class, null);
		ListView list = (ListView) screen.findViewById(R.id.lvCategory);
		assertEquals(List.of("Kaju Katli", "Gulab Jamun", "Besan Ladoo", "Chakli", "Shakarpara"), names(list));

		View row = list.getAdapter().getView(2, null, list);
		// Position 2 shows the number 3, so numbering starts at 1, and the label carries a
		// trailing space.
		assertEquals("3 ", ((TextView) row.findViewById(R.id.tvNo)).getText().toString());
		assertEquals(R.drawable.besan_ladoo, shadowOf(((ImageView) row.findViewById(R.id.ivRecipe))
				.getDrawable()).getCreatedFromResId());
		TextView name = (TextView) row.findViewById(R.id.tvCategory);
		assertEquals("Besan Ladoo ", name.getText().toString());
		assertNotNull(name.getTypeface());
	}

	@Test
	public void tappingARecipeInEitherListOpensItsDetail() {
		RecipeDetailActivity detail = tap(open(RecipeListActivity.class, null), 0);
		assertEquals("Kaju Katli", ((CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar))
				.getTitle().toString());
		assertEquals(R.drawable.kaju_katli, shadowOf(((ImageView) detail.findViewById(R.id.backdrop))
				.getDrawable()).getCreatedFromResId());
		assertEquals("1 cup cashews\n 1/2 cup sugar\n 1/4 cup water", detail.ingredientsText.getText().toString());
		assertTrue(detail.methodText.getText().toString().startsWith("Grind"));
		assertSame(detail.typeface, detail.ingredientsText.getTypeface());
		assertEquals(R.drawable.ic_favorite, favIcon(detail));

		// The favourites list's first row is Besan Ladoo, id 3, so its detail opens with the
		// favourite icon.
		RecipeDetailActivity favourite = tap(open(FavoriteRecipeListActivity.class, null), 0);
		assertEquals("3", favourite.id);
		assertEquals(R.drawable.ic_favorite_white, favIcon(favourite));
	}

	@Test
	public void favouriteButtonTogglesTheRecipeAndTheFavouritesListFollows() {
		RecipeDetailActivity detail = tap(open(RecipeListActivity.class, null), 0);
		detail.favButton.performClick();
		assertEquals(R.drawable.ic_favorite_white, favIcon(detail));
		// Kaju Katli now comes before Besan Ladoo, so the favourites list follows the full list's
		// order rather than the order of marking.
		assertEquals(List.of("Kaju Katli", "Besan Ladoo"),
				names((ListView) open(FavoriteRecipeListActivity.class, null).findViewById(R.id.lvCategory)));

		// A second click undoes the first, and a freshly opened favourites list reflects each
		// toggle.
		detail.favButton.performClick();
		assertEquals(R.drawable.ic_favorite, favIcon(detail));
		assertEquals(List.of("Besan Ladoo"),
				names((ListView) open(FavoriteRecipeListActivity.class, null).findViewById(R.id.lvCategory)));
	}

	@Test
	public void favouritesListShowsOnlyFavouritesAndOpensEmptyWithNone() {
		ListView list = (ListView) open(FavoriteRecipeListActivity.class, null).findViewById(R.id.lvCategory);
		assertEquals(List.of("Besan Ladoo"), names(list));

		// The file already exists here, since the favourites screen above has read from it, so
		// opening without a copy works.
		SqlLiteDbHelper db = new SqlLiteDbHelper(RuntimeEnvironment.getApplication());
		db.openDataBase();
		ContentValues values = new ContentValues();
		values.put("isfavourite", 0);
		// Clearing the last favourite leaves getFav's filter matching nothing, and the screen
		// still opens, with an empty adapter.
		db.update(values, "diwali_spe", "id", "3");
		list = (ListView) open(FavoriteRecipeListActivity.class, null).findViewById(R.id.lvCategory);
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void shareAsksForStorageOnceThenSharesTheRecipe() {
		RecipeDetailActivity detail = tap(open(RecipeListActivity.class, null), 1);
		detail.shareButton.performClick();
		// Without the storage permission the first click only requests it, with request code 1.
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(1, shadowOf(detail).getLastRequestedPermission().requestCode);
		// Robolectric records the permission request as a started activity; taking it here keeps
		// it from being read later as the share intent.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(detail).getNextStartedActivity().getAction());

		String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		detail.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_DENIED});
		assertNull(shadowOf(detail).getNextStartedActivity());

		detail.onRequestPermissionsResult(1, storage, new int[] {PackageManager.PERMISSION_GRANTED});
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		String text = share.getStringExtra(Intent.EXTRA_TEXT);
		// The share text begins with the recipe name, a dashed rule and the ingredients, holds the
		// method, and ends with the store link.
		assertTrue(text, text.startsWith("Gulab Jamun \n-----\n  1 cup milk powder"));
		assertTrue(text, text.contains("Fry on low heat"));
		assertTrue(text, text.endsWith("details?id=com.solmeno.app"));
		// The image goes along as a stream extra with the same URI the screen keeps in imageUri.
		assertEquals(detail.imageUri, share.getParcelableExtra(Intent.EXTRA_STREAM));

		// Once the permission is granted up front, a click shares straight away without asking
		// again.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		detail.shareButton.performClick();
		assertEquals(Intent.ACTION_SEND, shadowOf(detail).getNextStartedActivity().getAction());
	}

	@Test
	public void upClosesEachScreenAndSortOnlyFlipsTheOrder() {
		RecipeListActivity list = open(RecipeListActivity.class, null);
		List<String> before = names((ListView) list.findViewById(R.id.lvCategory));
		assertTrue(shadowOf(list).clickMenuItem(R.id.action_sort));
		// Two flips bring sortOrder back to asc and the same names as before, and sorting leaves
		// the screen open.
		assertEquals("desc", list.sortOrder);
		assertTrue(shadowOf(list).clickMenuItem(R.id.action_sort));
		assertEquals("asc", list.sortOrder);
		assertEquals(before, names((ListView) list.findViewById(R.id.lvCategory)));
		assertFalse(list.isFinishing());

		// The array is built before the loop, so the detail is tapped open from the list before Up
		// finishes the list.
		for (Activity screen : new Activity[] {list, open(FavoriteRecipeListActivity.class, null),
				tap(list, 0)}) {
			shadowOf(screen).clickMenuItem(android.R.id.home);
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
