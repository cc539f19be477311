/*
 * Child drawing-order callback that lets the helper's overdraw child be drawn above its siblings.
 * When there is no overdraw child, it returns each index unchanged.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SelectedViewDrawingOrder implements RecyclerView.ChildDrawingOrderCallback
{
    final ItemTouchHelper helper;

    public SelectedViewDrawingOrder(ItemTouchHelper itemtouchhelper)
    {
        helper = itemtouchhelper;
    }

    /** Draws the selected view last, shifting the children after it by one. */
    @Override
    public int onGetChildDrawingOrder(int childCount, int j)
    {
        if (ItemTouchHelper.getOverdrawChild(helper) != null)
        {
            int selectedIndex = ItemTouchHelper.getOverdrawChildPosition(helper);
            // -1 means no index is cached yet, so the index is looked up in the list once and
            // stored in the helper for later calls.
            if (selectedIndex == -1)
            {
                selectedIndex = ItemTouchHelper.getRecyclerView(helper).indexOfChild(ItemTouchHelper.getOverdrawChild(helper));
                ItemTouchHelper.setOverdrawChildPosition(helper, selectedIndex);
            }
            // Example: with 5 children and the selected view at 1, j = 0 to 4 maps onto 0, 2, 3,
            // 4, 1.
            if (j == childCount - 1)
            {
                j = selectedIndex;
            } else
            if (j >= selectedIndex)
            {
                j++;
            }
        }
        return j;
    }

}
