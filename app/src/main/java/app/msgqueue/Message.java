package app.msgqueue;

/** A message for a worker thread's MessageQueue: what to do and its argument. */
public class Message {
    public final int what;
    public final Object obj;

    public Message(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }
}
