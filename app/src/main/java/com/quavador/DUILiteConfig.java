/*
 * Holds the SDK configuration: four credentials that are required at construction, plus options
 * for authentication, uploading, audio and logging, each with a default. The constructor throws if
 * any credential is empty, and isConfigValid repeats the same check. clone copies every field but
 * shares the extra parameter map with the original. The audio record provider and sharedAudioPath
 * are static, so every instance sees the same values.
 */
package com.quavador;

import android.media.AudioRecord;
import android.text.TextUtils;

import com.quavador.lite.SdkDefaults;

import java.util.HashMap;
import java.util.Map;

public class DUILiteConfig implements Cloneable {
    /**
     * The defaults for timeout, cache upload count and thread affinity come from SdkDefaults.
     */
    private int authTimeout = SdkDefaults.AUTH_TIMEOUT;
    private boolean updateTrailProfileToOnlineProfile = true;
    private String deviceProfileDirPath = null;
    private int cacheUploadMaxNumber = SdkDefaults.CACHE_UPLOAD_MAX_NUMBER;
    private int threadAffinity = SdkDefaults.THREAD_AFFINITY;
    private int uploadAudioLevel = 0;
    private String uploadAudioPath = null;
    private int uploadAudioDelayTime = 300000;
    private String uploadUrl = "https://log.quavador.com";
    private String authServer = "https://auth.dui.ai";
    private int intervalTime = 100;
    private String productId;
    private String productKey;
    private String productSecret;
    private String apiKey;
    private int audioSourceType = 0;
    private int audioRecorderType = 0;
    private boolean maxVolumeMode = false;
    /**
     * getExtraParameters returns this map itself, so callers add entries in place. A clone shares
     * the same map.
     */
    private Map<String, String> extraParameters = new HashMap<>();
    private boolean monitorUploadEnable = true;
    private boolean logEnable = false;
    private String logFilePath = null;
    private int authRetryTimesForNetworkErr = 0;
    /**
     * This stays null until setEchoConfig is called.
     */
    private EchoConfig echoConfig;

    /**
     * This is a static field, so one value applies to every instance. getSharedAudioPath reads it
     * through an instance.
     */
    public static String sharedAudioPath = null;
    /**
     * This is class-wide and null until assigned. getAudioRecordProvider returns it as is.
     */
    private static AudioRecordProvider audioRecordProvider;
    private int maxMessageQueueSize = 0;

    /**
     * All four credentials are stored first and then checked. Any null or empty value throws, so
     * no instance exists with missing credentials.
     */
    public DUILiteConfig(String apiKey, String productId, String productKey, String productSecret){
        this.productId = productId;
        this.productKey = productKey;
        this.productSecret = productSecret;
        this.apiKey = apiKey;

        //验证有效性
        if(TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(productId)
                || TextUtils.isEmpty(productKey) || TextUtils.isEmpty(productSecret)){
            throw new IllegalArgumentException("ProductInfo set invalid, at least one in productId|productKey|productSecret|apiKey is empty");
        }
    }

    public int getAudioRecorderType() {
        return audioRecorderType;
    }

    /**
     * This uses the same test as the constructor. Because the credential fields have no setters,
     * it holds for any instance built through that constructor.
     */
    public boolean isConfigValid(){
        return !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(productId)
                && !TextUtils.isEmpty(productKey) && !TextUtils.isEmpty(productSecret);
    }

    public int getAuthTimeout() {
        return authTimeout;
    }

    public boolean isUpdateTrailProfile(){
        return this.updateTrailProfileToOnlineProfile;
    }

    public String getDeviceProfileDirPath() {
        return deviceProfileDirPath;
    }

    public int getAudioSourceType() {
        return audioSourceType;
    }

    public int getThreadAffinity() {
        return threadAffinity;
    }

    public String getUploadAudioPath() {
        return uploadAudioPath;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getAuthServer() {
        return authServer;
    }

    public boolean isMaxVolumeMode() {
        return maxVolumeMode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getProductSecret() {
        return productSecret;
    }

    public String getApiKey(){
        return apiKey;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public boolean isMonitorUploadEnable(){
        return this.monitorUploadEnable;
    }

    public boolean isLogEnable(){
        return this.logEnable;
    }

    /**
     * 启用日志
     */
    public void enableLog(){
        // This enables logging with a null path, the same as calling enableLogFile(null).
        enableLogFile(null);
    }


    /**
     * 启用日志, 并可以设置日志保存地址
     * @param path 日志保存地址，可为null
     */
    public void enableLogFile(String path){
        // Each call overwrites the path, so a later call with null clears a path set earlier.
        this.logEnable = true;
        this.logFilePath = path;
    }

    public String getLogFilePath(){
        return this.logFilePath;
    }

    public int getAuthRetryTimesForNetworkErr() {
        return authRetryTimesForNetworkErr;
    }

    /**
     * 设置跟网络错误相关的认证重试次数，默认为0
     * @param authRetryTimesForNetworkErr 重试次数
     *
     */
    public void setAuthRetryTimesForNetworkErr(int authRetryTimesForNetworkErr) {
        this.authRetryTimesForNetworkErr = authRetryTimesForNetworkErr;
    }

    public void setAudioRecorderType(int audioRecorderType) {
        this.audioRecorderType = audioRecorderType;
    }

    public EchoConfig getEchoConfig() {
        return echoConfig;
    }

    public void setEchoConfig(EchoConfig echoConfig) {
        this.echoConfig = echoConfig;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    /**
     * 设置服务器认证超时时间。
     *
     * @param authTimeout  设置服务器认证超时时间。
     */
    public void setAuthTimeout(int authTimeout) {
        this.authTimeout = authTimeout;
    }



     /**
      * Implementations supply the AudioRecord instance handed out through the static provider.
      */
     static public interface AudioRecordProvider{

        /**
         * get AudioRecord instance
         * @return instance of AudioRecord
         */
        public AudioRecord getAudioRecord();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so echoConfig is shared by reference too.
        DUILiteConfig o = (DUILiteConfig) super.clone();
        // This assigns the same map reference, so entries added to the clone's extras also appear
        // in the original's, and the reverse.
        o.extraParameters = this.extraParameters;
        return o;
    }

    public static AudioRecordProvider getAudioRecordProvider() {
        return audioRecordProvider;
    }

    public String getSharedAudioPath() {
        return sharedAudioPath;
    }

    public int getMaxMessageQueueSize() {
        return maxMessageQueueSize;
    }

    @Override
    public String toString() {
        // Every instance field is listed here, but the static sharedAudioPath and audio record
        // provider are not. The map appears under the label extraParameter.
        return "DUILiteConfig{" +
                "authTimeout=" + authTimeout +
                ", updateTrailProfileToOnlineProfile=" + updateTrailProfileToOnlineProfile +
                ", deviceProfileDirPath='" + deviceProfileDirPath + '\'' +
                ", cacheUploadMaxNumber=" + cacheUploadMaxNumber +
                ", threadAffinity=" + threadAffinity +
                ", uploadAudioLevel=" + uploadAudioLevel +
                ", uploadAudioPath='" + uploadAudioPath + '\'' +
                ", uploadAudioDelayTime=" + uploadAudioDelayTime +
                ", uploadUrl='" + uploadUrl + '\'' +
                ", authServer='" + authServer + '\'' +
                ", intervalTime=" + intervalTime +
                ", audioSourceType=" + audioSourceType +
                ", audioRecorderType=" + audioRecorderType +
                ", maxVolumeMode=" + maxVolumeMode +
                ", extraParameter=" + extraParameters +
                ", apiKey='" + apiKey + '\'' +
                ", productId='" + productId + '\'' +
                ", productKey='" + productKey + '\'' +
                ", productSecret='" + productSecret + '\'' +
                ", monitorUploadEnable=" + monitorUploadEnable +
                ", logEnable=" + logEnable +
                ", logFilePath='" + logFilePath + '\'' +
                ", authRetryTimesForNetworkErr=" + authRetryTimesForNetworkErr +
                ", echoConfig=" + echoConfig +
                ", maxMessageQueueSize=" + maxMessageQueueSize +
                "}";
    }
}
