package com.quavador.cloudtts;

/** Messages for a kernel thread. */
public final class KernelMessages {
    public static class Message extends app.msgqueue.Message {
        public Message(int what, Object obj) {
            super(what, obj);
        }
    }
}
