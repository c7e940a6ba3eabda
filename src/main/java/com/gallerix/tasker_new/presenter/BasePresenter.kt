/*
 * Serves as the common presenter for screens, owning a Realm instance and a CompositeDisposable
 * into which most network requests are added, and sending request results to the view on the main
 * thread. Errors go through handleError; HTTP failures are passed to handleNetworkError with this
 * presenter as the ApiErrorListener, which calls back into the onHttp*, onNoInternetConnection,
 * onGenericError and onNewSessionOnOtherDevice overrides. onFirstViewAttach starts watching
 * preference changes and orders waiting for review, so the view can be sent to the splash flow or
 * to review screens. onResume and onPause gate review screens, and onDestroy unregisters the
 * listener, clears subscriptions and closes the realm.
 */
package com.gallerix.tasker_new.presenter

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.garratra.android.network.error_handling.ApiErrorListener
import com.garratra.android.network.error_handling.HttpError
import com.garratra.android.network.error_handling.handleNetworkError
import com.gallerix.tasker_new.BuildConfig
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.chat.model.db.SupportChatRealm
import com.gallerix.tasker_new.chat.model.dto.SupportChatDto
import com.gallerix.tasker_new.chat.repos.getSupportChats
import com.gallerix.tasker_new.model.db.ProfileRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.dto.ServerTimestampResponse
import com.gallerix.tasker_new.model.dto.profile.ProfileDto
import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.realm_repos.copyOrUpdateOrders
import com.gallerix.tasker_new.realm_repos.findWaitingReviewOrders
import com.gallerix.tasker_new.realm_repos.saveProfile
import com.gallerix.tasker_new.utils.logout
import com.gallerix.tasker_new.view.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Date
import moxy.MvpPresenter
import retrofit2.HttpException

abstract class BasePresenter<T : BaseView> : MvpPresenter<T>(), ApiErrorListener {

    /**
     * Opened when the presenter is constructed and closed in onDestroy, so no query or transaction
     * may use it after destruction, and it may only be used on the thread that created it.
     */
    val realm: Realm = Realm.getDefaultInstance()
    /**
     * Requests added with += are cleared in onDestroy, so their callbacks stop reaching the view
     * once the presenter is gone.
     */
    val subscription = CompositeDisposable()

    private var utilityWrapper = UtilityWrapper()

    /**
     * These getters ask utilityWrapper on every access rather than keeping their own reference.
     */
    val logFileManager
        get() = utilityWrapper.getLogFileManager()
    val chatManager
        get() =
            utilityWrapper.getChatManager()
    val pushHelper
        get() =
            utilityWrapper.getPushHelper()

    /**
     * True only between onResume and onPause; review screens are opened only while it holds.
     */
    private var isResume = false
    /**
     * Set once review screens have been opened and reset on each onResume, so each resumed period
     * opens them at most once.
     */
    private var isOpenCreateReviewScreens = false
    /**
     * Once set, it is never cleared in this presenter, so the status-based redirect to the splash
     * flow happens at most once, apart from the unknown-status branch.
     */
    private var isOpenNewScreenFlow = false
    /**
     * Live query on the presenter's realm; the change listener added in onFirstViewAttach
     * re-checks review screens whenever this result set changes.
     */
    private val waitingReviewOrders = realm.findWaitingReviewOrders()

    /**
     * Skipped on staging builds; on other builds the remote result reaches onUpdateAvailable on
     * the main thread, and failures go to handleError.
     */
    private fun checkForUpdate() {
        if (!BuildConfig.STAGING) {

            val single = restApi().remoteConfigService.checkRemoteUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            subscription +=
                single.subscribeBy(
                    onSuccess = {
                        viewState.onUpdateAvailable(it)
                    },
                    onError = {
                        handleError(it)
                    }
                )
        }
    }


    fun restApi(): RestApi = utilityWrapper.getRestApi()

    fun applicationContext(): Context = utilityWrapper.getApplicationContext()

    fun preferences(): Preferences = utilityWrapper.getPreferences()

    /**
     * Unlike restApi(), this builds a new RestApi from the context and preferences on each call.
     */
    fun api(): RestApi =
        RestApi(applicationContext(), preferences())



    /**
     * The preference listener is registered before the two checks run, and both checks also run at
     * once, so a state already present at attach is handled without waiting for a change.
     */
    override fun onFirstViewAttach() {
        pushHelper.tryToUpdatePushToken()
        preferences().preferences.registerOnSharedPreferenceChangeListener(
            openNewScreenFlowPreferenceListener
        )
        waitingReviewOrders.addChangeListener { _ ->
            openCreateReviewScreenIfNecessary()
        }
        openNewScreenFlowIfNecessary()
        openCreateReviewScreenIfNecessary()
    }

    /**
     * Progress is hidden first in every case. Non-HTTP failures show an alert whose text is the
     * throwable's message, or a fixed fallback text when the throwable or its message is null.
     */
    open fun handleError(t: Throwable?) {
        viewState.hideProgress()
        if (t is HttpException) {
            handleNetworkError(applicationContext(), t, this)
        } else {
            // Posting to the main looper keeps the view call on the main thread whichever thread
            // reached handleError.
            Handler(Looper.getMainLooper()).post {
                viewState.alertError(
                    null,
                    t?.message ?: "\u10e8\u10d4\u10ea\u10d3\u10dd\u10db\u10d0"
                )
            }
        }
    }

    override fun onDestroy() {
        // The listener must be the same object that was registered, which is why it is kept in a
        // field.
        preferences().preferences.unregisterOnSharedPreferenceChangeListener(
            openNewScreenFlowPreferenceListener
        )
        subscription.clear()
        // The realm is closed only after subscriptions are cleared, so no cleared request can
        // still write to it through its callbacks.
        realm.close()
        super.onDestroy()
    }

    override fun onHttpErrors(errors: Collection<HttpError>) {
        Log.d("BasePresenter_", "Http Errors:  ${errors.map { it.message }}")
        // Example: one error with message "Bad input" and one with no message and code 404 give
        // "Bad input;\nHTTP Error 404".
        val msg = errors.joinToString(";\n") {
            it.message ?: "HTTP Error ${it.code}"
        }

        Handler(Looper.getMainLooper()).post {
            viewState.run {
                alertError(applicationContext().getString(R.string.title_error), msg)
            }
        }
    }

    override fun onHttpError(error: HttpError) {
        Log.d("BasePresenter_", "Http SINGLE Error: ${error.message}")

        // Both checks can run for one error, in which case DEACTIVATED is written last;
        // loginStatus is the value openNewScreenFlowIfNecessary reads.
        if (error.blockedUser()) {
            preferences().loginStatus = "BLOCKED"
        }
        if (error.deactivatedUser()) {
            preferences().loginStatus = "DEACTIVATED"
        }
        // TextUtils.isEmpty is true for null as well as "", so the !! below only runs on a
        // non-empty message.
        if (!TextUtils.isEmpty(error.message)) {
            viewState.alertError(null, error.message!!)
        }
    }

    override fun onNoInternetConnection() {
        viewState.showNoInternetConnectionError()
    }

    override fun onGenericError(t: Throwable?) {
        Log.d("BasePresenter_", "General Error:  ${t?.message}")
        t?.let {
            if (t.localizedMessage != null) {
                viewState.toastLong(t.localizedMessage)
            }
        }
    }

    /**
     * Listener to access token error
     * Occurred when user already logged in other device
     */
    override fun onNewSessionOnOtherDevice() {
        // The flag keeps the alert from showing again until onConfirmNewAuthOnOtherDevice clears
        // it after logout finishes.
        if (!preferences().isOtherDeviceSignedIn) {
            preferences().isOtherDeviceSignedIn = true // setting state
            viewState.showNewAuthOnOtherDeviceAlert()
        }
    }

    open fun onResume() {
        isResume = true
        // Clearing the flag lets the next change of waiting orders or the next attach open review
        // screens again for this visit.
        isOpenCreateReviewScreens = false
    }

    open fun onPause() {
        isResume = false
    }

    /**
     * Do realm transaction on a fresh `Realm` instance which is closed afterwards
     * @param action In scope of this method `Realm` instance in provided as parameter.
     * Do not use local instance of `Realm` to avoid problem due to accessing in different threads.
     */
    fun executeRealmTransactionThreadSafely(action: (Realm) -> Unit) {
        // use closes the fresh instance even if the action throws, and executeTransaction cancels
        // the transaction on failure.
        Realm.getDefaultInstance().use {
            it.executeTransaction { action(it) }
        }
    }

    /**
     * Do realm transaction on the presenter's `Realm` instance
     * @param action In scope of this method `Realm` instance in provided as parameter.
     */
    fun executeRealmTransaction(action: (Realm) -> Unit) {
        // Runs on the shared instance, so it must be called from the thread that created the
        // presenter.
        realm.executeTransaction {
            action(it)
        }
    }

    fun loadProfile() {
        loadProfile {}
    }

    fun loadProfile(
        successCallback: () -> Unit
    ) {
        // Progress is shown on subscribe and hidden after success or error; successCallback runs
        // only after the profile has been saved.
        subscription += restApi()
            .profileService
            .getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate { viewState.hideProgress() }
            .subscribeBy(
                onSuccess = {
                    onSuccessLoadProfile(it.profile)
                    successCallback()
                },
                onError = { handleError(it) }
            )
    }

    private fun onSuccessLoadProfile(profileDto: ProfileDto?) {
        // A null DTO skips both the save and the status update, and a null status leaves the
        // stored loginStatus unchanged.
        profileDto?.let { ProfileRealm.fromDto(it) }?.let { realm.saveProfile(it) }
        profileDto?.status?.let { preferences().loginStatus = it }
    }


    /**
     * Do logout when new auth on other device
     */
    fun onConfirmNewAuthOnOtherDevice() {
        // After success or error, progress is hidden and the other-device flag is cleared; only
        // success reopens the splash flow.
        logout(preferences(), restApi(), applicationContext(), chatManager)
            .doOnSubscribe { viewState.showProgress() }
            .doAfterTerminate {
                viewState.hideProgress()
                preferences().isOtherDeviceSignedIn = false
            }
            .subscribeBy(
                onSuccess = {
                    viewState.openSplashScreenInNewFlow()
                },
                onError = { handleError(it) }
            )
    }

    /**
     * Local time at the start of the timestamp request, used to estimate when the server produced
     * its value.
     */
    private var localTimeStartLoadingTimestampMillis: Long = 0L

    protected fun loadServerTimestamp() {
        localTimeStartLoadingTimestampMillis = System.currentTimeMillis()
        restApi()
            .miscService
            .getServerTimestamp()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { onSuccessLoadServerTimestamp(it) },
                onError = { handleError(it) }
            )

    }

    private fun onSuccessLoadServerTimestamp(response: ServerTimestampResponse) {
        preferences().lastTimestampSyncServerTimestampMillis =
            (System.currentTimeMillis() + localTimeStartLoadingTimestampMillis) / 2
        // The response timestamp is scaled by 1000 into milliseconds, so a value of 5 is stored as
        // 5000.
        preferences().serverTimestampMillis = response.timestamp * 1000
    }

    protected fun loadSupportChat() {
        loadSupportChat {}
    }

    protected fun loadSupportChat(onSuccess: () -> Unit) {
        subscription += restApi()
            .supportService
            .getActiveChat()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    onSuccessLoadSupportChat(it.chat)
                    onSuccess()
                },
                onError = { handleError(it) }
            )
    }

    private fun onSuccessLoadSupportChat(chat: SupportChatDto?) {
        // Every stored support chat is deleted before the active one is inserted, so at most one
        // remains, and a null chat leaves none.
        executeRealmTransaction { transactionRealm ->
            transactionRealm.getSupportChats().deleteAllFromRealm()
            chat?.let {
                transactionRealm.copyToRealmOrUpdate(SupportChatRealm.fromDto(it))
            }
        }
    }

    protected open fun openCreateReviewScreenIfNecessary() {
        if (isResume && !isOpenCreateReviewScreens) {
            isOpenCreateReviewScreens = true
            // One review screen is requested for each order currently in the live result, in the
            // result's order.
            waitingReviewOrders.forEach { viewState.openCreateReviewScreen(it.id) }
        }
    }

    protected open fun openNewScreenFlowIfNecessary() {
        if (!isOpenNewScreenFlow) {
            // An empty status means no logged-in user: the splash flow opens unless the login flow
            // is already shown, and return skips the status switch.
            if (preferences().loginStatus.isEmpty()) { // User doesn't logged in
                if (preferences().appScreenFlow !== AppScreenFlow.LOGIN) {
                    isOpenNewScreenFlow = true
                    viewState.openSplashScreenInNewFlow()
                }
                return
            }

            // Each known status maps to one AppScreenFlow, and the splash flow opens only when the
            // current flow differs. Any other status opens it without setting the flag, so it
            // reopens on every check.
            when (preferences().loginStatus) {
                "MODERATING",
                "NEW" -> if (preferences().appScreenFlow !== AppScreenFlow.FILL_INFORMATION) {
                    isOpenNewScreenFlow = true
                    viewState.openSplashScreenInNewFlow()
                }
                "ACTIVE" -> if (preferences().appScreenFlow !== AppScreenFlow.ACTIVE) {
                    isOpenNewScreenFlow = true
                    viewState.openSplashScreenInNewFlow()
                }
                "BLOCKED" -> if (preferences().appScreenFlow !== AppScreenFlow.BLOCK) {
                    isOpenNewScreenFlow = true
                    viewState.openSplashScreenInNewFlow()
                }
                "DEACTIVATED" -> if (preferences().appScreenFlow !== AppScreenFlow.DEACTIVATE) {
                    isOpenNewScreenFlow = true
                    viewState.openSplashScreenInNewFlow()
                }
                else -> viewState.openSplashScreenInNewFlow()
            }
        }
    }

    /**
     * Reacts to any key change, not only login status, re-running the redirect check each time.
     */
    private val openNewScreenFlowPreferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            openNewScreenFlowIfNecessary()
        }


    /**
     * Loading orders for today's date
     */
    fun loadOrdersForToday(onSuccess: (List<OrderRealm>) -> Unit = {}) {
        // The pattern gives a four-digit year, two-digit month and day joined by dashes, taken
        // from the device clock in the default time zone.
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())

        subscription += restApi()
            .orderService.getMyOrdersByDate(currentDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showProgress()
            }
            .doAfterTerminate {
                viewState.hideProgress()
            }
            .subscribeBy(
                onSuccess = { orderResult ->
                    val realmList = orderResult.collection?.map {
                        OrderRealm.fromDto(it)
                    }!!
                    copyOrUpdateOrders(realm, realmList)
                    onSuccess(realmList)
                },
                onError = {
                    handleError(it)
                }
            )
    }

    /**
     * Loading orders
     */
    fun loadOrders(onComplete: (List<OrderRealm>) -> Unit = {}) {
        subscription +=
            restApi()
                .orderService.getMyOrders(
                arrayOf(
                    "PAID",
                    "PENDING",
                    "WAITING_CONFIRMATION",
                    "VIEWED",
                    "IN_PROGRESS",
                    "CANCELLED",
                    "COMPLETED",
                    "ON_WARRANTY",
                    "TRANSPORTATION"
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    viewState.showProgress()
                }
                .doAfterTerminate {
                    viewState.hideProgress()
                }
                .subscribeBy(
                    onSuccess = { orderResult ->
                        val realmList = orderResult.collection?.map {
                            OrderRealm.fromDto(it)
                        }!!
                        copyOrUpdateOrders(realm, realmList)
                        onComplete(realmList)
                    },
                    onError = {
                        handleError(it)
                    }
                )
    }

    /**
     * Uses the same path as the other-device confirmation, including clearing its flag and
     * reopening the splash flow.
     */
    open fun logout() {
        onConfirmNewAuthOnOtherDevice()
    }

    open fun loadData() {
        // Subclasses override this to load their own data; the base loads orders only.
        loadOrders()
    }
}
