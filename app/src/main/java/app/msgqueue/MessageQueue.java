/*
 * Wraps a blocking queue of messages with an optional size cap: producers call enqueue and
 * consumers block in take. Once a positive cap is set and reached, each enqueue discards the
 * oldest message before adding the new one. A static helper also resolves a host through the
 * native DNS client, returning an empty string when that class cannot be loaded.
 */
package app.msgqueue;

import com.quavador.DDSDnsClient;
import app.utils.Logger;

import java.util.concurrent.LinkedBlockingQueue;

public final class MessageQueue {
    private String tag = "MsgQ";
    private LinkedBlockingQueue<Message> queue = new LinkedBlockingQueue<Message>();
    /**
     * Zero or below means no cap; enqueue only drops messages when this is positive.
     */
    private int maxSize = 0;
    /**
     * Counts dropped messages; the log check runs before the increment, so drops 1, 11, 21 and so
     * on are logged.
     */
    private int ignoredCount = 0;

    public final void setTag(String tag) {
        // Replaces the default tag, so setTag("asr") gives "MsgQ-asr".
        this.tag = "MsgQ-" + tag;
    }

    public final void setMaxSize(int size) {
        maxSize = size;
        Logger.d(tag, "maxMessageQueueSize " + size);
    }

    public final Message take() {
        Message message = null;
        try {
            // Blocks until a message arrives; if interrupted, take returns null, so callers must
            // handle a null message.
            message = queue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return message;
    }

    // When a maximum size is set and reached, the oldest message is dropped.
    public final void enqueue(final Message message) {
        try {
            if (maxSize > 0) {
                if (queue.size() >= maxSize) {
                    // poll, not take: a consumer may have emptied the queue since the size check.
                    queue.poll();
                    if (ignoredCount % 10 == 0) {
                        Logger.d(tag, "ignoreTimes " + ignoredCount);
                    }
                    ignoredCount++;
                }
            }
            // The queue uses the default capacity of Integer.MAX_VALUE, so put blocks only at that
            // size.
            queue.put(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void clear() {
        queue.clear();
    }

    public static String resolveHost(String url) {
        try {
            // The extra arguments are passed through unchanged to the native lookup.
            return DDSDnsClient.dds_get_host_by_name(url, 2, 3, null);
        } catch (NoClassDefFoundError e) {
            Logger.d("DDSDnsClientJniHelper", "dds_get_host_by_name  " + e);
            return "";
        }
    }
}
