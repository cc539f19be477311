/*
 * Lets listener subclasses override only the Animation callbacks they need, since
 * Animation.AnimationListener requires all three and the empty bodies here fill the rest.
 */
package unnamed;

import android.view.animation.Animation;

class Animations
{
    /** Does nothing until a subclass overrides a method. */
    static class AnimationListener implements Animation.AnimationListener
    {
        @Override
        public void onAnimationStart(Animation animation)
        {
        }

        @Override
        public void onAnimationEnd(Animation animation)
        {
        }

        @Override
        public void onAnimationRepeat(Animation animation)
        {
        }
    }
}
