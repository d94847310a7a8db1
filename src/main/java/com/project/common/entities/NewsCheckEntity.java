package com.project.common.entities;

/**
 * A news item the user has liked.
 */
public class NewsCheckEntity extends LikeCheckEntity {
}
