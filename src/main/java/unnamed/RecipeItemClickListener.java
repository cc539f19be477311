/*
 * Opens the recipe detail screen for a tapped row of the recipe list. It copies the adapter item's
 * No, Name, Items, Method, Img and Isfavorite values into the extras id, name, items, method, img
 * and fav.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solmeno.app.RecipeDetailActivity;
import com.solmeno.app.RecipeListActivity;

public class RecipeItemClickListener implements AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
        {
            Intent intent = new Intent(activity, RecipeDetailActivity.class);
            // Keys and field order match the favourites list handler, so both lists send the
            // detail screen identical extras; the row id l is unused.
            intent.putExtra("id", activity.recipeAdapter.getItem(i).No);
            intent.putExtra("name", activity.recipeAdapter.getItem(i).Name);
            intent.putExtra("items", activity.recipeAdapter.getItem(i).Items);
            intent.putExtra("method", activity.recipeAdapter.getItem(i).Method);
            intent.putExtra("img", activity.recipeAdapter.getItem(i).Img);
            intent.putExtra("fav", activity.recipeAdapter.getItem(i).Isfavorite);
            activity.startActivity(intent);
        }

        final RecipeListActivity activity;

        public RecipeItemClickListener(RecipeListActivity recipelistactivity)
        {
            activity = recipelistactivity;
        }
    }
