package com.gallerix.tasker_new.interfaces

import com.gallerix.tasker_new.model.db.misc.SkillRealm

/**
 * Told what the user does with a skill row: switching it on or off, and opening its two prices.
 */
interface OnSkillSelectionListener {
    fun onSkillSelected(skillRealm: SkillRealm)
    fun onSkillDeleted(skillRealm: SkillRealm)
    fun onOrderPriceClick(skillRealm: SkillRealm)
    fun onAdditionalOrderPriceClick(skillRealm: SkillRealm)
}
