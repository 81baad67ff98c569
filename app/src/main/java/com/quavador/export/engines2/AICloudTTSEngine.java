/*
 * Wraps a cloud text-to-speech core behind a small public API and relays its callbacks to a
 * caller-supplied progress listener. init stores the listener in the shared adapter, initialises
 * the core and configures the cache manager, so it comes before any start call. Each start call
 * copies request settings from an intent into one reused params object, records the utterance id
 * and starts the core. The inner adapter reads that utterance id whenever a callback fires and
 * tags the listener calls with it. release frees the core and detaches the listener.
 */
package com.quavador.export.engines2;

import app.callback.TtsProgressListener;

import speech.params.CloudTtsParams;

import speech.config.EmptyConfig;

import android.text.TextUtils;

import com.quavador.AIError;
import app.utils.Logger;
import com.quavador.cloudtts.CacheManager;
import com.quavador.cloudtts.CloudTtsCore;
import com.quavador.cloudtts.CloudTtsListener;
import com.quavador.export.config.AICloudTTSConfig;
import com.quavador.export.intent.AICloudTTSIntent;
import com.quavador.recorder.RecorderListener;

import java.io.File;

public class AICloudTTSEngine {
    /**
     * Cache defaults are on with no path; init replaces both only when it gets a non-null config,
     * and then passes them to the cache manager.
     */
    private boolean cacheEnabled = true;
    private String cachePath = null;
    private CloudTtsCore coreEngine;
    private EmptyConfig cacheConfig;
    /**
     * This is read by the adapter when each callback fires, not when synthesis starts, so a later
     * start call changes the id reported for callbacks that arrive after it.
     */
    private String utteranceId;
    /**
     * One params object is reused for every request, so any field a call does not set keeps its
     * value from the previous request.
     */
    private CloudTtsParams ttsParams;
    private TtsListenerAdapter listenerAdapter;

    private AICloudTTSEngine() {
        coreEngine = new CloudTtsCore();
        ttsParams = new CloudTtsParams();
        cacheConfig = new EmptyConfig();
        listenerAdapter = new TtsListenerAdapter();
    }

    /**
     * A null intent only logs, so the params keep whatever the previous intent set.
     */
    private void applyIntent(AICloudTTSIntent intent) {
        if (intent == null) {
            Logger.debug("AICloudTTSEngine", "AICloudTTSIntent is null");
            return;
        }
        Logger.debug("AICloudTTSEngine", "AICloudTTSIntent " + intent);
        ttsParams.setAudioType(intent.getAudioType());
        ttsParams.setSdkName(intent.getSdkName());
        ttsParams.setMp3Quality(intent.getMp3Quality());
        ttsParams.setServer(intent.getServer());
        ttsParams.setSpeaker(intent.getSpeaker());
        ttsParams.setSpeed(intent.getSpeed());
        ttsParams.setPriority(intent.getPriority());
        ttsParams.setVolume(intent.getVolume());
        ttsParams.setMargin(intent.getMargin());
        ttsParams.setTextType(intent.getTextType());
        ttsParams.setVolume(intent.getVolumeText());
        ttsParams.setRealTimeFeedback(intent.getRealTimeFeedback());
    }

    public static AICloudTTSEngine create() {
        return new AICloudTTSEngine();
    }

    /**
     * Clearing the adapter's listener makes every later core callback a no-op, because each
     * forwarding method checks for null first.
     */
    public synchronized void release() {
        if (coreEngine != null) {
            coreEngine.release();
        }

        if (listenerAdapter != null) {
            listenerAdapter.listener = null;
        }
    }

    /**
     * This differs from startSynthesisWithPlayback only in two flags: results are enabled and
     * caching is disabled here, and the playback variant reverses both.
     */
    public void startSynthesis(AICloudTTSIntent intent,
                               String text,
                               String utteranceId) {
        applyIntent(intent);
        this.utteranceId = utteranceId;
        ttsParams.setCacheTag(utteranceId);
        ttsParams.setRefText(text);
        ttsParams.setResultEnabled(true);
        ttsParams.setCacheEnabled(false);
        ttsParams.setEngine("cloud");
        ttsParams.setUserId("1001");
        ttsParams.setContextSdkName("DUI-lite-android-sdk-2.9.3");
        coreEngine.start(ttsParams);
    }

    /**
     * The cache tag is the utterance id, so requests sharing an id share a tag.
     */
    public void startSynthesisWithPlayback(AICloudTTSIntent intent,
                                           String text,
                                           String utteranceId) {
        applyIntent(intent);
        this.utteranceId = utteranceId;
        ttsParams.setCacheTag(utteranceId);
        ttsParams.setRefText(text);
        ttsParams.setResultEnabled(false);
        ttsParams.setCacheEnabled(true);
        ttsParams.setEngine("cloud");
        ttsParams.setUserId("1001");
        ttsParams.setContextSdkName("DUI-lite-android-sdk-2.9.3");
        coreEngine.start(ttsParams);
    }

    /**
     * If init has not run, the adapter has no listener and every callback is dropped.
     */
    public synchronized void init(AICloudTTSConfig config,
                                  TtsProgressListener listener) {
        if (config == null) {
            Logger.debug("AICloudTTSEngine", "AICloudTTSConfig is null");
        } else {
            Logger.debug("AICloudTTSEngine", "AICloudTTSConfig " + config);
            cacheEnabled = config.isCacheEnabled();
            cachePath = config.getCachePath();
        }
        listenerAdapter.listener = listener;
        coreEngine.init(listenerAdapter, cacheConfig, "CloudTts");
        // An empty or null cache path becomes a null File. For example, a config with path "" and
        // caching on calls setup(true, null).
        CacheManager.getInstance().setup(cacheEnabled, TextUtils.isEmpty(cachePath) ? null : new File(cachePath));
    }

    public void cancel() {
        coreEngine.cancel();
    }

    // Forwards core callbacks to the public listener, tagged with the current utterance id.
    final class TtsListenerAdapter implements CloudTtsListener {
        /**
         * This stays null until init assigns it, and release clears it again. Each callback
         * forwards only while it is set.
         */
        TtsProgressListener listener = null;
        /**
         * This holds the enclosing engine so callbacks read its current utteranceId.
         */
        private AICloudTTSEngine engine = AICloudTTSEngine.this;

        public TtsListenerAdapter() {}

        @Override
        public final void onReady() {
            if (listener != null)
                listener.onReady(engine.utteranceId);
        }

        @Override
        public final void onInit(int state) {
            if (listener != null)
                listener.onInit(state);
        }

        @Override
        public final void onProgress(int currentTime, int totalTime, boolean isRefTextTTSFinished) {
            if (listener != null)
                listener.onProgress(currentTime, totalTime, isRefTextTTSFinished);
        }

        /**
         * Position, buffer-progress and stop events are not passed to the listener.
         */
        @Override
        public final void onPosition(long bufTime) {
        }

        @Override
        public final void onError(AIError error) {
            if (listener != null)
                listener.onError(engine.utteranceId, error);
        }

        @Override
        public final void onData(byte[] buffer) {
            if (listener != null)
                listener.onSynthesizeDataArrived(engine.utteranceId, buffer);
        }

        @Override
        public final void onCompletion() {
            if (listener != null)
                listener.onCompletion(engine.utteranceId);
        }

        @Override
        public final void onBufferProgress(int currentBufTime, int totalBufTime, boolean isRefTextTTSFinished) {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onSynthesizeStart() {
            if (listener != null)
                listener.onSynthesizeStart(engine.utteranceId);
        }

        @Override
        public final void onSynthesizeFinish() {
            if (listener != null)
                listener.onSynthesizeFinish(engine.utteranceId);
        }
    }
}
