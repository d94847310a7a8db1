package com.project.common.entities;

/**
 * An information post the user has liked.
 */
public class IntelligencelikeClike extends LikeCheckEntity {
}
