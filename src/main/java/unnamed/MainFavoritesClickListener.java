/*
 * Click handler on the main screen that starts the favourite recipes list activity with a plain
 * intent carrying no extras, for the activity given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmeno.app.FavoriteRecipeListActivity;
import com.solmeno.app.MainActivity;

public class MainFavoritesClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, FavoriteRecipeListActivity.class);
        activity.startActivity(intent);
    }

    final MainActivity activity;

    public MainFavoritesClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }
}
