/*
 * Checks microphone access by really starting a MediaRecorder that writes AMR audio to a temporary
 * file. Reaching start counts as access granted. Any failure returns true only when the device
 * reports no microphone feature, so a device without a microphone is not reported as denied. The
 * finally block stops and releases the recorder and deletes the file on every path, ignoring
 * failures in each step.
 */
package com.yanzhenjie.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import java.io.File;

/**
 * <p>Microphone permission test.</p>
 */
class MicrophonePermissionTest implements PermissionTest {

    private Context context;

    MicrophonePermissionTest(Context context) {
        this.context = context;
    }

    @Override
    public boolean test() throws Throwable {
        MediaRecorder recorder = new MediaRecorder();
        File file = null;
        try {
            // The recorder needs an output path before prepare, so a temporary file supplies one.
            file = File.createTempFile("permission", "test");
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());

            recorder.prepare();
            recorder.start();

            return true;
        } catch (Throwable e) {
            return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        } finally {
            try {
                recorder.stop();
            } catch (Exception e) {
            }
            try {
                recorder.release();
            } catch (Exception e) {
            }
            if (file != null && file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

}
