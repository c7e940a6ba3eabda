/*
 * Maps a SkillDto into a Realm-persisted skill record. Null DTO fields become empty strings, zeros
 * or false, and fromDto also precomputes a lowercase name and two integer selected prices. fromDto
 * fills every field except experience and isSelected, which keep their defaults.
 */
package com.gallerix.tasker_new.model.db.misc

import com.gallerix.tasker_new.model.dto.misc.SkillDto
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SkillRealm : RealmObject() {

    companion object {
        /**
         * Builds a new unmanaged object and does not write it to a Realm, so the caller must copy
         * it in to persist it.
         */
        fun fromDto(dto: SkillDto): SkillRealm {
            val skillRealm = SkillRealm()
            skillRealm.id = dto.id
            skillRealm.name = dto.name ?: ""
            // lowercase() without a locale argument uses the invariant locale, unlike
            // SkillSubcategoryRealm. It runs after the null fallback, so a null name gives "".
            skillRealm.nameLowerCase = skillRealm.name.lowercase()
            skillRealm.description = dto.description ?: ""
            skillRealm.priceMin = dto.priceMin ?: 0F
            skillRealm.priceMax = dto.priceMax ?: 0F
            // If priceMin exceeds priceMax the range is empty and the midpoint is used. The check is
            // inclusive, so 10..20 with 25 recommended gives 15, and 10..15 gives 12 because toInt
            // truncates 12.5.
            skillRealm.priceRecommended = dto.priceRecommended ?: 0F
            // Recommended price if it lies within the range, otherwise the midpoint
            skillRealm.priceSelected =
                if (skillRealm.priceRecommended in skillRealm.priceMin..skillRealm.priceMax
                ) {
                    skillRealm.priceRecommended
                } else {
                    ((skillRealm.priceMin + skillRealm.priceMax) / 2)
                }.toInt()
            skillRealm.secondPriceMin = dto.secondPriceMin ?: 0F
            skillRealm.secondPriceMax = dto.secondPriceMax ?: 0F
            skillRealm.secondPriceRecommended = dto.secondPriceRecommended ?: 0F
            // Same rule for the second price. When all three fields are null, 0..0 contains 0 and
            // the selection is 0.
            skillRealm.secondPriceSelected =
                if (skillRealm.secondPriceRecommended in skillRealm.secondPriceMin..skillRealm.secondPriceMax
                ) {
                    skillRealm.secondPriceRecommended
                } else {
                    ((skillRealm.secondPriceMin + skillRealm.secondPriceMax) / 2)
                }.toInt()
            skillRealm.serviceFee = dto.serviceFee ?: 0F
            // When dto.tools is null, toolsId stays null; an empty tools list gives an empty but
            // non-null RealmList.
            dto.tools?.let {
                skillRealm.toolsId = RealmList()
                skillRealm.toolsId?.addAll(it)
            }
            skillRealm.image = dto.image
            // Only the exact value 1 gives true; null or any other value gives false, even though
            // the field defaults to true.
            skillRealm.canBeDeactivated = dto.canBeDeactivated == 1

            return skillRealm
        }
    }

    /**
     * Copied unchanged from the DTO and must be unique among stored skills.
     */
    @PrimaryKey
    var id: Int = 0

    var name: String = ""

    var nameLowerCase: String = ""

    var description: String = ""

    /**
     * Not set by fromDto, so converted skills keep this empty default.
     */
    var experience: String = ""

    var isSelected: Boolean = false

    var priceMin: Float = 0F

    var priceMax: Float = 0F

    /**
     * Stored as Int while the bounds are Float, so a recommended 14.9 inside the range is saved as
     * 14.
     */
    var priceSelected = 0

    var priceRecommended: Float = 0F

    var secondPriceMin: Float = 0F

    var secondPriceMax: Float = 0F

    var secondPriceSelected = 0

    var secondPriceRecommended: Float = 0F

    var serviceFee: Float = 0F

    /**
     * Null means the DTO had no tools, which is distinct from an empty list.
     */
    var toolsId: RealmList<Int>? = null

    var image: String? = null

    var canBeDeactivated: Boolean = true
}
