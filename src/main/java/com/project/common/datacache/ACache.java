package com.project.common.datacache;

/**
 * A small file cache of the main screen.
 */
public class ACache {
}
