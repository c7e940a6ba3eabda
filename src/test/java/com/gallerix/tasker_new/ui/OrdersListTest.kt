package com.gallerix.tasker_new.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.adapter.OrderPagingAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** The orders tab of the main screen: active and completed orders, paged, refreshed, opened. */
class OrdersListTest : OrdersScreens() {

    /** 46 more active orders than the seed's two: 48 in the Active tab, three pages of up to 20. */
    override fun JsonObject.adjustSeed() {
        val orders = this["orders"].asJsonArray
        val template = orders[0].asJsonObject
        for (id in 201..246) orders.add(template.deepCopy().apply { addProperty("id", id); addProperty("day_offset", id - 200) })
    }

    private fun ordersTab(): MainActivityNew = open(MainActivityNew::class.java).apply {
        findViewById<BottomNavigationView>(R.id.bottom_nav_bar_main).selectedItemId = R.id.ordersFragmentDestination
        next()
    }

    private fun MainActivityNew.page(name: String): OrdersFragment {
        fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
        return supportFragmentManager.all().filterIsInstance<OrdersFragment>().first { it.arguments?.getString("page") == name }
    }

    private val OrdersFragment.list get() = requireView().findViewById<RecyclerView>(R.id.rvOrders)

    /** The order ids the page has loaded, reading down to its end as a scrolling user makes it load more. */
    private fun MainActivityNew.rows(page: OrdersFragment): List<Int> {
        // The presenter hands the list a new adapter once its first load is stored: read the current one each time.
        fun state() = ((page.list.adapter as ConcatAdapter).adapters[0] as OrderPagingAdapter).let { it to it.itemCount }
        var seen: Pair<OrderPagingAdapter, Int>? = null
        while (true) {
            // Pages come from the server: wait for the next one (longer on a busy machine).
            val until = System.currentTimeMillis() + 5_000
            while ((state() == seen || state().second == 0) && System.currentTimeMillis() < until) next(100)
            if (state() == seen) break
            seen = state()
            if (seen.second > 0) page.list.row(seen.second - 1) // binds every row; the last ones ask for the next page
        }
        return state().first.snapshot().items.map { it.id!! }
    }

    @Test
    fun bothTabsPageThroughTheirOrdersWithoutRepeatingARowAndARowOpensItsOrder() {
        val main = ordersTab()
        val active = main.rows(main.page("ACTIVE"))
        assertEquals(48, active.size)
        assertEquals(48, active.toSet().size)
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        main.next()
        assertEquals(listOf(103, 104, 105, 106), main.rows(main.page("COMPLETED")).sorted())

        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 0
        main.page("ACTIVE").list.clickRow(active.indexOf(102))
        val details = main.next()!!
        assertEquals("OrderDetailsActivity" to 102, details.screen to details.getIntExtra("order_id", -1))
    }

    @Test
    fun pullToRefreshBringsTheServersChanges() {
        val main = ordersTab()
        val page = main.page("ACTIVE")
        assertEquals(false, 103 in main.rows(page))
        server.setOrderStatus(103, "PAID")
        val swipe = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        main.next()
        assertEquals(true, 103 in main.rows(page))
        assertEquals(false, swipe.isRefreshing)
    }
}
