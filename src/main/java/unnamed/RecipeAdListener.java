/*
 * Banner listener for the recipe list screen that ties its AdView's visibility to the last load
 * result, reaching the view through RecipeListActivity.getAdView. Before either callback fires the
 * banner is GONE, which AdsTest checks right after setup.
 */
package unnamed;

import android.view.View;

import com.solmeno.app.RecipeListActivity;
import com.google.android.gms.ads.AdListener;

public class RecipeAdListener extends AdListener
    {
        final RecipeListActivity activity;

        @Override
        public void onAdFailedToLoad(int i)
        {
            super.onAdFailedToLoad(i);
            // A failed load hides the ad view with GONE (8). Only a later successful load shows it
            // again with VISIBLE (0).
            RecipeListActivity.getAdView(activity).setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            // Failures and successes may alternate any number of times; each callback just
            // overwrites the visibility, so the last one wins.
            RecipeListActivity.getAdView(activity).setVisibility(View.VISIBLE);
        }

        public RecipeAdListener(RecipeListActivity recipelistactivity)
        {
            activity = recipelistactivity;
        }
    }
