package com.gallerix.tasker_new.ui

import android.Manifest
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.stubs.host.StartApp
import com.gallerix.tasker_new.ui.bottom.LeaveCommentDialog
import com.gallerix.tasker_new.ui.bottom.ReceiptDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** An order's jobs, from its details screen on: each step through the screens the app opens. */
class OrdersJobTest : OrdersScreens() {

    /**
     * Reads the status the server now stores for the order; the !! fails the test if the order is
     * gone.
     */
    private fun status(id: Int) = server.storedOrder(id)!!["status"].asString
    private val OrderDetailsActivity.tasks get() = findViewById<RecyclerView>(R.id.rvServices)
    /**
     * Exactly one receipt sheet must be among the activity's fragments. Its total is returned as
     * displayed, so callers compare only how it starts.
     */
    private fun FragmentActivity.receiptTotal() = supportFragmentManager.fragments.filterIsInstance<ReceiptDialog>().single()
        .requireView().findViewById<TextView>(R.id.tvPriceSum).text.toString()

    /** Starts the screen that the intent names, as Android would. */
    private fun <T : android.app.Activity> Intent?.opened(type: Class<T>): T {
        // When the app started a different screen, this fails early with both names instead of
        // opening the wrong activity.
        assertEquals(type.simpleName, screen)
        return open(type, this)
    }

    @Test
    fun detailsShowTheOrderItsCustomerAndTasks() {
        val screen = details(101)
        assertTrue(screen.text(R.id.activity_title).endsWith("#101"))
        assertEquals(app.getString(OrderStatus.PAID.stringResId), screen.text(R.id.tvStatus))
        assertEquals("12 Rustaveli Ave, Tbilisi" to "Third floor, ring twice", screen.text(R.id.tvAddress) to screen.text(R.id.tvComment))
        assertEquals("Nino K.", screen.text(R.id.tvCustomerName))
        assertEquals(2, screen.tasks.adapter!!.itemCount)
        // A paid order's action button first offers marking it viewed.
        assertEquals(app.getString(R.string.btn_order_viewed), screen.text(R.id.btnStatus))
    }

    @Test
    fun theOrderMovesForwardFromDetailsThroughTheWayToTheJob() {
        val screen = details(101)
        // Marking the order viewed starts no activity. Only the stored status and the button text
        // change.
        screen.click(R.id.btnStatus)
        assertNull(screen.next())
        assertEquals("VIEWED" to app.getString(R.string.btn_order_on_my_way), status(101) to screen.text(R.id.btnStatus))

        screen.click(R.id.btnStatus)
        // The second press starts the way screen and finishes the details screen.
        val way = screen.next().opened(TransportationActivity::class.java)
        assertTrue(screen.isFinishing)
        assertEquals("TRANSPORTATION", status(101))
        // Lets the way screen load its order before the map fragment is asked for its map.
        way.next()
        var map: GoogleMap? = null
        (way.supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment).getMapAsync { map = it }
        way.next()
        // The single marker sits at the order's location; its coordinates are compared to within
        // 1e-4 degrees.
        val marker = map!!.markers.single().position
        assertEquals(41.6971, marker.latitude, 1e-4)
        assertEquals(44.7994, marker.longitude, 1e-4)

        way.click(R.id.ivChat)
        // The chat icon opens the order's chat, whose id is chat- followed by the order id.
        assertEquals("ChatActivity" to "chat-101", way.next().let { it.screen to it!!.getStringExtra("chat_id") })
        way.click(R.id.ivNavigate)
        // Navigation sends out a geo URI built from the order's coordinates.
        assertTrue(way.next()!!.data.toString().startsWith("geo:0,0?q=41.6971,44.7994"))
        way.click(R.id.ivReceipt)
        way.next()
        assertTrue(way.receiptTotal().startsWith("75"))

        // Once on the way, the button offers starting work; pressing it opens the job screen for
        // the same order and moves the stored status to IN_PROGRESS.
        assertEquals(app.getString(R.string.btn_order_start_working), way.text(R.id.btnStatus))
        way.click(R.id.btnStatus)
        assertEquals("JobStatusActivity" to 101, way.next().let { it.screen to it!!.getIntExtra("order_id", -1) })
        assertEquals("IN_PROGRESS", status(101))
    }

    @Test
    fun taskInfoShowsItsDescriptionAndPhotosThatOpenFullScreen() {
        val screen = details(101)
        // Clicking a task row opens a sheet dialog, which latestDialog returns only while it is
        // showing.
        screen.tasks.clickRowWith("Fix a leaking tap")
        val sheet = latestDialog()!!
        assertEquals("The kitchen tap drips", sheet.findViewById<TextView>(R.id.tvTaskDescription).text.toString())
        val photos = sheet.findViewById<RecyclerView>(R.id.rvTaskPhotos)
        assertEquals(2, photos.adapter!!.itemCount)

        // Clicking the second photo opens a viewer whose counter reads position over total, 2 / 2
        // here.
        photos.clickRow(1)
        val viewer = latestDialog()!!
        assertEquals("2 / 2", viewer.findViewById<TextView>(R.id.tvCount).text.toString())
        viewer.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(!viewer.isShowing)
    }

    @Test
    fun theAddressOpensInMapsAndTheReceiptShowsTheTotal() {
        val screen = details(101)
        screen.click(R.id.tvAddress)
        // Tapping the address opens a geo URI with the coordinates, followed by the address text
        // in parentheses as the place label.
        assertEquals("geo:0,0?q=41.6971,44.7994(12 Rustaveli Ave, Tbilisi)", screen.next()!!.data.toString())
        screen.click(R.id.ivViewReceipt)
        screen.next()
        assertTrue(screen.receiptTotal().startsWith("75"))
    }

    @Test
    fun chatWithTheCustomerShowsTheUnreadBadgeAndSends() {
        val screen = details(101)
        // The badge must show before the chat is opened, and must be gone once the tasker has read
        // and written there.
        assertTrue(screen.findViewById<android.view.View>(R.id.chatBadge).isShown)
        screen.click(R.id.ivChat)
        val chat = screen.next().opened(ChatActivity::class.java)
        chat.next()
        chat.findViewById<EditText>(R.id.etMessage).setText("On my way in ten minutes")
        chat.click(R.id.btnSend)
        chat.next()
        // The sent message is read back through the API, where first() is expected to be the
        // message just sent.
        assertEquals("On my way in ten minutes", api.chatService.getMessages("chat-101").blockingGet().collection!!.first().content)
        // A fresh details screen reads the stored state, so the badge must be hidden there as
        // well.
        assertTrue(!details(101).findViewById<android.view.View>(R.id.chatBadge).isShown)

        // What the customer writes while the chat is closed shows when it opens again.
        server.customerWrites("chat-101", "See you soon")
        // The same details screen reopens the chat. row(0) lays the message rows out before their
        // texts are searched.
        screen.click(R.id.ivChat)
        val messages = screen.next().opened(ChatActivity::class.java).apply { next() }.findViewById<RecyclerView>(R.id.rvMessages)
        messages.row(0)
        assertTrue((0 until messages.childCount).any { "See you soon" in StartApp.visibleTexts(messages.getChildAt(it)) })
    }

    @Test
    fun callingTheCustomerDialsTheirPhone() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = details(102)
        // For order 102 the first press of the status button already opens the way screen.
        screen.click(R.id.btnStatus)
        val way = screen.next().opened(TransportationActivity::class.java)
        way.next()
        way.click(R.id.ivCall)
        val call = way.next()!!
        // The call icon starts a dial intent with the customer's number as a tel URI.
        assertEquals(Intent.ACTION_DIAL to "tel:995577000222", call.action to call.data.toString())
    }

    @Test
    fun finishingTheJobRefusesAnEmptyNoteOnceThenCompletes() {
        // The status is set on the server before details opens, so the button leads to the job
        // screen.
        server.setOrderStatus(102, "IN_PROGRESS")
        val screen = details(102)
        screen.click(R.id.btnStatus)
        val job = screen.next().opened(JobStatusActivity::class.java)
        // Every task is selected, so only the empty note can block completing.
        job.click(R.id.btnSelectAll)
        job.click(R.id.btnComplete)
        // An empty note puts an error on the field and sends nothing, so the stored status stays
        // IN_PROGRESS.
        assertNotNull(job.findViewById<EditText>(R.id.etCompletionNote).error)
        job.next()
        assertEquals("IN_PROGRESS", status(102))

        job.findViewById<EditText>(R.id.etCompletionNote).setText("Chandelier hung and tested")
        job.click(R.id.btnComplete)
        job.next()
        // With a note, the order waits for the customer's confirmation, the note is stored and the
        // job screen finishes.
        assertEquals("WAITING_CONFIRMATION", status(102))
        assertEquals("Chandelier hung and tested", server.storedOrder(102)!!["completion_note"].asString)
        assertTrue(job.isFinishing)
    }

    /** Job status → Add a task → category → subcategory → a service, twice; then the two are sent. */
    @Test
    fun extraServicesReachTheOrderWithTheirQuantitiesAndDescriptions() {
        // from is the screen whose started activity begins each round: the job screen first, then
        // the selected-tasks screen after the first service.
        server.setOrderStatus(102, "IN_PROGRESS")
        var from: android.app.Activity = open(JobStatusActivity::class.java, JobStatusActivity.createIntent(app, 102))
        from.click(R.id.btnAddTask)
        // Each triple names a service row, its quantity and its description. The round with
        // quantity 2 loops back for another task; the other sends both.
        for ((service, quantity, description) in listOf(Triple("Fix a leaking tap", 2, "Both bathroom taps"), Triple("Unblock a drain", 1, "The shower drain"))) {
            // Each step opens its screen and lets it load before a row is clicked; the category
            // row and the subcategory row both read Plumbing.
            val categories = from.next().opened(SkillCategoriesActivity::class.java).apply { next() }
            categories.findViewById<RecyclerView>(R.id.rvSkills).clickRowWith("Plumbing")
            val subcategories = categories.next().opened(SkillSubcategoriesActivity::class.java).apply { next() }
            subcategories.findViewById<RecyclerView>(R.id.rvSkills).clickRowWith("Plumbing")
            val skills = subcategories.next().opened(SkillsNewTaskActivity::class.java).apply { next() }
            skills.findViewById<RecyclerView>(R.id.rvSkills).clickRowWith(service)
            val task = skills.next().opened(CreateTaskActivity::class.java)
            assertEquals(service, task.text(R.id.tvTitle))
            // Quantity starts at 1, so quantity - 1 plus taps reach the wanted count, for example
            // one tap for 2.
            repeat(quantity - 1) { task.click(R.id.ivPlus) }
            task.findViewById<EditText>(R.id.etProblem).setText(description)
            task.click(R.id.btnCreate)
            val selected = task.next().opened(SelectedTasksActivity::class.java)
            // The selected list holds one service after the first round and two after the second,
            // and quantity 2 is what tells the rounds apart.
            assertEquals(if (quantity == 2) 1 else 2, selected.findViewById<RecyclerView>(R.id.rvAddedServices).adapter!!.itemCount)
            // The first round adds another task from the selected screen, which then starts the
            // next category screen.
            if (quantity == 2) { selected.click(R.id.btnAddNewTask); from = selected; continue }

            // Sending passes two confirmation dialogs; the second appears only after next() lets
            // the answer arrive.
            selected.click(R.id.btnCreate)
            confirmDialog()
            selected.next()
            confirmDialog()
            // Tasks added during the job are the unconfirmed ones. They must match the services'
            // ids, quantities and descriptions, in order.
            val added = server.storedOrder(102)!!["tasks"].asJsonArray.map { it.asJsonObject }.filter { !it["confirmed"].asBoolean }
            assertEquals(listOf(Triple(11, 2, "Both bathroom taps"), Triple(13, 1, "The shower drain")),
                added.map { Triple(it["service_id"].asInt, it["quantity"].asInt, it["comment"].asString) })
            // The flow ends on the order's details, which must now list three tasks, including the
            // added ones.
            val order = selected.next().opened(OrderDetailsActivity::class.java).apply { next() }
            assertEquals(3, order.tasks.adapter!!.itemCount)
        }
    }

    @Test
    fun theReviewCommentSheetFillsTheReviewThatIsSent() {
        val screen = details(104)
        // For order 104 the button offers writing a review instead of a status step.
        assertEquals(app.getString(R.string.btn_order_write_a_review), screen.text(R.id.btnStatus))
        screen.click(R.id.btnStatus)
        val review = screen.next().opened(ReviewActivity::class.java).apply { next() }
        // The comment row opens a bottom sheet fragment, and next() lets that fragment be added
        // before it is looked up.
        review.click(R.id.clLeaveComment)
        review.next()
        val sheet = review.supportFragmentManager.fragments.filterIsInstance<LeaveCommentDialog>().single()
        sheet.requireView().findViewById<EditText>(R.id.etComment).setText("A kind and punctual customer")
        // Dismissing the sheet copies its text into the review screen's comment.
        sheet.dismiss()
        review.next()
        assertEquals("A kind and punctual customer", review.text(R.id.tvComment))
        review.findViewById<ScaleRatingBar>(R.id.srbRating).rating = 5f
        review.click(R.id.btnRate)
        review.next()
        // The stars and the comment from the sheet reach the stored order together as
        // tasker_feedback.
        val feedback = server.storedOrder(104)!!["tasker_feedback"].asJsonObject
        assertEquals(5 to "A kind and punctual customer", feedback["rating"].asInt to feedback["text"].asString)
    }
}
