/*
 * Checks that the language ticked in More's language dialog relabels the bottom navigation's Home
 * item and More's Language row, and that the choice outlives the activity. The choice must also
 * survive the clearing of Language's in-memory selection. choose drives the UI one step at a time,
 * running the paused main looper after each action so tabs, dialogs and rows are attached before
 * the next lookup. The After hook clears the selection so the next test starts without it.
 */
package com.gallerix.tasker_new.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.model.enums.Language
import com.gallerix.tasker_new.network.RestApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The language picked in More → Language: the main screen shows it, also after a restart. */
class LanguageTest : SignInScreens() {

    /**
     * Runs after each test so a selection made here does not leak into later tests.
     */
    @After
    fun forgetTheSelection() = Language.clearSelection()

    /**
     * The looper is paused, so clicks and tab changes only post work; idle runs it before the next
     * lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun ActivityController<MainActivityNew>.homeLabel() =
        get().findViewById<BottomNavigationView>(R.id.bottom_nav_bar_main).menu.findItem(R.id.homeFragmentDestination).title.toString()
    /** The Home tab's label and More's Language row, which the recreated screen shows again. */
    private fun ActivityController<MainActivityNew>.words() =
        listOf(homeLabel(), (get().findViewById<ViewGroup>(R.id.rlChangeLanguage).getChildAt(0) as TextView).text.toString())

    /** Opens More, then Language, and ticks the row of that language (rows in the order of Language). */
    private fun ActivityController<MainActivityNew>.choose(language: Language) {
        get().findViewById<BottomNavigationView>(R.id.bottom_nav_bar_main).selectedItemId = R.id.moreFragmentDestination
        // Lets the More tab attach before its Language row is looked up.
        idle()
        get().findViewById<View>(R.id.rlChangeLanguage).performClick()
        idle()
        // single() fails if the dialog fragment did not open or opened twice.
        val rows = get().supportFragmentManager.fragments.filterIsInstance<ChangeLanguageDialogFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvLanguages)
        // A list inside a test dialog has no size until it is measured and laid out, and without
        // that it binds no rows to find.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        // The row position is the enum ordinal, so the adapter must list languages in Language's
        // declaration order.
        rows.findViewHolderForAdapterPosition(language.ordinal)!!.itemView.findViewById<CheckBox>(R.id.chb).performClick()
        idle()
    }

    @Test
    fun theLanguageChosenInMoreShowsOnTheMainScreenSurvivesARestartAndGoesBackToEnglish() {
        // The session is put into the preferences directly, so the main screen opens without
        // Splash.
        preferences.token = RestApi(app, preferences).authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
        preferences.loginStatus = "ACTIVE"
        preferences.appScreenFlow = AppScreenFlow.ACTIVE
        val main = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        main.choose(Language.GEORGIAN)
        assertEquals(listOf("მთავარი", "ენა"), main.words())
        main.choose(Language.RUSSIAN)
        assertEquals(listOf("Главная", "Язык"), main.words())

        // A restart: a new process knows only what the preferences hold.
        main.pause().stop().destroy()
        // With the in-memory selection cleared, the preferences are the only source, so the
        // Russian label on the new screen shows the choice was stored.
        Language.clearSelection()
        val restarted = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        assertEquals("Главная", restarted.homeLabel())
        // Switching back to English on the restarted screen shows that the stored choice can still
        // be changed.
        restarted.choose(Language.ENGLISH)
        assertEquals(listOf("Home", "Language"), restarted.words())
    }
}
