/*
 * Searches skills by name through SelectionSkillsManager and shows the matches in a SkillsAdapter
 * that reports selections back here. It subscribes to the manager when created and unsubscribes in
 * onDestroy. Whenever the manager reports a change, it redraws its list, so changes from other
 * subscribers show up here too.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.SkillsAdapter
import com.gallerix.tasker_new.interfaces.OnSkillSelectionListener
import com.gallerix.tasker_new.interfaces.SkillsChangeListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import com.gallerix.tasker_new.view.BaseSkillsView
import com.gallerix.tasker_new.view.SearchSkillsView

/**
 * Finds skills by name among those SelectionSkillsManager holds for the open skills screen; a
 * selection made here is the same as one made there.
 */
class SearchSkillsPresenter : BasePresenter<SearchSkillsView>(), OnSkillSelectionListener, SkillsChangeListener {

    private val foundSkills = mutableListOf<SkillRealm>()
    private val adapter = SkillsAdapter(foundSkills, this)
    private var query = ""

    init {
        viewState.setupAdapter(adapter)
        SelectionSkillsManager.subscribe(this)
    }

    fun onQueryChanged(query: String) {
        this.query = query
        foundSkills.clear()
        // A blank query clears the results. Otherwise the query is trimmed and lower-cased, so "
        // Paint " searches for "paint".
        if (query.isNotBlank()) foundSkills.addAll(SelectionSkillsManager.getSkillsByQuery(query.trim().lowercase()))
        adapter.notifySkillsChanged()
        // The not-found label shows only for a non-blank query with no results, never for an empty
        // field.
        viewState.changeVisibilityLabelNotFoundByQuery(query.isNotBlank() && foundSkills.isEmpty())
    }

    override fun onSkillSelected(skillRealm: SkillRealm) {
        // Selecting resets both prices to the recommended ones before updateSkill records the
        // skill.
        skillRealm.priceSelected = skillRealm.priceRecommended.toInt()
        skillRealm.secondPriceSelected = skillRealm.secondPriceRecommended.toInt()
        SelectionSkillsManager.updateSkill(skillRealm.id)
    }

    /**
     * Deleting also resets both prices, as selecting does, before the manager drops the skill.
     */
    override fun onSkillDeleted(skillRealm: SkillRealm) {
        skillRealm.priceSelected = skillRealm.priceRecommended.toInt()
        skillRealm.secondPriceSelected = skillRealm.secondPriceRecommended.toInt()
        SelectionSkillsManager.deleteSkill(skillRealm.id)
    }

    override fun onOrderPriceClick(skillRealm: SkillRealm) {
        viewState.openServiceDetailsScreen(skillRealm.id, BaseSkillsView.SkillType.ORDER_PRICE)
    }

    override fun onAdditionalOrderPriceClick(skillRealm: SkillRealm) {
        viewState.openServiceDetailsScreen(skillRealm.id, BaseSkillsView.SkillType.ADDITIONAL_ORDER_PRICE)
    }

    override fun onSkillsChanged() {
        adapter.notifySkillsChanged()
    }

    override fun onDestroy() {
        SelectionSkillsManager.unsubscribe(this)
        super.onDestroy()
    }
}
