/*
 * Keeps the profile menu's header and support badge live from two Realm results, profiles and
 * support chats. Each has a change listener that is added on first attach and removed in
 * onDestroy. Every update reads the current data again, and onRefresh calls loadProfile and
 * loadSupportChat. Most menu items only forward to a view navigation call. Help, language, log
 * file and logout do more work here.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.chat.repos.getSupportChats
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.model.enums.Language
import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.utils.LocaleHelper
import com.gallerix.tasker_new.utils.getAvatarPlaceholder
import com.gallerix.tasker_new.view.ProfileView
import moxy.InjectViewState

/**
 * The profile menu (ProfileFragment and MenuDialog): the user's header, the unread support
 * messages, and the screens it opens.
 */
@InjectViewState
class ProfilePresenter : BasePresenter<ProfileView>() {

    private val profiles = realm.getAllProfiles()
    /**
     * Only the first chat of this result is ever used, both for the badge and for help.
     */
    private val supportChats = realm.getSupportChats()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        profiles.addChangeListener { _ -> updateUserInfo() }
        supportChats.addChangeListener { _ -> updateSupportCounter() }
        updateUserInfo()
        updateSupportCounter()
        // Stored data is shown before the server refresh starts, so the menu is filled before any
        // answer arrives.
        onRefresh()
    }

    private fun updateUserInfo() {
        realm.getProfile()?.let {
            viewState.setupUserInfo(it)
            viewState.setupAvatar(it.avatar?.url, getAvatarPlaceholder(it.gender))
        }
    }

    private fun updateSupportCounter() {
        // With no support chat the badge shows 0.
        viewState.setupUnreadSupportMsgCounter(supportChats.firstOrNull()?.unread ?: 0)
    }

    fun onRefresh() {
        loadProfile()
        loadSupportChat()
    }

    fun onProfileClick() = viewState.openProfileDetails()
    fun onAchievmentsClick() = viewState.openAchievementsScreen()
    fun onPaymentsClick() = viewState.openPaymentsScreen()
    fun onReviewsClick() = viewState.openReviews()
    fun onSkillsClick() = viewState.openSkillsScreen()
    fun onToolsClick() = viewState.openToolsScreen()
    fun onWorkingAreaClick() = viewState.openWorkingAreaScreen()
    fun onNotificationsClick() = viewState.openNotificationsScreen()
    fun onInviteFriendsClick() = viewState.openInviteFriendsScreen()
    fun onLegalClick() = viewState.openLegal()
    fun onChangeLanguageClick() = viewState.openChangeLanguageDialog()
    fun onLogoutClick() = viewState.showLogoutConfirmationAlert()

    /** The open support chat if there is one, else the support reasons for the profile. */
    fun onHelpClick() {
        val chat = supportChats.firstOrNull()
        if (chat != null) viewState.openChat(chat.id) else viewState.openSupportScreen(ComplaintType.PROFILE)
    }

    /** Writes a marker to the app's log file, which support reads with the log. */
    fun onSendLogFileClick() {
        logFileManager.log("Support", null, "Log file requested by the user")
    }

    fun onLanguageSelected(language: Language) {
        preferences().language = language.toString()
        LocaleHelper.setLanguage(applicationContext(), language)
    }

    fun onLogoutConfirmed() {
        logout()
    }

    override fun onDestroy() {
        profiles.removeAllChangeListeners()
        // Both listeners must be removed, or a later Realm change would call into this destroyed
        // presenter.
        supportChats.removeAllChangeListeners()
        super.onDestroy()
    }
}
