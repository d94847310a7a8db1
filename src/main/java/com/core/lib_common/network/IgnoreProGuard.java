package com.core.lib_common.network;

/** A class read from JSON by its field names: a shrinker must keep its names. */
public interface IgnoreProGuard {
}
