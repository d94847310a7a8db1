/*
 * An immutable event with an int code and optional typed data; the one-argument constructor leaves
 * the data null.
 */
package fm.jiecao.jcvideoplayer_lib;

/**
 * 播放器经 EventBus 发出的事件：事件码（JCVideoPlayerStatus 的值）与可选的数据
 */
public class EventCenter<T> {
    private final int eventCode;
    private final T data;

    public EventCenter(int eventCode) {
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }
}
