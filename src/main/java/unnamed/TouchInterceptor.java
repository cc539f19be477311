/*
 * Touch listener through which ItemTouchHelper takes over a list's gestures for drag and swipe.
 * onInterceptTouchEvent sees each event first: a down records the pointer and start point and may
 * resume an item that is still animating. Later events may select a holder for swipe, and up or
 * cancel drops the selection. Once it returns true, the rest of the gesture reaches onTouchEvent,
 * which moves the selected item and ends the gesture. activePointerId (-1 for none) and selected
 * are the state both methods share.
 */
package unnamed;

import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;

public class TouchInterceptor implements RecyclerView.OnItemTouchListener
{
    final ItemTouchHelper helper;

    public TouchInterceptor(ItemTouchHelper itemtouchhelper)
    {
        helper = itemtouchhelper;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {
        // Every event goes to the gesture detector and the velocity tracker whatever the action. The
        // result is true only while a holder is selected.
        ItemTouchHelper.getGestureDetector(helper).onTouchEvent(motionevent);
        int action = MotionEventCompat.getActionMasked(motionevent);
        // Action 0 is ACTION_DOWN. It records the pointer id and start position, then looks up an
        // animation for this event when no holder is selected.
        if (action == MotionEvent.ACTION_DOWN)
        {
            // On a down, pointer index 0 is the only finger, and its id is tracked for the whole
            // gesture.
            helper.activePointerId = MotionEventCompat.getPointerId(motionevent, 0);
            helper.initialTouchX = motionevent.getX();
            helper.initialTouchY = motionevent.getY();
            // A tracker is obtained on every down; each event of this gesture is added to it at
            // the end of this method.
            ItemTouchHelper.obtainVelocityTracker(helper);
            if (helper.selected == null)
            {
                ItemTouchHelper.RecoverAnimation animation = ItemTouchHelper.findAnimation(helper, motionevent);
                if (animation != null)
                {
                    // The start point is moved back by the animation's current offset.
                    helper.initialTouchX -= animation.x;
                    helper.initialTouchY -= animation.y;
                    // Ending the running animation and selecting its holder lets a finger catch an
                    // item mid-animation.
                    ItemTouchHelper.endRecoverAnimation(helper, animation.animatedHolder, true);
                    // If the item's view was still waiting in pendingCleanup, clearView runs first
                    // so the holder is reset before it is selected again.
                    if (helper.pendingCleanup.remove(animation.animatedHolder.itemView))
                    {
                        helper.callback.clearView(ItemTouchHelper.getRecyclerView(helper), animation.animatedHolder);
                    }
                    ItemTouchHelper.select(helper, animation.animatedHolder, animation.actionState);
                    ItemTouchHelper.updateDxDy(helper, motionevent, helper.selectedFlags, 0);
                }
            }
        } else if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP)
        {
            // findPointerIndex returns -1 once the tracked pointer is absent from the event, so
            // swipe selection is checked only while that pointer is present.
            if (helper.activePointerId != -1)
            {
                int pointerIndex = MotionEventCompat.findPointerIndex(motionevent, helper.activePointerId);
                if (pointerIndex >= 0)
                {
                    ItemTouchHelper.checkSelectForSwipe(helper, action, motionevent, pointerIndex);
                }
            }
        } else
        {
            // Up or cancel forgets the pointer and drops any selection.
            helper.activePointerId = -1;
            ItemTouchHelper.select(helper, null, 0);
        }
        if (ItemTouchHelper.getVelocityTracker(helper) != null)
        {
            ItemTouchHelper.getVelocityTracker(helper).addMovement(motionevent);
        }
        return helper.selected != null;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {
        // Same feeding as in the intercept path, so the detector and tracker see each event of the
        // gesture whichever method receives it.
        ItemTouchHelper.getGestureDetector(helper).onTouchEvent(motionevent);
        if (ItemTouchHelper.getVelocityTracker(helper) != null)
        {
            ItemTouchHelper.getVelocityTracker(helper).addMovement(motionevent);
        }
        // With no tracked pointer, for example after an up has already reset it to -1, this method
        // does nothing more.
        if (helper.activePointerId != -1)
        {
            int actionMasked = MotionEventCompat.getActionMasked(motionevent);
            int pointerIndex = MotionEventCompat.findPointerIndex(motionevent, helper.activePointerId);
            if (pointerIndex >= 0)
            {
                ItemTouchHelper.checkSelectForSwipe(helper, actionMasked, motionevent, pointerIndex);
            }
            RecyclerView.ViewHolder viewholder = helper.selected;
            if (viewholder != null)
            {
                switch (actionMasked)
                {
                    // break leaves the switch and reaches the deselect below, which ends the drag
                    // or swipe.
                    case MotionEvent.ACTION_UP:
                        break;
                    // Each move updates the offset, lets the helper move the item if needed, runs
                    // one scroll step at once and redraws; returning keeps the selection.
                    case MotionEvent.ACTION_MOVE:
                        if (pointerIndex >= 0)
                        {
                            ItemTouchHelper.updateDxDy(helper, motionevent, helper.selectedFlags, pointerIndex);
                            ItemTouchHelper.moveIfNecessary(helper, viewholder);
                            ItemTouchHelper.getRecyclerView(helper).removeCallbacks(ItemTouchHelper.getScrollRunnable(helper));
                            ItemTouchHelper.getScrollRunnable(helper).run();
                            ItemTouchHelper.getRecyclerView(helper).invalidate();
                        }
                        return;
                    // Cancel discards the collected velocity, then takes the same deselect path as
                    // up.
                    case MotionEvent.ACTION_CANCEL:
                        if (ItemTouchHelper.getVelocityTracker(helper) != null)
                        {
                            ItemTouchHelper.getVelocityTracker(helper).clear();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        {
                            int actionIndex = MotionEventCompat.getActionIndex(motionevent);
                            if (MotionEventCompat.getPointerId(motionevent, actionIndex) == helper.activePointerId)
                            {
                                // the active pointer went up, continue with another one
                                int newPointerIndex = actionIndex == 0 ? 1 : 0;
                                // With two fingers this picks the other one: index 1 when index 0
                                // lifted, else 0. The offset is then recomputed with the lifted
                                // pointer's index.
                                helper.activePointerId = MotionEventCompat.getPointerId(motionevent, newPointerIndex);
                                ItemTouchHelper.updateDxDy(helper, motionevent, helper.selectedFlags, actionIndex);
                            }
                            return;
                        }
                    default:
                        return;
                }
                ItemTouchHelper.select(helper, null, 0);
                helper.activePointerId = -1;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
        // When a child asks the list not to intercept, any drag or swipe in progress is dropped by
        // clearing the selection; a false request does nothing.
        if (disallowIntercept)
        {
            ItemTouchHelper.select(helper, null, 0);
        }
    }
}
