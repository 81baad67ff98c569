/*
 * Drives the make tab's jobs in two ways. Some tests call the make screen's generated data-binding
 * listener classes directly on a MakeModel; others go through MainActivity for sample text,
 * re-creation and detaching the tab. The voice tests fix every MediaPlayer at 5000 ms, wait until
 * the model's isplaying is true, and then check the shared MusicPlayer. Conscrypt is switched off
 * for the whole class.
 */
package com.fensazo.dubtts.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import app.databinding.MakeBinding;
import com.fensazo.dubtts.BackendServerTestBase;
import com.fensazo.dubtts.MainActivity;
import com.fensazo.dubtts.databinding.FragmentHomeBindingImpl;
import com.fensazo.dubtts.make.activity.SampleTextListActivity;
import com.fensazo.dubtts.make.bean.DubbingBean;
import com.fensazo.dubtts.make.model.MakeModel;
import com.fensazo.dubtts.utils.AppConfig;
import com.fensazo.dubtts.utils.MusicPlayer;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.wzpyzs.dub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import static com.fensazo.dubtts.TestSupportKt.tap;
import static com.fensazo.dubtts.TestSupportKt.waitUntil;
import static com.fensazo.dubtts.TestSupportKt.withText;

/** The make tab's jobs through the make screen's binding listeners and controls, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MakeTabTest extends BackendServerTestBase {
    /** Seconds of 16-bit mono 16 kHz audio in a WAV of these bytes. */
    private static double seconds(byte[] wav) {
        // 44 header bytes, then 32000 bytes a second: 96044 bytes give 3.0 s.
        return (wav.length - 44) / 32000.0;
    }

    @Test
    public void textWithAPauseIsSpokenBySpeakerAtSpeedAndPlayed() throws Exception {
        // A bare Activity serves as the MakeModel's context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DubbingBean speaker = new DubbingBean();
        speaker.setC_speaker("zhilingfa");
        speaker.setSpeed("1.2");
        SpUtils.getInstance().putString(AppConfig.SPEAKER, new Gson().toJson(speaker));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        MakeModel model = new MakeModel(activity);
        String text = "今天天气很好。[2秒]我们去公园散步吧。";
        // The generated listeners, bound to the model, feed it the text as if typed;
        // OnClickListenerImpl5 then starts the voice, as the waits below show.
        new FragmentHomeBindingImpl.OnTextChangedImpl().setValue(model).onTextChanged(text, 0, 0, text.length());
        new FragmentHomeBindingImpl.OnClickListenerImpl5().setValue(model).onClick(new View(activity));

        waitUntil("the voice", () -> Boolean.TRUE.equals(model.getIsplaying().getValue()));
        byte[] voice = Files.readAllBytes(new File(model.getPath()).toPath());
        assertEquals("RIFF", new String(voice, 0, 4, "US-ASCII"));
        // Reference synthesis of the same text without the pause mark, at the same speaker and
        // speed; the voice should run about 2 s longer, within 0.6 s.
        byte[] plain = server.tts().synthesize("今天天气很好。我们去公园散步吧。", "zhilingfa", 1.2, 50, false, 16000, false);
        assertEquals(seconds(plain) + 2, seconds(voice), 0.6);
        // Runs the main-thread work that starts the player.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MusicPlayer.get().mediaPlayer.isPlaying());
        // The stored text keeps its pause mark.
        assertEquals(text, model.getSpeakerBean().getValue().getC_speaker_str());
    }

    @Test
    public void aPickedSampleTextBecomesTheMakeScreensText() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(withText(main.get().findViewById(R.id.rl_main), "文本范例"));
        // The sample screen is built from the intent MainActivity started.
        Activity samples = Robolectric.buildActivity(SampleTextListActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // The first text of the page in sight (the next page's may come first).
        waitUntil("the texts", () -> {
            TextView first = withText(samples.getWindow().getDecorView(), "使用");
            return first != null && first.getGlobalVisibleRect(new Rect());
        });
        TextView use = withText(samples.getWindow().getDecorView(), "使用");
        // The sample text is the second child of the row that holds the use button.
        String text = ((TextView) ((ViewGroup) use.getParent().getParent()).getChildAt(1)).getText().toString();
        tap(use);
        tap(withText(samples.getWindow().getDecorView(), "确定"));
        assertTrue(samples.isFinishing());

        // The chosen text appears in the input after the main screen resumes.
        main.pause().resume();
        assertEquals(text, ((EditText) main.get().findViewById(R.id.et_input)).getText().toString());
    }

    /** The make fragment of a re-created MainActivity shuts the engine down with it; the new one synthesizes again. */
    @Test
    public void aRecreatedMainActivitySpeaksOnItsNewMakeTab() throws Exception {
        DubbingBean speaker = new DubbingBean();
        speaker.setC_speaker("zhilingfa");
        SpUtils.getInstance().putString(AppConfig.SPEAKER, new Gson().toJson(speaker));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // recreate replaces the activity, so the make tab and its model are new.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().recreate();
        MainActivity main = controller.get();
        MakeBinding make = DataBindingUtil.getBinding(main.findViewById(R.id.rl_main));
        make.inputText.setText("今天天气很好。");
        // Lets the text change reach the model before play is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(make.tvPlay);

        waitUntil("the voice", () -> Boolean.TRUE.equals(main.getMakeModel().getIsplaying().getValue()));
        assertTrue(MusicPlayer.get().mediaPlayer.isPlaying());
    }

    /** The window lays out again after the make tab's view is gone. */
    @Test
    public void theWindowLaysOutAfterTheMakeViewIsGone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager tabs = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        // Detaching the primary navigation fragment removes the make tab's view.
        tabs.beginTransaction().detach(tabs.getPrimaryNavigationFragment()).commitNow();
        // Passes if a global layout pass runs without throwing once that view is gone.
        main.getWindow().getDecorView().getViewTreeObserver().dispatchOnGlobalLayout();
    }
}
