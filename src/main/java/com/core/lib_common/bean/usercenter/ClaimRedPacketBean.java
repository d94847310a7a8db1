/*
 * Wraps the task state returned after a red packet is claimed. That state holds a packet status
 * code, a scheme, a button label, a target count and a finished count.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * The answer to claiming a red packet: the task's new state.
 */
public class ClaimRedPacketBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public TaskBean task;

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    /**
     * Has the same kind of task fields as RedPacketListEntity but is a separate class, so neither
     * converts to the other without copying.
     */
    public static class TaskBean implements Serializable {
        public int packet_status;
        public String scheme;
        public String button_name;
        /**
         * target_num and finish_num are plain ints. Nothing here keeps finish_num at or below
         * target_num, so progress such as 3 of 5 must be worked out by the reader.
         */
        public int target_num;
        public int finish_num;

        public int getPacket_status() {
            return packet_status;
        }

        public void setPacket_status(int packet_status) {
            this.packet_status = packet_status;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public String getButton_name() {
            return button_name;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public int getTarget_num() {
            return target_num;
        }

        public void setTarget_num(int target_num) {
            this.target_num = target_num;
        }

        public int getFinish_num() {
            return finish_num;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }
    }
}
