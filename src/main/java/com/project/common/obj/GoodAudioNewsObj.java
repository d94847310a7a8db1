package com.project.common.obj;

/**
 * A programme of the "good audio" list that the player keeps while it plays through the list.
 */
public class GoodAudioNewsObj {
}
