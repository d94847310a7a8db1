package com.cyvirex.daily.module_home.ui.widget

import android.view.ViewStub
import androidx.fragment.app.Fragment

/**
 * The home feed's overlay window: the stub it is inflated into, the page that hosts it and the
 * retry that reloads the page's data.
 */
class OverlayFloatWindow(
    private val stub: ViewStub,
    private val host: Fragment,
    private val onRetry: () -> Unit
)
