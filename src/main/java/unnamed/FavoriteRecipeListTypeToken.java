/*
 * getType() returns List<Recipeinfo> with its element type intact; because the type argument is
 * fixed in this class's own declaration, a plain new works where the usual idiom needs an
 * anonymous subclass.
 */
package unnamed;

import com.solmeno.adapter.Recipeinfo;
import com.solmeno.app.FavoriteRecipeListActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Subclassing keeps List<Recipeinfo> at runtime, which Gson needs because generic types are
 * erased. The activity is only held.
 */
public class FavoriteRecipeListTypeToken extends TypeToken<List<Recipeinfo>>
    {
        final FavoriteRecipeListActivity activity;

        public FavoriteRecipeListTypeToken(FavoriteRecipeListActivity favoriterecipelistactivity)
        {
            activity = favoriterecipelistactivity;
        }
    }
