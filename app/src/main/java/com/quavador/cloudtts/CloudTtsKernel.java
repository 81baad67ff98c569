/*
 * Runs a message loop that drives a cloud text-to-speech engine. MSG_INIT builds the engine from
 * the profile config and creates the engine callback, and MSG_START stamps each request with
 * device identity and a fresh record id before passing it to the engine. Audio from the engine
 * goes straight to the listener, while engine errors are queued back as messages. MSG_INIT must
 * come before MSG_START, because the engine and callback only exist after init.
 */
package com.quavador.cloudtts;

import com.quavador.AIError;
import app.utils.Logger;
import com.quavador.kernel.Utils;
import com.quavador.lite.BaseKernel;
import com.quavador.ttsengine.CloudTtsEngine;
import com.quavador.ttsengine.CloudTtsEngineCallback;

import speech.config.EmptyConfig;
import speech.params.CloudTtsParams;

public final class CloudTtsKernel extends BaseKernel {

    static final int MSG_INIT = 1;

    static final int MSG_START = 2;

    private static final int MSG_STOP = 3;

    static final int MSG_CANCEL = 4;

    static final int MSG_RELEASE = 7;

    private static final int MSG_ERROR = 8;

    private CloudTtsListener callback;

    private CloudTtsParams request;

    private CloudTtsEngine engine;

    private KernelListener listener;

    /**
     * Set after a request is handed to the engine and cleared by stop or cancel; volatile so other
     * threads can read it.
     */
    private volatile boolean started = false;

    /**
     * Holds the id of the latest request, also sent as that request's request id.
     */
    private String recordId;

    public CloudTtsKernel(CloudTtsListener listener) {
        super("CloudTtsKernel", listener);
        this.callback = listener;
    }

    @Override
    public final void run() {
        super.run();
        // The loop ends when takeMessage yields null, or when release returns from run.
        while (true) {
            KernelMessages.Message msg = takeMessage();
            if (msg == null) {
                break;
            }

            switch (msg.what) {
                case MSG_INIT:
                    EmptyConfig emptyConfig = (EmptyConfig) msg.obj;
                    //初始化
                    engine = new CloudTtsEngine();
                    engine.init(getProfile().getConfig());
                    listener = new KernelListener();
                    callback.onInit(0);
                    break;
                case MSG_START:
                    request = (CloudTtsParams) msg.obj;
                    request.setProductId(DeviceInfo.getProductId());
                    request.setDeviceName(DeviceInfo.getDeviceName());
                    recordId = Utils.get_recordid();
                    request.setRequestId(recordId);
                    // If no init came first, engine is null here and this throws
                    // NullPointerException.
                    engine.start(request, listener);
                    started = true;
                    break;
                // Stop only clears the flag and does not call the engine.
                case MSG_STOP:
                    if (started) {
                        started = false;
                    }
                    break;
                case MSG_CANCEL:
                    if (started) {
                        started = false;
                    }
                    // The null check makes cancel harmless before init or after release.
                    if (engine != null) {
                        engine.cancel();
                    }
                    break;
                case MSG_RELEASE:
                    Logger.d("CloudTtsKernel", "MSG_RELEASE");
                    if (engine != null) {
                        engine.release();
                        engine = null;
                    }
                    if (listener != null) {
                        listener = null;
                    }
                    Logger.d("CloudTtsKernel", "MSG_RELEASE END");
                    // Returning right after shutdown means no later message in the queue is
                    // handled.
                    shutdown();
                    return;
                case MSG_ERROR:
                    callback.onError((AIError) msg.obj);
                    break;
            }
        }
    }


    final class KernelListener implements CloudTtsEngineCallback {
        private CloudTtsKernel owner = CloudTtsKernel.this;

        @Override
        public final void onAudio(byte[] data, int size) {
            // Called by the engine and forwarded directly, not through the message queue.
            if (owner.callback != null) {
                owner.callback.onAudioData(data, size);
            }
        }


        @Override
        public final void onError(AIError error) {
            // Errors are posted as MSG_ERROR so the loop thread reports them through
            // callback.onError.
            owner.sendMessage(new KernelMessages.Message(MSG_ERROR, error));
        }
    }


}
