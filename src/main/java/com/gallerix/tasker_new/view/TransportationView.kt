/*
 * Declares the calls a presenter can make on the transportation screen, in addition to those
 * inherited from BaseView, and sets for each how its command is queued.
 */
package com.gallerix.tasker_new.view

import com.google.android.gms.maps.model.LatLng
import com.gallerix.tasker_new.model.db.TaskRealm
import com.gallerix.tasker_new.model.db.misc.AddressRealm
import com.gallerix.tasker_new.model.db.order.OrderRealm
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface TransportationView: BaseView {
    /**
     * updateOrder alone keeps its latest command queued after delivery, so each view that attaches
     * receives the newest order.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateOrder(order: OrderRealm)

    /**
     * This and the other one-execution calls below are delivered once; if no view is attached,
     * they wait and reach only the next view that attaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateDestination(latLng: LatLng)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateStatusButton(order: OrderRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSeeReview(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openJobStatusScreen(orderId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun makeCall(number: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openInMaps(address: AddressRealm)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openChatWithCustomer(orderId: Int, chatId: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReceipt(tasks: List<TaskRealm>, order: OrderRealm)
}
