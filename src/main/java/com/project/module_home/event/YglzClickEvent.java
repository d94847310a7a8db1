/*
 * Event with no fields; its type alone is the signal.
 */
package com.project.module_home.event;

/**
 * description 阳光韩诤点赘--召唤重新刷新列表
 */
public class YglzClickEvent {
    public YglzClickEvent() {

    }
}
