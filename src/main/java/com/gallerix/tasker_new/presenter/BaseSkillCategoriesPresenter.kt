/*
 * Keeps Realm's skill categories and the on-screen list in step. On first attach the stored list
 * is shown straight away, and then the server list is written over it in Realm. Typing a query, a
 * finished load and a refresh all end in showCategories, which reads Realm again and applies the
 * current query. Subclasses supply the adapter and can read shownCategories.
 */
package com.gallerix.tasker_new.presenter

import com.gallerix.tasker_new.adapter.BaseRecyclerViewAdapter
import com.gallerix.tasker_new.interfaces.OnSkillCategoryClickListener
import com.gallerix.tasker_new.model.db.misc.SkillCategoryRealm
import com.gallerix.tasker_new.model.dto.misc.SkillCategoryDto
import com.gallerix.tasker_new.realm_repos.getSkillCategories
import com.gallerix.tasker_new.realm_repos.getSkillCategoriesExcludeIds
import com.gallerix.tasker_new.realm_repos.saveSkillCategories
import com.gallerix.tasker_new.view.SkillCategoriesView
import com.gallerix.tasker_new.view_holder.BaseViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The skill categories: the stored ones at once, then the server's (stored in their place),
 * filtered by the search query. A tap opens the category's subcategories in the same action.
 */
abstract class BaseSkillCategoriesPresenter(
    protected val action: String,
    protected val orderId: Int
) : BaseSearchPresenter<SkillCategoriesView>(), OnSkillCategoryClickListener {

    /** What the adapter shows: the categories matching the query. */
    protected val shownCategories = mutableListOf<SkillCategoryRealm>()
    /**
     * Kept as typed; it is trimmed and lower-cased only when compared.
     */
    private var query = ""

    protected abstract val adapter: BaseRecyclerViewAdapter<out BaseViewHolder>

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The adapter has to be on the view before showCategories notifies it.
        viewState.setupAdapter(adapter)
        showCategories()
        loadData()
    }

    override fun loadData() {
        // On success the server list is mapped with toRealm and saved, and every stored category
        // whose id is not in it is deleted, so categories the server stops returning disappear.
        // The list is then rebuilt. hideProgress is called only on success; errors go to
        // handleError.
        subscription += restApi().miscService.getSkillCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { response ->
                    val categories = response.collection.orEmpty().map(::toRealm)
                    realm.saveSkillCategories(categories)
                    realm.executeTransaction { realm.getSkillCategoriesExcludeIds(categories.map { it.id }.toTypedArray()).deleteAllFromRealm() }
                    viewState.hideProgress()
                    showCategories()
                },
                onError = { handleError(it) }
            )
    }

    fun onRefresh() = loadData()

    override fun onQueryChanged(query: String) {
        this.query = query
        showCategories()
    }

    override fun onSkillCategoryClicked(skillCategoryRealm: SkillCategoryRealm) {
        viewState.openSkillSubcategoriesScreen(action, skillCategoryRealm.id, orderId)
    }

    /** Tasker has at least one service in some category. */
    protected fun hasSelectedServices() = realm.getSkillCategories().any { it.countSelectedServices > 0 }

    private fun showCategories() {
        // copyFromRealm gives detached objects, so shownCategories holds no managed Realm objects.
        val all = realm.copyFromRealm(realm.getSkillCategories())
        shownCategories.clear()
        // This is a case-insensitive substring match on the trimmed query, and a blank query
        // matches every name. Example: the query " Clean " keeps "Cleaning" and drops "Plumbing".
        shownCategories.addAll(all.filter { it.name.lowercase().contains(query.trim().lowercase()) })
        adapter.notifyDataSetChanged()
        // The placeholder means nothing is stored at all. The not-found label means categories
        // exist but none match, so the two never show together.
        viewState.changeVisibilityPlaceholder(all.isEmpty())
        viewState.changeVisibilityLabelNotFoundByQuery(all.isNotEmpty() && shownCategories.isEmpty())
    }

    private fun toRealm(dto: SkillCategoryDto) = SkillCategoryRealm().apply {
        id = dto.id
        // A missing name becomes empty, which only a blank query matches. A missing count becomes
        // 0, which hasSelectedServices treats as no services.
        name = dto.name ?: ""
        image = dto.image
        countSelectedServices = dto.countSelectedServices ?: 0
    }
}
