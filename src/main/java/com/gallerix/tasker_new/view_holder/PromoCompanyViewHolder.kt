/*
 * Fills a promo company row with a title and description, each falling back to an empty string
 * when null, and loads the image through setImage with 0 as its second argument.
 */
package com.gallerix.tasker_new.view_holder

import android.view.View

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.local.PromoCompany
import com.gallerix.tasker_new.utils.setImage

import kotlinx.android.synthetic.main.item_promo_company.view.*

class PromoCompanyViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    companion object {
        const val LAYOUT = R.layout.item_promo_company
    }

    fun bind(promoCompany: PromoCompany) {
        with(itemView) {
            tvTitle.text = promoCompany.title ?: ""
            tvDescription.text = promoCompany.description ?: ""
            ivIcon.setImage(promoCompany.image, 0)
        }
    }
}
