package com.quavador.lite;

import app.msgqueue.MessageQueue;
import msgqueue.ThreadMessage;

/**
 * A thread that works through the messages queued for it; a subclass's run() takes them one by
 * one until it quits.
 */
public abstract class WorkerThread extends Thread {
    private final MessageQueue queue;

    /** A null name keeps the thread's default name, a null queue makes a new unbounded one. */
    protected WorkerThread(String name, MessageQueue queue) {
        if (name != null) {
            setName(name);
        }
        this.queue = queue != null ? queue : new MessageQueue();
    }

    /** Blocks for the next message; null once the thread is interrupted. */
    protected final ThreadMessage takeMessage() {
        return (ThreadMessage) queue.take();
    }

    public final void sendMessage(ThreadMessage message) {
        queue.enqueue(message);
    }

    /** Drops what is still queued; the loop that called it then ends. */
    protected final void quit() {
        queue.clear();
    }
}
