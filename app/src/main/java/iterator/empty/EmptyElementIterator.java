/*
 * Shares one stateless empty ElementIterator across every element type.
 */
package iterator.empty;

import iterator.ElementIterator;

import java.util.Iterator;

/**
 * Provides an implementation of an empty iterator.
 */
public final class EmptyElementIterator<E> extends BaseEmptyIterator<E> implements ElementIterator<E>, Iterator<E> {
    /**
     * A single raw-typed instance serves all E, which is sound only because it never yields an
     * element.
     */
    private static ElementIterator instance = new EmptyElementIterator();
    protected EmptyElementIterator() {
        super();
    }
    public static <E> ElementIterator<E> getInstance() {
        return instance;
    }
}
