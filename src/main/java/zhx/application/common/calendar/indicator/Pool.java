/*
 * Caches one lazily built instance per int key: get returns the stored object, or asks the New
 * factory for one and stores it first.
 */
package zhx.application.common.calendar.indicator;

import androidx.collection.SparseArrayCompat;

public class Pool<T> {
    private SparseArrayCompat<T> mPool = new SparseArrayCompat<>();
    private New<T> mNewInstance;

    public Pool(New<T> newInstance) {
        this.mNewInstance = newInstance;
    }

    public T get(int key) {
        T viewHolder = mPool.get(key);
        if (viewHolder == null) {
            viewHolder = mNewInstance.get();
            mPool.put(key, viewHolder);
        }
        return viewHolder;
    }

    public interface New<T> {
        T get();
    }
}
