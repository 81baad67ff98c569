/*
 * Adapts an engine's callbacks to a BaseProcessor: the inner listener forwards each PCM buffer
 * straight to the processor's listener and hands errors to the processor as MSG_ERROR messages,
 * while the init status is only logged.
 */
package com.quavador.sevc;

import listener.RecognizeListener;

import android.os.Message;

import com.quavador.AIError;
import app.utils.Logger;
import com.quavador.lite.BaseProcessor;

public final class SevcProcessor extends BaseProcessor {
    /**
     * 事件处理分发模块
     */
    @Override
    protected void handleMessage(BaseProcessor.MessageType state, Message msg) {
        // Adds no handling of its own, so every message type behaves exactly as in BaseProcessor.
        super.handleMessage(state, msg);
    }

    final class SevcListenerImpl implements SevcListener {
        private SevcProcessor processor = SevcProcessor.this;

        private SevcListenerImpl() {

        }

        /**
         * @param status 初始化状态
         */
        @Override
        public final void onInit(int status) {
            Logger.d("SevcProcessor", "SevcListenerImpl onInit : " + status);
        }

        /**
         * @param pcmData pcm data
         */
        @Override
        public final void onData(byte[] pcmData) {
            // With no listener set, the buffer is dropped.
            if (processor.listener != null) {
                processor.listener.onAudio(pcmData);
            }
        }

        /**
         * @param error error
         */
        @Override
        public final void onError(AIError error) {
            // Unlike audio, errors bypass the listener and are sent to the processor as a message.
            processor.sendMessage(BaseProcessor.MessageType.MSG_ERROR, error);
        }

    }

}
