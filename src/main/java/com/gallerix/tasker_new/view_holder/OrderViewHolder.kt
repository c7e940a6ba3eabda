/*
 * Binds one OrderRealm to the order row. The bind method sets the following in turn: card colours
 * from the viewed flag, a "#id" title, up to three service names, a completion badge, the date and
 * time, and a duration label. It then installs a click handler that passes the order and its
 * warranty flag. The timer view's visibility is set first by setupTimeLeft and then by
 * setupOnWarrantyTime, so the second call decides it for orders that are not in progress. The
 * timer and timerTask fields are shared by setupOnWarrantyTime and timerRunOnUiThread; each new
 * task cancels the task before it.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import androidx.core.content.ContextCompat

import com.gallerix.tasker_new.App
import com.gallerix.tasker_new.Preferences
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnOrderClickListener
import com.gallerix.tasker_new.interfaces.OrderStatusController
import com.gallerix.tasker_new.model.db.ServiceRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.utils.inTimeFormat
import com.gallerix.tasker_new.utils.intoTextDateFormat
import com.gallerix.tasker_new.utils.visible

import io.realm.RealmList

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.android.synthetic.main.item_order.view.*

import org.jetbrains.anko.runOnUiThread

class OrderViewHolder(itemView: View,
                      private val onOrderClickListener: OnOrderClickListener,
                      private val orderStatusController: OrderStatusController? = null
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_order
    }

    @Inject
    lateinit var preferences: Preferences

    /**
     * Injection runs in the constructor, so preferences is set before any bind; reading it earlier
     * would throw.
     */
    init {
        App.getAppComponent().inject(this)
    }

    fun bind(order: OrderRealm, position: Int) {

        setupCard(order)

        setupIcon(order.status, order)
        setupName("#${order.id}")
        setupServices(order.services)
        setupStatus(order.status)

        setupPrice(order.price)
        setupDate(order.datetime)
        setupButton(order)
        setupTimeLeft(order)
        setupOnWarrantyTime(order)

        // Completed orders show the actual working time and all other orders show the estimated
        // one, both in seconds.
        val date: Int? = if (order.status.isCompleted) {
            order.factWorkingTime
        } else
            order.orientedWorkingTime

        // A null time falls back to 1 second, which gives 0 hours and 0 minutes, so the label
        // reads as zero minutes. For example, 5400 gives 1 hour 30 minutes, and 7200 gives 2 hours
        // 0 minutes.
        val durationInHour = (date ?: 1) / 3600
        val durationInMinutes = ((date ?: 1) % 3600) / 60

        val text =
            when {
                // The hours test comes first, so a result of 0 h 0 m uses the minutes-only string
                // rather than the hours-only one.
                durationInHour == 0 -> {
                    context.getString(R.string.label_minutes_formattable, durationInMinutes)
                }
                durationInMinutes == 0 -> {
                    context.getString(R.string.label_hours_formattable, durationInHour)
                }
                else -> {
                    context.getString(R.string.label_hours_minutes_formattable, durationInHour, durationInMinutes)
                }
            }
        itemView.tvDuration.text = text

        // The listener is replaced on every bind so that a recycled row reports the order it
        // currently shows; the boolean passed always equals order.onWarranty.
        itemView.setOnClickListener {
            if (order.onWarranty) {
                onOrderClickListener.onOrderClick(order, true)
            } else {
                onOrderClickListener.onOrderClick(order, false)
            }
        }
    }

    private fun setupCard(order: OrderRealm) {
        // Unviewed orders get the blue card and blue time icon; viewed orders get a white card and
        // yellow icon.
        if (!order.viewed) {
            itemView.cvOrder.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.blue_bg_secondary)
            )
            itemView.civTime.setColorFilter(ContextCompat.getColor(context, R.color.blue_bg_main))
        } else {
            itemView.cvOrder.setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.white))
            itemView.civTime.setColorFilter(ContextCompat.getColor(context, R.color.rating_color_yellow))
        }
    }

    private fun setupIcon(status: OrderStatus, order: OrderRealm) {
    }

    private fun setupName(name: String) {
        // The title is cut at the first '('; with no '(' the whole "#id" string stays.
        itemView.tvTitle.text = name.substringBefore('(')
    }

    private fun setupServices(services: RealmList<ServiceRealm>) {
        var text = ""
        // With five services the text holds three names and then "+2" plus the label. With exactly
        // three, index 2 equals the last element, so no suffix is added.
        for (service in services.indices) {
            text += "${services[service]?.name} \n"
            // Show at most three services, then a count of the rest
            if (service == 2 && services[service] != services.last()) {
                text += "+${(services.size - 3)} ${context.getString(R.string.label_additional_services)}"
                break
            }
        }

        itemView.tvOrderName.text = text
    }

    private fun setupStatus(status: OrderStatus) {

        // The badge shows only for waiting-confirmation, completed and on-warranty orders.
        itemView.isCompleted.visibility = if (
            status == OrderStatus.WAITING_CONFIRMATION ||
            status == OrderStatus.COMPLETED ||
            status == OrderStatus.ON_WARRANTY
        ) View.VISIBLE else View.GONE

    }


    private fun setupPrice(price: Float?) {
    }

    private fun setupDate(datetime: Long?) {
        if (datetime != null) {
            itemView.tvDate.visibility = View.VISIBLE
            // datetime is in epoch seconds and is multiplied by 1000 for Date's milliseconds.
            itemView.tvDate.text = Date(datetime * 1000).intoTextDateFormat(context)
            itemView.tvTime.text = Date(datetime * 1000).inTimeFormat(context)
        } else {
            // INVISIBLE keeps the date's layout space while hiding it, and the time text is
            // cleared so a recycled row shows nothing stale.
            itemView.tvDate.visibility = View.INVISIBLE
            itemView.tvTime.text = ""
        }
    }

    private fun setupButton(order: OrderRealm) {
        // Hiding comes before showing so a recycled row does not keep buttons from the previous
        // order.
        hideAllButtons()
        showBtnControl(order)
    }

    private fun hideAllButtons() {
    }

    private fun showBtnControl(order: OrderRealm) {
    }

    private fun showButton(button: View) {
        button.visible()
    }

    var timerTask: TimerTask? = null
    private var timer: Timer? = null

    private fun setupTimeLeft(order: OrderRealm) {
        // Warranty orders are skipped here and left to setupOnWarrantyTime.
        if (!order.onWarranty) {
            when (order.status) {
                OrderStatus.IN_PROGRESS -> {
                    changeVisibilityTimerView(true)
                }

                else -> changeVisibilityTimerView(false)
            }
        }
    }

    private
    fun setupOnWarrantyTime(order: OrderRealm) {
        // For in-progress orders the visibility already set by setupTimeLeft is kept. Otherwise, a
        // valid warranty shows the timer view and stops any running task, and every other case
        // hides it.
        when (order.status) {
            OrderStatus.IN_PROGRESS -> {
            }
            else -> if (order.onWarranty && isValidWarranty(order)) {
                changeVisibilityTimerView(true)
                timerTask?.cancel()
                timerTask = null
            } else {
                changeVisibilityTimerView(false)
            }
        }
    }

    private
    fun isValidWarranty(order: OrderRealm): Boolean {
        // Both values are epoch seconds, and a null end time counts as 0, so the warranty is
        // treated as expired. For example, an end time of 1000 s against a current time of 900 s
        // gives 100 and is valid.
        val time = (order.warrantyEndAt ?: 0L) - System.currentTimeMillis() / 1000
        return time > 0
    }

    /**
     * Cancelling the previous task first keeps this holder's timer work to one scheduled task. The
     * Timer is created once and reused, and purge drops cancelled tasks before the new one runs
     * every period milliseconds after delay.
     */
    private fun timerRunOnUiThread(order: OrderRealm, delay: Long = 0, period: Long = 1000, onTimerRun: () -> Unit) {
        timerTask?.cancel()
        timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the callback is posted to
                // the UI thread before it touches views.
                context.runOnUiThread {
                    // Once the Realm object is no longer valid, the task cancels itself instead of
                    // reading it.
                    if (order.isValid) {
                        onTimerRun()
                    } else {
                        timerTask?.cancel()
                    }
                }
            }
        }
        if (timer == null) timer = Timer()
        timer?.purge()
        timer?.scheduleAtFixedRate(timerTask, delay, period)
    }

    private fun changeVisibilityTimerView(visible: Boolean) {
    }
}
