/*
 * Interstitial ad listener for the detail screen; each time the ad is closed, it asks that screen
 * to reload its interstitial ad.
 */
package unnamed;

import com.solmeno.app.RecipeDetailActivity;
import com.google.android.gms.ads.AdListener;

public class DetailAdCloseListener extends AdListener{

        @Override
        public void onAdClosed()
        {
            RecipeDetailActivity.reloadInterstitialAd(activity);
        }

        final RecipeDetailActivity activity;

        public DetailAdCloseListener(RecipeDetailActivity recipedetailactivity)
        {
            activity = recipedetailactivity;
        }
    }
