package com.gallerix.tasker_new.custom_view.custom_bottom_sheet

import android.content.Context
import com.gallerix.tasker_new.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet dialog in the app's bottom-sheet theme, opened fully expanded.
 */
class CustomBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    override fun onStart() {
        super.onStart()
        behavior.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }
}
