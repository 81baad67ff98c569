/*
 * Wraps an EngineThread that starts at construction, and forwards each command to it as a queued
 * message, so all engine work runs on that thread. Engine events come back through the inner
 * listener, which maps them onto the listeners inherited from BaseProcessor. Init codes go to
 * listener.onProgress, get results go to progressListener as type 3, and channel data goes to the
 * channel listeners as types 1 and 2.
 */
package com.quavador.engine;

import app.callback.AudioListener;

import android.os.Message;

import msgqueue.ThreadMessage;

import com.quavador.AIError;
import com.quavador.lite.BaseProcessor;

public final class FaspProcessor extends BaseProcessor {
	private final EngineThread engineThread = new EngineThread(new ProcessorListener());

	public FaspProcessor() {
		engineThread.start();
	}

	/**
	 * Queues a message for the engine thread: 1 init (an EngineConfig), 2 start, 3 or 4 stop,
	 * 7 destroy, 9 feed (PCM bytes), 19 set (a String), 51 get (a String, answered by progress).
	 */
	public final void send(int what, Object obj) {
		engineThread.sendMessage(new ThreadMessage(what, obj));
	}

	final class ProcessorListener implements EngineListener {

        private ProcessorListener() {
        }

        @Override
        public final void onInit(int code) {
            if (listener != null) {
                listener.onProgress(code);
            }
        }

        @Override
        public final void onProgress(final int progress) {
            if (progressListener != null) {
                progressListener.onAudioData(3, null, progress);
            }
        }

        @Override
        public final void onChannel1Data(final int channal, final byte[] bytes) {
            if (channel1Listener != null) {
                channel1Listener.onAudioData(1, bytes, channal);
            }
        }

        @Override
        public final void onChannel2Data(final int channal, final byte[] bytes) {
            if (channel2Listener != null) {
                channel2Listener.onAudioData(2, bytes, channal);
            }
        }

        @Override
		public final void onError(final AIError error) {
            // This runs on the engine thread. The error goes through BaseProcessor's message path
            // rather than straight to a listener.
            sendMessage(BaseProcessor.MessageType.MSG_ERROR, error);
		}

	}

	@Override
	protected void handleMessage(BaseProcessor.MessageType workThread, Message message) {
		super.handleMessage(workThread, message);
	}
}
