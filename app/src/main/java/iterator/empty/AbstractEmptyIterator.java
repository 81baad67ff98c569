package iterator.empty;

/**
 * Provides an implementation of an empty iterator.
 */
public abstract class AbstractEmptyIterator<K, V> extends BaseEmptyIterator<K> {
    /**
     * Always throws, because an empty iteration never has a current entry.
     */
    public final V getValue() {
        throw new IllegalStateException("Iterator contains no elements");
    }
}
