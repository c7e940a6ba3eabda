package com.gallerix.tasker_new.network.services

import com.gallerix.tasker_new.model.dto.ModelResponse
import com.gallerix.tasker_new.model.dto.SuccessResponse
import com.gallerix.tasker_new.model.dto.working_day.WorkingDayDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TimetableService {

    /**
     * The working day that applies on a date ("yyyy-MM-dd"), its own or a repeated one; the model
     * is null when there is none.
     */
    @GET("timetable/working-days/{date}")
    fun getWorkingDayByDate(@Path("date") date: String): Single<ModelResponse<WorkingDayDto?>>

    /**
     * Creates or replaces the working day of its date.
     */
    @POST("timetable/working-days")
    fun saveWorkingDay(@Body workingDay: WorkingDayDto): Single<SuccessResponse>

    /**
     * mode is a DeleteWorkingDayMode.mode: ONE_DAY, SELECTED_AND_FUTURE or ALL_DAYS.
     */
    @DELETE("timetable/working-days/{date}")
    fun deleteWorkingDay(@Path("date") date: String, @Query("mode") mode: String): Single<SuccessResponse>

    // schedule area
    /**
     * From date on, no working day falls on the given weekdays (server positions, Monday = 0):
     * the days' own entries there go and the earlier ones stop repeating on them.
     */
    @DELETE("timetable/working-days/{date}/repeats")
    fun deleteWorkingDayRepeats(@Path("date") date: String, @Query("days") days: List<Int>): Single<SuccessResponse>
}
