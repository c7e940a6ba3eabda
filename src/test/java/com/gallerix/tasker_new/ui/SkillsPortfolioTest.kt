/*
 * Tests the portfolio screens and checks each step twice: once by reading the server's state back
 * through api.portfolioService, and once by counting the rows the screen shows. pickPhoto stands
 * in for the system photo picker. It registers a three-byte stream for a new content Uri and
 * returns that Uri as the picker's result, so the screen has a photo to upload.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.ui.portfolio.MyPortfolioActivity
import com.gallerix.tasker_new.ui.portfolio.bottom.AddPortfolioBottomSheet
import com.gallerix.tasker_new.ui.portfolio.view_item.ViewAlbumActivity
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The portfolio: a photo uploaded, an album created, and photos added to an album and deleted from it. */
class SkillsPortfolioTest : ScheduleScreens() {

    /**
     * A null collection becomes an empty list, so the assertions always compare lists.
     */
    private fun portfolio() = api.portfolioService.getPortfolio().blockingGet().collection.orEmpty()
    /**
     * Image ids of one album, in the order the service returns them.
     */
    private fun album(id: Int) = api.portfolioService.getAlbum(id).blockingGet().model.images.orEmpty().map { it.id }

    /** Answers the photo picker that the screen opened with a picked photo. */
    private fun Activity.pickPhoto() {
        // The picker is taken to be the last activity the screen started; with none, !! fails the
        // test at this line.
        val picker = next()!!
        // nanoTime gives each call its own Uri.
        val photo = Uri.parse("content://media/picked/${System.nanoTime()}")
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // Delivers RESULT_OK with the photo Uri as data to this activity, matched to the picker
        // intent, as though the user had picked it.
        shadowOf(this).receiveResult(picker, Activity.RESULT_OK, Intent().setData(photo))
        settle()
    }

    @Test
    fun aPhotoIsUploadedAndAnAlbumCreated() {
        val screen = open(MyPortfolioActivity::class.java).settled()
        // The seed holds two items: a single photo in row 0 and an album in row 1. The isAlbum
        // list below starts false, true.
        assertEquals(2, screen.list(R.id.my_portfolio_rv).rows().size)
        // The album of two photos shows both.
        val album = screen.list(R.id.my_portfolio_rv).rows()[1]
        // An album row has four thumbnail slots; two photos fill the first two and leave the rest
        // GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(R.id.ivPhoto1, R.id.ivPhoto2, R.id.ivPhoto3, R.id.ivPhoto4).map { album.findViewById<View>(it).visibility })

        screen.click(R.id.tvAdd); settle()
        screen.fragment<AddPortfolioBottomSheet>().requireView().findViewById<View>(R.id.cv_add_single_image).performClick()
        screen.pickPhoto()
        // The uploaded photo is appended last and is not an album: false, true becomes false,
        // true, false.
        assertEquals(listOf(false, true, false), portfolio().map { it.isAlbum })
        assertEquals(3, screen.list(R.id.my_portfolio_rv).rows().size)

        screen.click(R.id.tvAdd); settle()
        screen.fragment<AddPortfolioBottomSheet>().requireView().findViewById<View>(R.id.cv_add_multiple_images).performClick()
        // Adding several images first asks for a name in an AlertDialog whose custom view holds
        // the EditText as its first child.
        val naming = ShadowAlertDialog.getLatestAlertDialog()
        ((shadowOf(naming).view as ViewGroup).getChildAt(0) as EditText).setText("Kitchen")
        naming.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        assertEquals("Kitchen" to true, portfolio().last().let { it.name to it.isAlbum })
        assertEquals(4, screen.list(R.id.my_portfolio_rv).rows().size)
    }

    @Test
    fun anAlbumOpensGetsAPhotoAndLosesTheSelectedOne() {
        val screen = open(MyPortfolioActivity::class.java).settled()
        // Row 1 is the album, and its click starts an intent carrying album_id 802.
        screen.list(R.id.my_portfolio_rv).rows()[1].performClick()
        val opened = screen.next()!!
        assertEquals(802, opened.getIntExtra("album_id", 0))
        val album = open(ViewAlbumActivity::class.java, opened).settled()
        assertEquals("Bathroom renovation", album.text(R.id.tvTitle))

        album.click(R.id.tvAdd)
        album.pickPhoto()
        // The new image's id isn't known in advance, so it is read from the end of the album: 803,
        // 804 become 803, 804, added.
        val added = album(802).last()
        assertEquals(listOf(803, 804, added), album(802))
        assertEquals(3, album.list(R.id.rv_album_items).rows().size)

        // The long click selects row 0 (image 803), so the delete removes only 803 and leaves 804,
        // added.
        album.list(R.id.rv_album_items).rows()[0].performLongClick(); settle()
        album.click(R.id.tvDeleteAlbumItem); settle()
        assertEquals(listOf(804, added), album(802))
        assertEquals(2, album.list(R.id.rv_album_items).rows().size)
    }
}
