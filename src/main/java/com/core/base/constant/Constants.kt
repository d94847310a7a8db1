package com.core.base.constant

import com.core.R
import com.selrovel.core.utils.AppContextUtils

/** Constants of the core module. */
object Constants {
    object Login {
        object Action {
            /** The broadcast action of a login or logout (a new session). */
            @JvmStatic
            val APP_SESSION_CHANGE: String
                get() = AppContextUtils.getString(R.string.intent_action_login_receiver)
        }
    }
}
