/*
 * Drives a notification settings screen. Settings are read from Realm into one list that both the
 * adapter and the save request use. The list is refreshed from the profile service, edited in
 * place through checkbox callbacks, and sent back when the user saves. A load replaces the stored
 * settings and redraws the adapter. A save builds one request from the same list and closes the
 * screen only when it succeeds. Network results are observed on the main thread, where the view
 * state is updated.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.NotificationsSettingsAdapter
import com.gallerix.tasker_new.interfaces.OnNotificationCheckedChangeListener
import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.gallerix.tasker_new.model.dto.profile.SetNotificationSettingsRequest
import com.gallerix.tasker_new.model.enums.NotificationType
import com.gallerix.tasker_new.realm_repos.findAllNotificationSettings
import com.gallerix.tasker_new.realm_repos.resetNotificationSettings
import com.gallerix.tasker_new.view.NotificationsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class NotificationsPresenter : BasePresenter<NotificationsView>(), OnNotificationCheckedChangeListener {

    private val notificationSettingsList = realm.findAllNotificationSettings()
    /**
     * The adapter shares notificationSettingsList with the save request, so checkbox edits shown
     * in the list are what onSaveClick sends.
     */
    private val adapter = NotificationsSettingsAdapter(notificationSettingsList, this)

    init {
        // The adapter is handed to the view before the first network load starts, so any settings
        // already stored can appear while it runs.
        viewState.setAdapter(adapter)
        loadNotificationSettings()
    }

    private fun loadNotificationSettings() {
        val single = restApi().profileService.getNotificationsSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Any earlier error is hidden at the start of every attempt, including a
                    // pull-to-refresh.
                    viewState.setErrorVisibility(false)
                    viewState.setProgressVisibility(true)
                }
                .doOnError {
                    viewState.setErrorVisibility(true)
                }
                .doAfterTerminate {
                    // This runs after both success and error, so the spinner goes away either way.
                    viewState.setProgressVisibility(false)
                }
        // On success the stored settings are replaced with the server's copy and the adapter is
        // redrawn. On error, doOnError has already shown the error view before handleError runs.
        subscription.add(single.subscribeBy(onSuccess = {
            val list = it.map { NotificationSettingsRealm.fromDto(it) }
            realm.resetNotificationSettings(list)
            adapter.notifyDataSetChanged()
        }, onError = {
            handleError(it)
        }))
    }

    private fun applyNotificationSettings() {
        // The request reflects the list at click time, including checkbox changes that have not
        // been sent yet.
        val request = SetNotificationSettingsRequest.fromNotificationsList(notificationSettingsList)
        val single = restApi().profileService.setNotificationSettings(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                }
        // The screen closes only once the server accepts the settings; on failure it stays open so
        // the user can save again.
        subscription.add(single.subscribeBy(onSuccess = {
            viewState.close()
        }, onError = {
            handleError(it)
        }))
    }

    override fun onNotificationSettingsChecked(notificationSettings: NotificationSettingsRealm,
                                               type: NotificationType, isChecked: Boolean) {
        // A checkbox change is written only to Realm, inside a transaction. Nothing reaches the
        // server until onSaveClick.
        realm.executeTransaction {
            notificationSettings.enabledStatuses = if (isChecked) {
                notificationSettings.enabledStatuses + type
            } else {
                notificationSettings.enabledStatuses - type
            }
        }
    }

    fun onRefresh() {
        loadNotificationSettings()
    }

    /**
     * Scrolling down hides the save button and scrolling up shows it again.
     */
    fun onNotificationsListScrollDown() {
        viewState.hideSaveButton()
    }

    fun onNotificationsListScrollUp() {
        viewState.showSaveButton()
    }

    fun onSaveClick() {
        applyNotificationSettings()
    }
}
