/*
 * Single-method callback that receives the duration and saved file path of a finished recording.
 */
package com.pelvivel.appcommon.yuyinxiaoguo;

/**
 * 录音结束回调：录了多少秒、文件在哪。
 */
public interface AudioFinishRecorderListener {
    void onFinish(float seconds, String filePath);
}
