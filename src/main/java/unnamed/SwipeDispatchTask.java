package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeDispatchTask
    implements Runnable
{

    final ItemTouchHelper helper;
    final ItemTouchHelper.RecoverAnimation recoverAnimation;
    final int swipeDirection;

    public SwipeDispatchTask(ItemTouchHelper itemtouchhelper, ItemTouchHelper.RecoverAnimation animation, int direction)
    {
        helper = itemtouchhelper;
        recoverAnimation = animation;
        swipeDirection = direction;
    }

    @Override
    public void run()
    {
        // Gives up silently once the list is detached, the animation was overridden, or the holder
        // has no adapter position (-1).
        if (ItemTouchHelper.getRecyclerView(helper) != null && ItemTouchHelper.getRecyclerView(helper).isAttachedToWindow() && !recoverAnimation.overridden
                && recoverAnimation.animatedHolder.getAdapterPosition() != RecyclerView.NO_POSITION)
        {
            RecyclerView.ItemAnimator itemanimator = ItemTouchHelper.getRecyclerView(helper).getItemAnimator();
            // wait until running animations are done before reporting the swipe
            if (itemanimator != null && itemanimator.isRunning(null) || ItemTouchHelper.hasRunningRecoverAnimation(helper))
            {
                // Retries on a later message-loop pass, with no limit on the number of retries.
                ItemTouchHelper.getRecyclerView(helper).post(this);
            } else
            {
                helper.callback.onSwiped(recoverAnimation.animatedHolder, swipeDirection);
            }
        }
    }
}
