/*
 * Keeps one shared in-memory catalogue of skills, merges each incoming list into it, and splits it
 * into skills matching the selected tool ids and all the rest. invalidateSkills runs the steps in
 * order: update or add by id, drop ids absent from the new list, rebuild both derived lists, then
 * notify listeners. updateToolsId only stores the ids, and the split uses them at the next
 * invalidateSkills call, so it must come first. updateSkill and deleteSkill only toggle isSelected
 * and notify.
 */
package com.gallerix.tasker_new.utils

import com.gallerix.tasker_new.interfaces.SkillsChangeListener
import com.gallerix.tasker_new.model.db.misc.SkillRealm
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

object SelectionSkillsManager {

    private val _skills = mutableListOf<SkillRealm>()
    /**
     * Each read returns a new list, so adding or removing through it leaves _skills unchanged,
     * though the SkillRealm elements are shared.
     */
    val skills: MutableList<SkillRealm>
        get() = _skills.toMutableList()

    private val selectedToolsId: MutableList<Int> = mutableListOf()

    private val _recommendedSkills = mutableListOf<SkillRealm>()
    /**
     * This returns the backing list itself, so caller changes alter this object's state until the
     * next sorting clears it.
     */
    val recommendedSkills: MutableList<SkillRealm>
        get() = _recommendedSkills

    private val _skillsNoTools = mutableListOf<SkillRealm>()
    val skillNoTools: MutableList<SkillRealm>
        get() = _skillsNoTools


    private val listeners = mutableListOf<SkillsChangeListener>()

    fun invalidateSkills(skills: List<SkillRealm>) {
        updateFields(skills)
        deleteUnnecessarySkills(skills)
        sortingSkills()
        notifySubscribers()
    }

    private fun updateFields(skills: List<SkillRealm>) {
        for (skill in skills) {
            // A match is updated in place and isSelected is not copied, so a selection survives a
            // refresh.
            val oldSkill = _skills.firstOrNull { it.id == skill.id }

            oldSkill?.let {
                it.name = skill.name
                it.nameLowerCase = skill.nameLowerCase
                it.description = skill.description
                it.toolsId = skill.toolsId
                it.priceMin = skill.priceMin
                it.priceMax = skill.priceMax
                it.priceRecommended = skill.priceRecommended
                it.serviceFee = skill.serviceFee
            } ?: run {
                _skills.add(skill)
            }
        }
    }

    fun updateToolsId(toolsId: List<Int>) {
        selectedToolsId.clear()

        selectedToolsId.addAll(toolsId)
    }

    private fun sortingSkills() {
        _recommendedSkills.clear()
        _skillsNoTools.clear()

        // With no tools selected, every skill goes into _skillsNoTools and _recommendedSkills
        // stays empty.
        if (selectedToolsId.isNotEmpty()) {
            Observable.fromIterable(_skills)
                .map { skill ->

                    val skillToolsId = skill.toolsId?.firstOrNull { selectedToolsId.contains(it) }

                    // Any shared id makes a skill recommended, and a null toolsId counts as no
                    // match: with selected [3], toolsId [1, 3] is recommended and [2] is not.
                    if (skillToolsId != null) {
                        if (_recommendedSkills.indexOfFirst { it.id == skill.id} == -1) {
                            _recommendedSkills.add(skill)
                        }
                    } else {
                        if (_skillsNoTools.indexOfFirst { it.id== skill.id } == -1){
                            _skillsNoTools.add(skill)
                        }
                    }
                    // The mapped value is unused, and with no scheduler set, subscribe walks the
                    // list synchronously before sortingSkills returns.
                    return@map true
                }.subscribe()
        } else {
            _skillsNoTools.addAll(_skills)
        }
    }

    private fun deleteUnnecessarySkills(skills: List<SkillRealm>) {
        val oldSkills = mutableListOf<SkillRealm>()
        // The loop walks this copy because it removes items from _skills as it goes.
        oldSkills.addAll(_skills)

        oldSkills.toObservable()
            .filter { skill -> skills.none { it.id == skill.id } }
            .subscribe {
                val index = _skills.indexOfFirst { item -> item.id == it.id }
                _skills.removeAt(index)
            }
    }

    fun updateSkill(skillId: Int) {
        // An unknown id changes nothing, but listeners are still notified.
        _skills.firstOrNull { it.id == skillId }?.isSelected = true
        notifySubscribers()
    }

    fun deleteSkill(skillId: Int) {
        _skills.firstOrNull { it.id == skillId }?.isSelected = false
        notifySubscribers()
    }

    fun getSkillsByQuery(query: String): MutableList<SkillRealm> {
        // The match is case-sensitive against nameLowerCase, so the query must already be
        // lowercase, and an empty query returns every skill.
        return _skills.filter { it.nameLowerCase.contains(query) }.toMutableList()
    }

    private fun notifySubscribers() {
        for (listener in listeners) {
            listener.onSkillsChanged()
        }
    }

    fun subscribe(skillsChangeListener: SkillsChangeListener) {
        listeners.add(skillsChangeListener)
    }

    fun unsubscribe(skillsChangeListener: SkillsChangeListener) {
        listeners.remove(skillsChangeListener)
    }

    fun clear() {
        _skills.clear()
        selectedToolsId.clear()
        _recommendedSkills.clear()
        _skillsNoTools.clear()

        // Listeners are dropped too and get no notice, so they must subscribe again.
        listeners.clear()
    }

}
