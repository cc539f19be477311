/*
 * Click handler on the main screen that starts the recipe list activity with no extras, so no
 * "category" value is passed, unlike the category rows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmeno.app.MainActivity;
import com.solmeno.app.RecipeListActivity;

public class MainRecipesClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, RecipeListActivity.class);
        activity.startActivity(intent);
    }

    final MainActivity activity;

    public MainRecipesClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
