/*
 * playStart follows each play that creates a track; playOver requires isFinishSend(true) and an
 * empty queue, and stop never triggers it.
 */
package mit.alibaba.nuidemo;

/**
 * AudioPlayer 在主线程回调：开始出声、数据全部播完
 */
public interface AudioPlayerCallback {
    void playStart();

    void playOver();
}
