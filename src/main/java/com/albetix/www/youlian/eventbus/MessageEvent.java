/*
 * Event wrapper that pairs a string tag with optional data of any type.
 */
package com.albetix.www.youlian.eventbus;

// EventBus 消息：message 为标记，data 为附带的数据
public class MessageEvent {
    private String message;
    private Object data;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    // 订阅者用 event.equals("标记") 判断消息
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof String) {
            return obj.equals(message);
        }
        // Anything other than a String falls back to identity, so two separate MessageEvents with
        // the same tag are not equal.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Hashes only the message, so for example events tagged "x" all share the hash of "x", and
        // a null tag hashes to 0.
        return message == null ? 0 : message.hashCode();
    }
}
