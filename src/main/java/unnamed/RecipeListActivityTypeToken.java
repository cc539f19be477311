/*
 * The same token as FavoriteRecipeListTypeToken, held by the recipe list screen instead: getType()
 * returns List<Recipeinfo>, and the declared type argument lets a plain new stand in for an
 * anonymous subclass.
 */
package unnamed;

import com.solmeno.adapter.Recipeinfo;
import com.solmeno.app.RecipeListActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<Recipeinfo> at runtime, which Gson needs because generic types are
 * erased. The activity is only held.
 */
public class RecipeListActivityTypeToken extends TypeToken<List<Recipeinfo>>
    {
        final RecipeListActivity activity;

        public RecipeListActivityTypeToken(RecipeListActivity recipelistactivity)
        {
            activity = recipelistactivity;
        }
    }
