/*
 * Per-frame auto-scroll step for a held list item. While a holder is selected and the helper's
 * scroll check reports a scroll, it re-runs the move check and schedules itself for the next
 * animation frame. It stops rescheduling once either condition fails.
 */
package unnamed;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.helper.ItemTouchHelper;

public class AutoScrollTask implements Runnable
{
    final ItemTouchHelper helper;

    public AutoScrollTask(ItemTouchHelper itemtouchhelper)
    {
        helper = itemtouchhelper;
    }

    @Override
    public void run()
    {
        if (helper.selected != null && ItemTouchHelper.scrollIfNecessary(helper))
        {
            if (helper.selected != null)
            {
                ItemTouchHelper.moveIfNecessary(helper, helper.selected);
            }
            ItemTouchHelper.getRecyclerView(helper).removeCallbacks(ItemTouchHelper.getScrollRunnable(helper));
            ViewCompat.postOnAnimation(ItemTouchHelper.getRecyclerView(helper), this);
        }
    }
}
