package com.project.common.obj;

/**
 * A label of a news section.
 */
public class NewsSectionLabelList {
}
