/*
 * Fills one review row with the author's avatar, name, rating, comment and date. Missing author
 * data gives an empty name.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View
import android.widget.TextView
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.other.Review
import com.gallerix.tasker_new.utils.formatPrice
import com.gallerix.tasker_new.utils.inDateFormat
import com.gallerix.tasker_new.utils.setImage
import de.hdodenhof.circleimageview.CircleImageView

class ReviewViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun bind(review: Review) {
        itemView.apply {
            findViewById<CircleImageView>(R.id.ivProfileImage).setImage(review.author?.avatar?.url)
            findViewById<TextView>(R.id.tvName).text = review.author?.name() ?: ""
            // The rating goes through the same formatter the app uses for prices.
            findViewById<TextView>(R.id.tvStarCount).text = review.rating.formatPrice()
            findViewById<TextView>(R.id.tvComment).text = review.text
            // A null creation time leaves the date text null.
            findViewById<TextView>(R.id.tvDate).text = review.createdAt?.inDateFormat(itemView.context)
        }
    }

    companion object {
        const val LIST_ITEM_LAYOUT = R.layout.item_review
    }
}
