/*
 * Recover animation for a list item whose drag or swipe has ended. When it finishes without being
 * overridden, a direction of zero or below hands the view straight to the callback's clearView. A
 * positive direction instead parks the view in pendingCleanup and posts the swipe report through
 * the helper.
 */
package unnamed;

import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeRecoveryAnimation extends ItemTouchHelper.RecoverAnimation
{
    final ItemTouchHelper helper;
    final int swipeDirection;
    final RecyclerView.ViewHolder viewHolder;

    public SwipeRecoveryAnimation(ItemTouchHelper itemtouchhelper, RecyclerView.ViewHolder animatedHolder, int actionState, int animationType, float startX, float startY, float targetX, float targetY, int direction, RecyclerView.ViewHolder swipedHolder)
    {
        // RecoverAnimation is an inner class of ItemTouchHelper, so its constructor needs the
        // enclosing helper instance through this qualified super call.
        itemtouchhelper.super(animatedHolder, actionState, animationType, startX, startY, targetX, targetY);
        helper = itemtouchhelper;
        swipeDirection = direction;
        viewHolder = swipedHolder;
    }

    @Override
    public void onAnimationEnd(ValueAnimatorCompat valueanimatorcompat)
    {
        // The base end handling runs first, whether or not this animation was overridden.
        super.onAnimationEnd(valueanimatorcompat);
        if (!overridden)
        {
            if (swipeDirection <= 0)
            {
                helper.callback.clearView(ItemTouchHelper.getRecyclerView(helper), viewHolder);
            } else
            {
                helper.pendingCleanup.add(viewHolder.itemView);
                // Records that this item's view now waits in pendingCleanup.
                isPendingCleanup = true;
                if (swipeDirection > 0)
                {
                    ItemTouchHelper.postDispatchSwipe(helper, this, swipeDirection);
                }
            }
            // Runs after either branch, only when the view drawn last is this item's view.
            if (ItemTouchHelper.getOverdrawChild(helper) == viewHolder.itemView)
            {
                ItemTouchHelper.clearOverdrawChild(helper, viewHolder.itemView);
            }
        }
    }
}
