/*
 * Checks three separate rules. The first walks from subcategories to skills to service details,
 * declines to keep a changed price and then accepts saving the picked skill, reading the outcome
 * back from the server's user services. The second parses a skill's JSON with Gson, passes it
 * through SkillRealm.fromDto and checks the prices it derives. The third points Remote Config at a
 * port with no listener before the categories screen opens.
 */
package com.gallerix.tasker_new.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import com.gallerix.tasker_new.model.dto.misc.SkillDto
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules under the skills jobs: unsaved changes asked about on leaving, a skill's prices as the server gives them, and the minimal price without Remote Config. */
class SkillsRulesTest : ScheduleScreens() {

    /**
     * Pairs each saved service id with its price and sorts by id, so the order in which the server
     * lists them doesn't matter.
     */
    private fun savedPrices() = api.profileService.getUserServices().blockingGet().map { it.service?.id to it.price }.sortedBy { it.first }

    @Test
    fun leavingWithUnsavedChangesAsksFirstNoLeavesThemAndYesSavesThem() {
        val subcategories = open(SkillSubcategoriesActivity::class.java, SkillSubcategoriesActivity.createIntent(app, "", 1, -1)).settled()
        subcategories.list(R.id.rvSkills).tap("Plumbing")
        val skills = open(SkillsActivity::class.java, subcategories.next()).settled()

        // A changed price: No on leaving the service keeps the old one.
        skills.list(R.id.rvSkills).row("Unblock a drain").findViewById<View>(R.id.cl_main).performClick()
        skills.list(R.id.rvSkills).row("Unblock a drain").findViewById<View>(R.id.rlOrderPrice).performClick()
        val details = open(ServiceDetailsActivity::class.java, skills.next())
        details.type(R.id.etPrice, "60")
        details.onBackPressed()
        // The negative button answers No, so the typed 60 is dropped and the screen closes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); settle()
        assertTrue(details.isFinishing)
        // The row still shows the earlier 40, with the currency sign.
        assertTrue("40₾" in skills.list(R.id.rvSkills).row("Unblock a drain").texts())

        // The picked skill: Yes on leaving the skills saves it.
        skills.onBackPressed()
        assertEquals(app.getString(R.string.msg_do_you_want_to_save_changes), dialogText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        assertTrue(skills.isFinishing)
        assertEquals(listOf(11 to 40f, 12 to 90f, 13 to 40f), savedPrices())
    }

    @Test
    fun aSkillWithAMinimumPriceAndNoMaximumTakesTheMidpoint() {
        val skill = SkillRealm.fromDto(Gson().fromJson(
            """{"id": 14, "name": "Fit a boiler", "price_min": 50, "price_recommended": 80, "price_min_2": 16, "can_delete_by_tasker": 1}""",
            SkillDto::class.java))
        // Both selected prices come out as half the minimum given: price_min 50 gives 25 and
        // price_min_2 16 gives 8. The recommended 80 is not used.
        assertEquals(25 to 8, skill.priceSelected to skill.secondPriceSelected)
    }

    @Test
    fun withoutRemoteConfigTheMinimalPriceStaysLockedAndSaysWhy() {
        // Remote Config's server can't be reached (nothing listens on port 1).
        System.setProperty(BackendStandIn.REMOTE_CONFIG_URL_PROPERTY, "http://127.0.0.1:1/")
        val categories = open(SkillCategoriesActivity::class.java).settled()
        shadowOf(categories).clickMenuItem(R.id.itemMinPrice); settle(1000)
        val field = categories.fragment<SelectionMinPriceDialog>().requireView().findViewById<EditText>(R.id.etMinPrice)
        // Only the presence of a toast is checked, not its text.
        assertFalse(field.isEnabled)
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }
}
