package com.core.glide;

import com.core.lib_common.R;

/** Placeholders shown while a picture loads. */
public class PH {

    /** The placeholder of a big (wide) picture. */
    public static int zheBig() {
        return R.drawable.core_ph_big;
    }
}
