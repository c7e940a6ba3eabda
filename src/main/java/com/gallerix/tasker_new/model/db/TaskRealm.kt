/*
 * Stores one task as a Realm object keyed by id, also marked Serializable, and builds it from a
 * TaskDto. fromDto passes converted values to the secondary constructor. That constructor first
 * calls the no-argument constructor Realm needs and then assigns every field. A missing id or
 * order id becomes -1, and missing text, flags and rejected count become "", false or 0. The
 * nested service, images and answers are converted through their own fromDto methods.
 */
package com.gallerix.tasker_new.model.db

import com.gallerix.tasker_new.model.db.misc.ImageRealm
import com.gallerix.tasker_new.model.dto.TaskDto

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.io.Serializable

open class TaskRealm(): RealmObject(), Serializable {

    @PrimaryKey
    open var id: Int = -1
    open var service: ServiceRealm? = null
    open var price: Float? = null
    open var quantity: Int? = null
    open var finishedQuantity: Int? = null
    open var rejectedQuantity: Int = 0
    open var description: String = ""
    open var images: RealmList<ImageRealm> = RealmList()
    open var orderId: Int = -1
    open var answers: RealmList<WizardAnswerRealm> = RealmList()
    open var isCompleted: Boolean = false
    open var isConfirmed: Boolean = false
    open var isRejected: Boolean = false

    // Stored field; the getter always derives the value from quantity and rejectedQuantity
    open var availableQuantity: Int = 0
        get() {
            // Ignores the stored value. Quantity 10 with rejectedQuantity 3 gives 7, and a null
            // quantity counts as 0, so rejectedQuantity 2 then gives -2.
            return (quantity ?: 0) - rejectedQuantity
        }

    /**
     * The defaults match the property initializers, so an omitted argument leaves that field at
     * its initial value.
     */
    constructor(
        id: Int = -1,
        service: ServiceRealm? = null,
        price: Float? = null,
        quantity: Int? = null,
        finishedQuantity: Int? = null,
        rejectedQuantity: Int = 0,
        description: String = "",
        images: RealmList<ImageRealm> = RealmList(),
        orderId: Int = -1,
        answers: RealmList<WizardAnswerRealm> = RealmList(),
        isCompleted: Boolean = false,
        isConfirmed: Boolean = false,
        isRejected: Boolean = false
    ): this() {
        this.id = id
        this.service = service
        this.price = price
        this.quantity = quantity
        this.finishedQuantity = finishedQuantity
        this.rejectedQuantity = rejectedQuantity
        this.description = description
        // Keeps the passed list instance itself rather than a copy of its elements.
        this.images = images
        this.orderId = orderId
        this.answers = answers
        this.isCompleted = isCompleted
        this.isConfirmed = isConfirmed
        this.isRejected = isRejected
    }

    companion object {
        fun fromDto(dto: TaskDto): TaskRealm {
            // A null images or answers list becomes an empty RealmList, and null entries are
            // dropped before conversion, so images [a, null] yield one ImageRealm. Price, quantity
            // and finishedQuantity stay null when the DTO has none.
            return TaskRealm(
                id = dto.id ?: -1,
                service = dto.service?.let { ServiceRealm.fromDto(it) },
                price = dto.price,
                quantity = dto.quantity,
                finishedQuantity = dto.finishedQuantity,
                rejectedQuantity = dto.rejectedQuantity ?: 0,
                description = dto.description ?: "",
                images = dto.images?.let { images ->
                    RealmList<ImageRealm>().apply { addAll(images.filterNotNull().map { ImageRealm.fromDto(it) }) }
                } ?: RealmList(),
                orderId = dto.orderId ?: -1,
                answers = dto.answers?.let { answers ->
                    RealmList<WizardAnswerRealm>().apply { addAll(answers.filterNotNull().map { WizardAnswerRealm.fromDTO(it) }) }
                } ?: RealmList(),
                isCompleted = dto.completed ?: false,
                isConfirmed = dto.confirmed ?: false,
                isRejected = dto.rejected ?: false
            )
        }
    }
}
