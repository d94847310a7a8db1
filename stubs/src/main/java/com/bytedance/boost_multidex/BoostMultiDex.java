// Stand-in for BoostMultiDex (com.bytedance.boost_multidex, not served): speeds up loading the secondary dex files on
// Android 4. The app runs on ART (API 21+), which loads every dex file itself, so there is nothing to install.
package com.bytedance.boost_multidex;

import android.content.Context;

public class BoostMultiDex {
    public static void install(Context context) {
    }
}
