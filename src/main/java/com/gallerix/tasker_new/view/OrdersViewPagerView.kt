/*
 * Declares the view contract used by the orders view pager screen.
 */
package com.gallerix.tasker_new.view

interface OrdersViewPagerView : BaseView {

}
