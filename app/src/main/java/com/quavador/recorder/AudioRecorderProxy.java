/*
 * Hands every AudioRecorder call to one shared RecorderManager, reached through a single proxy
 * instance that getInstance creates. getInstance initialises the manager again whenever it reports
 * itself released, and unregister releases it once no listeners remain, so the recorder's life
 * follows its listeners.
 */
package com.quavador.recorder;

import app.utils.Logger;
import com.quavador.lite.RecordConfig;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class AudioRecorderProxy implements AudioRecorder {

	private static volatile AudioRecorderProxy instance;
	private Lock lock = new ReentrantLock();
	private RecorderManager manager = new RecorderManager();

	private AudioRecorderProxy() {

	}

	/**
	 * Synchronized so that concurrent first calls create only one instance; the config and
	 * listener are used only while the manager is released and are otherwise ignored.
	 */
	public static synchronized AudioRecorderProxy getInstance(
			RecordConfig recordConfig, RecorderListener listener) {
		if (instance == null) {
			instance = new AudioRecorderProxy();
		}
		// (re)initialise the shared recorder once it has been released
		if (instance.manager.isReleased()) {
			instance.manager.init(recordConfig, listener);
		}
		return instance;
	}

	@Override
	public final long register(RecorderListener listener) {
		return manager.register(listener);
	}

	@Override
	public final void unregister(RecorderListener listener) {
		lock.lock();
		manager.unregister(listener);
		// Checked and acted on while the lock is held, so two unregister calls do not interleave
		// between the check and the release.
		if (!manager.hasRegisteredListeners()) {
			Logger.d("AIAudioRecorderProxy", "unRegisterRecorder() releaseRecorder");
			manager.release();
		}
		lock.unlock();
	}

	@Override
	public final boolean isRegistered(RecorderListener listener) {
		// A listener counts as registered only while the manager is available; otherwise the
		// manager is not asked.
		return manager.isAvailable() && manager.isRegistered(listener);
	}

	@Override
	public final RecordConfig getConfig() {
		return manager.getConfig();
	}

	@Override
	public final int getSampleRate() {
		return RecorderManager.getSampleRate();
	}

	@Override
	public final int getChannelCount() {
		return RecorderManager.getChannelCount();
	}

	@Override
	public final void start() {
		manager.start();
	}

	@Override
	public final void stop() {
		manager.stop();
	}
}
