/*
 * Tells Moxy about the one presenter field of BlockedUserActivity. The field is named "presenter"
 * and has no tag. Moxy uses providePresenter to create a BlockedUserPresenter that takes no
 * arguments. It then calls bind to store that instance, or a retained one, in the activity's
 * field.
 */
package com.gallerix.tasker_new.ui;

import com.gallerix.tasker_new.presenter.BlockedUserPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class BlockedUserActivity$$PresentersBinder extends moxy.PresenterBinder<BlockedUserActivity> {

    public class PresenterBinder extends PresenterField<BlockedUserActivity> {
        public PresenterBinder() {
            super("presenter", null, BlockedUserPresenter.class);
        }

        @Override
        public MvpPresenter<?> providePresenter(BlockedUserActivity delegateView) {
            return new BlockedUserPresenter();
        }

        @Override
        public void bind(BlockedUserActivity delegateView, MvpPresenter presenter) {
            // The cast assumes Moxy passes back the presenter created for this field.
            delegateView.presenter = (BlockedUserPresenter) presenter;
        }
    }

    @Override
    public List<PresenterField<? super BlockedUserActivity>> getPresenterFields() {
        List<PresenterField<? super BlockedUserActivity>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }
}
