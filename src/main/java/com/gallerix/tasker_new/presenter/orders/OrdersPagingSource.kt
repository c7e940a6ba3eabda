/*
 * Serves orders with the given statuses to the Paging library one page at a time, fetched through
 * OrderService on the IO scheduler. A key is a zero-based page index that loadSingle turns into an
 * offset, and loadResult derives the neighbouring keys from it.
 */
package com.gallerix.tasker_new.presenter.orders

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import com.gallerix.tasker_new.model.dto.order.OrderDto
import com.gallerix.tasker_new.model.enums.OrderStatus
import com.gallerix.tasker_new.network.services.OrderService

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OrdersPagingSource(
    private val api: OrderService,
    private val statuses: List<OrderStatus>
) : RxPagingSource<Int, OrderDto>() {

    override fun getRefreshKey(state: PagingState<Int, OrderDto>): Int? = state.anchorPosition?.let {
        val anchorPage = state.closestPageToPosition(it)
        anchorPage?.prevKey?.let {
            anchorPage.prevKey?.plus(1)
        } ?: anchorPage?.nextKey?.minus(1)
    }

    override fun loadSingle(params: LoadParams<Int>): Single<LoadResult<Int, OrderDto>> {
        val position = params.key ?: 0

        // The offset is the page index times the load size, so key 2 with a load size of 20 asks
        // for offset 40 and limit 20.
        return api.getMyOrders(
            statuses = statuses.map { it.networkValue }.toTypedArray(),
            offset = position * params.loadSize,
            limit = params.loadSize
        )
            .subscribeOn(Schedulers.io())
            .map { loadResult(it.collection ?: emptyList(), position, params.loadSize) }
    }

    /**
     * Paging stops going back at page 0 and stops going forward at the first page that comes back
     * empty.
     */
    private fun loadResult(
        data: List<OrderDto>,
        position: Int,
        pageSize: Int
    ): LoadResult<Int, OrderDto> = LoadResult.Page(
        data = data,
        prevKey = if (position == 0) null else position - 1,
        nextKey = if (data.isEmpty()) null else position + 1
    )
}
