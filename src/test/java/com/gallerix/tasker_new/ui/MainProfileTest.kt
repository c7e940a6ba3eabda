/*
 * Tests the profile screens on top of MainScreens. Each test signs the seed account in, opens one
 * screen, drives it and lets its calls return with settle. It then reads the profile the server
 * holds to prove what was saved. Image fields are filled by answering the screen's picker with a
 * small file, and the bio through its bottom sheet. Saves are confirmed by server state, by the
 * result code or by the screen finishing.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.ui.bottom.AboutMeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/** The profile's screens: personal info, details, invite, achievements, earnings, IBAN, notifications. */
class MainProfileTest : MainScreens() {

    /**
     * Reads one field of the JSON object the server holds as "profile"; !! fails the test when the
     * server holds none.
     */
    private fun serverAccount(field: String) = server.held("profile")!!.asJsonObject[field]

    /**
     * Types the bio into the about-me sheet and dismisses it; each settle lets the sheet attach,
     * and later lets the screen take the text before the next step.
     */
    private fun PersonalInfoActivity.writeBio(text: String) {
        click(R.id.cvAboutMe)
        settle()
        (supportFragmentManager.findFragmentByTag("aboutMeDlg") as AboutMeBottomSheet).apply {
            requireView().findViewById<EditText>(R.id.etAboutMe).setText(text)
            dismiss()
        }
        settle()
    }

    @Test
    fun personalInfoChangesTheAvatarAddsBothDocumentsAndSavesTheBioButNotABlankOne() {
        signIn()
        val screen = open(PersonalInfoActivity::class.java, PersonalInfoActivity.createInstance(app))
        screen.apply {
            click(R.id.ivAvatar)
            // getLatestPopupMenu is deprecated in Robolectric, and the warning is silenced for
            // this one call.
            @Suppress("DEPRECATION")
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            // The popup's click listener is called directly with the change-photo item, as a tap
            // on it would.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.itemChangePhoto))
            // Each pick answers the latest picker the screen started, so it must follow its own
            // click before the next one.
            pick("avatar.jpg")
            settle()
            click(R.id.itemAddCriminalPhoto)
            pick("criminal-record.jpg")
            settle()
            click(R.id.itemAddPersonalPhoto)
            pick("alcohol-test.jpg")
            settle()
            // A bio of spaces only is refused with a toast and not sent.
            writeBio("   ")
            click(R.id.btnSave)
            assertEquals(getString(R.string.msg_fill_about_me), ShadowToast.getTextOfLatestToast())
            writeBio("Plumber and electrician")
            click(R.id.btnSave)
            settle()
        }
        // The seed avatar has id 501, so any other id shows that the upload replaced it.
        assertNotEquals(501, serverAccount("avatar").asJsonObject["id"].asInt)
        assertTrue(serverAccount("criminal_photo").isJsonObject && serverAccount("alcohol_photo").isJsonObject)
        assertEquals("Plumber and electrician", serverAccount("about").asString)
        // A successful save sets RESULT_OK and finishes the screen.
        assertEquals(Activity.RESULT_OK to true, shadowOf(screen).resultCode to screen.isFinishing)
    }

    @Test
    fun profileDetailsShowTheProfileAndDeactivationLeadsThroughSplashToTheDeactivatedScreen() {
        signIn()
        open(ProfileDetailsActivity::class.java).apply {
            settle()
            // The profile's name, e-mail and birth date, the date shown as day-month-year.
            assertEquals(listOf("Giorgi Beridze", "giorgi.beridze@example.com", "14-03-1990"),
                listOf(R.id.tvTitle, R.id.tvEmail, R.id.tvDateOfBird).map { text(it) })
            click(R.id.itemDeactivateAccount)
            // The confirmation dialog's OK button sends the deactivation.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
            val splash = next()
            // The server is deactivated, and the screen goes through Splash, which then picks the
            // deactivated screen.
            assertEquals("DEACTIVATED", serverAccount("status").asString)
            assertEquals("DeactivatedAccountActivity", splash!!.route().screen)
        }
    }

    @Test
    fun inviteFriendsShowsTheReferralCodeAndSharesIt() {
        signIn()
        open(InviteFriendsActivity::class.java).apply {
            settle()
            // The account's referral code is shown as it came from the server.
            assertEquals("GIORGI7", text(R.id.etReferralCode))
            click(R.id.btnShare)
            val share = next()!!
            // Sharing starts an ACTION_SEND intent whose text holds the code.
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("GIORGI7"))
        }
    }

    @Test
    fun achievementsListTheServersAchievements() {
        signIn()
        open(AchievementsActivity::class.java).apply {
            settle()
            // containsAll passes if both titles are anywhere among the visible texts, whatever
            // their order.
            assertTrue(texts().containsAll(listOf("First order", "Top rated")))
        }
    }

    @Test
    fun earningsShowTheTotalsAndEachFilterShowsItsPaymentsAndIncome() {
        signIn()
        open(EarningsActivity::class.java).apply {
            settle()
            val week = text(R.id.tvWeekEarn)
            // On opening, the income shown equals the week's total.
            assertEquals(week, text(R.id.tvMoney))
            // The list's first row is its header.
            fun payments() = findViewById<RecyclerView>(R.id.rvTransactions).adapter!!.itemCount - 1
            assertEquals(3, payments())
            // The Today filter has no income to compare, so it is only clicked; the other two must
            // show their period's total.
            for ((filter, income) in listOf(R.id.btnToday to null, R.id.btnThisWeek to week, R.id.btnThisMonth to text(R.id.tvMonthEarn))) {
                click(filter)
                settle()
                if (income != null) assertEquals(income, text(R.id.tvMoney))
            }
            click(R.id.btnToday)
            settle()
            // Today lists a single payment, against three for the default view.
            assertEquals(1, payments())
        }
    }

    @Test
    fun ibanIsSavedAndAnInvalidOneIsRefused() {
        signIn()
        open(PaymentActivity::class.java).apply {
            // The server's IBAN is shown on opening.
            assertEquals("GE29NB0000000101904917", text(R.id.etIban))
            type(R.id.etIban, "GE29 12")
            click(R.id.btnSave)
            // A short, spaced value is refused, with the error on the text-input layout.
            assertEquals(getString(R.string.error_invalid_iban), errorOf(R.id.tilIban))
            type(R.id.etIban, "ge60tb1100000002345678")
            click(R.id.btnSave)
            settle()
            assertTrue(isFinishing)
        }
        // The lower-case entry is sent in upper case.
        assertEquals("GE60TB1100000002345678", serverAccount("iban").asString)
    }

    @Test
    fun notificationSettingsAreSavedAndReadBack() {
        signIn()
        // Collects the check boxes of the rows that are laid out now, row by row and in view order
        // within a row, so only rows on screen count.
        fun NotificationsActivity.boxes() = findViewById<RecyclerView>(R.id.rvNotifications).let { list ->
            (0 until list.childCount).flatMap { row -> list.getChildAt(row).touchables.filterIsInstance<CheckBox>() }
        }
        open(NotificationsActivity::class.java).apply {
            settle()
            // The rows that fit the screen: New orders (push, e-mail, SMS) and Order status changes (push, e-mail).
            assertEquals(listOf(true, false, true, true, false), boxes().map { it.isChecked })
            assertEquals(listOf(R.string.title_push_notification, R.string.title_email, R.string.title_sms, R.string.title_push_notification, R.string.title_email).map(::getString),
                boxes().map { (it.parent as View).findViewById<TextView>(R.id.tvLabel).text.toString() })
            // Flips the e-mail and SMS boxes of the first row: true, false, true becomes true,
            // true, false.
            boxes()[1].performClick()
            boxes()[2].performClick()
            click(R.id.btnSave)
            settle()
            assertTrue(isFinishing)
        }
        open(NotificationsActivity::class.java).apply {
            settle()
            // A freshly opened screen loads from the server, so the flipped values show that the
            // save reached it.
            assertEquals(listOf(true, true, false, true, false), boxes().map { it.isChecked })
        }
    }
}
