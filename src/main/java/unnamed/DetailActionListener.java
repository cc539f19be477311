/*
 * Click handler that passes every click on its view to the detail activity's share routine, for
 * the activity given at construction.
 */
package unnamed;

import android.view.View;

import com.solmeno.app.RecipeDetailActivity;

public class DetailActionListener implements View.OnClickListener
{
    final RecipeDetailActivity activity;

    public DetailActionListener(RecipeDetailActivity recipedetailactivity)
    {
        activity = recipedetailactivity;
    }

    @Override
    public void onClick(View view)
    {
        RecipeDetailActivity.performShareRecipe(activity);
    }
}
