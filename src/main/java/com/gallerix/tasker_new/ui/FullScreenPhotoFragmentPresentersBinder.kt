/*
 * Binds FullScreenPhotoFragment's presenter property for the MVP library through one field entry
 * named "presenter". Unlike the activity binder, it builds a plain FullScreenPhotoPresenter
 * directly, because the fragment has no provider method. The list from getPresenterFields
 * therefore holds one entry.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.presenter.FullScreenPhotoPresenter
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FullScreenPhotoFragment$$PresentersBinder` : moxy.PresenterBinder<FullScreenPhotoFragment>() {
    class PresenterBinder : PresenterField<FullScreenPhotoFragment>(
        "presenter",
        null,
        FullScreenPhotoPresenter::class.java
    ) {
        override fun bind(target: FullScreenPhotoFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FullScreenPhotoPresenter
        }

        override fun providePresenter(target: FullScreenPhotoFragment) =
            FullScreenPhotoPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FullScreenPhotoFragment>> {
        val presenters = ArrayList<PresenterField<in FullScreenPhotoFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
