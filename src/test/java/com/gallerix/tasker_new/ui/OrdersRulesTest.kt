/*
 * When the server refuses a status step, the details screen must show a message dialog and leave
 * both its button and the order stored in Realm as they were.
 */
package com.gallerix.tasker_new.ui

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.realm_repos.findOrderById
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The rules under the order jobs that the job tests don't take. */
class OrdersRulesTest : OrdersScreens() {

    @Test
    fun aStepTheServerRefusesShowsWhyAndLeavesTheOrderAsItWas() {
        val screen = details(101)
        // The order is cancelled only on the server, after details loaded it as PAID, so the
        // viewed step is refused.
        server.setOrderStatus(101, "CANCELLED")
        screen.click(R.id.btnStatus)
        screen.next()
        assertNotNull(dialogText())
        assertEquals(app.getString(R.string.btn_order_viewed), screen.text(R.id.btnStatus))
        Realm.getDefaultInstance().use { assertEquals(OrderStatus.PAID, it.findOrderById(101)!!.status) }
    }
}
