package com.project.common.entities;

/**
 * A picture news item the user has collected.
 */
public class NewsBeautyCollectionEntity extends LikeCheckEntity {
}
