// Stand-in for the app's cloud TTS server, used for tests and local runs: speaks through espeak-ng.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * POST .../runtime/v2/synthesize on any host (the server URL of speech.params.CloudTtsParams), body
 * {"context":{...},"request":{"audio":{"audioType","sampleRate",...},"tts":{"text","voiceId","speed","volume","useSSML",...}}}.
 * Answers 200 with the whole utterance: a 16-bit mono WAV at the asked sample rate
 * (audio/wav), or for audioType "pcm" the same samples raw, little-endian, no header.
 */
public final class TtsService implements Service {
    private final BackendServer server;

    TtsService(BackendServer server) {
        this.server = server;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.path.endsWith("/runtime/v2/synthesize")) return false;
        JsonObject request = call.params().has("request") ? call.params().getAsJsonObject("request") : new JsonObject();
        JsonObject tts = request.has("tts") ? request.getAsJsonObject("tts") : new JsonObject();
        JsonObject audio = request.has("audio") ? request.getAsJsonObject("audio") : new JsonObject();
        String text = str(tts, "text", "");
        if (!call.method.equals("POST") || text.isBlank()) {
            JsonObject err = new JsonObject();
            err.addProperty("errId", 400);
            err.addProperty("error", text.isBlank() ? "tts.text is empty" : "POST only");
            call.json(400, err);
            return true;
        }
        boolean pcm = str(audio, "audioType", "wav").equals("pcm");
        int rate = (int) num(str(audio, "sampleRate", "16000"), 16000);
        byte[] data = synthesize(text, str(tts, "voiceId", ""), num(str(tts, "speed", "1"), 1),
                num(str(tts, "volume", "50"), 50), "1".equals(str(tts, "useSSML", "0")), rate, pcm);
        call.send(200, pcm ? "audio/L16; rate=" + rate + "; channels=1" : "audio/wav", data);
        return true;
    }

    /**
     * Speaks the text with the speaker's espeak-ng voice (seed "speakers", else seed tts.defaultVoice),
     * speed as a factor on the speaker's words per minute, volume 0..100.
     */
    public byte[] synthesize(String text, String speaker, double speed, double volume, boolean ssml, int rate, boolean pcm) {
        JsonObject conf = server.seed.getAsJsonObject("tts");
        String voice = conf.get("defaultVoice").getAsString();
        double pitch = 50, wpm = conf.get("wpm").getAsDouble();
        for (JsonElement e : server.seed.getAsJsonObject("speakers").getAsJsonArray("list")) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("resource_ext").getAsString().equals(speaker)) {
                voice = s.get("voice").getAsString();
                pitch = s.get("pitch").getAsDouble();
                wpm *= s.get("rate").getAsDouble();
            }
        }
        int words = (int) Math.max(80, Math.min(450, Math.round(wpm * Math.max(0.3, Math.min(3, speed)))));
        int amplitude = (int) Math.max(0, Math.min(200, Math.round(volume * 2)));
        Path tmp = null;
        try {
            tmp = Files.createTempDirectory(server.dir(), "tts");
            Files.writeString(tmp.resolve("in.txt"), text, StandardCharsets.UTF_8);
            List<String> espeak = new ArrayList<>(List.of("espeak-ng", "-v", voice, "-s", String.valueOf(words),
                    "-p", String.valueOf((int) pitch), "-a", String.valueOf(amplitude), "-w", "speech.wav", "-f", "in.txt"));
            if (ssml && text.contains("<")) espeak.add("-m");
            run(tmp, espeak.toArray(new String[0]));
            run(tmp, "sox", "speech.wav", "-r", String.valueOf(rate), "-c", "1", "-b", "16", "-e", "signed-integer",
                    "-t", pcm ? "raw" : "wav", "out");
            server.log("tts " + speaker + " (" + voice + ", " + words + " wpm): " + text);
            return Files.readAllBytes(tmp.resolve("out"));
        } catch (IOException e) {
            throw new IllegalStateException("synthesis failed: " + e.getMessage(), e);
        } finally {
            if (tmp != null) {
                for (String f : List.of("in.txt", "speech.wav", "out")) tmp.resolve(f).toFile().delete();
                tmp.toFile().delete();
            }
        }
    }

    /** Runs a tool in the folder, failing on a non-zero exit. */
    static void run(Path dir, String... cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                p.destroyForcibly();
                throw new IOException(cmd[0] + " failed: " + out);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    private static double num(String s, double def) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
