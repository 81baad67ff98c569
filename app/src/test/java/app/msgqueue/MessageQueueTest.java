package app.msgqueue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MessageQueueTest {
    @Test
    public void resolveHostGivesTheAddressOrNothing() {
        assertEquals("127.0.0.1", MessageQueue.resolveHost("localhost"));
        assertEquals("", MessageQueue.resolveHost("no-such-host.invalid"));
    }
}
