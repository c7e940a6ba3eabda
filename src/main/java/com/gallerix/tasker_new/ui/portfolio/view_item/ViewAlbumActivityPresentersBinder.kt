/*
 * Connects ViewAlbumActivity to Moxy. It declares one presenter field, named presenter with no
 * tag, and creates the instance through the activity's providePresenter. It then stores the result
 * in the activity's presenter property.
 */
package com.gallerix.tasker_new.ui.portfolio.view_item

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ViewAlbumActivity$$PresentersBinder` : moxy.PresenterBinder<ViewAlbumActivity>() {

    override fun getPresenterFields(): List<PresenterField<in ViewAlbumActivity>> {
        return arrayListOf<PresenterField<in ViewAlbumActivity>>(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<ViewAlbumActivity>("presenter", null, (ViewAlbumPresenter::class.java)) {

        override fun providePresenter(targetView: ViewAlbumActivity): MvpPresenter<*> {
            return targetView.providePresenter()
        }

        /**
         * The cast matches the type that providePresenter returns.
         */
        override fun bind(targetView: ViewAlbumActivity, presenter: MvpPresenter<*>) {
            targetView.presenter = presenter as ViewAlbumPresenter
        }
    }

}
