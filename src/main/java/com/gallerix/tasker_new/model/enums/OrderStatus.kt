/*
 * Defines the order lifecycle states, each tying a display string, an icon drawable and the exact
 * string exchanged with the server. Derived properties sort a status into viewed, active or
 * completed, and pick foreground and background colours from the viewed flag. The companion maps
 * server strings back to entries. It also holds the grouped status lists that isActive and
 * isCompleted check against.
 */
package com.gallerix.tasker_new.model.enums

import com.gallerix.tasker_new.R

enum class OrderStatus {
    PAID {
        override val stringResId: Int
            get() = R.string.order_status_paid
        override val iconResId: Int
            get() = R.drawable.ic_order_status_paid
        override val networkValue: String
            get() = NETWORK_VALUE_PAID
    },
    VIEWED {
        override val stringResId: Int
            get() = R.string.order_status_viewed
        override val iconResId: Int
            get() = R.drawable.ic_order_status_viewed
        override val networkValue: String
            get() = NETWORK_VALUE_VIEWED
    },
    TRANSPORTATION {
        override val stringResId: Int
            get() = R.string.order_status_transportation
        override val iconResId: Int
            get() = R.drawable.ic_order_status_transportation
        override val networkValue: String
            get() = NETWORK_VALUE_TRANSPORTATION
    },
    IN_PROGRESS {
        override val stringResId: Int
            get() = R.string.order_status_in_progress
        override val iconResId: Int
            get() = R.drawable.ic_order_status_in_progress
        override val networkValue: String
            get() = NETWORK_VALUE_IN_PROGRESS
    },
    /**
     * Uses the same icon as ON_WARRANTY, so these two statuses look alike in icon-based lists.
     */
    WAITING_CONFIRMATION {
        override val stringResId: Int
            get() = R.string.order_status_waiting_confirmation_from_customer
        override val iconResId: Int
            get() = R.drawable.ic_order_status_on_warranty
        override val networkValue: String
            get() = NETWORK_VALUE_WAITING_CONFIRMATION
    },
    ON_WARRANTY {
        override val stringResId: Int
            get() = R.string.order_status_on_warranty
        override val iconResId: Int
            get() = R.drawable.ic_order_status_on_warranty
        override val networkValue: String
            get() = NETWORK_VALUE_ON_WARRANTY
    },
    PENDING {
        override val stringResId: Int
            get() = R.string.order_status_on_pending
        override val iconResId: Int
            get() = R.drawable.ic_order_status_pending
        override val networkValue: String
            get() = NETWORK_VALUE_PENDING
        },
    COMPLETED {
        override val stringResId: Int
            get() = R.string.order_status_completed
        override val iconResId: Int
            get() = R.drawable.ic_order_status_completed
        override val networkValue: String
            get() = NETWORK_VALUE_COMPLETED
    },
    CANCELLED {
        override val stringResId: Int
            get() = R.string.order_status_canceled
        override val iconResId: Int
            get() = R.drawable.ic_order_status_canceled
        override val networkValue: String
            get() = NETWORK_VALUE_CANCELLED
    };

    abstract val stringResId: Int
    abstract val iconResId: Int
    abstract val networkValue: String

    /**
     * True for every status except PAID, so only a newly paid order counts as not yet viewed.
     */
    val isViewed: Boolean
        get() {
            return this !in listOf(PAID)
        }

    /**
     * Checks membership in the companion's activeStatuses list, which is rebuilt on each access.
     */
    val isActive: Boolean
        get() = this in activeStatuses

    val isCompleted: Boolean
        get() = this in completedStatuses

    /**
     * Colours swap on the viewed flag: PAID gets a white foreground on an accent background, and
     * every other status gets an accent foreground on the icon background colour.
     */
    val fgColorResId: Int
        get() = if (this.isViewed) R.color.colorAccent else R.color.white

    val bgColorResId: Int
        get() = if (this.isViewed) R.color.orders_icon_background else R.color.colorAccent

    companion object {
        const val NETWORK_VALUE_PAID = "PAID"
        const val NETWORK_VALUE_VIEWED = "VIEWED"
        const val NETWORK_VALUE_TRANSPORTATION = "TRANSPORTATION"
        const val NETWORK_VALUE_IN_PROGRESS = "IN_PROGRESS"
        const val NETWORK_VALUE_WAITING_CONFIRMATION = "WAITING_CONFIRMATION"
        const val NETWORK_VALUE_ON_WARRANTY = "ON_WARRANTY"
        const val NETWORK_VALUE_PENDING = "PENDING"
        const val NETWORK_VALUE_COMPLETED = "COMPLETED"
        const val NETWORK_VALUE_CANCELLED = "CANCELLED"

        /**
         * The fallback status, CANCELLED.
         */
        val default = CANCELLED

        /**
         * Scans all entries for an exact, case-sensitive match and returns null when none matches,
         * so "PAID" gives PAID but "paid" gives null.
         */
        fun fromNetworkValue(networkValue: String) = values().filter { it.networkValue  == networkValue}.getOrNull(0)

        /**
         * Same nine entries in declaration order; a new list is built on every read.
         */
        val allStatuses
            get() = listOf(
                PAID,
                VIEWED,
                TRANSPORTATION,
                IN_PROGRESS,
                WAITING_CONFIRMATION,
                ON_WARRANTY,
                PENDING,
                COMPLETED,
                CANCELLED
            )

        /**
         * activeStatuses (4 entries) and completedStatuses (5 entries) do not overlap and together
         * cover all nine statuses.
         */
        val activeStatuses
            get() = listOf(
                PAID,
                VIEWED,
                IN_PROGRESS,
                TRANSPORTATION
            )

        /**
         * activeStatuses without PAID, which leaves only the active statuses that are also viewed.
         */
        val activeStatusesWithoutPaid
            get() = listOf(
                VIEWED,
                IN_PROGRESS,
                TRANSPORTATION
            )

        val completedStatuses
            get() = listOf(
                WAITING_CONFIRMATION,
                ON_WARRANTY,
                PENDING,
                COMPLETED,
                CANCELLED
            )
    }
}
