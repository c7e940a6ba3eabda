package com.gallerix.tasker_new.ui.bottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet showing one layout; subclasses set up its views in [onReady], once the view
 * exists.
 */
abstract class BaseBottomSheet(private val layoutRes: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onReady(view, savedInstanceState)
    }

    open fun onReady(view: View, savedInstanceState: Bundle?) {
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
