/*
 * Drives one weekday toggle. bind writes the day's full name and installs a click handler, and
 * each click reports the repeat to the listener and then animates between the selected and
 * unselected labels. The holder is a plain class, not a RecyclerView holder, and keeps its own
 * context, view and listener. enable and disable switch the weekday text's enabled flag and add or
 * remove the click handler.
 */
package com.gallerix.tasker_new.view_holder

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnRepeatClickListener
import com.gallerix.tasker_new.model.local.WorkingDayRepeat

class DayOfWeekViewHolder(private val context: Context,
                          private val itemView: View,
                          private val onRepeatClickListener: OnRepeatClickListener) {

    fun bind(repeat: WorkingDayRepeat) {
        itemView.findViewById<TextView>(R.id.tvWeekDay).isSelected = true
        itemView.findViewById<TextView>(R.id.tvWeekDay).text = repeat.dayOfWeek?.fullName(itemView.context)

        // The listener runs before repeat.isSelected is read, so whatever state it leaves on the
        // repeat decides which label is animated in.
        itemView.setOnClickListener {
            onRepeatClickListener.onRepeatClick(repeat)
            updateView(repeat.isSelected)
        }
    }

    private fun updateView(isSelected: Boolean) {
        if (isSelected) {
            showSelectedView()
        } else {
            showUnselectedView()
        }
    }

    private fun showSelectedView() {
        animate(itemView.findViewById<TextView>(R.id.tvSelectedDay), itemView.findViewById<TextView>(R.id.tvUnselectedDay))
    }

    private fun showUnselectedView() {
        animate(itemView.findViewById<TextView>(R.id.tvUnselectedDay), itemView.findViewById<TextView>(R.id.tvSelectedDay))
    }

    /**
     * Runs in two stages: hideView plays the shrink animation, and when that ends it becomes
     * INVISIBLE and starts showAnim on showView. showView is made VISIBLE only once its own
     * animation ends. Both animations are loaded fresh on every call.
     */
    private fun animate(showView: View, hideView: View) {
        val showAnim = AnimationUtils.loadAnimation(context, R.anim.erlange)
        showAnim.interpolator = FastOutLinearInInterpolator()
        showAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                showView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationStart(p0: Animation?) {}
        })

        val hideAnim = AnimationUtils.loadAnimation(context, R.anim.shrink)
        hideAnim.interpolator = FastOutLinearInInterpolator()
        hideAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                hideView.visibility = View.INVISIBLE
                showView.startAnimation(showAnim)
            }

            override fun onAnimationRepeat(p0: Animation?) {
            }

        })
        hideView.startAnimation(hideAnim)
    }

    /**
     * Enabling restores the enabled flag and rebinds, which resets the text and the click listener.
     */
    fun enable(repeat: WorkingDayRepeat) {
        itemView.findViewById<TextView>(R.id.tvWeekDay).isEnabled = true
        bind(repeat)
    }

    fun disable(repeat: WorkingDayRepeat) {
        itemView.findViewById<TextView>(R.id.tvWeekDay).isEnabled = false
        // Clearing the listener stops clicks from reaching onRepeatClickListener, while the label
        // text and the selected labels stay as they are until enable rebinds.
        itemView.setOnClickListener(null)
    }

    companion object {
        const val LAYOUT = R.layout.item_week_day
    }
}
