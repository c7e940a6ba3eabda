/*
 * Base holder for the other view holders: it keeps the item view's context and resolves color
 * resources against it through ContextCompat.
 */
package com.gallerix.tasker_new.view_holder

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context = itemView.context

    fun color(@ColorRes colorRes: Int) : Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
