package com.gallerix.tasker_new.presenter

import android.app.Activity
import com.gallerix.tasker_new.adapter.SkillCategoriesAdapter

/**
 * The tasker's own skills by category, with the minimal order price. Back reports RESULT_OK once
 * the tasker has some service (the sign-up checklist waits for it).
 */
class SkillCategoriesPresenter(action: String, orderId: Int) : BaseSkillCategoriesPresenter(action, orderId) {

    override val adapter = SkillCategoriesAdapter(shownCategories, this)

    private var resumedBefore = false

    /** The counts change on the skills screens; they come back from the server on return. */
    override fun onResume() {
        super.onResume()
        if (resumedBefore) loadData()
        resumedBefore = true
    }

    fun onItemMinPriceClick() {
        viewState.openSelectionMinPriceDialog()
    }

    override fun onBackPressed() {
        viewState.goBack(if (hasSelectedServices()) Activity.RESULT_OK else Activity.RESULT_CANCELED)
    }
}
