/*
 * Banner ad listener for the favourites list screen. After the base handling runs, it makes the
 * screen's ad view visible when an ad loads and hides it when loading fails.
 */
package unnamed;

import android.view.View;

import com.solmeno.app.FavoriteRecipeListActivity;
import com.google.android.gms.ads.AdListener;

public class FavoriteAdListener extends AdListener
    {
        final FavoriteRecipeListActivity activity;

        @Override
        public void onAdFailedToLoad(int i)
        {
            super.onAdFailedToLoad(i);
            // GONE also removes the view from layout, so no empty gap is left where the banner
            // was.
            FavoriteRecipeListActivity.getAdView(activity).setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            FavoriteRecipeListActivity.getAdView(activity).setVisibility(View.VISIBLE);
        }

        public FavoriteAdListener(FavoriteRecipeListActivity favoriterecipelistactivity)
        {
            activity = favoriterecipelistactivity;
        }
    }
