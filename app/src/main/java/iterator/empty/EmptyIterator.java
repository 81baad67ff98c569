/*
 * Shares one stateless empty Iterator across every element type.
 */
package iterator.empty;

import java.util.Iterator;

/**
 * Provides an implementation of an empty iterator.
 */
public final class EmptyIterator<E> extends BaseEmptyIterator<E> implements Iterator<E> {
    /**
     * A single raw-typed instance serves every E because no element is ever returned.
     */
    private static Iterator instance = new EmptyIterator();
    protected EmptyIterator() {
        super();
    }
    public static <E> Iterator<E> getInstance() {
        return instance;
    }
}
