/*
 * HOST RUNNER (not a test): the README's start command. Robolectric stands in for the device: it
 * hosts the app with its own App class, manifest and theme, the backend stand-in stands in for the
 * server, and this runner stands in for the user's launcher. It launches SplashActivity, follows the
 * activities the app starts until a screen waits for the user, then prints that screen's class and
 * visible texts and saves a screenshot to target/start/screen.png.
 * Run: mvn -B test -Dtest=StartApp   (surefire's default test names don't match it, so `mvn test` skips it)
 */
package com.gallerix.tasker_new.stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gallerix.tasker_new.stubs.server.BackendStandIn
import com.gallerix.tasker_new.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {

    @Test
    fun start() {
        BackendStandIn().use { server ->
            println("backend stand-in at ${server.start()}")
            val screen = followUntilWaiting(Intent(Intent.ACTION_MAIN).setClassName("com.gallerix.tasker_new", SplashActivity::class.java.name))
            report(screen)
        }
    }

    companion object {
        /**
         * Starts the intent's activity and each one it starts in turn; returns the one that stays
         * up with nothing more to start. Network answers arrive on the main looper, so it is idled
         * until quiet for a while.
         */
        fun followUntilWaiting(first: Intent, quietMillis: Long = 1500, maxScreens: Int = 10): Activity {
            var intent = first
            repeat(maxScreens) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                val next = waitForNextActivity(activity, quietMillis) ?: return activity
                if (next.component == null) return activity.also { println("${type.simpleName} asked another app for ${next.action} ${next.data ?: ""}") }
                println("${type.simpleName} started ${next.component?.shortClassName}")
                intent = next
            }
            error("more than $maxScreens screens in a row started another one")
        }

        fun waitForNextActivity(activity: Activity, quietMillis: Long): Intent? {
            var quietSince = System.currentTimeMillis()
            // A ticking clock (a job's timer, each second) never lets the looper stay quiet: stop waiting after a while.
            val giveUpAt = quietSince + 4 * quietMillis
            while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < giveUpAt) {
                val looper = shadowOf(Looper.getMainLooper())
                if (!looper.isIdle) { looper.idle(); quietSince = System.currentTimeMillis() }
                shadowOf(activity).nextStartedActivity?.let { return it }
                Thread.sleep(20)
            }
            return null
        }

        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() }
                ?: view.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "[$it]" })
            else -> emptyList()
        }

        fun report(activity: Activity, png: File = File("target/start/screen.png")) {
            val root = activity.window.decorView
            println("screen: ${activity.javaClass.name}")
            visibleTexts(root).forEach { println("  text: $it") }
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${png.path}")
        }
    }
}
