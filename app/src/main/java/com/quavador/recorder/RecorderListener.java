package com.quavador.recorder;

import com.quavador.AIError;

/**
 * 录音回调接口
 */
public interface RecorderListener {

	/**
	 * 录音开始/结束回调
	 * 
	 * @param open
	 *            录音开始或结束
	 */
	public void onStatusChanged(boolean open);

	/**
	 * 录音发生异常回调
	 * 
	 * @param error
	 *            录音发生异常信息
	 */
	public void onError(AIError error);

	/**
	 * 录音数据回调
	 * 
	 * @param buffer
	 *            回调的录音数据
	 * @param offset
	 *            录音数据偏移
	 */
	public void onAudioData(byte[] buffer, int offset);

	/**
	 * 录音数据通过此回调传出
	 * 
	 * @param buffer
	 * @param offset
	 */
	public void onAudioChunk(byte[] buffer, int offset);

	/**
	 * 录音结束
	 */
	public void onFinish();

	public String getName();
}
