// Stand-in for BoostMultiDex (com.bytedance.boost_multidex, not served): it only acts on Dalvik; on the Android
// versions this app runs on, the runtime loads every dex itself, so there is nothing to install.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {
    public static void install(Context context) {
    }
}
