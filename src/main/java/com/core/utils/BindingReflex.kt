/*
 * Both entry points share findTypeArgument, which climbs the class chain for a concrete type
 * argument, and then create the class it finds; a chain that names none ends in
 * IllegalStateException.
 */
package com.core.utils

import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Finds the ViewBinding / ViewModel type argument of a screen's generic superclass and builds it:
 * the binding through its static inflate(LayoutInflater), the view model through a
 * ViewModelProvider of the owner.
 */
object BindingReflex {

    @JvmStatic
    fun <V : ViewBinding> reflexViewBinding(aClass: Class<*>, from: LayoutInflater): V {
        val cls = findTypeArgument(aClass, ViewBinding::class.java)
            ?: throw IllegalStateException("${aClass.name} names no ViewBinding type")
        @Suppress("UNCHECKED_CAST")
        return cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, from) as V
    }

    @JvmStatic
    fun <VM : ViewModel> reflexViewModel(aClass: Class<*>, owner: ViewModelStoreOwner): VM {
        val cls = findTypeArgument(aClass, ViewModel::class.java)
            ?: throw IllegalStateException("${aClass.name} names no ViewModel type")
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(owner)[cls as Class<VM>]
    }

    private fun findTypeArgument(start: Class<*>, wanted: Class<*>): Class<*>? {
        var c: Class<*>? = start
        while (c != null && c != Any::class.java) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                for (arg in type.actualTypeArguments) {
                    // Only a plain Class counts, so a type variable or a parameterized argument is
                    // skipped and the search moves to the superclass; the first match in
                    // declaration order wins.
                    if (arg is Class<*> && wanted.isAssignableFrom(arg)) return arg
                }
            }
            c = c.superclass
        }
        return null
    }
}
