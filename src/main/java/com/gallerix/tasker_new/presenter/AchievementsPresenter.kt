/*
 * Shows the tasker's achievements from a Realm result and refreshes them from the server. The
 * adapter gets that result once, on first attach. A successful response replaces the stored
 * achievements, and the placeholder shows whenever the result is empty. Progress is shown for the
 * span of each request.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.AchievementsAdapter
import com.gallerix.tasker_new.model.db.AchievementRealm
import com.gallerix.tasker_new.realm_repos.getAchievements
import com.gallerix.tasker_new.realm_repos.resetAchievements
import com.gallerix.tasker_new.view.AchievementsView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/** The tasker's achievements, kept in Realm and refreshed from the server. */
@InjectViewState
class AchievementsPresenter : BasePresenter<AchievementsView>() {

    /**
     * This Realm result is queried once and kept. After resetAchievements runs, both the adapter
     * and the isEmpty checks read through it, so no new query is needed.
     */
    private val achievements = realm.getAchievements()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupAdapter(AchievementsAdapter(achievements))
        viewState.setPlaceholderVisibility(achievements.isEmpty())
        onRefresh()
    }

    fun onRefresh() {
        // The placeholder is rechecked only on success. On error, the previously stored
        // achievements stay shown.
        subscription += restApi().profileService.getAchievements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = { response ->
                    realm.resetAchievements(response.collection.orEmpty().map { AchievementRealm.fromDto(it) })
                    viewState.setPlaceholderVisibility(achievements.isEmpty())
                },
                onError = { handleError(it) }
            )
    }

    override fun onDestroy() {
        achievements.removeAllChangeListeners()
        super.onDestroy()
    }
}
