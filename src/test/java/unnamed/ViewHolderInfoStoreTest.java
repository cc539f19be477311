/*
 * Robolectric tests for ViewHolderInfoStore, which records layout info per view holder and keeps
 * old change holders under an int key. The first test takes one holder through the add, query,
 * detach and pop calls, and checks that the map empties once both infos are popped. The second
 * test seeds eight holders with different mixes of entries and checks that process makes one
 * callback per holder with the right infos.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderInfoStoreTest {

	private final ViewHolderInfoStore store = new ViewHolderInfoStore();
	/**
	 * These are shared instances, so the callbacks can match the infos they receive by identity.
	 */
	private final ItemHolderInfo pre = new ItemHolderInfo(), post = new ItemHolderInfo();

	/**
	 * The view's tag names the holder in the callback log; the anonymous subclass is needed
	 * because ViewHolder is abstract.
	 */
	private ViewHolder holder(String name) {
		View view = new View(RuntimeEnvironment.getApplication());
		view.setTag(name);
		return new ViewHolder(view) {};
	}

	@Test
	public void recordsAndPopsLayoutInfo() {
		ViewHolder vh = holder("a"), old = holder("old");
		store.addToPreLayout(vh, pre);
		store.addToPostLayout(vh, post);
		store.addToDisappearing(vh);
		assertTrue(store.isInPreLayout(vh));
		assertTrue(store.isDisappearing(vh));
		// Detaching clears only the disappearing mark; the pops below show that the pre and post
		// infos survive it.
		store.onViewDetached(vh);
		assertFalse(store.isDisappearing(vh));
		assertSame(pre, store.popFromPreLayout(vh));
		// Popping removes the pre info, so a second pop gives null.
		assertNull(store.popFromPreLayout(vh));
		assertFalse(store.isInPreLayout(vh));
		// The holder's entry stays while its post info remains, and goes once that is popped too.
		assertEquals(1, store.layoutHolderMap.size());
		assertSame(post, store.popFromPostLayout(vh));
		assertTrue(store.layoutHolderMap.isEmpty());

		store.addToOldChangeHolders(7, old);
		assertSame(old, store.getFromOldChangeHolders(7));
		// Removing the holder also drops it from the old change holders.
		store.removeViewHolder(old);
		assertNull(store.getFromOldChangeHolders(7));
	}

	@Test
	public void processMakesOneCallbackPerHolder() {
		ViewHolder a = holder("A"), b = holder("B"), c = holder("C"), d = holder("D");
		ViewHolder e = holder("E"), f = holder("F"), g = holder("G"), h = holder("H");
		store.addToDisappearing(a);
		store.processDisappeared(a, pre);
		store.addToPreLayout(b, pre);
		store.addToDisappearing(b);
		store.addToDisappearing(c);
		// The addToPreLayout call below gives D its pre info, and the expected call is "D appear
		// pre post", so onAppeared gets pre and not this info.
		store.processDisappeared(d, new ItemHolderInfo());
		store.addToPreLayout(d, pre);
		store.addToPostLayout(d, post);
		store.addToPreLayout(e, pre);
		store.addToPostLayout(e, post);
		store.addToPreLayout(f, pre);
		store.addToPostLayout(g, post);
		// H expects no callback at all, because processDisappeared was its only entry.
		store.processDisappeared(h, pre);

		List<String> calls = new ArrayList<>();
		store.process(new ViewHolderInfoStore.ProcessCallback() {
			String s(ViewHolder vh, String what, ItemHolderInfo p, ItemHolderInfo q) {
				// Each info is written as pre or post when it is that instance, as "-" for null
				// and as "?" for any other object.
				return vh.itemView.getTag() + " " + what + (p == pre ? " pre" : p == null ? " -" : " ?")
						+ (q == post ? " post" : q == null ? " -" : " ?");
			}
			public void discard(ViewHolder vh) { calls.add(vh.itemView.getTag() + " discard"); }
			public void onDisappeared(ViewHolder vh, ItemHolderInfo p, ItemHolderInfo q) { calls.add(s(vh, "disappear", p, q)); }
			public void onAppeared(ViewHolder vh, ItemHolderInfo p, ItemHolderInfo q) { calls.add(s(vh, "appear", p, q)); }
			public void onPersistent(ViewHolder vh, ItemHolderInfo p, ItemHolderInfo q) { calls.add(s(vh, "persist", p, q)); }
		});
		// The sort makes the check independent of the order of the callbacks.
		Collections.sort(calls);
		assertEquals(Arrays.asList("A discard", "B disappear pre -", "C discard", "D appear pre post",
				"E persist pre post", "F disappear pre -", "G appear - post"), calls);
		assertTrue(store.layoutHolderMap.isEmpty());
	}
}
