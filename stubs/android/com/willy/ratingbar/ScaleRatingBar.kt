/*
 * STAND-IN for willy's ScaleRatingBar (com.willy.ratingbar, not served here), written for this
 * project: a platform RatingBar (stars, touch, setRating) that reports changes through
 * setOnRatingChangeListener { ratingBar, rating -> }, as the review screen calls it.
 */
package com.willy.ratingbar

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyle
) : RatingBar(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        setOnRatingBarChangeListener(listener?.let { l -> OnRatingBarChangeListener { _, rating, _ -> l.onRatingChange(this, rating) } })
    }
}

class ScaleRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseRatingBar(context, attrs)
