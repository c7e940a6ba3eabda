/*
 * Keeps the receiving-orders switch and the support unread badge in step with Realm through change
 * listeners on the profiles and the support chats. It draws both once right away, sets the
 * not-viewed orders badge once, and then opens the new main activity. The listeners are removed in
 * onDestroy, before the base presenter's teardown.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.chat.repos.getSupportChats
import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.getNotViewedOrdersCount
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.MainView
import moxy.InjectViewState

/**
 * The old main screen, still opened by some notifications: it shows the receiving-orders switch
 * and the badges, then hands over to the new main screen.
 */
@InjectViewState
class MainPresenter : BasePresenter<MainView>() {

    private val profiles = realm.getAllProfiles()
    private val supportChats = realm.getSupportChats()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Any change to the stored profiles redraws the switch.
        profiles.addChangeListener { _ -> updateReceivingOrders() }
        supportChats.addChangeListener { _ -> updateSupportBadge() }
        updateReceivingOrders()
        updateSupportBadge()
        // Read once. This badge has no listener.
        viewState.setupNotViewedOrdersBadge(realm.getNotViewedOrdersCount())
        viewState.openNewMainActivity()
    }

    private fun updateReceivingOrders() {
        realm.getProfile()?.let { viewState.setupReceivingOrdersBtnSwitch(it.receivingOrders) }
    }

    private fun updateSupportBadge() {
        // Shows the first support chat's unread count, or 0 when there is no chat.
        viewState.setupUnreadMessageBadgeFromSupport(supportChats.firstOrNull()?.unread ?: 0)
    }

    /**
     * No result callback is passed here.
     */
    fun onStartStopReceivingOrdersClick() =
        switchReceivingOrders({ viewState.showProgress() }, { viewState.hideProgress() })

    override fun onDestroy() {
        profiles.removeAllChangeListeners()
        supportChats.removeAllChangeListeners()
        super.onDestroy()
    }
}
