/*
 * Interstitial ad listener for the favourites list screen. Whenever the ad is closed, it calls
 * that screen's routine to reload the interstitial, using the activity given at construction.
 */
package unnamed;

import com.solmeno.app.FavoriteRecipeListActivity;
import com.google.android.gms.ads.AdListener;

public class FavoriteAdCloseListener extends AdListener
    {

        @Override
        public void onAdClosed()
        {
            FavoriteRecipeListActivity.reloadInterstitialAd(activity);
        }

        final FavoriteRecipeListActivity activity;

        public FavoriteAdCloseListener(FavoriteRecipeListActivity favoriterecipelistactivity)
        {
            activity = favoriterecipelistactivity;
        }
    }
