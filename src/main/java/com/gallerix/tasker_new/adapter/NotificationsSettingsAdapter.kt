/*
 * Lists NotificationSettingsRealm entries from a RealmResults in item_notification_settings rows,
 * and each holder gets the checked-change listener when it is created.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnNotificationCheckedChangeListener
import com.gallerix.tasker_new.model.db.NotificationSettingsRealm
import com.gallerix.tasker_new.view_holder.NotificationSettingsViewHolder
import io.realm.RealmResults

class NotificationsSettingsAdapter(
    private val data: RealmResults<NotificationSettingsRealm>,
    private val onNotificationCheckedChangeListener: OnNotificationCheckedChangeListener
) : BaseRecyclerViewAdapter<NotificationSettingsViewHolder>() {

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = NotificationSettingsViewHolder(buildView(parent, viewType), onNotificationCheckedChangeListener)

    /**
     * data[position] is asserted non-null with !!, so a null element in the results throws here.
     */
    override fun onBindViewHolder(
        holder: NotificationSettingsViewHolder,
        position: Int
    ) = holder.bind(data[position]!!)

    /**
     * The layout id doubles as the view type, which RecyclerView hands back to onCreateViewHolder
     * and so to buildView as viewType.
     */
    override fun getItemViewType(position: Int) = R.layout.item_notification_settings
}
