package com.gallerix.tasker_new.model.db.tasker

import com.gallerix.tasker_new.model.dto.tasker.TaskerFreeTimeIntervalDto
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The tasker's free intervals on one day, keyed by the day in the server format ("yyyy-MM-dd").
 */
open class TaskerFreeTimeRealm : RealmObject() {
    @PrimaryKey
    var datetime: String = ""
    var freeTimes: RealmList<FreeTimeIntervalRealm> = RealmList()

    companion object {
        fun fromDto(taskerFreeTimeDto: List<TaskerFreeTimeIntervalDto>, dateInString: String): TaskerFreeTimeRealm {
            return TaskerFreeTimeRealm().apply {
                datetime = dateInString
                freeTimes.addAll(taskerFreeTimeDto.map { FreeTimeIntervalRealm.fromDto(it) })
            }
        }
    }
}
