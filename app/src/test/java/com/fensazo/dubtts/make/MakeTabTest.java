package com.fensazo.dubtts.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.fensazo.dubtts.databinding.ActivityTextSampleBindingImpl;
import com.fensazo.dubtts.databinding.FragmentHomeBindingImpl;
import com.fensazo.dubtts.make.bean.DubbingBean;
import com.fensazo.dubtts.make.model.MakeModel;
import com.fensazo.dubtts.make.model.SampleTextModel;
import com.fensazo.dubtts.utils.AppConfig;
import com.fensazo.dubtts.utils.MusicPlayer;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

/** The make tab's jobs through the make screen's binding listeners, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MakeTabTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = BackendServer.start(0);
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + ", toast: " + ShadowToast.getTextOfLatestToast());
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Seconds of 16-bit mono 16 kHz audio in a WAV of these bytes. */
    private static double seconds(byte[] wav) {
        return (wav.length - 44) / 32000.0;
    }

    @Test
    public void textWithAPauseIsSpokenBySpeakerAtSpeedAndPlayed() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DubbingBean speaker = new DubbingBean();
        speaker.setC_speaker("zhilingfa");
        speaker.setSpeed("1.2");
        SpUtils.getInstance().putString(AppConfig.SPEAKER, new Gson().toJson(speaker));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MakeModel model = new MakeModel(activity);
        String text = "今天天气很好。[2秒]我们去公园散步吧。";
        new FragmentHomeBindingImpl.OnTextChangedImpl().setValue(model).onTextChanged(text, 0, 0, text.length());
        new FragmentHomeBindingImpl.OnClickListenerImpl5().setValue(model).onClick(new View(activity));

        await("the voice", () -> Boolean.TRUE.equals(model.getIsplaying().getValue()));
        byte[] voice = Files.readAllBytes(new File(model.getPath()).toPath());
        assertEquals("RIFF", new String(voice, 0, 4, "US-ASCII"));
        byte[] plain = server.tts().synthesize("今天天气很好。我们去公园散步吧。", "zhilingfa", 1.2, 50, false, 16000, false);
        assertEquals(seconds(plain) + 2, seconds(voice), 0.6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicPlayer.get().mediaPlayer.isPlaying());
        assertEquals(text, model.getSpeakerBean().getValue().getC_speaker_str());
    }

    @Test
    public void aPickedSampleTextBecomesTheMakeScreensText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SampleTextModel samples = new SampleTextModel(activity);
        samples.loadData();
        await("the groups", () -> samples.getTitles().getValue() != null);
        samples.getData(samples.getTitles().getValue().get(0).getValue());
        await("the texts", () -> samples.getLisdata().getValue() != null);
        String text = samples.getLisdata().getValue().get(0).getResource_introduce();
        samples.select(samples.getLisdata().getValue().get(0));
        assertTrue(samples.getBooleanl().getValue());
        new ActivityTextSampleBindingImpl.OnClickListenerImpl().setValue(samples).onClick(new View(activity));

        assertTrue(activity.isFinishing());
        MakeModel model = new MakeModel(activity);
        model.refresh();
        assertEquals(text, model.getString().getValue());
    }
}
