/*
 * Click handler for one category row that starts the recipe list activity with that row's Category
 * value under the "category" extra. The activity and the category list are both read from the
 * adapter at click time, while the position is fixed when the listener is built.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmeno.adapter.CategoryAdapter;
import com.solmeno.app.RecipeListActivity;

public class CategoryClickListener implements View.OnClickListener
{
    final CategoryAdapter adapter;
    final int position;

    public CategoryClickListener(CategoryAdapter categoryadapter, int pos)
    {
        adapter = categoryadapter;
        position = pos;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(CategoryAdapter.getActivity(adapter), RecipeListActivity.class);
        intent.putExtra("category", CategoryAdapter.getCategories(adapter).get(position).Category);
        CategoryAdapter.getActivity(adapter).startActivity(intent);
    }
}
