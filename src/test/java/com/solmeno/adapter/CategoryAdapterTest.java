/*
 * Robolectric test that fills a CategoryAdapter for a live MainActivity with two categories, then
 * checks one row's look and that tapping it starts RecipeListActivity for that category.
 */
package com.solmeno.adapter;

import android.content.Intent;
import android.widget.Button;
import android.widget.FrameLayout;

import com.solmeno.app.MainActivity;
import com.solmeno.app.R;
import com.solmeno.app.RecipeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

	@Test
	public void rowsShowCategoriesAndOpenTheirRecipes() {
		MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
		CategoryAdapter adapter = new CategoryAdapter(act);
		ArrayList<Categoryinfo> list = new ArrayList<>();
		for (String name : new String[] {"Soup", "Cake"}) {
			Categoryinfo info = new Categoryinfo();
			info.Category = name;
			list.add(info);
		}
		adapter.addAll(list);
		// A null list adds nothing and does not throw; the count stays at 2.
		adapter.addAll(null);
		assertEquals(2, adapter.getCount());

		Button row = (Button) adapter.getView(1, null, new FrameLayout(act));
		assertEquals(R.id.btnCategory, row.getId());
		// Position 1 is Cake; the row label carries a trailing space, while the extra checked
		// below does not.
		assertEquals("Cake ", row.getText().toString());
		assertNotNull(adapter.typeface);
		// The adapter keeps one Typeface for all rows, so each row's typeface is that same
		// instance.
		assertSame(adapter.typeface, row.getTypeface());

		row.performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(RecipeListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Cake", next.getStringExtra("category"));
	}
}
