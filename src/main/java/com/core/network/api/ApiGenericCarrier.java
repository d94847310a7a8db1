package com.core.network.api;

/**
 * A callback whose data type is not written on its own class: the type is the type argument of
 * {@link #getGenericDefine()} (a generic interface or class) as {@link #getGenericRealize()}
 * (a class implementing it) fills it in.
 */
public interface ApiGenericCarrier {
    Class getGenericDefine();

    Class getGenericRealize();
}
