/*
 * Robolectric test that ViewAnimationListener marks its Container as animating from start to end
 * and, at end, hides the view and calls the end callback once.
 */
package unnamed;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationListenerTest {

	@Test
	public void endHidesViewAndReports() {
		View view = new View(RuntimeEnvironment.getApplication());
		Container box = new Container(view);
		int[] ends = {0};
		ViewAnimationListener listener = new ViewAnimationListener(box, true, () -> ends[0]++);
		listener.onAnimationStart(null);
		assertTrue(box.animating);
		listener.onAnimationEnd(null);
		assertFalse(box.animating);
		assertEquals(View.GONE, view.getVisibility());
		assertEquals(1, ends[0]);

		// The view is made visible again through the controller first, so the GONE below comes
		// from the second listener.
		box.controller.update(View.VISIBLE, true);
		assertEquals(View.VISIBLE, view.getVisibility());
		// With false and no callback the end still hides the view, and the null callback is not
		// called.
		new ViewAnimationListener(box, false, null).onAnimationEnd(null);
		assertEquals(View.GONE, view.getVisibility());
	}
}
