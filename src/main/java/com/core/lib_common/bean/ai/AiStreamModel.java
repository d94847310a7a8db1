/*
 * Holds one piece of a streamed answer: a talk_id, its text, an int type and a status string, all
 * public with plain accessors.
 */
package com.core.lib_common.bean.ai;

import java.io.Serializable;

/**
 * A piece of a streamed AI answer.
 */
public class AiStreamModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String talk_id;
    public String text;
    /**
     * type is 0 until set, and this class gives its values no meaning of their own.
     */
    public int type;
    /** "error" for a failed answer. */
    public String status;

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
