package com.quavador.export.intent;

/**
 * Settings of one cloud synthesis. Every value is copied into the request, so the defaults are
 * those of CloudTtsParams: speaker, speed (a factor, "1" normal), volume text ("50" normal, 0..100),
 * audio type, the TTS server URL. sdkName names the cache folder of the audio (within the
 * config's cache path); priority, margin and volume are the player's stream type, content type
 * and usage.
 */
public class AICloudTTSIntent {
    private String audioType = "mp3";
    private String sdkName = "";
    private String mp3Quality = "low";
    private String server = "https://tts.duiopen.com/runtime/v2/synthesize";
    private String speaker = "zhilingfa";
    private String speed = "1";
    private int priority = 3;
    private int volume = 0;
    private int margin = 0;
    private String textType = "text";
    private String volumeText = "50";
    private boolean realTimeFeedback = true;

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getMp3Quality() {
        return mp3Quality;
    }

    public void setMp3Quality(String mp3Quality) {
        this.mp3Quality = mp3Quality;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getSpeaker() {
        return speaker;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getMargin() {
        return margin;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public String getTextType() {
        return textType;
    }

    public void setTextType(String textType) {
        this.textType = textType;
    }

    public String getVolumeText() {
        return volumeText;
    }

    public void setVolumeText(String volumeText) {
        this.volumeText = volumeText;
    }

    public boolean getRealTimeFeedback() {
        return realTimeFeedback;
    }

    public void setRealTimeFeedback(boolean realTimeFeedback) {
        this.realTimeFeedback = realTimeFeedback;
    }

    @Override
    public String toString() {
        return "AICloudTTSIntent{speaker='" + speaker + "', speed='" + speed + "', volume='" + volumeText
                + "', audioType='" + audioType + "', server='" + server + "'}";
    }
}
