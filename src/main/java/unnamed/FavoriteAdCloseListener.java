package unnamed;

import com.solmeno.app.FavoriteRecipeListActivity;
import com.google.android.gms.ads.AdListener;

public class FavoriteAdCloseListener extends AdListener
    {

        @Override
        public void onAdClosed()
        {
            // All close handling is left to the activity's onInterstitialClosed.
            FavoriteRecipeListActivity.onInterstitialClosed(activity);
        }

        final FavoriteRecipeListActivity activity;

        public FavoriteAdCloseListener(FavoriteRecipeListActivity favoriterecipelistactivity)
        {
            activity = favoriterecipelistactivity;
        }
    }
