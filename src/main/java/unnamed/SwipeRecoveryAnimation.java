package unnamed;

import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeRecoveryAnimation extends ItemTouchHelper.b
{
    final ItemTouchHelper helper;
    final int swipeDirection;
    final RecyclerView.ViewHolder viewHolder;

    public SwipeRecoveryAnimation(ItemTouchHelper itemtouchhelper, RecyclerView.ViewHolder animatedHolder, int actionState, int animationType, float startX, float startY, float targetX, float targetY, int direction, RecyclerView.ViewHolder swipedHolder)
    {
        // The qualified super call binds the base class to this helper instance.
        itemtouchhelper.super(animatedHolder, actionState, animationType, startX, startY, targetX, targetY);
        helper = itemtouchhelper;
        swipeDirection = direction;
        viewHolder = swipedHolder;
    }

    @Override
    public void onAnimationEnd(ValueAnimatorCompat valueanimatorcompat)
    {
        super.onAnimationEnd(valueanimatorcompat);
        if (!m)
        {
            if (swipeDirection <= 0)
            {
                helper.l.clearView(ItemTouchHelper.c(helper), viewHolder);
            } else
            {
                helper.a.add(viewHolder.itemView);
                j = true;
                if (swipeDirection > 0)
                {
                    ItemTouchHelper.a(helper, this, swipeDirection);
                }
            }
            // Runs after either branch, only when g(helper) is this item's view.
            if (ItemTouchHelper.g(helper) == viewHolder.itemView)
            {
                ItemTouchHelper.a(helper, viewHolder.itemView);
            }
        }
    }
}
