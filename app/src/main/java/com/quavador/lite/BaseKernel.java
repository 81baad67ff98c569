package com.quavador.lite;

import app.msgqueue.MessageQueue;

import com.quavador.cloudtts.KernelMessages;

import org.json.JSONObject;

/**
 * A kernel thread: the subclass's run() takes the queued messages one by one, and shutdown()
 * drops what is left once it stops.
 */
public abstract class BaseKernel extends Thread {
    private final MessageQueue queue = new MessageQueue();
    private final Profile profile = new Profile();

    protected BaseKernel(String name, Object listener) {
        super(name);
        queue.setTag(name);
    }

    protected final KernelMessages.Message takeMessage() {
        return (KernelMessages.Message) queue.take();
    }

    public final void sendMessage(KernelMessages.Message message) {
        queue.enqueue(message);
    }

    public final Profile getProfile() {
        return profile;
    }

    protected final void shutdown() {
        queue.clear();
    }

    /** The kernel's engine settings (JSON); empty keeps the engine's defaults. */
    public static final class Profile {
        private final JSONObject config = new JSONObject();

        public JSONObject getConfig() {
            return config;
        }
    }
}
