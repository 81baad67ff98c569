package com.quavador.recorder;

import com.quavador.lite.RecordConfig;

/**
 * 录音抽象接口
 */

public interface AudioRecorder {

	/**
	 * 注册录音器
	 * 
	 * @param l
	 *            录音回调接口
	 */
	public long register(RecorderListener l);

	/**
	 * 反注册录音器
	 * 
	 * @param l
	 *            录音回调接口
	 */
	public void unregister(RecorderListener l);

	/**
	 * 判断当前录音器是否注册
	 * 
	 * @param l
	 *            需要判断的录音回调接口
	 * @return true：已注册此录音回调；false：未注册此录音回调
	 */
	public boolean isRegistered(RecorderListener l);

	/**
	 * 获取当前录音配置
	 * 
	 * @return 返回录音配置
	 * @see com.quavador.lite.RecordConfig
	 */
	public RecordConfig getConfig();

	/**
	 * 获取当前录音采样率
	 * 
	 * @return 采样率
	 */
	public int getSampleRate();

	/**
	 * 获取当前录音通道数
	 * 
	 * @return 通道数
	 */
	public int getChannelCount();

	/**
	 * 开始录音
	 */
	public void start();

	/**
	 * 停止录音
	 */
	public void stop();

}
