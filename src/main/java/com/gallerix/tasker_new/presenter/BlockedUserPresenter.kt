package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.chat.repos.getSupportChat
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.view.BlockedUserView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * A blocked account: its status can be refreshed (an unblocked account moves on through the flow
 * guard), support is reached through the support chat (or a new complaint), or the tasker logs out.
 */
@InjectViewState
class BlockedUserPresenter : BasePresenter<BlockedUserView>() {

    fun onRefresh() = loadProfile()

    fun onSupportClick() {
        viewState.showProgress()
        loadSupportChat {
            viewState.hideProgress()
            val chat = realm.getSupportChat()
            if (chat != null) viewState.openChat(chat.id) else viewState.openSupport(ComplaintType.BLOCKED)
        }
    }

    fun onLogoutClicked() = logout()
}
