/*
 * Defines the kinds of complaint, each with the exact string sent to the server. The companion
 * picks the order-related kind that matches an order's current status.
 */
package com.gallerix.tasker_new.model.enums

enum class ComplaintType {
    PROFILE {
        override val networkValue: String get() = "PROFILE"
    },
    ORDER_PAID {
        override val networkValue: String get() = "ORDER_PAID"
    },
    ORDER_VIEWED {
        override val networkValue: String get() = "ORDER_VIEWED"
    },
    ORDER_IN_PROGRESS {
        override val networkValue: String get() = "ORDER_IN_PROGRESS"
    },
    ORDER_TRANSPORTATION {
        override val networkValue: String get() = "ORDER_TRANSPORTATION"
    },
    ORDER_PENDING {
        override val networkValue: String get() = "ORDER_PENDING"
    },
    ORDER_ON_WARRANTY {
        override val networkValue: String get() = "ORDER_ON_WARRANTY"
    },
    ORDER_WAITING_CONFIRMATION {
        override val networkValue: String get() = "ORDER_WAITING_CONFIRMATION"
    },
    ORDER_CONFIRMATION {
        override val networkValue: String get() = "ORDER_CONFIRMATION"
    },
    DEACTIVATED {
        override val networkValue: String get() = "DEACTIVATED"
    },
    BLOCKED {
        override val networkValue: String get() = "BLOCKED"
    };

    /**
     * The string sent over the network; each constant returns its own name spelled exactly.
     */
    abstract val networkValue: String

    companion object {
        /**
         * Returns null for CANCELLED and for a null status, because neither has a matching
         * complaint kind.
         */
        fun getComplaintByOrderStatus(orderStatus: OrderStatus?): ComplaintType? {
            return when (orderStatus) {
                OrderStatus.PAID -> ORDER_PAID
                OrderStatus.VIEWED -> ORDER_VIEWED
                OrderStatus.IN_PROGRESS -> ORDER_IN_PROGRESS
                OrderStatus.TRANSPORTATION -> ORDER_TRANSPORTATION
                OrderStatus.PENDING -> ORDER_PENDING
                // Three later stages share one complaint kind, so an order waiting for
                // confirmation or already completed is reported as ORDER_ON_WARRANTY.
                OrderStatus.ON_WARRANTY,
                OrderStatus.WAITING_CONFIRMATION,
                OrderStatus.COMPLETED -> ORDER_ON_WARRANTY
                else -> null
            }
        }
    }
}
