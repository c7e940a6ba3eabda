package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.realm_repos.getProfile
import com.gallerix.tasker_new.view.FillInformationView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * The registration checklist of a NEW (or MODERATING) account. A part is done when the server
 * already has it (avatar and bio, IBAN, work tools, skills) or when its screen returns OK; the
 * working area only the latter way. With every part done the interview can be requested, which
 * makes the account MODERATING; then the button checks the status (an ACTIVE account moves on
 * through the flow guard).
 */
@InjectViewState
class FillInformationPresenter(private val isJustRegistered: Boolean) : BasePresenter<FillInformationView>() {

    private var isPersonalInfoDone = false
    private var isPaymentDone = false
    private var isWorkToolsDone = false
    private var isSkillsDone = false
    private var isWorkingAreaDone = false

    private val isAllDone
        get() = isPersonalInfoDone && isPaymentDone && isWorkToolsDone && isSkillsDone && isWorkingAreaDone

    private val isModerating get() = preferences().loginStatus == "MODERATING"

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        updateView()
        loadProfile {
            realm.getProfile()?.let {
                isPersonalInfoDone = isPersonalInfoDone || (it.avatar != null && it.infoAboutUser.isNotBlank())
                isPaymentDone = isPaymentDone || !it.iban.isNullOrBlank()
            }
            updateView()
        }
        subscription += restApi().profileService.getUserWorkTools()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { validateWorkTools(it.isNotEmpty()) }, onError = { handleError(it) })
        subscription += restApi().profileService.getUserServices()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { validateSkills(it.isNotEmpty()) }, onError = { handleError(it) })
    }

    private fun updateView() {
        viewState.updateIconPersonalInfo(isPersonalInfoDone)
        viewState.updateIconPayment(isPaymentDone)
        viewState.updateIconWorkTools(isWorkToolsDone)
        viewState.updateIconSkills(isSkillsDone)
        viewState.updateIconWorkingArea(isWorkingAreaDone)
        viewState.changeBtnName(isModerating)
    }

    fun onPersonalInfoClick() = viewState.openPersonalInfoScreen()
    fun onPaymentClick() = viewState.openPaymentScreen()
    fun onWorkToolsClick() = viewState.openWorkToolsScreen()
    fun onSkillsClick() = viewState.openSkillsScreen()
    fun onWorkAreaClick() = viewState.openWorkingAreaScreen()

    /** A part stays done once it was; a screen left without OK changes nothing. */
    fun validatePersonalInfo(isOk: Boolean) {
        isPersonalInfoDone = isPersonalInfoDone || isOk
        viewState.updateIconPersonalInfo(isPersonalInfoDone)
    }

    fun validatePayment(isOk: Boolean) {
        isPaymentDone = isPaymentDone || isOk
        viewState.updateIconPayment(isPaymentDone)
    }

    fun validateWorkTools(isOk: Boolean) {
        isWorkToolsDone = isWorkToolsDone || isOk
        viewState.updateIconWorkTools(isWorkToolsDone)
    }

    fun validateSkills(isOk: Boolean) {
        isSkillsDone = isSkillsDone || isOk
        viewState.updateIconSkills(isSkillsDone)
    }

    fun validateWorkingAreas(isOk: Boolean) {
        isWorkingAreaDone = isWorkingAreaDone || isOk
        viewState.updateIconWorkingArea(isWorkingAreaDone)
    }

    fun onRequestAnInterviewClicked() {
        when {
            // The status is refreshed; ACTIVE moves on to the main screen through the flow guard.
            isModerating -> loadProfile {
                if (isModerating) viewState.openRequestSentDialog(R.string.msg_interview_request_pending)
            }
            !isAllDone -> viewState.toastLong(R.string.msg_fill_in_all_parts)
            else -> subscription += restApi().profileService.requestInterview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doAfterTerminate { viewState.hideProgress() }
                .subscribeBy(onSuccess = {
                    preferences().loginStatus = it.status
                    viewState.changeBtnName(isModerating)
                    viewState.openRequestSentDialog(R.string.msg_interview_requested)
                }, onError = { handleError(it) })
        }
    }

    fun onLogoutClicked() = viewState.showLogoutConfirmationAlert()

    fun onLogoutConfirmed() = logout()

    fun onBackPressed() = viewState.goBack()
}
