package com.project.common.obj;

/**
 * A viewer of a live show, as the show's avatar row lists it.
 */
public class LiveAvatarObj {
}
