/*
 * Checks, under Robolectric, that CloudTtsParams puts the values set into its request JSON beside
 * a default audio block and names a cache file, and that FrontEndConfig, VadConfig and
 * WakeupParams give their expected JSON and core type.
 */
package speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import speech.config.FrontEndConfig;
import speech.config.VadConfig;
import speech.params.CloudTtsParams;
import speech.params.WakeupParams;

@RunWith(RobolectricTestRunner.class)
public class ParamsAndConfigJsonTest {
    @Test
    public void cloudRequestCarriesTheValuesSetAndTheFixedAudioFormat() throws Exception {
        CloudTtsParams params = new CloudTtsParams();
        params.setRefText("你好");
        params.setSpeaker("xijunm");
        params.setVolume("80");
        params.setRealTimeFeedback(false);
        params.setAudioType("wav");
        params.setSdkName("works");
        params.setCacheTag("t1");

        JSONObject request = new JSONObject(params.toRequestJson()).getJSONObject("request");
        JSONObject tts = request.getJSONObject("tts");
        assertEquals("你好", tts.getString("text"));
        assertEquals("xijunm", tts.getString("voiceId"));
        assertEquals("80", tts.getString("volume"));
        assertFalse(tts.getBoolean("enableRealTimeFeedback"));
        JSONObject audio = request.getJSONObject("audio");
        // Comparing the whole string also pins the key order; sample rate, channel and sample
        // bytes were never set, so they are defaults.
        assertEquals("{\"audioType\":\"wav\",\"sampleRate\":16000,\"channel\":1,\"sampleBytes\":2}", audio.toString());
        // Expected shape: sdk name as a folder, then 40 lowercase hex digits, an underscore, the
        // cache tag, and the audio type as extension.
        assertEquals(true, params.getExtraText().matches("works/[0-9a-f]{40}_t1\\.wav"));
    }

    @Test
    public void configsBuildTheirJsonFromTheValuesSet() throws Exception {
        FrontEndConfig frontEnd = new FrontEndConfig();
        frontEnd.setWords(new String[]{"ni hao", "xiao le"});
        // The vad=0 entry comes from a default, as only the words were set.
        assertEquals("words=ni hao,xiao le;vad=0;", frontEnd.buildJson().getString("env"));

        VadConfig vad = new VadConfig();
        vad.setResBinPath("/res/vad.bin");
        // JSONObject writes / as \/; pauseTime and fullMode are defaults.
        assertEquals("{\"resBinPath\":\"\\/res\\/vad.bin\",\"pauseTime\":300,\"fullMode\":0}", vad.buildJson().toString());

        assertEquals("cn.wakeup", new WakeupParams().getCoreType());
    }
}
