/*
 * Drives the support, rating and review screens for a signed-in tasker and checks both what each
 * screen shows and what the server holds afterwards. Every test calls signIn first, opens a screen
 * and acts on its views. Where the app sends something, the test then reads the server's held JSON
 * (complaints, support_chat or orders) to confirm the request arrived as typed.
 */
package com.gallerix.tasker_new.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.order.CreateReviewRequest
import com.gallerix.tasker_new.model.enums.ComplaintType
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

/** Support (complaints and its chat), the tasker's rating and reviews, and reviews of customers. */
class MainSupportTest : MainScreens() {

    /**
     * Picks the one held order with this id from the server's orders array; single throws when the
     * id is missing or appears twice, so a lost or duplicated order fails the test here.
     */
    private fun order(id: Int) = server.held("orders")!!.asJsonArray.map { it.asJsonObject }.single { it["id"].asInt == id }

    @Test
    fun supportListsTheReasonsOpensOnesDetailsAndSendsTheComplaint() {
        signIn()
        // PROFILE is the complaint type the screen is opened with; it comes back as the stored
        // complaint's screen field, which the test checks at the end.
        val support = open(SupportActivity::class.java, SupportActivity.createInstance(app, ComplaintType.PROFILE))
        support.settle()
        assertTrue(support.texts().containsAll(listOf("I can't change my profile", "How do payments work?")))
        // Clicking the first reason row starts the details screen, and support.next() yields the
        // intent that open then starts, so the test continues in that screen.
        support.findViewById<RecyclerView>(R.id.rvComplaints).getChildAt(0).performClick()
        open(ComplaintDetailsActivity::class.java, support.next()).apply {
            assertEquals("Tell us what you tried to change.", text(R.id.etDescription))
            type(R.id.etMessage, "My e-mail address is out of date")
            click(R.id.btnSend)
            settle()
            // Sending goes through a confirmation alert; only its positive button completes it,
            // after which the details screen must be finishing.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            settle()
            assertTrue(isFinishing)
        }
        val complaint = server.held("complaints")!!.asJsonArray.single().asJsonObject
        // The first row's reason is expected to be id 1, and the reason, screen and typed text
        // must all reach the stored complaint unchanged.
        assertEquals(listOf("1", "PROFILE", "My e-mail address is out of date"),
            listOf("reason_id", "screen", "content").map { complaint[it].asString })
    }

    @Test
    fun theSupportChatShowsTheMessagesMarksThemReadAndSendsOne() {
        signIn()
        open(ChatActivity::class.java, ChatActivity.createIntent(app, "support-7")).apply {
            settle()
            assertTrue(texts().contains("Welcome! Write to us any time."))
            type(R.id.etMessage, "Where is my payout?")
            click(R.id.btnSend)
            settle()
            assertTrue(texts().contains("Where is my payout?"))
        }
        // The held messages keep their order, with the welcome message first and the message just
        // sent after it.
        val messages = server.held("support_chat")!!.asJsonObject["messages"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Welcome! Write to us any time.", "Where is my payout?"), messages.map { it["content"].asString })
        // The welcome message must end with status 2 once the chat has been opened, the change the
        // test name calls marking it read.
        assertEquals(2, messages.first()["status"].asInt)
    }

    @Test
    fun myRatingShowsTheReviewCountAndTheReviews() {
        signIn()
        open(ReviewsActivity::class.java).apply {
            settle()
            // The title must carry the number of reviews in parentheses, two here.
            assertEquals(getString(R.string.title_reviews) + " (2)", text(R.id.tvReviews))
            assertTrue(texts().containsAll(listOf("Quick and tidy work, thank you!", "Good job, came a bit late.")))
        }
    }

    @Test
    fun ratingTheCustomerNeedsStarsThenSendsTheReview() {
        signIn()
        // The review is written for order 104, whose tasker_feedback is read back at the end.
        open(ReviewActivity::class.java, ReviewActivity.createIntent(app, 104)).apply {
            settle()
            // Rating with no stars set must stop at a message dialog instead of sending.
            click(R.id.btnRate)
            assertEquals(getString(R.string.msg_rating_is_not_set), dialogText())
            findViewById<ScaleRatingBar>(R.id.srbRating).rating = 4f
            findViewById<TextView>(R.id.tvComment).text = "Kind and on time"
            click(R.id.btnRate)
            // A successful review moves on to the main screen, whose intent next() returns.
            assertEquals("MainActivityNew", next().screen)
        }
        val feedback = order(104)["tasker_feedback"].asJsonObject
        assertEquals(4 to "Kind and on time", feedback["rating"].asInt to feedback["text"].asString)
    }

    @Test
    fun aReviewLeftEarlierIsShownReadOnly() {
        signIn()
        // The review is stored through the API first, so the screen opened in see_review mode only
        // has to show it.
        api.orderService.createReview(104, CreateReviewRequest(5, "Great customer", null)).blockingGet()
        open(ReviewActivity::class.java, ReviewActivity.createIntent(app, 104, "see_review")).apply {
            settle()
            assertEquals(5f, findViewById<ScaleRatingBar>(R.id.srbRating).rating)
            // In read-only mode the rate button must not be visible.
            assertFalse(findViewById<TextView>(R.id.btnRate).isShown)
        }
    }
}
