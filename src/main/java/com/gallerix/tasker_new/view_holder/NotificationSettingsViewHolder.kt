/*
 * Shows one notification settings group as a title followed by one checkbox row per available
 * status, and passes each checkbox toggle to the injected listener. bind must run first, because
 * it stores the model in a lateinit field that updateView and updateTypes both read. updateTypes
 * throws away all rows and builds them again from the stored model on each bind. Each checkbox
 * starts checked when its status is in enabledStatuses, and a toggle reports the group, the status
 * and the new checked value.
 */
package com.gallerix.tasker_new.view_holder

import android.view.LayoutInflater
import android.view.View
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnNotificationCheckedChangeListener
import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.gallerix.tasker_new.utils.visibleIf
import kotlinx.android.synthetic.main.item_notification_settings.view.*
import kotlinx.android.synthetic.main.item_type_notification_settings.view.*

class NotificationSettingsViewHolder(
    itemView: View,
    private val onNotificationCheckedChangeListener: OnNotificationCheckedChangeListener
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_notification_settings

        private const val LAYOUT_TYPE = R.layout.item_type_notification_settings
    }

    // Set only by bind; calling updateView before any bind throws
    // UninitializedPropertyAccessException.
    private lateinit var notificationSettings: NotificationSettingsRealm

    fun bind(notificationSettings: NotificationSettingsRealm) {
        this.notificationSettings = notificationSettings

        updateView()
    }

    private fun updateView() {
        with(itemView) {
            tvTitle.text = notificationSettings.label

            updateTypes()
        }
    }

    private fun updateTypes() {
        with(itemView) {
            // Clearing is needed because a recycled holder still has the rows from its previous
            // bind, which would otherwise pile up.
            typesContainer.removeAllViews()

            // Builds rows in availableStatuses order, so the list order decides both the row order
            // and which row is last.
            notificationSettings.availableStatuses.forEachIndexed { index, status ->

                val typeView = LayoutInflater.from(typesContainer.context)
                    .inflate(LAYOUT_TYPE, typesContainer, false)

                with(typeView) {
                    tvLabel.setText(status.stringRes)

                    // Set before the listener is attached, so this starting value does not send a
                    // callback.
                    checkBox.isChecked = status in notificationSettings.enabledStatuses
                    // For three statuses (indexes 0, 1, 2), lastIndex is 2, so only rows 0 and 1
                    // show a divider.
                    divider.visibleIf(index != notificationSettings.availableStatuses.lastIndex)

                    // Each listener captures its own status, so a toggle reports the status of the
                    // row that was tapped.
                    checkBox.setOnCheckedChangeListener { _, checked ->
                        onNotificationCheckedChangeListener.onNotificationSettingsChecked(
                            notificationSettings,
                            status,
                            checked
                        )
                    }
                }

                typesContainer.addView(typeView)
            }
        }
    }
}
