/*
 * Base for fragments with an optional toolbar, whose menu clicks return false, meaning unhandled.
 */
package com.gallerix.tasker_new.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

abstract class BaseMainNavigationFragment : BaseFragmentView(), Toolbar.OnMenuItemClickListener {

    var toolbar: Toolbar? = null

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }

}
