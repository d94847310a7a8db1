package com.project.common.entities;

/**
 * A live chat message the user has liked.
 */
public class LiveChatRoomClike extends LikeCheckEntity {
}
