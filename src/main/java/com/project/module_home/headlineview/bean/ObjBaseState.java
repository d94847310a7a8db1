/*
 * Gives subclasses a mutable map, keyed by any object, for per-instance state.
 */
package com.project.module_home.headlineview.bean;

import java.util.HashMap;

public class ObjBaseState {
    public HashMap<Object, Object> stateMap = new HashMap<Object, Object>();
}
