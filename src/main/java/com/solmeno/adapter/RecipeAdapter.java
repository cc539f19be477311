/*
 * Backs the recipe lists with rows that show a recipe's id, a drawable looked up by the recipe's
 * image name, and its name in a font loaded once from assets. addAll replaces the list and
 * triggers a redraw. getView reuses rows through a holder kept in each view's tag. getImage
 * resolves the drawable from the activity's resources at bind time, so every Img value must name a
 * drawable in this app's package.
 */
package com.solmeno.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmeno.app.R;

import java.util.ArrayList;

public class RecipeAdapter extends BaseAdapter {

	private Activity activity;

	private ArrayList<Recipeinfo> recipes = new ArrayList<Recipeinfo>();

	LayoutInflater inflater;
	
	Typeface typeface;


	public RecipeAdapter(Activity act){
		this.activity=act;
		inflater=(LayoutInflater)act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
		
		typeface=Typeface.createFromAsset(act.getAssets(), "fonts/shruti.ttf");
	}

	@Override
	public int getCount() {
		return recipes.size();
	}

	@Override
	public Recipeinfo getItem(int position) {
		return recipes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids change when addAll replaces the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecipeViewHolder holder;

		// Views are looked up only for a freshly inflated row; recycled rows take them from the
		// tag.
		if (convertView == null) {
			holder   = new RecipeViewHolder();
			convertView = inflater.inflate(R.layout.row_recipe, null);
			holder.number = (TextView) convertView.findViewById(R.id.tvNo);
		   holder.image = (ImageView) convertView.findViewById(R.id.ivRecipe);
		   holder.category = (TextView) convertView.findViewById(R.id.tvCategory);
			convertView.setTag(holder);
		} else {
			holder = (RecipeViewHolder) convertView.getTag();
		}

		holder.number.setText(recipes.get(position).No+" ");
		// The string concatenation turns a null Img into the lookup name "null".
		holder.image.setImageDrawable(getImage(""+recipes.get(position).Img));
		// The recipe name goes into the view held as category, which also gets the custom font.
		holder.category.setText(recipes.get(position).Name+" ");
		holder.category.setTypeface(typeface);

		return convertView;
	}

	public Drawable getImage(String name){

		Resources resources = activity.getResources();
		// getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
		// Resources.NotFoundException.
		return resources.getDrawable(resources.getIdentifier(name, "drawable", activity.getPackageName()));
	}

	public void addAll(ArrayList<Recipeinfo> results){
		// A null list leaves the rows unchanged; any other list, even an empty one, replaces them
		// all.
		if (results != null) {
			recipes.clear();
			recipes.addAll(results);
			notifyDataSetChanged();
		}
	}

	class RecipeViewHolder {
		TextView number;
		ImageView image;
		TextView category;
	}

}
