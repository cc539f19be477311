/*
 * Interstitial listener for the recipe list screen that reacts only to the user closing an ad.
 * AdsTest checks that one close leads to exactly one loadAd call on the screen's interstitial.
 */
package unnamed;

import com.solmeno.app.RecipeListActivity;
import com.google.android.gms.ads.AdListener;

public class RecipeAdCloseListener extends AdListener
    {

        @Override
        public void onAdClosed()
        {
            // Closing one interstitial starts loading the next through the activity.
            RecipeListActivity.reloadInterstitialAd(activity);
        }

        final RecipeListActivity activity;

        public RecipeAdCloseListener(RecipeListActivity recipelistactivity)
        {
            activity = recipelistactivity;
        }
    }
