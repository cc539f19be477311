/*
 * Pairs one view with an animating flag and a Controller that sets the view's visibility;
 * ViewAnimationListenerTest sets the flag on start, clears it on end and hides the view.
 */
package unnamed;

import android.view.View;

/** A view under animation: the mark set while it runs, and the controller of its visibility. */
class Container
{
    boolean animating;
    final Controller controller;

    Container(View view)
    {
        controller = new Controller(view);
    }

    static class Controller
    {
        final View view;

        Controller(View view)
        {
            this.view = view;
        }

        void update(int visibility, boolean fromUser)
        {
            view.setVisibility(visibility);
        }
    }
}
