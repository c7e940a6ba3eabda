/*
 * Keeps the More screen's profile header in step with the stored profile and handles its support
 * and language actions. On first attach it listens to all stored profiles, shows the current one,
 * then calls loadProfile; any later change to those profiles redraws the header through the
 * listener. openSupport does nothing when no profile is stored.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.model.enums.Language
import com.gallerix.tasker_new.realm_repos.getAllProfiles
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.utils.LocaleHelper
import com.gallerix.tasker_new.view.MoreView
import moxy.InjectViewState

/**
 * "More": the profile header, the profile's screens, language, support and logout.
 */
@InjectViewState
class MorePresenter : BasePresenter<MoreView>() {

    private val profiles = realm.getAllProfiles()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        profiles.addChangeListener { _ -> showProfile() }
        showProfile()
        loadProfile()
    }

    private fun showProfile() {
        realm.getProfile()?.let { viewState.loadProfile(it) }
    }

    fun openSupport() {
        realm.getProfile()?.let { viewState.openSupport(it) }
    }

    /** Stores the language; the screen is recreated in it. */
    fun onLanguageSelected(language: Language) {
        preferences().language = language.toString()
        LocaleHelper.setLanguage(applicationContext(), language)
    }

    override fun onDestroy() {
        profiles.removeAllChangeListeners()
        super.onDestroy()
    }
}
