/*
 * Base for bottom sheet dialogs: each subclass names a layout, every sheet gets the same dialog
 * theme, and the inflated view reaches the subclass through onReady.
 */
package com.gallerix.tasker_new.ui.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.gallerix.tasker_new.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose content is the given layout; subclasses fill it in onReady.
 */
abstract class BaseBottomSheet(@LayoutRes private val layoutResId: Int) : BottomSheetDialogFragment() {

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    /**
     * attachToRoot is false because the fragment attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onReady runs after super.onViewCreated, once the view exists.
        onReady(view, savedInstanceState)
    }

    abstract fun onReady(view: View, savedInstanceState: Bundle?)
}
