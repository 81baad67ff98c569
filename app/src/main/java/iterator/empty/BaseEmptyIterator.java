package iterator.empty;

import java.util.NoSuchElementException;

/**
 * The base of the empty iterators: there is never a next element, and so nothing to remove.
 */
public abstract class BaseEmptyIterator<E> {

    public boolean hasNext() {
        return false;
    }

    public E next() {
        throw new NoSuchElementException("Iterator contains no elements");
    }

    public void remove() {
        throw new IllegalStateException("Iterator contains no elements");
    }
}
