/*
 * Inflates ViewBinding types from an Activity, Dialog, Fragment or View. The caller passes a
 * generated inflate function reference, and it is called with a LayoutInflater taken from the
 * receiver. The overloads differ only in where the inflater comes from and whether the two- or
 * three-argument inflate form is used.
 */
package com.dorrolia.baseutil.kotlinext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <T : ViewBinding> Activity.viewBindingInflate(
    bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    // With the default null parent, the root view's XML layout parameters are not applied.
    val layoutInflater = LayoutInflater.from(this)
    return bindingInflate.invoke(layoutInflater, parent, attachToParent)
}

inline fun <T : ViewBinding> Dialog.viewBindingInflate(
    bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    val layoutInflater = this.layoutInflater
    return bindingInflate.invoke(layoutInflater, parent, attachToParent)
}

/**
 * Uses the context the caller supplies, so it can run before the fragment is attached.
 */
inline fun <T : ViewBinding> Fragment.viewBindingInflate(
    bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    context: Context,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    val layoutInflater = LayoutInflater.from(context)
    return bindingInflate.invoke(layoutInflater, parent, attachToParent)
}

inline fun <T : ViewBinding> Fragment.viewBindingInflate(
    bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): T {
    // requireActivity throws IllegalStateException when the fragment is not attached to an
    // activity.
    val layoutInflater = LayoutInflater.from(this.requireActivity())
    return bindingInflate.invoke(layoutInflater, parent, attachToParent)
}

/**
 * Matches the two-argument inflate generated for merge-rooted layouts, which always attach to the
 * given parent.
 */
inline fun <T : ViewBinding> View.viewBindingInflate(
    bindingInflate: (LayoutInflater, ViewGroup) -> T,
    parent: ViewGroup
): T {
    val layoutInflater = LayoutInflater.from(this.context)
    return bindingInflate.invoke(layoutInflater, parent)
}

/**
 * The parent is required, but by default the view is not attached; the parent only supplies the
 * layout parameters.
 */
inline fun <T : ViewBinding> View.viewBindingInflate(
    bindingInflate: (LayoutInflater, ViewGroup?, Boolean) -> T,
    parent: ViewGroup,
    attachToParent: Boolean = false
): T {
    val layoutInflater = LayoutInflater.from(this.context)
    return bindingInflate.invoke(layoutInflater, parent, attachToParent)
}
