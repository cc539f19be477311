package unnamed;

import android.content.ContentValues;
import android.view.View;

import com.solmeno.app.R;
import com.solmeno.app.RecipeDetailActivity;

public class FavoriteToggleListener
        implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // A fresh ContentValues on each click. fav equal to "1" writes 0 and any other value
        // writes 1, and fav follows what is written. A null fav throws here. The id is converted
        // to a string by concatenation.
        activity.contentValues = new ContentValues();
        if (activity.fav.equals("1"))
            {
                activity.contentValues.put("isfavourite", 0);
                activity.fav = "0";
                activity.favButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite));
        } else
            {
                activity.favButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_favorite_white));
                activity.contentValues.put("isfavourite", 1);
                activity.fav = "1";
            }
        activity.dbHelper.update(activity.contentValues, "diwali_spe", "id", "" + activity.id);
    }

    final RecipeDetailActivity activity;

    public FavoriteToggleListener(RecipeDetailActivity recipedetailactivity)
    {
        activity = recipedetailactivity;
    }
}
