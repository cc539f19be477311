package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeDispatchTask
    implements Runnable
{

    final ItemTouchHelper helper;
    final ItemTouchHelper.b recoverAnimation;
    final int swipeDirection;

    public SwipeDispatchTask(ItemTouchHelper itemtouchhelper, ItemTouchHelper.b b1, int i)
    {
        helper = itemtouchhelper;
        recoverAnimation = b1;
        swipeDirection = i;
    }

    @Override
    public void run()
    {
        // Gives up silently once the list is detached, m is set, or the holder has no adapter
        // position (-1).
        if (ItemTouchHelper.c(helper) != null && ItemTouchHelper.c(helper).isAttachedToWindow() && !recoverAnimation.m
                && recoverAnimation.h.getAdapterPosition() != -1)
        {
            RecyclerView.ItemAnimator itemanimator = ItemTouchHelper.c(helper).getItemAnimator();
            // wait until running animations are done before reporting the swipe
            if (itemanimator != null && itemanimator.isRunning(null) || ItemTouchHelper.h(helper))
            {
                // Retries on a later message-loop pass, with no limit on the number of retries.
                ItemTouchHelper.c(helper).post(this);
            } else
            {
                helper.l.onSwiped(recoverAnimation.h, swipeDirection);
            }
        }
    }
}
