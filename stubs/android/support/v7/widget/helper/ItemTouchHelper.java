// Stand-in for recyclerview-v7's ItemTouchHelper, in the obfuscated form that unnamed/ calls and
// no registry serves: only those members, each holding or returning plain state. It has no drag,
// scroll or drawing logic.
package android.support.v7.widget.helper;

import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutoScrollTask;
import unnamed.SelectedViewDrawingOrder;
import unnamed.SwipeDispatchTask;
import unnamed.TouchInterceptor;

public class ItemTouchHelper {

	/** The selected view holder, or null. */
	public RecyclerView.ViewHolder b_2;
	/** Views whose recovery has ended and that wait for cleanup. */
	public final List<View> a = new ArrayList<>();
	/** Start point of the tracked pointer. */
	public float c, d;
	/** Id of the tracked pointer; -1 when none is tracked. */
	public int k = -1;
	public final Callback l;
	/** Movement flags of the selected holder. */
	public int n;

	private RecyclerView recyclerView;
	private final List<b> recoverAnimations = new ArrayList<>();
	private final Runnable scrollRunnable = new AutoScrollTask(this);
	private GestureDetectorCompat gestureDetector;
	private VelocityTracker velocityTracker;
	private View overdrawChild;
	private int overdrawChildPosition = -1;
	private float dx, dy;

	public ItemTouchHelper(Callback callback) {
		l = callback;
	}

	public void attachToRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
				new GestureDetector.SimpleOnGestureListener());
		recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
		recyclerView.setChildDrawingOrderCallback(new SelectedViewDrawingOrder(this));
	}

	/** Whether there is something to scroll: the tracked pointer has left its start point. */
	public static boolean a(ItemTouchHelper helper) {
		return helper.dx != 0 || helper.dy != 0;
	}

	/** Moving the selected holder is drag logic, which this stand-in does not have. */
	public static void a(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder) {
	}

	public static Runnable b(ItemTouchHelper helper) {
		return helper.scrollRunnable;
	}

	public static RecyclerView c(ItemTouchHelper helper) {
		return helper.recyclerView;
	}

	public static GestureDetectorCompat d(ItemTouchHelper helper) {
		return helper.gestureDetector;
	}

	public static void e(ItemTouchHelper helper) {
		if (helper.velocityTracker != null) {
			helper.velocityTracker.recycle();
		}
		helper.velocityTracker = VelocityTracker.obtain();
	}

	public static VelocityTracker f(ItemTouchHelper helper) {
		return helper.velocityTracker;
	}

	/** The child drawn last, over the others. */
	public static View g(ItemTouchHelper helper) {
		return helper.overdrawChild;
	}

	/** Whether a recovery animation has not ended yet. */
	public static boolean h(ItemTouchHelper helper) {
		for (b animation : helper.recoverAnimations) {
			if (!animation.ended) {
				return true;
			}
		}
		return false;
	}

	public static int i(ItemTouchHelper helper) {
		return helper.overdrawChildPosition;
	}

	public static void a(ItemTouchHelper helper, int overdrawChildPosition) {
		helper.overdrawChildPosition = overdrawChildPosition;
	}

	public static void a(ItemTouchHelper helper, View view) {
		if (view == helper.overdrawChild) {
			helper.overdrawChild = null;
		}
	}

	/** The recovery animation of the child under the event, or null. */
	public static b a(ItemTouchHelper helper, MotionEvent event) {
		View child = helper.recyclerView.findChildViewUnder(event.getX(), event.getY());
		for (int i = helper.recoverAnimations.size() - 1; i >= 0; i--) {
			b animation = helper.recoverAnimations.get(i);
			if (animation.h.itemView == child) {
				return animation;
			}
		}
		return null;
	}

	/** Ends the holder's recovery animation, marking it overridden when asked. */
	public static void a(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, boolean override) {
		for (int i = helper.recoverAnimations.size() - 1; i >= 0; i--) {
			b animation = helper.recoverAnimations.get(i);
			if (animation.h == viewHolder) {
				animation.m |= override;
				helper.recoverAnimations.remove(i);
				return;
			}
		}
	}

	/** Selects the holder (null for none); a selected holder's view is drawn last. */
	public static void a(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, int actionState) {
		helper.b_2 = viewHolder;
		if (viewHolder != null) {
			helper.overdrawChild = viewHolder.itemView;
			helper.overdrawChildPosition = -1;
		}
	}

	/** Starting a swipe from a gesture is swipe logic, which this stand-in does not have. */
	public static boolean a(ItemTouchHelper helper, int action, MotionEvent event, int pointerIndex) {
		return false;
	}

	/** Records how far the pointer has moved from its start point. */
	public static void a(ItemTouchHelper helper, MotionEvent event, int directionFlags, int pointerIndex) {
		helper.dx = event.getX(pointerIndex) - helper.c;
		helper.dy = event.getY(pointerIndex) - helper.d;
	}

	/** Reports the swipe to the callback from the main loop. */
	public static void a(ItemTouchHelper helper, b animation, int swipeDirection) {
		helper.recyclerView.post(new SwipeDispatchTask(helper, animation, swipeDirection));
	}

	public abstract static class Callback {

		public abstract void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

		public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
	}

	/** A recovery animation: the holder's view moving from its start offset to its target. */
	public class b {

		public final RecyclerView.ViewHolder h;
		public final int i;
		/** Set once the view waits for cleanup. */
		public boolean j;
		/** Current offset. */
		public float k, l;
		/** Set when another action took the holder over. */
		public boolean m;

		private final float startDx, startDy, targetX, targetY;
		private boolean ended;

		public b(RecyclerView.ViewHolder viewHolder, int actionState, int animationType,
				float startDx, float startDy, float targetX, float targetY) {
			h = viewHolder;
			i = actionState;
			this.startDx = startDx;
			this.startDy = startDy;
			this.targetX = targetX;
			this.targetY = targetY;
			k = startDx;
			l = startDy;
			recoverAnimations.add(this);
		}

		public void a(float fraction) {
			k = startDx + (targetX - startDx) * fraction;
			l = startDy + (targetY - startDy) * fraction;
		}

		public void onAnimationEnd(ValueAnimatorCompat animator) {
			ended = true;
		}
	}
}
