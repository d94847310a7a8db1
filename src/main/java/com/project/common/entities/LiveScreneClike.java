package com.project.common.entities;

/**
 * A live scene the user has liked.
 */
public class LiveScreneClike extends LikeCheckEntity {
}
