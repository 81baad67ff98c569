/*
 * Tests MessageQueue's host lookup, and that a size-limited queue keeps taking messages while a
 * consumer drains it.
 */
package app.msgqueue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageQueueTest {
    @Test
    public void resolveHostGivesTheAddressOrNothing() {
        assertEquals("127.0.0.1", MessageQueue.resolveHost("localhost"));
        // A .invalid name never resolves, so a failed lookup yields an empty string.
        assertEquals("", MessageQueue.resolveHost("no-such-host.invalid"));
    }

    @Test(timeout = 20000)
    public void aFullQueueDoesNotHangTheSenderWhileAConsumerTakes() {
        final MessageQueue queue = new MessageQueue();
        queue.setMaxSize(1);
        Thread consumer = new Thread(() -> { while (queue.take() != null) { } });
        // Daemon, so the consumer left blocked in take cannot keep the JVM running.
        consumer.setDaemon(true);
        consumer.start();
        for (int i = 0; i < 200000; i++) {
            queue.enqueue(new Message(i, null));
        }
    }
}
