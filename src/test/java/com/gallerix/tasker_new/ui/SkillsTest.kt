/*
 * Drives the category, subcategory, minimal-price and experience screens. Each test opens a screen
 * and lets it settle, then reads row names or checks the intent a tap starts through next(). Saved
 * values are read back through api.profileService, and dialogs are found as fragments by their
 * type.
 */
package com.gallerix.tasker_new.ui

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.gallerix.tasker_new.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Skills: categories and their search, the minimal order price, subcategories and the experience in a category. */
class SkillsTest : ScheduleScreens() {


    @Test
    fun categoriesAreListedSearchedAndOpenTheirSubcategories() {
        val categories = open(SkillCategoriesActivity::class.java).settled()
        // Categories keep the server's order.
        assertEquals(listOf("Plumbing", "Electrical work", "Cleaning"), names(categories))

        // The search is case-insensitive and matches within names: "ELEC" finds "Electrical work".
        categories.type(R.id.etSearch, "ELEC")
        assertEquals(listOf("Electrical work"), names(categories))
        // With no match the list is empty and the not-found view shows.
        categories.type(R.id.etSearch, "gardening")
        assertEquals(emptyList<String>(), names(categories))
        assertEquals(View.VISIBLE, categories.findViewById<View>(R.id.tvNotFoundByQuery).visibility)
        // Clearing the query brings back the full list before Plumbing is tapped.
        categories.type(R.id.etSearch, "")

        categories.list(R.id.rvSkills).tap("Plumbing")
        val subcategories = categories.next()!!
        // Tapping a category starts the subcategories screen with that category's id, here 1.
        assertEquals("SkillSubcategoriesActivity" to 1, subcategories.screen to subcategories.getIntExtra("skill_category_id", 0))
    }

    @Test
    fun theMinimalPriceIsBoundedByRemoteConfigAndSaved() {
        val categories = open(SkillCategoriesActivity::class.java).settled()
        shadowOf(categories).clickMenuItem(R.id.itemMinPrice); settle()
        val dialog = categories.fragment<SelectionMinPriceDialog>().requireView()
        val field = dialog.findViewById<EditText>(R.id.etMinPrice)
        assertTrue(field.isEnabled)
        // The field starts with the server's current minimum, 30.
        assertEquals("30", field.text.toString())

        // The seed's minimum_mop_value is 500.
        field.setText("600")
        // 600 is over the limit of 500, so the field shows an error that names the limit.
        assertEquals("თანხა აღემატება 500 ლარს.", field.error?.toString())
        // OK while the error stands saves nothing, so the minimum stays 30. The dialog stays open
        // too, since the same view is used again below.
        dialog.findViewById<View>(R.id.btnOk).performClick(); settle()
        assertEquals(30, api.profileService.getMinOrderPrice().blockingGet().minPrice)

        // 250 is within the limit: the error clears, OK saves it and the dialog is dismissed.
        field.setText("250")
        assertNull(field.error)
        dialog.findViewById<View>(R.id.btnOk).performClick(); settle()
        assertEquals(250, api.profileService.getMinOrderPrice().blockingGet().minPrice)
        assertTrue(categories.supportFragmentManager.fragments.none { it is SelectionMinPriceDialog })
    }

    @Test
    fun subcategoriesOpenTheirSkillsAndTheCategorysExperienceIsChosenAndSaved() {
        val subcategories = open(SkillSubcategoriesActivity::class.java, SkillSubcategoriesActivity.createIntent(app, "", 1, -1)).settled()
        // Subcategories of category 1, in the server's order.
        assertEquals(listOf("Plumbing", "Heating"), names(subcategories))

        shadowOf(subcategories).clickMenuItem(R.id.itemExperience); settle()
        val dialog = subcategories.fragment<ServiceExperienceDialog>().requireView()
        val group = dialog.findViewById<RadioGroup>(R.id.rbGroupExperience)
        val checked = { group.findViewById<RadioButton>(group.checkedRadioButtonId).text.toString() }
        // The dialog opens with the category's stored experience already checked.
        assertEquals("More than 5 years", checked())
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.text == "1 to 3 years" }.performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick(); settle()
        // "1 to 3 years" is saved as the code "1_3".
        assertEquals("1_3", api.profileService.getCategoryExperience(1).blockingGet().experience)
        assertFalse(subcategories.supportFragmentManager.fragments.any { it is ServiceExperienceDialog })

        subcategories.list(R.id.rvSkills).tap("Heating")
        val skills = subcategories.next()!!
        // The subcategory travels as its name, "Heating", in a string extra, alongside category id
        // 1.
        assertEquals(Triple("SkillsActivity", 1, "Heating"), Triple(skills.screen, skills.getIntExtra("skill_category_id", 0), skills.getStringExtra("skill_subcategory_id")))
    }
}
