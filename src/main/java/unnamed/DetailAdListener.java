/*
 * Banner ad listener for the detail screen. After the base handling runs, it shows the screen's ad
 * view when an ad loads and hides it when loading fails.
 */
package unnamed;

import android.view.View;

import com.solmeno.app.RecipeDetailActivity;
import com.google.android.gms.ads.AdListener;

public class DetailAdListener extends AdListener{

        @Override
        public void onAdFailedToLoad(int i)
        {
            super.onAdFailedToLoad(i);
            // GONE rather than INVISIBLE, so a failed banner takes no layout space.
            RecipeDetailActivity.getAdView(activity).setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded()
        {
            super.onAdLoaded();
            RecipeDetailActivity.getAdView(activity).setVisibility(View.VISIBLE);
        }

        final RecipeDetailActivity activity;

        public DetailAdListener(RecipeDetailActivity recipedetailactivity)
        {
            activity = recipedetailactivity;
        }
    }
