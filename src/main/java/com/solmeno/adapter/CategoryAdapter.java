/*
 * Feeds a ListView with one button per category. addAll swaps in a new list and asks the view to
 * redraw. getView binds each recycled or new row to the category text and a font loaded once from
 * assets. A CategoryClickListener built with this adapter and the row's position handles each tap.
 * The static accessors return the adapter's activity and its live list itself, not a copy, so
 * whatever reads them sees exactly the rows being shown.
 */
package com.solmeno.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.solmeno.app.R;

import java.util.ArrayList;

import unnamed.CategoryClickListener;

public class CategoryAdapter extends BaseAdapter {

	private Activity activity;
	
	/**
	 * Starts empty, so getCount returns 0 until addAll is given a non-null list.
	 */
	private ArrayList<Categoryinfo> categories = new ArrayList<Categoryinfo>();

	LayoutInflater inflater;
	
	Typeface typeface;

	// Accessors used by the category click listener.
	public static Activity getActivity(CategoryAdapter adapter) {
		return adapter.activity;
	}

	public static ArrayList<Categoryinfo> getCategories(CategoryAdapter adapter) {
		return adapter.categories;
	}
	
	public CategoryAdapter(Activity act){
		this.activity=act;
		inflater=(LayoutInflater)act.getSystemService(act.LAYOUT_INFLATER_SERVICE);
		
		// Loaded once per adapter and reused for every row instead of reading the asset on each
		// bind.
		typeface=Typeface.createFromAsset(act.getAssets(), "fonts/shruti.ttf");
	}
	
	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Categoryinfo getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever addAll replaces or reorders the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;

		// A recycled row already carries its holder in the tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			holder   = new CategoryViewHolder();
			convertView = inflater.inflate(R.layout.row_category, null);

			holder.button = (Button) convertView.findViewById(R.id.btnCategory);

			convertView.setTag(holder);
		} else {
			holder = (CategoryViewHolder) convertView.getTag();
		}

		// A trailing space is appended; a null Category shows as the text "null ".
		holder.button.setText(categories.get(position).Category+" ");
		
		holder.button.setTypeface(typeface);

		// A new listener is set on every bind because a recycled button would otherwise keep the
		// position of the row it showed before.
		holder.button.setOnClickListener(new CategoryClickListener(this, position));

		return convertView;
	}
	
	public void addAll(ArrayList<Categoryinfo> results){
		// A null result keeps the current rows and skips the refresh, while any non-null list,
		// even an empty one, replaces them all.
		if (results != null) {
			categories.clear();
			// Copies the element references, so later changes to the caller's list do not alter
			// the rows.
			categories.addAll(results);
			notifyDataSetChanged();
		}
	}
	
	class CategoryViewHolder {
		Button button;
	}

}
