/*
 * Feeds engine callbacks into the base processor's message flow: errors and results are posted as
 * MSG_ERROR and MSG_RESULT messages through sendMessage, while init status goes straight to the
 * listener as progress.
 */
package com.quavador.lite.mds;

import android.os.Message;

import com.quavador.AIError;
import com.quavador.AIResult;
import com.quavador.lite.BaseProcessor;

public final class MdsProcessor extends BaseProcessor {
	final class ResultCallback implements ProcessorListener {
		/**
		 * Points at the enclosing processor; error and result callbacks post through it.
		 */
		private MdsProcessor processor = MdsProcessor.this;

		private ResultCallback() {
		}

		@Override
		public final void onInit(int status) {
			// With no listener set, init status is dropped instead of being queued.
			if (listener != null) {
				listener.onProgress(status);
			}
		}

		@Override
		public final void onError(AIError error) {
			processor.sendErrorMessage(MessageType.MSG_ERROR, error);
		}

		@Override
		public final void onResults(AIResult result) {
			processor.sendResultMessage(MessageType.MSG_RESULT, result);
		}
	}

	private void sendResultMessage(MessageType engineMsg, Object obj) {
		sendMessage(engineMsg, obj);
	}

	private void sendErrorMessage(MessageType engineMsg, Object obj) {
		sendMessage(engineMsg, obj);
	}

	protected void handleMessage(MessageType engineMsg, Message msg) {
		super.handleMessage(engineMsg, msg);
	}
}
