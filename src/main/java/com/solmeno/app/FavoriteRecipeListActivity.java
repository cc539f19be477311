/*
 * Shows the recipes marked as favourite, with a banner and an interstitial ad. onCreate opens the
 * database before it builds the adapter. Then getFav returns JSON, Gson turns it into Recipeinfo
 * objects through the type from FavoriteRecipeListTypeToken, and the adapter takes the list. The
 * interstitial is requested during setup and shown from onPause once loaded. The static helpers
 * give code outside the class a way to request a new interstitial and to reach the banner.
 * onDestroy destroys the banner and closes the database helper.
 */
package com.solmeno.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ListView;

import com.solmeno.adapter.RecipeAdapter;
import com.solmeno.adapter.Recipeinfo;
import com.solmeno.helper.SqlLiteDbHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.FavoriteAdCloseListener;
import unnamed.FavoriteAdListener;
import unnamed.FavoriteItemClickListener;
import unnamed.FavoriteRecipeListTypeToken;

public class FavoriteRecipeListActivity extends AppCompatActivity {

	ListView listView;
	public RecipeAdapter recipeAdapter;
	SqlLiteDbHelper dbHelper;
	InterstitialAd interstitialAd;
	/**
	 * Holds whatever Gson produced; Gson returns null for null or empty JSON, and addAll then
	 * leaves the list empty.
	 */
	ArrayList<Recipeinfo> recipes = null;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipelist_layout);
		// Must run before loadFavorites, which reads through dbHelper.
		initDatabase();
		initAds();
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		getSupportActionBar().setTitle("Favourite Recipe");
		listView = (ListView) findViewById(R.id.lvCategory);
		recipeAdapter = new RecipeAdapter(this);
		listView.setAdapter(recipeAdapter);

		// Any exception while reading or parsing is only printed, leaving an empty list on an open
		// screen.
		try {
			loadFavorites(false);
		} catch (Exception e) {

			e.printStackTrace();
		}
		listView.setOnItemClickListener(new FavoriteItemClickListener(this));

	}

	private void loadFavorites(boolean orderAsc) {

		// The first argument comes from a string resource and the second is a fixed name; the
		// helper returns JSON text that Gson parses below.
		String recipesJson = dbHelper.getFav(getString(R.string.codex),"diwali_spe");

		// A type token is needed because a generic list type can't be given as a class literal;
		// erasure would drop Recipeinfo.
		Type listType = new FavoriteRecipeListTypeToken(this).getType();

		recipes = new Gson().fromJson(recipesJson, listType);

		recipeAdapter.addAll(recipes);


	}

	private void initDatabase() {
		dbHelper = new SqlLiteDbHelper(this);

		try {
			// The bundled database is copied out of assets before it is opened; an IOException
			// from either step is only printed and onCreate carries on.
			dbHelper.CopyDataBaseFromAsset();
			dbHelper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void initAds() {

		// The SDK is initialised with the app id from resources before any ad request is built.
		MobileAds.initialize(getApplicationContext(),
				getResources().getString(R.string.appid));
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new FavoriteAdListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new FavoriteAdCloseListener(this));
		// Requests the first interstitial now, so it may be loaded by the time onPause tries to
		// show it.
		loadInterstitialAd();

	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void showInterstitialAd() {
		// Shows the ad only once it has finished loading; otherwise it just logs.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			Log.d("ad", "Ad did not load");
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
			// Every pause, including one caused by another activity opening over this one, tries
			// to show the interstitial, but only when the banner view was found.
			showInterstitialAd();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Closes the helper created in initDatabase after the banner is torn down.
		dbHelper.close();
		super.onDestroy();
	}

	/**
	 * Static entry point so code holding this activity can trigger the private loadInterstitialAd.
	 */
	public static void reloadInterstitialAd(FavoriteRecipeListActivity activity){
		activity.loadInterstitialAd();
	}

	/**
	 * Exposes the private banner field to code outside the class.
	 */
	public static AdView getAdView(FavoriteRecipeListActivity activity){
		return activity.adView;
	}
}
