/*
 * Converts a SkillSubcategoryDto into a Realm-persisted subcategory keyed by its name, with a null
 * name falling back to "" and a null count to 0. fromDto leaves skills null, so the skill list has
 * to be attached separately.
 */
package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.misc.SkillSubcategoryDto
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Locale

open class SkillSubcategoryRealm : RealmObject() {

    companion object {
        fun fromDto(dto: SkillSubcategoryDto): SkillSubcategoryRealm {
            val skillSubcategoryRealm = SkillSubcategoryRealm()
            skillSubcategoryRealm.name = dto.name ?: ""
            // Uses the device's default locale, so the same name can lowercase differently on
            // different devices.
            skillSubcategoryRealm.nameLowerCase = skillSubcategoryRealm.name.lowercase(Locale.getDefault())
            skillSubcategoryRealm.image = dto.image
            skillSubcategoryRealm.countSelectedServices = dto.countSelectedServices ?: 0
            return skillSubcategoryRealm
        }
    }

    /**
     * Null DTO names all map to "", so two nameless subcategories share one key.
     */
    @PrimaryKey
    var name: String = ""

    var nameLowerCase: String = ""

    var image: String? = null

    var countSelectedServices: Int = 0

    var skills: RealmList<SkillRealm>? = null
}
