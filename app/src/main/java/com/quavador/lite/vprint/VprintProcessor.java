/*
 * Forwards speech-engine callbacks into the processor's message handling: the inner listener
 * converts results and errors into typed messages sent through the inherited sendMessage, and
 * reports init status as progress to any registered listener.
 */
package com.quavador.lite.vprint;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.engine.EngineListener;
import com.quavador.lite.BaseProcessor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 声纹处理类
 */
public final class VprintProcessor extends BaseProcessor {

    @Override
    protected void handleMessage(MessageType type, Message message) {
        super.handleMessage(type, message);
    }

    final class ResultListener implements EngineListener {
        /**
         * Captures the enclosing processor so every callback posts to the same instance.
         */
        private VprintProcessor owner = VprintProcessor.this;

        @Override
        public final void onResult(AIResult result) {

            int type = result.getType();
            // Type 0 results must parse as a JSON object before being sent as MSG_RESULT; type 1
            // goes out as MSG_VPRINT_RESULT; any other type is dropped.
            if (type == 0) {
                String data = result.getData().toString();

                try {
                    JSONObject object = new JSONObject(data);
                    String option = object.optString("option");
                    int state = object.optInt("state");
                } catch (JSONException e1) {
                    e1.printStackTrace();

                    // An unparseable type-0 result is dropped here, so no message is sent for it.
                    return;
                }

                owner.sendMessage(MessageType.MSG_RESULT, result);

            } else if (type == 1) {

                MessageType msgType = MessageType.MSG_VPRINT_RESULT;
                owner.sendMessage(msgType, result);

            }

        }

        @Override
        public final void onError(AIError error) {
            owner.sendMessage(MessageType.MSG_ERROR, error);
        }

        @Override
        public final void onInit(int status) {
            // Init status reaches a listener only when one is set; otherwise it is ignored.
            if (owner.listener != null) {
                owner.listener.onProgress(status);
            }
        }

        /**
         * The private constructor leaves creation of this listener to the enclosing class.
         */
        private ResultListener() {
        }
    }

}
