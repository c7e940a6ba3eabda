package com.gallerix.tasker_new.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.gallerix.tasker_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A subcategory's skills: picked and saved, their prices, and the skills offered for a new task of an order. */
class SkillsPickingTest : ScheduleScreens() {

    /** Plumbing's subcategory, opened from its subcategories as a user does (they store it first). */
    private fun skillsOf(subcategory: String): SkillsActivity {
        val subcategories = open(SkillSubcategoriesActivity::class.java, SkillSubcategoriesActivity.createIntent(app, "", 1, -1)).settled()
        subcategories.list(R.id.rvSkills).tap(subcategory)
        return open(SkillsActivity::class.java, subcategories.next()).settled()
    }

    private fun savedPrices() = api.profileService.getUserServices().blockingGet().map { it.service?.id to it.price }.sortedBy { it.first }

    @Test
    fun aPickedSkillIsSavedWithItsRecommendedPrice() {
        val skills = skillsOf("Plumbing")
        // The screen offers the skills that need none of the tasker's tools (a pipe wrench and a drill).
        assertEquals(listOf("Unblock a drain"), names(skills))
        skills.list(R.id.rvSkills).row("Unblock a drain").findViewById<View>(R.id.cl_main).performClick()
        skills.click(R.id.btnSave); settle()
        assertTrue(skills.isFinishing)
        assertEquals(listOf(11 to 40f, 12 to 90f, 13 to 40f), savedPrices())
    }

    @Test
    fun aSkillsPriceOutsideItsRangeIsRefusedAndAnAllowedOneSaved() {
        val skills = skillsOf("Plumbing")
        skills.list(R.id.rvSkills).row("Unblock a drain").findViewById<View>(R.id.cl_main).performClick()
        skills.list(R.id.rvSkills).row("Unblock a drain").findViewById<View>(R.id.rlOrderPrice).performClick()
        val details = open(ServiceDetailsActivity::class.java, skills.next())
        val price = details.findViewById<EditText>(R.id.etPrice)
        assertEquals("40", price.text.toString())

        // The range is 25 to 70: below it the price can't be added, above it the maximum takes its place.
        details.type(R.id.etPrice, "10")
        details.click(R.id.btnAddService)
        assertEquals(app.getString(R.string.msg_error_selection_prices), dialogText())
        price.setText("1000")
        assertEquals("70" to 2, price.text.toString() to price.selectionEnd)

        details.type(R.id.etPrice, "55")
        details.click(R.id.btnAddService)
        assertTrue(details.isFinishing)
        skills.click(R.id.btnSave); settle()
        assertEquals(listOf(11 to 40f, 12 to 90f, 13 to 55f), savedPrices())
    }

    @Test
    fun aNewTaskOffersTheSubcategorysSkillsBySearchAndOpensTheTask() {
        val categories = open(SkillCategoriesActivity::class.java, SkillCategoriesActivity.createIntent(app, "add_new_task", 102)).settled()
        categories.list(R.id.rvSkills).tap("Plumbing")
        val subcategories = open(SkillSubcategoriesActivity::class.java, categories.next()).settled()
        subcategories.list(R.id.rvSkills).tap("Plumbing")
        val offered = open(SkillsNewTaskActivity::class.java, subcategories.next()).settled()
        val shown = { offered.list(R.id.rvSkills).rowTexts().map { it.first() } }
        assertEquals(listOf("Fix a leaking tap", "Install a sink", "Unblock a drain"), shown())

        offered.type(R.id.etSearch, "drain")
        assertEquals(listOf("Unblock a drain"), shown())
        offered.list(R.id.rvSkills).tap("Unblock a drain")
        val task: Intent = offered.next()!!
        assertEquals(Triple("CreateTaskActivity", 13, 102), Triple(task.screen, task.getIntExtra("skill_id", 0), task.getIntExtra("order_id", 0)))
    }
}
