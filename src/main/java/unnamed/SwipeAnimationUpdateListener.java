/*
 * Animator update listener that passes the current animated fraction to the recover animation it
 * was built with, on every frame the animator reports. This keeps that animation's progress in
 * step with the running animator.
 */
package unnamed;

import android.support.v4.animation.AnimatorUpdateListenerCompat;
import android.support.v4.animation.ValueAnimatorCompat;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SwipeAnimationUpdateListener implements AnimatorUpdateListenerCompat
{
    final ItemTouchHelper.RecoverAnimation recoverAnimation;
    final ItemTouchHelper helper;


    public SwipeAnimationUpdateListener(ItemTouchHelper.RecoverAnimation animation, ItemTouchHelper itemtouchhelper)
    {
        recoverAnimation = animation;
        helper = itemtouchhelper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimatorCompat valueanimatorcompat)
    {
        recoverAnimation.setFraction(valueanimatorcompat.getAnimatedFraction());
    }
}
