package iterator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import iterator.empty.EmptyElementIterator;
import iterator.empty.EmptyIterator;
import iterator.empty.EmptyKeyIterator;
import iterator.empty.EmptyMapIterator;

import org.junit.Test;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class EmptyIteratorsTest {

    @Test
    public void emptyIteratorsHaveNoElementToGiveOrRemove() {
        MapIterator<String, Integer> keys = EmptyKeyIterator.getInstance();
        MapIterator<String, Integer> map = EmptyMapIterator.getInstance();
        Iterator<?>[] all = {EmptyIterator.getInstance(), EmptyElementIterator.getInstance(), keys, map};
        for (Iterator<?> iterator : all) {
            assertFalse(iterator.hasNext());
            try {
                iterator.next();
                fail(iterator + " gave an element");
            } catch (NoSuchElementException expected) {
            }
            try {
                iterator.remove();
                fail(iterator + " removed an element");
            } catch (IllegalStateException expected) {
            }
        }
        for (MapIterator<String, Integer> iterator : java.util.Arrays.asList(keys, map)) {
            try {
                iterator.getValue();
                fail(iterator + " gave a value");
            } catch (IllegalStateException expected) {
            }
        }
        assertSame(EmptyIterator.getInstance(), EmptyIterator.getInstance());
    }
}
