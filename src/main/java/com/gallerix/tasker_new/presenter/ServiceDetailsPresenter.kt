package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import com.gallerix.tasker_new.view.BaseSkillsView
import com.gallerix.tasker_new.view.ServiceDetailsView

/**
 * One of a skill's two prices (the order price or the additional-order price), in the skill that
 * SelectionSkillsManager holds for the open skills screen. A price above the maximum is replaced
 * by the maximum; one below the minimum can't be added. The commission is the service fee (a
 * percentage) of the price. Adding selects the skill; the skills screen saves it.
 */
class ServiceDetailsPresenter(
    private val skillId: Int,
    private val skillType: BaseSkillsView.SkillType
) : BasePresenter<ServiceDetailsView>() {

    private val skill: SkillRealm? = SelectionSkillsManager.skills.firstOrNull { it.id == skillId }
    private val isOrderPrice = skillType == BaseSkillsView.SkillType.ORDER_PRICE
    private val initialPrice = skill?.let { if (isOrderPrice) it.priceSelected else it.secondPriceSelected } ?: 0
    private var price = initialPrice

    private val minPrice get() = skill?.let { if (isOrderPrice) it.priceMin else it.secondPriceMin } ?: 0F
    private val maxPrice get() = skill?.let { if (isOrderPrice) it.priceMax else it.secondPriceMax } ?: 0F

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (skill == null) {
            viewState.goBack()
            return
        }
        viewState.setupServiceInfo(skill, skillType)
        viewState.setupCommission(commission())
    }

    fun setPrice(price: Int) {
        this.price = price
        viewState.setupCommission(commission())
    }

    fun shouldReplacePrice(): Boolean = maxPrice > 0 && price > maxPrice

    /** The maximum price, which becomes the price. */
    fun replacePrice(): CharSequence {
        setPrice(maxPrice.toInt())
        return price.toString()
    }

    fun onAddServiceClicked() {
        val skill = skill ?: return viewState.goBack()
        if (price < minPrice || (maxPrice > 0 && price > maxPrice)) {
            viewState.showErrorSelectionPrices()
            return
        }
        if (isOrderPrice) skill.priceSelected = price else skill.secondPriceSelected = price
        SelectionSkillsManager.updateSkill(skillId)
        viewState.goBack()
    }

    fun onBackPressed() {
        if (price != initialPrice) viewState.openSaveChangesDialog() else viewState.goBack()
    }

    fun onSaveChangesClicked() = onAddServiceClicked()

    fun onNoSaveChangesClicked() {
        viewState.goBack()
    }

    private fun commission(): Float = price * (skill?.serviceFee ?: 0F) / 100F
}
