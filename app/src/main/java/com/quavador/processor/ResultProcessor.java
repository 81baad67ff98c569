/*
 * Routes callbacks from a result engine into the processor. Audio data goes straight to the
 * listener on the calling thread, while results and errors are posted as typed messages through
 * BaseProcessor's sendMessage and handled later in handleMessage.
 */
package com.quavador.processor;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.BaseProcessor;

public final class ResultProcessor extends BaseProcessor{

    final class ProcessorCallback implements ResultCallback {

        private ResultProcessor owner = ResultProcessor.this;

        @Override
        public final void onInit(int status) {
        // 初始化回调

        }

        @Override
        public final void onAudioData(int type, byte[] dataOut, int size) {
        //处理音频数据
            if (owner.listener != null) {
                // Audio bypasses the message queue, and it is silently dropped when no listener is
                // set.
                owner.listener.onAudioData(type, dataOut, size);
           //将音频数据转交给监听者处理
            }
        }

        @Override
        public final void onResult(AIResult result) {
        //结果回调
            owner.sendMessage(BaseProcessor.MessageType.MSG_RESULT, result);
           //发送处理结果处理消息
        }

        @Override
        public final void onError(AIError error) {
        //错误回调
            owner.sendMessage(BaseProcessor.MessageType.MSG_ERROR, error);
        }
    }

    @Override
    protected void handleMessage(MessageType what, Message msg) {
        // Adds no handling of its own and leaves every message type to the base class.
        super.handleMessage(what, msg);
    }
}
