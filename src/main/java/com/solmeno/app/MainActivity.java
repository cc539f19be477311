/*
 * Home screen with five buttons, each wired to a click listener built with this activity, and an
 * options menu. In that menu the favourites item opens FavoriteRecipeListActivity, the home item
 * closes the screen, and any other item goes to the superclass. The listener fields are created
 * when the activity object is constructed, before onCreate runs, so they already exist when
 * onCreate attaches them.
 */
package com.solmeno.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import unnamed.MainFavoritesClickListener;
import unnamed.MainMoreAppClickListener;
import unnamed.MainRateUsClickListener;
import unnamed.MainRecipesClickListener;
import unnamed.ShareClickListener;

public class MainActivity extends AppCompatActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// findViewById works only after setContentView, so the buttons are looked up here rather
		// than where they are declared.
		contentButton=(Button) findViewById(R.id.btnContent);
		favButton=(Button) findViewById(R.id.btnFav);
		moreAppButton = (Button) findViewById(R.id.btnMoreapp);
		shareAppButton = (Button) findViewById(R.id.btnShareApp);
		rateUsButton=(Button) findViewById(R.id.btnRateUs);

		contentButton.setOnClickListener(contentClickListener);
		favButton.setOnClickListener(favClickListener);
		moreAppButton.setOnClickListener(moreAppClickListener);
		rateUsButton.setOnClickListener(rateUsClickListener);
		shareAppButton.setOnClickListener(shareAppClickListener);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Starts true so the favourites and home items report the event as handled; only other
		// items take the superclass result.
		boolean flag=true;

		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_fav) {
			final Intent favoritesIntent = new Intent(this,
					com.solmeno.app.FavoriteRecipeListActivity.class);
			startActivity(favoritesIntent);
		} else if(id==android.R.id.home){
			finish();
		}else{

			flag=super.onOptionsItemSelected(item);
		}

		return flag;
	}

	/**
	 * Declared after the methods, but field initializers still run at construction, before
	 * onCreate reads these listeners.
	 */
	Button contentButton,favButton,moreAppButton,shareAppButton,rateUsButton;
	android.view.View.OnClickListener contentClickListener=new MainRecipesClickListener(this);
	View.OnClickListener favClickListener=new MainFavoritesClickListener(this);
	View.OnClickListener moreAppClickListener=new MainMoreAppClickListener(this);
	View.OnClickListener rateUsClickListener=new MainRateUsClickListener(this);
	View.OnClickListener shareAppClickListener=new ShareClickListener(this);

}
