/*
 * Lists reviews as one row type and asks for more when the end is reached.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.OnLoadMoreListener
import com.gallerix.tasker_new.model.other.Review
import com.gallerix.tasker_new.view_holder.ReviewViewHolder

class ReviewsAdapter(
    private val reviews: List<Review>,
    private val onLoadMoreListener: OnLoadMoreListener?
) : BaseRecyclerViewAdapter<ReviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ReviewViewHolder(buildView(parent, viewType))

    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(reviews[position])
        // This runs each time the last row binds, rebinds included, so the listener can be called
        // more than once for the same end. With 20 reviews that is position 19. A null listener
        // turns paging off.
        if (position == itemCount -1)
            onLoadMoreListener?.onLoadingRequested()
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_review
}
