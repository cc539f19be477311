/*
 * Shows one recipe: its name in a collapsing toolbar, a backdrop drawable, the ingredients and
 * method text, and two floating buttons for favourite and share. Every value arrives as a string
 * extra on the launching Intent, read in onCreate under the EXTRA_ keys. The fields filled there
 * feed populateViews, the share code and the public members other code can read. Sharing builds an
 * ACTION_SEND intent holding the text and the recipe image saved to the media store. It asks for
 * storage write permission first and, once that is granted, builds the same intent in
 * onRequestPermissionsResult. Ad and database setup and teardown follow the same steps as the list
 * screens.
 */
package com.solmeno.app;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmeno.helper.SqlLiteDbHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;

import unnamed.DetailActionListener;
import unnamed.DetailAdCloseListener;
import unnamed.DetailAdListener;
import unnamed.FavoriteToggleListener;

public class RecipeDetailActivity extends AppCompatActivity{

	/**
	 * Launching code must put each value under these keys; onCreate reads them only when the name
	 * extra is present.
	 */
	public static final String EXTRA_NAME = "name";
	public static final String EXTRA_NO = "id";
	public static final String EXTRA_INGR = "items";
	public static final String EXTRA_METHOD = "method";
	public static final String EXTRA_IMAGE = "img";
	public static final String EXTRA_FAV = "fav";

	TextView ingredientsText, methodText, ingredientsLabel, methodLabel;
	/**
	 * Created at construction with this activity and attached to the two floating buttons in
	 * onCreate.
	 */
	android.view.View.OnClickListener favClickListener = new FavoriteToggleListener(this);
	android.view.View.OnClickListener shareClickListener = new DetailActionListener(this);
	Uri imageUri;
	public FloatingActionButton shareButton, favButton;

	String name,image,items,method;
	public	String id,fav;
	private AdView adView;
	public SqlLiteDbHelper dbHelper ;
	public ContentValues contentValues;
	InterstitialAd interstitialAd;
	Typeface typeface;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		initDatabase();
		initAds();
		// If the name extra is absent, none of the extras are read and all these fields stay null.
		if (getIntent().hasExtra(EXTRA_NAME)) {
			id = getIntent().getStringExtra(EXTRA_NO);
			name = getIntent().getStringExtra(EXTRA_NAME);
			image = getIntent().getStringExtra(EXTRA_IMAGE);
			items = getIntent().getStringExtra(EXTRA_INGR);
			method = getIntent().getStringExtra(EXTRA_METHOD);
			fav=getIntent().getStringExtra(EXTRA_FAV);
		}

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Loaded before the text views are found so it can be applied as soon as they are.
		typeface = Typeface.createFromAsset(getResources().getAssets(),
				"fonts/shruti.ttf");



		CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle(name);
		ingredientsText = (TextView) findViewById(R.id.tvIngradients);
		methodText = (TextView) findViewById(R.id.tvMethod);

		ingredientsLabel = (TextView) findViewById(R.id.lblIngradients);
		methodLabel = (TextView) findViewById(R.id.lblMethod);

		shareButton=(FloatingActionButton) findViewById(R.id.fabShare);
		favButton=(FloatingActionButton) findViewById(R.id.fabFav);

		// Only the two body texts get the custom font; the labels and title keep their defaults.
		ingredientsText.setTypeface(typeface);
		methodText.setTypeface(typeface);

		// initialise the favorite fab

		if(fav.equals("1")){
			// Only the exact string "1" counts as favourite and gets the white heart.
			favButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_favorite_white));
		}else{
			// Any other fav value, such as "0", gets this icon.
			favButton.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_favorite));
		}

		shareButton.setOnClickListener(shareClickListener);
		favButton.setOnClickListener(favClickListener);



		// Runs last because it writes into ingredientsText and methodText, which are looked up
		// above.
		populateViews();

	}

	private void populateViews() {
		ImageView imageView=(ImageView) findViewById(R.id.backdrop);
		imageView.setImageDrawable(getImage(image));
		// trim drops leading and trailing whitespace stored with the ingredients and method.
		ingredientsText.setText(items.trim());
		methodText.setText(method.trim());

	}

	private void shareRecipe(){

		// Saving the image to the media store needs WRITE_EXTERNAL_STORAGE; without it the
		// permission is requested with code 1 and sharing resumes in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(this,
					new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					1);
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			// The text joins name, ingredients and method with dashed separators and ends with a
			// store link built from the package name.
			intent.putExtra(Intent.EXTRA_TEXT, name+ " "
					+"\n-----\n "+items+" \n----\n "+method
					+"\n\nhttps://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());

			// Finds the drawable id by the recipe's image name; 0 means no drawable has that name.
			int imgId=getResources().getIdentifier(image, "drawable", getPackageName());
			try {

				Bitmap icon = BitmapFactory.decodeResource(getResources(),imgId);

				String path = MediaStore.Images.Media.insertImage(
						getContentResolver(), icon, null,null);

				// insertImage can return null, and then Uri.parse throws a NullPointerException;
				// the empty catch then leaves imageUri as it was, null or from an earlier share.
				imageUri = Uri.parse(path);
			} catch (NullPointerException e) {

			}
			// The stream may therefore be null or the image from an earlier share.
			intent.putExtra(Intent.EXTRA_STREAM, imageUri);
			startActivity(intent);
		}

	}

	public  Drawable getImage(String name){


		Resources resources =getResources();
		// Throws Resources.NotFoundException when name matches no drawable, because getIdentifier
		// then returns 0.
		return resources.getDrawable(resources.getIdentifier(name, "drawable", getPackageName()));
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

		// The SDK is initialised with the app id from resources before any ad is requested.
		MobileAds.initialize(getApplicationContext(),
				getResources().getString(R.string.appid));
		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		adView.setAdListener(new DetailAdListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
		interstitialAd.setAdListener(new DetailAdCloseListener(this));
		// The first interstitial is requested during setup so onPause may have one ready.
		loadInterstitialAd();

	}

	private void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	private void showInterstitialAd() {
		// Shows the ad only once it has finished loading; otherwise it logs and does nothing.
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
			// Starting the share target also pauses this activity, so sharing can trigger the
			// interstitial too.
			showInterstitialAd();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Closes the helper created in initDatabase after the banner is destroyed.
		dbHelper.close();
		super.onDestroy();
	}

	private void initDatabase() {
		dbHelper = new SqlLiteDbHelper(this);

		try {
			// The bundled database is copied out of assets, then opened; an IOException is only
			// printed and onCreate continues.
			dbHelper.CopyDataBaseFromAsset();
			dbHelper.openDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// Only code 1, the one shareRecipe uses, is handled; any other request code does nothing.
		switch (requestCode) {
			case 1: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					// Builds the same share as shareRecipe now that permission is granted; a
					// denial ends with no share.
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_TEXT, name+ " "
							+"\n-----\n "+items+" \n----\n "+method
							+"\n\nhttps://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());

					int imgId=getResources().getIdentifier(image, "drawable", getPackageName());
					try {

						Bitmap icon = BitmapFactory.decodeResource(getResources(),imgId);

						String path = MediaStore.Images.Media.insertImage(
								getContentResolver(), icon, null,null);

						imageUri = Uri.parse(path);
					} catch (NullPointerException e) {

					}
					intent.putExtra(Intent.EXTRA_STREAM, imageUri);
					startActivity(intent);

				}
				return;
			}

		}
	}

	/**
	 * Static entry point so code holding this activity can start the private share flow,
	 * permission check included.
	 */
	public static void performShareRecipe(RecipeDetailActivity activity) {

		activity.shareRecipe();
	}

	/**
	 * Lets code outside the class request a new interstitial through the private loader.
	 */
	public static void reloadInterstitialAd(RecipeDetailActivity activity){
		activity.loadInterstitialAd();
	}
	/**
	 * Exposes the private banner field to code outside the class.
	 */
	public static AdView getAdView(RecipeDetailActivity activity){
		return activity.adView;
	}
}
