/*
 * Shares one empty MapIterator for every key and value type; getValue always throws
 * IllegalStateException.
 */
package iterator.empty;

import iterator.MapIterator;

import java.util.Iterator;

/**
 * Provides an implementation of an empty iterator.
 *
 */
public final class EmptyKeyIterator<K, V> extends AbstractEmptyIterator<K, V> implements MapIterator<K, V>, Iterator<K> {
    /**
     * One raw-typed instance is reused for all K and V, as it holds no state.
     */
    private static MapIterator instance = new EmptyKeyIterator();
    protected EmptyKeyIterator() {
        super();
    }
    public static <K, V> MapIterator<K, V> getInstance() {
        return instance;
    }
}
