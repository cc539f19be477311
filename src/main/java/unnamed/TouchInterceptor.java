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
        // Every event goes to d(helper) and f(helper) whatever the action. The result is true only
        // while b_2 is set.
        boolean intercept = true;
        ItemTouchHelper.d(helper).onTouchEvent(motionevent);
        int i = MotionEventCompat.getActionMasked(motionevent);
        // Action 0 is ACTION_DOWN. It records the pointer id and start position, then looks up an
        // animation for this event when b_2 is null.
        if (i == 0)
        {
            helper.k = MotionEventCompat.getPointerId(motionevent, 0);
            helper.c = motionevent.getX();
            helper.d = motionevent.getY();
            ItemTouchHelper.e(helper);
            if (helper.b_2 == null)
            {
                ItemTouchHelper.b animation = ItemTouchHelper.a(helper, motionevent);
                if (animation != null)
                {
                    // The start point is moved back by the animation's k and l values.
                    helper.c -= animation.k;
                    helper.d -= animation.l;
                    ItemTouchHelper.a(helper, animation.h, true);
                    if (helper.a.remove(animation.h.itemView))
                    {
                        helper.l.clearView(ItemTouchHelper.c(helper), animation.h);
                    }
                    ItemTouchHelper.a(helper, animation.h, animation.i);
                    ItemTouchHelper.a(helper, motionevent, helper.n, 0);
                }
            }
        } else if (i != 3 && i != 1)
        {
            // Actions other than down, up (1) and cancel (3) are passed on only while a pointer is
            // tracked and present. findPointerIndex returns -1 when it is absent.
            if (helper.k != -1)
            {
                int j = MotionEventCompat.findPointerIndex(motionevent, helper.k);
                if (j >= 0)
                {
                    ItemTouchHelper.a(helper, i, motionevent, j);
                }
            }
        } else
        {
            // Up or cancel forgets the pointer. -1 means no pointer is tracked.
            helper.k = -1;
            ItemTouchHelper.a(helper, (RecyclerView.ViewHolder) null, 0);
        }
        if (ItemTouchHelper.f(helper) != null)
        {
            ItemTouchHelper.f(helper).addMovement(motionevent);
        }
        return helper.b_2 == null ? false : intercept;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerview, MotionEvent motionevent)
    {
        int i = 0;
        ItemTouchHelper.d(helper).onTouchEvent(motionevent);
        if (ItemTouchHelper.f(helper) != null)
        {
            ItemTouchHelper.f(helper).addMovement(motionevent);
        }
        // Events are ignored until onInterceptTouchEvent has recorded a pointer.
        if (helper.k != -1)
        {
            int actionMasked = MotionEventCompat.getActionMasked(motionevent);
            int j = MotionEventCompat.findPointerIndex(motionevent, helper.k);
            if (j >= 0)
            {
                ItemTouchHelper.a(helper, actionMasked, motionevent, j);
            }
            RecyclerView.ViewHolder viewholder = helper.b_2;
            if (viewholder != null)
            {
                switch (actionMasked)
                {
                    // Up (1) and cancel (3) fall through to the reset below. Move (2), pointer up
                    // (6) and all other actions return early.
                    case 1:
                        break;
                    case 2:
                        // Move handling is skipped when the tracked pointer is missing from this
                        // event.
                        if (j >= 0)
                        {
                            ItemTouchHelper.a(helper, motionevent, helper.n, j);
                            ItemTouchHelper.a(helper, viewholder);
                            ItemTouchHelper.c(helper).removeCallbacks(ItemTouchHelper.b(helper));
                            ItemTouchHelper.b(helper).run();
                            ItemTouchHelper.c(helper).invalidate();
                        }
                        return;
                    case 3:
                        if (ItemTouchHelper.f(helper) != null)
                        {
                            ItemTouchHelper.f(helper).clear();
                        }
                        break;
                    // Pointer up (6): tracking moves to index 1 if the lifted pointer was at index
                    // 0, otherwise to index 0. For example, lifting index 2 hands over to index 0.
                    case 6:
                        {
                            int actionIndex = MotionEventCompat.getActionIndex(motionevent);
                            if (MotionEventCompat.getPointerId(motionevent, actionIndex) == helper.k)
                            {
                                // the active pointer went up, continue with another one
                                int newPointerIndex = actionIndex == 0 ? 1 : i;
                                helper.k = MotionEventCompat.getPointerId(motionevent, newPointerIndex);
                                ItemTouchHelper.a(helper, motionevent, helper.n, actionIndex);
                            }
                            return;
                        }
                    default:
                        return;
                }
                ItemTouchHelper.a(helper, (RecyclerView.ViewHolder) null, 0);
                helper.k = -1;
            }
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean flag)
    {
        // Only true is acted on. It makes the same null, 0 call that up and cancel make.
        if (flag)
        {
            ItemTouchHelper.a(helper, (RecyclerView.ViewHolder) null, 0);
        }
    }
}
