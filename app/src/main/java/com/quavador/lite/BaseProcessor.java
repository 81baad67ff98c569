package com.quavador.lite;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;

import listener.RecognizeListener;

/**
 * Base of the processors that sit between an engine's callbacks and a RecognizeListener: results
 * and errors are posted with sendMessage and handled one by one on the processor's own thread in
 * handleMessage.
 */
public class BaseProcessor {
    public enum MessageType {
        MSG_RESULT, MSG_ERROR, MSG_VPRINT_RESULT
    }

    /** Callbacks of an engine that gives results. */
    public interface ProcessorListener {
        void onInit(int status);

        void onError(AIError error);

        void onResults(AIResult result);
    }

    /** Callbacks of an engine that gives results and audio. */
    public interface ResultCallback {
        void onInit(int status);

        void onAudioData(int type, byte[] data, int size);

        void onResult(AIResult result);

        void onError(AIError error);
    }

    protected RecognizeListener listener;
    protected RecognizeListener progressListener;
    protected RecognizeListener channel1Listener;
    protected RecognizeListener channel2Listener;
    private final HandlerThread thread;
    private final Handler handler;

    protected BaseProcessor() {
        thread = new HandlerThread(getClass().getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseProcessor.this.handleMessage(MessageType.values()[msg.what], msg);
            }
        };
    }

    /** The listener of results, errors, audio and progress. */
    public void setListener(RecognizeListener listener) {
        this.listener = listener;
        progressListener = listener;
        channel1Listener = listener;
        channel2Listener = listener;
    }

    protected final void sendMessage(MessageType type, Object obj) {
        handler.obtainMessage(type.ordinal(), obj).sendToTarget();
    }

    /** Hands a posted error to the listener's onError and any result to its onResult. */
    protected void handleMessage(MessageType type, Message msg) {
        if (listener == null) {
            return;
        }
        if (type == MessageType.MSG_ERROR) {
            listener.onError((AIError) msg.obj);
        } else {
            listener.onResult((AIResult) msg.obj);
        }
    }

    /** Ends the processor's thread once the messages posted so far are handled. */
    public void release() {
        thread.quitSafely();
    }
}
