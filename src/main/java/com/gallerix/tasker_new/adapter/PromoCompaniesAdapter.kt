/*
 * Shows a fixed list of promo companies as one row type, binding each holder to the item at the
 * same index with no click handling.
 */
package com.gallerix.tasker_new.adapter

import android.view.ViewGroup
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.model.local.PromoCompany
import com.gallerix.tasker_new.view_holder.PromoCompanyViewHolder

class PromoCompaniesAdapter(private val promoCompanies: List<PromoCompany>) :
    BaseRecyclerViewAdapter<PromoCompanyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PromoCompanyViewHolder(buildView(parent, viewType))


    override fun onBindViewHolder(holder: PromoCompanyViewHolder, position: Int) {
        holder.bind(promoCompanies[position])
    }

    override fun getItemCount(): Int = promoCompanies.size

    /**
     * Every row uses the same layout id, which reaches buildView as viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_promo_company
}
