package com.core.utils.status

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

/**
 * Keeps a view tree's state (scroll positions, checked boxes, typed text) across a recreation of
 * its page: saved into the page's state bundle and given back to the views.
 */
open class ViewStatusHelper(private val view: View?) {

    open fun onSaveInstanceState(outState: Bundle) {
        val root = view ?: return
        val container = SparseArray<Parcelable>()
        root.saveHierarchyState(container)
        outState.putSparseParcelableArray(KEY, container)
    }

    open fun onRestoreInstanceStatus(savedInstanceState: Bundle?) {
        val root = view ?: return
        @Suppress("DEPRECATION")
        val container = savedInstanceState?.getSparseParcelableArray<Parcelable>(KEY) ?: return
        root.restoreHierarchyState(container)
    }

    companion object {
        private const val KEY = "view_status_helper"
    }
}
