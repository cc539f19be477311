/*
 * Ease-in curve returning t to the fifth power; 0.5 gives 0.03125.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseInQuintInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float t) {
        return t * t * t * t * t;
    }
}
