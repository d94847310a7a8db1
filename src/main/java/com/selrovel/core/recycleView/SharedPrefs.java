package com.selrovel.core.recycleView;

/** The load-more footer ({@link LoadMore}) of a list of T, as its listener is handed it. */
public interface SharedPrefs<T> extends LoadMore {
}
