/*
 * Picks work tools and working areas, saves them either on back or with Save, checks the ids saved
 * through api.profileService, then reopens each screen to check what it reads back. The last test
 * closes the shared server. It starts another one seeded from a temporary copy of
 * stubs/server/seed.json with three remote_config flags changed, signs in against it, and checks
 * which More rows show.
 */
package com.gallerix.tasker_new.ui

import android.view.View
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Work tools and working areas, saved and read back, and the More items that Remote Config's flags show. */
class SkillsToolsAreaTest : ScheduleScreens() {

    /**
     * Ids are sorted so the comparison doesn't depend on the server's order; the next line does
     * the same for areas.
     */
    private fun ownTools() = api.profileService.getUserWorkTools().blockingGet().map { it.id }.sorted()
    private fun ownAreas() = api.profileService.getUserWorkingAreas().blockingGet().map { it.id }.sorted()
    /**
     * Reads only the tool names (tvTool), not the header texts.
     */
    private fun toolNames(screen: WorkToolsActivity) = screen.list(R.id.rvTools).rows().map { it.findViewById<TextView>(R.id.tvTool).text.toString() }

    @Test
    fun workToolsPickedAreSavedOnLeavingAndReadBack() {
        val tools = open(WorkToolsActivity::class.java).settled()
        // The owned tools come first, under their header; the others under theirs.
        assertEquals(listOf("Drill", "Pipe wrench", "Ladder"), toolNames(tools))
        assertEquals(listOf("Selected", "Pipe wrench", "Select tools"), tools.list(R.id.rvTools).rowTexts().map { it.first() })
        // Tapping Ladder picks it and tapping the owned Drill unpicks it, leaving Ladder and Pipe
        // wrench, saved as ids 1 and 2.
        tools.list(R.id.rvTools).row("Ladder").findViewById<View>(R.id.itemWorkTool).performClick()
        tools.list(R.id.rvTools).row("Drill").findViewById<View>(R.id.itemWorkTool).performClick()
        // No save button is pressed here; going back is what saves.
        tools.onBackPressed(); settle()
        assertTrue(tools.isFinishing)
        assertEquals(listOf(1, 2), ownTools())

        val again = open(WorkToolsActivity::class.java).settled()
        // Read back, the newly owned Ladder comes first, with Pipe wrench, and Drill moves to the
        // others.
        assertEquals(listOf("Ladder", "Pipe wrench", "Drill"), toolNames(again))
    }

    @Test
    fun workingAreasPickedOnTheListAndTheMapAreSavedAndReadBack() {
        val areas = open(WorkingAreaActivity::class.java).settled()
        val chosen = { areas.list(R.id.rvLocations).rowTexts().map { it.last() } }
        // The last text of each chosen row is its name; only Saburtalo is chosen at the start.
        assertEquals(listOf("Saburtalo"), chosen())

        areas.list(R.id.recyclerView).tap("Vake")
        val mapFragment = areas.fragment<WorkingAreaMapFragment>().childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        var map: GoogleMap? = null
        // The callback only runs once settled, so map is set before it is used below.
        mapFragment.getMapAsync { map = it }; settle()
        // Polygons carry area ids as tags. Tapping tag 2 drops Saburtalo and tapping tag 3 adds
        // Old Tbilisi, so the choice goes from Saburtalo to Vake and Old Tbilisi and is saved as
        // ids 1 and 3.
        map!!.clickPolygon(map!!.polygons.first { it.tag == 2 })
        map!!.clickPolygon(map!!.polygons.first { it.tag == 3 }); settle()
        assertEquals(listOf("Vake", "Old Tbilisi"), chosen())

        areas.click(R.id.btnSave); settle()
        assertTrue(areas.isFinishing)
        assertEquals(listOf(1, 3), ownAreas())
        assertEquals(listOf("Vake", "Old Tbilisi"), open(WorkingAreaActivity::class.java).settled().list(R.id.rvLocations).rowTexts().map { it.last() })
    }

    @Test
    fun moreShowsTheToolsAreaAndAchievementsItemsAsRemoteConfigFlagsSay() {
        // The shared server is closed before the flagged one starts.
        server.close()
        // The path is resolved from the working directory the tests run in.
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject.apply {
            getAsJsonObject("remote_config").run {
                addProperty("is_work_tools_editing_enabled", false)
                addProperty("is_work_area_editing_enabled", true)
                addProperty("is_achievements_enabled", false)
            }
        }
        // The edited seed goes to a temporary file that is deleted when the JVM exits.
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        // use closes the flagged server when the block ends, including when an assertion fails.
        BackendStandIn(file).use { flagged ->
            flagged.start()
            signIn()
            val main = open(MainActivityNew::class.java).settled()
            main.findViewById<BottomNavigationView>(R.id.bottom_nav_bar_main).selectedItemId = R.id.moreFragmentDestination
            settle()
            val more = main.fragment<MoreFragment>().requireView()
            val shown = { id: Int -> more.findViewById<View>(id).visibility == View.VISIBLE }
            // The flags false, true, false give hidden tools, a shown area and hidden
            // achievements.
            assertEquals(listOf(false, true, false), listOf(R.id.rlWorkTools, R.id.rlWorkArea, R.id.rlAchievements).map(shown))
        }
    }
}
