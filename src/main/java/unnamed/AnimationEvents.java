/*
 * Declares a callback, taking and returning nothing, for when an animation ends.
 */
package unnamed;

class AnimationEvents
{
    interface AnimationCallback
    {
        void onEnd();
    }
}
