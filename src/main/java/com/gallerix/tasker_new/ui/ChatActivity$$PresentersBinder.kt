package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.ChatPresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Tells Moxy how to fill ChatActivity.presenter: through the activity's providePresenter, which
 * reads the order and chat ids from the intent.
 */
class `ChatActivity$$PresentersBinder` : PresenterBinder<ChatActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ChatActivity>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ChatActivity>("presenter", null, ChatPresenter::class.java) {
        override fun bind(target: ChatActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ChatPresenter
        }

        override fun providePresenter(delegated: ChatActivity): MvpPresenter<*> = delegated.providePresenter()
    }
}
