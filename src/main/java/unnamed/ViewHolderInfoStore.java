/*
 * Collects, per view holder, what layout passes recorded about it, then turns each record into one
 * ProcessCallback call. Callers add data with addToPreLayout, addToPostLayout, addToDisappearing
 * and processDisappeared, and may take it back out with the pop methods. They finally call
 * process, which empties the holder map. Records come from and return to one small static pool,
 * while a separate map keeps a holder under a caller-given long key.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;

/**
 * Keeps layout information per view holder. Record flags: 1 = disappearing,
 * 4 = pre-layout info present, 8 = post-layout info present.
 */
public class ViewHolderInfoStore
{
    /**
     * A record is removed by a pop that leaves neither info flag, or by removeViewHolder, process
     * or clear; removeFromDisappearing never removes one, even at flags 0.
     */
    @VisibleForTesting
    final ArrayMap<RecyclerView.ViewHolder, InfoRecord> layoutHolderMap = new ArrayMap<>();
    /**
     * LongSparseArray put replaces, so a second holder under the same key takes the place of the
     * first.
     */
    @VisibleForTesting
    final LongSparseArray<RecyclerView.ViewHolder> oldChangedHolders = new LongSparseArray<>();

    /**
     * Records dropped here are not returned to the pool, unlike those removed by removeViewHolder,
     * process and popInfo.
     */
    public void clear()
    {
        layoutHolderMap.clear();
        oldChangedHolders.clear();
    }

    public void addToPreLayout(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        if (infoRecord == null)
        {
            infoRecord = InfoRecord.obtain();
            layoutHolderMap.put(viewHolder, infoRecord);
        }
        infoRecord.preInfo = itemHolderInfo;
        infoRecord.flags = infoRecord.flags | 4;
    }

    public boolean isDisappearing(RecyclerView.ViewHolder viewHolder)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        return infoRecord != null && (infoRecord.flags & 1) != 0;
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popFromPreLayout(RecyclerView.ViewHolder viewHolder)
    {
        return popInfo(viewHolder, 4);
    }

    @Nullable
    public RecyclerView.ItemAnimator.ItemHolderInfo popFromPostLayout(RecyclerView.ViewHolder viewHolder)
    {
        return popInfo(viewHolder, 8);
    }

    /**
     * Returns the info for flag 4 or 8 and clears that flag, or null when the holder has no record
     * or the flag is unset. Example: a record with flags 12 popped for 4 returns preInfo and keeps
     * 8; popping 8 next leaves 0, and the record is recycled.
     */
    private RecyclerView.ItemAnimator.ItemHolderInfo popInfo(RecyclerView.ViewHolder viewHolder, int flag)
    {
        RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo = null;
        int index = layoutHolderMap.indexOfKey(viewHolder);
        if (index >= 0)
        {
            InfoRecord infoRecord = layoutHolderMap.valueAt(index);
            if (infoRecord != null && (infoRecord.flags & flag) != 0)
            {
                infoRecord.flags &= ~flag;
                if (flag == 4)
                {
                    itemHolderInfo = infoRecord.preInfo;
                } else
                {
                    // Any other flag reaches this throw only after it has already been cleared
                    // from the record; both pop methods pass 4 or 8.
                    if (flag != 8)
                    {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    itemHolderInfo = infoRecord.postInfo;
                }
                // release the record once neither pre nor post info is left
                if ((infoRecord.flags & 0xc) == 0)
                {
                    // Flags 1 and 2 go with the record, so a holder still marked disappearing
                    // loses that mark once both infos are popped.
                    layoutHolderMap.removeAt(index);
                    InfoRecord.recycle(infoRecord);
                }
            }
        }
        return itemHolderInfo;
    }

    public void addToOldChangeHolders(long key, RecyclerView.ViewHolder viewHolder)
    {
        oldChangedHolders.put(key, viewHolder);
    }

    /**
     * Sets flag 2 and overwrites preInfo but does not set flag 4, so isInPreLayout stays false
     * unless it was already true.
     */
    public void processDisappeared(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        if (infoRecord == null)
        {
            infoRecord = InfoRecord.obtain();
            layoutHolderMap.put(viewHolder, infoRecord);
        }
        infoRecord.flags = infoRecord.flags | 2;
        infoRecord.preInfo = itemHolderInfo;
    }

    public boolean isInPreLayout(RecyclerView.ViewHolder viewHolder)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        return infoRecord != null && (infoRecord.flags & 4) != 0;
    }

    public RecyclerView.ViewHolder getFromOldChangeHolders(long key)
    {
        return oldChangedHolders.get(key);
    }

    public void addToPostLayout(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo itemHolderInfo)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        if (infoRecord == null)
        {
            infoRecord = InfoRecord.obtain();
            layoutHolderMap.put(viewHolder, infoRecord);
        }
        infoRecord.postInfo = itemHolderInfo;
        infoRecord.flags = infoRecord.flags | 8;
    }

    /**
     * Only the flag is stored; process discards such a holder unless preInfo was also stored and
     * flag 2 is not set.
     */
    public void addToDisappearing(RecyclerView.ViewHolder viewHolder)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        if (infoRecord == null)
        {
            infoRecord = InfoRecord.obtain();
            layoutHolderMap.put(viewHolder, infoRecord);
        }
        infoRecord.flags = infoRecord.flags | 1;
    }

    /**
     * A record whose flags drop to 0 here stays in the map, and process then recycles it without
     * any callback.
     */
    public void removeFromDisappearing(RecyclerView.ViewHolder viewHolder)
    {
        InfoRecord infoRecord = layoutHolderMap.get(viewHolder);
        if (infoRecord != null)
        {
            infoRecord.flags &= ~1;
        }
    }

    public void process(ProcessCallback callback)
    {
        // Walking from the end keeps removeAt(i) from shifting entries not yet visited; every
        // record is removed and recycled, leaving the map empty.
        for (int i = layoutHolderMap.size() - 1; i >= 0; i--)
        {
            RecyclerView.ViewHolder viewHolder = layoutHolderMap.keyAt(i);
            InfoRecord infoRecord = layoutHolderMap.removeAt(i);
            // Branches are tried in order and the first match wins. Flags 1 and 2 together discard
            // even with info, and 14 reaches onAppeared before the 12 test. Plain 12 gives
            // onPersistent, 4 alone gives onDisappeared without post info, and 10 gives onAppeared
            // with the stored preInfo.
            if ((infoRecord.flags & 3) == 3)
            {
                callback.discard(viewHolder);
            } else if ((infoRecord.flags & 1) != 0)
            {
                if (infoRecord.preInfo == null)
                {
                    callback.discard(viewHolder);
                } else
                {
                    callback.onDisappeared(viewHolder, infoRecord.preInfo, infoRecord.postInfo);
                }
            } else if ((infoRecord.flags & 0xe) == 14)
            {
                callback.onAppeared(viewHolder, infoRecord.preInfo, infoRecord.postInfo);
            } else if ((infoRecord.flags & 0xc) == 12)
            {
                callback.onPersistent(viewHolder, infoRecord.preInfo, infoRecord.postInfo);
            } else if ((infoRecord.flags & 4) != 0)
            {
                callback.onDisappeared(viewHolder, infoRecord.preInfo, null);
            } else if ((infoRecord.flags & 8) != 0)
            {
                callback.onAppeared(viewHolder, infoRecord.preInfo, infoRecord.postInfo);
            } else if ((infoRecord.flags & 2) != 0)
            {
            }
            // Every record reaches this, including flag 2 alone and flags 0, which get no
            // callback.
            InfoRecord.recycle(infoRecord);
        }
    }

    /**
     * Only the first match found scanning oldChangedHolders from the end is removed, since the
     * loop breaks there.
     */
    public void removeViewHolder(RecyclerView.ViewHolder viewHolder)
    {
        for (int i = oldChangedHolders.size() - 1; i >= 0; i--)
        {
            if (viewHolder == oldChangedHolders.valueAt(i))
            {
                oldChangedHolders.removeAt(i);
                break;
            }
        }
        InfoRecord infoRecord = layoutHolderMap.remove(viewHolder);
        if (infoRecord != null)
        {
            InfoRecord.recycle(infoRecord);
        }
    }

    /**
     * Empties the pool shared by every store. Records in use are unaffected, and obtain allocates
     * new ones until releases refill the pool.
     */
    public void clearPool()
    {
        InfoRecord.drainCache();
    }

    /**
     * Only the disappearing flag is cleared; stored info and other flags stay.
     */
    public void onViewDetached(RecyclerView.ViewHolder viewHolder)
    {
        removeFromDisappearing(viewHolder);
    }

    static class InfoRecord
    {
        /**
         * Static, so every store shares one pool holding at most 20 spare records; a release when
         * the pool is full keeps nothing.
         */
        static Pools.Pool<InfoRecord> pool = new Pools.SimplePool<>(20);
        int flags;
        @Nullable
        RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        @Nullable
        RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        private InfoRecord()
        {
        }

        static InfoRecord obtain()
        {
            InfoRecord inforecord = pool.acquire();
            return inforecord == null ? new InfoRecord() : inforecord;
        }

        /**
         * Reset before release, so any record from obtain starts with flags 0 and no infos.
         */
        static void recycle(InfoRecord inforecord)
        {
            inforecord.flags = 0;
            inforecord.preInfo = null;
            inforecord.postInfo = null;
            pool.release(inforecord);
        }

        static void drainCache()
        {
            while (pool.acquire() != null)
            {
            }
        }
    }

    public interface ProcessCallback
    {
        void discard(RecyclerView.ViewHolder viewHolder);

        void onDisappeared(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @Nullable RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void onAppeared(RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                RecyclerView.ItemAnimator.ItemHolderInfo postInfo);

        void onPersistent(RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
                @NonNull RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
    }
}
