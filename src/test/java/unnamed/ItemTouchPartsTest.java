/*
 * Robolectric tests of the small ItemTouchHelper collaborators in this package, each around one
 * helper attached to a five-row RecyclerView. The callback records clearView and onSwiped calls as
 * strings, and the RecyclerView captures postOnAnimation runnables instead of running them, so
 * tests can assert what was cleared, swiped or reposted, and in what order.
 */
package unnamed;

import android.os.Looper;
import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solmeno.app.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemTouchPartsTest {

	private final List<String> calls = new ArrayList<>();
	private final List<Runnable> onAnimation = new ArrayList<>();
	private RecyclerView rv;
	private ItemTouchHelper helper;

	@Before
	public void setUp() {
		MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
		rv = new RecyclerView(act) {
			@Override
			public void postOnAnimation(Runnable action) {
				onAnimation.add(action);
			}
		};
		rv.setLayoutManager(new LinearLayoutManager(act));
		rv.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
			public ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
				View row = new View(act);
				row.setMinimumHeight(10);
				return new ViewHolder(row) {};
			}
			public void onBindViewHolder(ViewHolder vh, int position) {}
			public int getItemCount() { return 5; }
		});
		act.setContentView(rv);
		helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
			public void clearView(RecyclerView r, ViewHolder vh) { calls.add("clear " + vh.getAdapterPosition()); }
			public void onSwiped(ViewHolder vh, int dir) { calls.add("swiped " + vh.getAdapterPosition() + " " + dir); }
		});
		helper.attachToRecyclerView(rv);
		rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
		// Rows are 10 pixels tall in a 100-pixel view, so after this layout all five exist and
		// at() finds a holder for each position; without layout it would return null.
		rv.layout(0, 0, 100, 100);
	}

	private ViewHolder at(int position) {
		return rv.findViewHolderForAdapterPosition(position);
	}

	private static MotionEvent event(int action, float x, float y) {
		// A single-pointer event always has pointer id 0, which is why the interceptor records 0
		// as the active pointer.
		return MotionEvent.obtain(0, 0, action, x, y, 0);
	}

	@Test
	public void touchInterceptorTracksPointer() {
		TouchInterceptor touch = new TouchInterceptor(helper);
		for (int end : new int[] {MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL}) {
			assertFalse(touch.onInterceptTouchEvent(rv, event(MotionEvent.ACTION_DOWN, 5, 15)));
			assertEquals(0, helper.activePointerId);
			assertEquals(5f, helper.initialTouchX, 0);
			assertEquals(15f, helper.initialTouchY, 0);
			touch.onInterceptTouchEvent(rv, event(end, 5, 15));
			assertEquals(-1, helper.activePointerId);
		}
	}

	@Test
	public void selectedViewIsDrawnLast() {
		SelectedViewDrawingOrder order = new SelectedViewDrawingOrder(helper);
		assertEquals(1, order.onGetChildDrawingOrder(5, 1));
		ItemTouchHelper.select(helper, at(1), 2);
		int[] drawn = new int[5];
		for (int i = 0; i < 5; i++) {
			drawn[i] = order.onGetChildDrawingOrder(5, i);
		}
		// After row 1 is selected, steps 0 to 3 skip over child 1 (0, 2, 3, 4) and the last step,
		// 4, draws it, so the selected row sits above the rest.
		assertArrayEquals(new int[] {0, 2, 3, 4, 1}, drawn);
	}

	@Test
	public void swipeIsReportedAfterRecovery() {
		ItemTouchHelper.RecoverAnimation recovery = helper.new RecoverAnimation(at(2), 1, 4, 0, 0, 100, 0);
		// Run while the recovery is still going, the task reports nothing; the swipe with
		// direction 8 reaches onSwiped only after the recovery ends and the main looper runs
		// posted work.
		new SwipeDispatchTask(helper, recovery, 8).run();
		assertTrue(calls.isEmpty());
		recovery.onAnimationEnd(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("swiped 2 8"), calls);
	}

	@Test
	public void recoveryEndClearsOrDispatchesSwipe() {
		ItemTouchHelper.select(helper, at(0), 1);
		// Ending an animation whose last integer is 0 takes the clear path at once: clearView runs
		// and no overdraw child remains.
		new SwipeRecoveryAnimation(helper, at(0), 1, 4, 50, 0, 0, 0, 0, at(0)).onAnimationEnd(null);
		assertNull(ItemTouchHelper.getOverdrawChild(helper));
		SwipeRecoveryAnimation swiped = new SwipeRecoveryAnimation(helper, at(1), 1, 4, 50, 0, 100, 0, 8, at(1));
		// With 8 in that place, the end instead marks the animation pending cleanup, adds its view
		// to pendingCleanup and posts the swipe.
		swiped.onAnimationEnd(null);
		assertTrue(swiped.isPendingCleanup);
		SwipeRecoveryAnimation taken = new SwipeRecoveryAnimation(helper, at(3), 1, 4, 50, 0, 100, 0, 8, at(3));
		taken.overridden = true;
		taken.onAnimationEnd(null);
		assertFalse(taken.isPendingCleanup);
		assertEquals(Arrays.asList(at(1).itemView), helper.pendingCleanup);
		shadowOf(Looper.getMainLooper()).idle();
		// clearView ran synchronously at the first end, while the swipe for row 1 arrived only
		// when the looper idled, hence this order.
		assertEquals(Arrays.asList("clear 0", "swiped 1 8"), calls);
	}

	@Test
	public void animationFramePassesFraction() {
		ItemTouchHelper.RecoverAnimation recovery = helper.new RecoverAnimation(at(0), 1, 4, 10, 20, 110, 60);
		ValueAnimatorCompat frame = (ValueAnimatorCompat) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {ValueAnimatorCompat.class},
				(proxy, method, args) -> "getAnimatedFraction".equals(method.getName()) ? 0.5f : null);
		new SwipeAnimationUpdateListener(recovery, helper).onAnimationUpdate(frame);
		// The asserted values are the midpoints: 10 + (110 − 10) × 0.5 = 60 and 20 + (60 − 20) ×
		// 0.5 = 40.
		assertEquals(60f, recovery.x, 0);
		assertEquals(40f, recovery.y, 0);
	}

	@Test
	public void autoScrollRepostsOnlyWhileMovedAndSelected() {
		AutoScrollTask task = new AutoScrollTask(helper);
		ItemTouchHelper.updateDxDy(helper, event(MotionEvent.ACTION_MOVE, 0, 30), 0, 0);
		task.run();
		ItemTouchHelper.select(helper, at(1), 2);
		ItemTouchHelper.updateDxDy(helper, event(MotionEvent.ACTION_MOVE, 0, 0), 0, 0);
		task.run();
		assertFalse(onAnimation.contains(task));
		ItemTouchHelper.updateDxDy(helper, event(MotionEvent.ACTION_MOVE, 0, 30), 0, 0);
		task.run();
		// The first run had movement but no selection and the second a selection but no movement;
		// only the third, with both, queues the task, and only once.
		assertEquals(Arrays.asList(task), onAnimation);
	}
}
