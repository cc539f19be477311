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
        // Reposts itself on the next animation frame, so it keeps running every frame until this
        // check fails.
        if (helper.b_2 != null && ItemTouchHelper.a(helper))
        {
            if (helper.b_2 != null)
            {
                ItemTouchHelper.a(helper, helper.b_2);
            }
            ItemTouchHelper.c(helper).removeCallbacks(ItemTouchHelper.b(helper));
            ViewCompat.postOnAnimation(ItemTouchHelper.c(helper), this);
        }
    }
}
