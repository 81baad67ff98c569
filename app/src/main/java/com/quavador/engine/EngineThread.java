/*
 * Runs a message loop on a worker thread that owns a Fasp instance, handling each queued message
 * by its what code and reporting results to the EngineListener. Init creates the engine and
 * registers two channel callbacks that copy each data buffer and hand it to the listener. The
 * volatile stopped flag gates feeding: stop and destroy set it, and only a successful start clears
 * it. Start does not check for a null engine, so an init message has to be handled first. The loop
 * ends when takeMessage returns null or after a destroy message.
 */
package com.quavador.engine;

import config.EngineConfig;

import msgqueue.ThreadMessage;

import com.quavador.AIError;
import com.quavador.kernel.Fasp;
import com.quavador.lite.WorkerThread;

public final class EngineThread extends WorkerThread {

    private EngineListener listener;
    /**
     * True drops feed messages. It starts false, so after init, data is fed even before any start.
     */
    private volatile boolean stopped;
    private Fasp engine;
    private Fasp.data_chs1_callback chs1Callback;
    private Fasp.data_chs2_callback chs2Callback;

	@Override
	public final void run() {
		super.run();
		while (true) {
			// Only destroy sets this. It is checked after the switch so the current message
			// finishes before the loop exits.
			boolean control = false;
			ThreadMessage message = takeMessage();
			// Returning here skips the quit call at the end of run.
			if (message == null) {
				return;
			}
			switch (message.what) {
			case 1:
			    engine = new Fasp();
				EngineConfig config = (EngineConfig) message.obj;
				// Init counts a nonzero return as success, the reverse of start, where zero is
				// success.
				boolean success = engine.init(config.getParams().toString()) != 0;
				if (success) {
                    chs1Callback = new Channel1Callback();
                    chs2Callback = new Channel2Callback();
                    // Callbacks are registered only after a good init, and their result then
                    // decides the code: 0 on success, -1 otherwise.
                    success = engine.setCallbacks(chs1Callback, chs2Callback);
                }
                listener.onInit(success ? 0 : -1);
				break;
			case 2:
				if (engine.start() != 0) {
                    AIError error = new AIError(70902, "无法启动引擎!");
                    // The error goes back onto this thread's own queue as message 8, so onError
                    // runs on a later pass of the loop.
                    sendMessage(new ThreadMessage(8, error));
				} else {
				    // Only a successful start reopens feeding.
				    stopped = false;
                }
				break;
			// Both stop codes act the same. Stopped is set even with no engine, which drops feeds
			// until a later start succeeds.
			case 3:
			case 4:
                if (engine != null) {
                    engine.stop();
                }
                stopped = true;
				break;
            case 7:
                if (engine != null) {
                    engine.destroy();
                }
                // The engine field itself is kept, but no later message is handled once the loop
                // exits.
                chs1Callback = null;
                chs2Callback = null;
                stopped = true;
                // releasing the engine ends the thread loop
                control = true;
                break;
            case 8:
                listener.onError((AIError) message.obj);
                break;
            case 9:
                byte[] data = (byte[]) message.obj;
                // Data that arrives with no engine or while stopped is silently discarded.
                if (engine != null && !stopped) {
                    engine.feed(data, data.length);
                }
                break;
            case 19:
                String text = (String) message.obj;
                if (engine != null) {
                    engine.set(text);
                }
                break;
            case 51:
                String boost = (String) message.obj;
                if (engine != null) {
                    // The value get returns for this key becomes progress, which FaspProcessor
                    // passes on as audio data type 3.
                    int magnitude = engine.get(boost);
                    if (listener != null) {
                        listener.onProgress(magnitude);
                    }
                }
                break;
			}
			if (control)
				break;
		}
		quit();
	}

	protected EngineThread(EngineListener listener) {
		super(null, null);
		this.listener = listener;
	}

	final class Channel1Callback extends Fasp.data_chs1_callback {
		private Channel1Callback() {
			super();
		}

		@Override
		public final int run(int type, byte[] data, int len) {
		    // Copies just the first len bytes into a new array, so the listener gets exactly len
		    // bytes separate from the buffer passed in. A len greater than data.length makes
		    // arraycopy throw.
		    byte[] bytes = new byte[len];
            System.arraycopy(data, 0, bytes, 0, len);
			if (listener != null) {
			    listener.onChannel1Data(type, bytes);
            }
			// Returns 0 whether or not a listener is set.
			return 0;
		}
	}

    final class Channel2Callback extends Fasp.data_chs2_callback {
        private Channel2Callback() {
            super();
        }

        @Override
        public final int run(int type, byte[] data, int len) {
            // Same copy as channel 1, with the same limit on len.
            byte[] bytes = new byte[len];
            System.arraycopy(data, 0, bytes, 0, len);
            if (listener != null) {
                listener.onChannel2Data(type, bytes);
            }
            return 0;
        }
    }

}
