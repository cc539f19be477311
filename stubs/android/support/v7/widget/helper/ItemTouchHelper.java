// Stand-in for recyclerview-v7's ItemTouchHelper, in the form that unnamed/ calls and no registry
// serves: only those members, each holding or returning plain state. It has no drag, scroll or
// drawing logic.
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

/**
 * Unlike the library's ItemTouchHelper, this class is not an item decoration, so it draws nothing
 * over the list.
 */
public class ItemTouchHelper {

	/** The selected view holder, or null. */
	public RecyclerView.ViewHolder selected;
	/** Views whose recovery has ended and that wait for cleanup. */
	public final List<View> pendingCleanup = new ArrayList<>();
	/** Start point of the tracked pointer. */
	public float initialTouchX, initialTouchY;
	/** Id of the tracked pointer; -1 when none is tracked. */
	public int activePointerId = -1;
	public final Callback callback;
	/** Movement flags of the selected holder. */
	public int selectedFlags;

	private RecyclerView recyclerView;
	private final List<RecoverAnimation> recoverAnimations = new ArrayList<>();
	private final Runnable scrollRunnable = new AutoScrollTask(this);
	private GestureDetectorCompat gestureDetector;
	private VelocityTracker velocityTracker;
	private View overdrawChild;
	private int overdrawChildPosition = -1;
	private float dx, dy;

	public ItemTouchHelper(Callback callback) {
		this.callback = callback;
	}

	/**
	 * A null list throws here, and a second call does not detach from the first list; the library
	 * skips setup for null and tears down the old list first.
	 */
	public void attachToRecyclerView(RecyclerView recyclerView) {
		this.recyclerView = recyclerView;
		gestureDetector = new GestureDetectorCompat(recyclerView.getContext(),
				new GestureDetector.SimpleOnGestureListener());
		recyclerView.addOnItemTouchListener(new TouchInterceptor(this));
		recyclerView.setChildDrawingOrderCallback(new SelectedViewDrawingOrder(this));
	}

	/**
	 * Whether there is something to scroll: the tracked pointer has left its start point. This
	 * stand-in does not scroll.
	 */
	public static boolean scrollIfNecessary(ItemTouchHelper helper) {
		return helper.dx != 0 || helper.dy != 0;
	}

	/** Moving the selected holder is drag logic, which this stand-in does not have. */
	public static void moveIfNecessary(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder) {
	}

	public static Runnable getScrollRunnable(ItemTouchHelper helper) {
		return helper.scrollRunnable;
	}

	public static RecyclerView getRecyclerView(ItemTouchHelper helper) {
		return helper.recyclerView;
	}

	public static GestureDetectorCompat getGestureDetector(ItemTouchHelper helper) {
		return helper.gestureDetector;
	}

	public static void obtainVelocityTracker(ItemTouchHelper helper) {
		if (helper.velocityTracker != null) {
			helper.velocityTracker.recycle();
		}
		helper.velocityTracker = VelocityTracker.obtain();
	}

	public static VelocityTracker getVelocityTracker(ItemTouchHelper helper) {
		return helper.velocityTracker;
	}

	/** The child drawn last, over the others. */
	public static View getOverdrawChild(ItemTouchHelper helper) {
		return helper.overdrawChild;
	}

	public static boolean hasRunningRecoverAnimation(ItemTouchHelper helper) {
		for (RecoverAnimation animation : helper.recoverAnimations) {
			if (!animation.ended) {
				return true;
			}
		}
		return false;
	}

	public static int getOverdrawChildPosition(ItemTouchHelper helper) {
		return helper.overdrawChildPosition;
	}

	public static void setOverdrawChildPosition(ItemTouchHelper helper, int overdrawChildPosition) {
		helper.overdrawChildPosition = overdrawChildPosition;
	}

	/** Stops drawing the view last, if it is the one drawn last. */
	public static void clearOverdrawChild(ItemTouchHelper helper, View view) {
		if (view == helper.overdrawChild) {
			helper.overdrawChild = null;
		}
	}

	/** The recovery animation of the child under the event, or null. */
	public static RecoverAnimation findAnimation(ItemTouchHelper helper, MotionEvent event) {
		View child = helper.recyclerView.findChildViewUnder(event.getX(), event.getY());
		for (int i = helper.recoverAnimations.size() - 1; i >= 0; i--) {
			RecoverAnimation animation = helper.recoverAnimations.get(i);
			if (animation.animatedHolder.itemView == child) {
				return animation;
			}
		}
		return null;
	}

	/** Ends the holder's recovery animation, marking it overridden when asked. */
	public static void endRecoverAnimation(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, boolean override) {
		for (int i = helper.recoverAnimations.size() - 1; i >= 0; i--) {
			RecoverAnimation animation = helper.recoverAnimations.get(i);
			if (animation.animatedHolder == viewHolder) {
				animation.overridden |= override;
				helper.recoverAnimations.remove(i);
				return;
			}
		}
	}

	/** Selects the holder (null for none); a selected holder's view is drawn last. */
	public static void select(ItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, int actionState) {
		helper.selected = viewHolder;
		if (viewHolder != null) {
			helper.overdrawChild = viewHolder.itemView;
			helper.overdrawChildPosition = -1;
		}
	}

	/** Starting a swipe from a gesture is swipe logic, which this stand-in does not have. */
	public static boolean checkSelectForSwipe(ItemTouchHelper helper, int action, MotionEvent event, int pointerIndex) {
		return false;
	}

	/** Records how far the pointer has moved from its start point. */
	public static void updateDxDy(ItemTouchHelper helper, MotionEvent event, int directionFlags, int pointerIndex) {
		helper.dx = event.getX(pointerIndex) - helper.initialTouchX;
		helper.dy = event.getY(pointerIndex) - helper.initialTouchY;
	}

	/** Reports the swipe to the callback from the main loop. */
	public static void postDispatchSwipe(ItemTouchHelper helper, RecoverAnimation animation, int swipeDirection) {
		helper.recyclerView.post(new SwipeDispatchTask(helper, animation, swipeDirection));
	}

	public abstract static class Callback {

		/**
		 * Abstract here, whereas the library gives clearView a default body.
		 */
		public abstract void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

		public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);
	}

	/** A recovery animation: the holder's view moving from its start offset to its target. */
	public class RecoverAnimation {

		public final RecyclerView.ViewHolder animatedHolder;
		public final int actionState;
		/** Set once the view waits for cleanup. */
		public boolean isPendingCleanup;
		/** Current offset. */
		public float x, y;
		/** Set when another action took the holder over. */
		public boolean overridden;

		private final float startDx, startDy, targetX, targetY;
		private boolean ended;

		/**
		 * Unlike the library's constructor, this one adds itself to the list of recovery
		 * animations and ignores animationType.
		 */
		public RecoverAnimation(RecyclerView.ViewHolder animatedHolder, int actionState, int animationType,
				float startDx, float startDy, float targetX, float targetY) {
			this.animatedHolder = animatedHolder;
			this.actionState = actionState;
			this.startDx = startDx;
			this.startDy = startDy;
			this.targetX = targetX;
			this.targetY = targetY;
			x = startDx;
			y = startDy;
			recoverAnimations.add(this);
		}

		public void setFraction(float fraction) {
			x = startDx + (targetX - startDx) * fraction;
			y = startDy + (targetY - startDy) * fraction;
		}

		public void onAnimationEnd(ValueAnimatorCompat animator) {
			ended = true;
		}
	}
}
