/*
 * Animation listener that keeps its container's animating flag set for the length of one
 * animation. At the end, it updates the container's controller with View.GONE and the hide flag,
 * then fires the end callback if one was given.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimationListener extends Animations.AnimationListener
{
    final Container owner;
    final boolean hideOnEnd;
    final AnimationEvents.AnimationCallback endCallback;

    ViewAnimationListener(Container container, boolean hide, AnimationEvents.AnimationCallback animationcallback)
    {
        owner = container;
        hideOnEnd = hide;
        endCallback = animationcallback;
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        owner.animating = false;
        owner.controller.update(View.GONE, hideOnEnd);
        if (endCallback != null)
        {
            endCallback.onEnd();
        }
    }
}
