/*
 * Iterator subtype that adds no methods beyond Iterator itself.
 */
package iterator;

import java.util.Iterator;

public interface ElementIterator<E> extends Iterator<E> {
}
