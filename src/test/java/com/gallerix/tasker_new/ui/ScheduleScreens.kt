package com.gallerix.tasker_new.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.dto.auth.LoginRequest
import com.gallerix.tasker_new.model.enums.AppScreenFlow
import com.gallerix.tasker_new.network.RestApi
import com.gallerix.tasker_new.utils.SelectionSkillsManager
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/**
 * The base of the schedule and skills tests: the seed account signed in (as Splash leaves it), and
 * hands for lists: their rows laid out, read and tapped.
 */
abstract class ScheduleScreens : SignInScreens() {
    protected val api get() = RestApi(app, preferences)

    @Before
    fun signIn() {
        // The skills screens' selection lives in an object that outlives each test's app (a process would start empty).
        SelectionSkillsManager.clear()
        preferences.token = api.authService.login(LoginRequest("995599123456", "tasker-pass")).blockingGet().token
        preferences.loginStatus = "ACTIVE"
        preferences.appScreenFlow = AppScreenFlow.ACTIVE
    }

    /** Runs the main looper until it has been quiet for a while (the stand-in answers on other threads). */
    protected fun settle(quietMillis: Long = 400) {
        var quietSince = System.currentTimeMillis()
        // An open job screen's clock ticks each second and never lets the looper stay quiet: stop after a while.
        val giveUpAt = quietSince + 4 * quietMillis
        while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < giveUpAt) {
            val looper = shadowOf(Looper.getMainLooper())
            if (!looper.isIdle) { looper.idle(); quietSince = System.currentTimeMillis() }
            Thread.sleep(20)
        }
    }

    protected fun <T : Activity> T.settled(): T = also { settle() }

    /** The list's rows, laid out on a tall screen so that each one has a view. */
    protected fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        return (0 until childCount).map(::getChildAt)
    }

    protected fun View.texts(): List<String> = when (this) {
        is TextView -> listOfNotNull(text?.toString()?.takeIf { it.isNotBlank() && visibility == View.VISIBLE })
        is ViewGroup -> if (visibility != View.VISIBLE) emptyList() else (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    protected fun RecyclerView.rowTexts() = rows().map { it.texts() }
    protected fun Activity.list(id: Int): RecyclerView = findViewById(id)
    /** The names that a list of skills, categories or subcategories shows. */
    protected fun names(screen: Activity) = screen.list(R.id.rvSkills).rows().mapNotNull { it.findViewById<TextView>(R.id.tvSkill)?.text?.toString() }
    protected fun RecyclerView.row(text: String): View = rows().first { text in it.texts() }
    protected fun RecyclerView.tap(text: String) { row(text).performClick(); settle() }

    /** The fragment of this type that the activity (or a fragment in it) shows. */
    protected inline fun <reified F : Fragment> FragmentActivity.fragment(): F = allFragments(supportFragmentManager.fragments).filterIsInstance<F>().first()

    protected fun allFragments(list: List<Fragment>): List<Fragment> = list + list.flatMap { allFragments(it.childFragmentManager.fragments) }
}
