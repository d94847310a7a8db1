package com.project.common.entities;

/**
 * A picture news item the user has liked.
 */
public class NewsBeautyCheckEntity extends LikeCheckEntity {
}
