package com.cyvirex.daily.module_launcher.ui.activity

import android.app.Activity

/**
 * The activity the push SDK (Getui) is given to keep its connection alive (MainActivity registers
 * it through PushManager.registerPushActivity); it shows nothing.
 */
class KeepLiveActivity : Activity()
