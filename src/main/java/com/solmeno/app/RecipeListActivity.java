/*
 * Lists all recipes from the bundled database, with a banner and an interstitial ad. onCreate sets
 * up the toolbar and loads a font, opens the database, then starts the ads. It then fills a
 * RecipeAdapter from JSON that getData returns and Gson parses into Recipeinfo objects. A
 * RecipeItemClickListener built with this activity handles row taps and can see the public
 * recipeAdapter field. The sort menu item flips sortOrder between "asc" and "desc". The
 * interstitial is requested at setup and shown from onPause when loaded. onDestroy destroys the
 * banner and closes the database helper.
 */
package com.solmeno.app;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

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

import unnamed.RecipeAdCloseListener;
import unnamed.RecipeAdListener;
import unnamed.RecipeItemClickListener;
import unnamed.RecipeListActivityTypeToken;

public class RecipeListActivity extends AppCompatActivity {

	ListView listView;
	public RecipeAdapter recipeAdapter;
	SqlLiteDbHelper dbHelper ;
	InterstitialAd interstitialAd;

	/**
	 * Stays null if loading fails, and is null whenever Gson is handed null or empty JSON.
	 */
	ArrayList<Recipeinfo> recipes = null;
	private AdView adView;

	Typeface typeface;
	TextView titleText;
	Toolbar toolbar;
	String query="";
	/**
	 * Holds either "asc" or "desc", starting at "asc"; it is passed to the first load and flipped
	 * by the sort item.
	 */
	String sortOrder="asc";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recipelist_layout);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Uses shrutib.ttf, a different asset from the shruti.ttf the adapters load.
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/shrutib.ttf");
	
		// Must run before loadRecipes, which reads through dbHelper.
		initDatabase();
		initAds();

		titleText=(TextView)findViewById(R.id.tvTitle);

		listView = (ListView) findViewById(R.id.lvCategory);
		recipeAdapter = new RecipeAdapter(this);
		listView.setAdapter(recipeAdapter);

		// Any exception while reading or parsing is only printed, leaving the list empty and the
		// screen open.
		try {
			loadRecipes(sortOrder);
		} catch (Exception e) {

			e.printStackTrace();
		}
		listView.setOnItemClickListener(new RecipeItemClickListener(this));

	}

	private void loadRecipes(String order) {

		// The first argument comes from a string resource and the second is a fixed name; the
		// helper returns JSON text parsed below.
		String recipesJson = dbHelper.getData(getString(R.string.codex),"diwali_spe");

		// A type token carries the generic list type that erasure would otherwise lose.
		Type listType = new RecipeListActivityTypeToken(this).getType();

		recipes = new Gson().fromJson(recipesJson, listType);

		// A null result from Gson is ignored by addAll, so the list just stays empty.
		recipeAdapter.addAll(recipes);

	}

	private void initDatabase() {
		dbHelper = new SqlLiteDbHelper(this);

		try {
			// The database is copied out of assets before it is opened; an IOException from either
			// step is only printed.
			dbHelper.CopyDataBaseFromAsset();
			dbHelper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_recipe_list, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Starts true so the sort and home items report the event as handled; only other items
		// take the superclass result.
		boolean flag=true;

		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_sort) {

			// Any value other than "asc" becomes "asc", so repeated taps alternate between the two
			// strings.
			if(sortOrder.equals("asc")){
				sortOrder="desc";
			}else{
				sortOrder="asc";
			}

		} else if(id==android.R.id.home){
			// The toolbar's home item finishes this activity.
			finish();
		}

		else{
			flag=super.onOptionsItemSelected(item);
		}

		return flag;
	}

	private void initAds() {

		// The SDK is initialised with the app id from resources before the banner request.
		MobileAds.initialize(getApplicationContext(),
				getResources().getString(R.string.appid));
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new RecipeAdListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new RecipeAdCloseListener(this));
		// Requests the first interstitial now so one may be loaded by the first onPause.
		loadInterstitialAd();

	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void showInterstitialAd() {
		// Shows only a fully loaded ad; otherwise it logs and does nothing.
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
			// Each pause, such as opening a recipe over this screen, tries to show the
			// interstitial, provided the banner view was found.
			showInterstitialAd();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Closes the helper opened in initDatabase after the banner is destroyed.
		dbHelper.close();
		super.onDestroy();
	}

	/**
	 * Static entry point so code holding this activity can request a new interstitial through the
	 * private loader.
	 */
	public static void reloadInterstitialAd(RecipeListActivity activity){
		activity.loadInterstitialAd();
	}

	/**
	 * Exposes the private banner field to code outside the class.
	 */
	public static AdView getAdView(RecipeListActivity activity){
		return activity.adView;
	}
}
