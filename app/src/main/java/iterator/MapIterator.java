package iterator;

import java.util.Iterator;

/**
 * Defines an iterator that operates over a <code>Map</code>.
 */
public interface MapIterator<K, V> extends ElementIterator<K>, Iterator<K> {
    /**
     * Gets the current value in the iteration.
     */
    V getValue();
    /**
     * Checks to see if there are more entries still to be iterated.
     */
    boolean hasNext();
    /**
     * Gets the next <em>key</em> from the <code>Map</code>.
     */
    K next();
}
