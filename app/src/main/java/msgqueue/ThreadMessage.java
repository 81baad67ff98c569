package msgqueue;

import app.msgqueue.Message;

/** A message for a WorkerThread. */
public class ThreadMessage extends Message {
    public ThreadMessage(int what, Object obj) {
        super(what, obj);
    }
}
