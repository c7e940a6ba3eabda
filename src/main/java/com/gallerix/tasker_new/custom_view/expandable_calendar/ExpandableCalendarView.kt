/*
 * Draws a month grid of day numbers with weekday labels and a small bar under it, and lets the
 * grid fold down to the selected day's week or open to show every week. A single expansion
 * fraction drives the measured height, where the selected row sits and how visible the other rows
 * are. Its setter requests layout, so each drag step and each animation frame re-measures the
 * view. Vertical drags change the fraction directly, and on release it is animated to 0 or 1 from
 * the fling velocity. Short touches are taken as taps that select a day and notify
 * daySelectedListener, while expanding and collapsing notify listener.
 */
package com.gallerix.tasker_new.custom_view.expandable_calendar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Property
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator
import androidx.core.content.ContextCompat
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.getDayOfWeekInShortFormat
import com.gallerix.tasker_new.utils.getFullMonthForCalendar
import com.gallerix.tasker_new.utils.getTextBounds
import com.gallerix.tasker_new.utils.getTextHeight
import com.gallerix.tasker_new.utils.getTextWidth
import com.gallerix.tasker_new.utils.isEqualsDate
import com.gallerix.tasker_new.utils.spToPx
import java.util.Calendar
import kotlin.math.abs

class ExpandableCalendarView : View {
    /**
     * Y offset where the first day row starts: the weekday band height plus
     * DAYS_OF_WEEK_TITLE_PADDING. Every constructor sets it, and getRowY and getDayBounds add it
     * to each row offset.
     */
    private var firstRowY: Float = 0f
    /**
     * A single RectF that draggingAnchorBounds() refills on every call, so the anchor geometry is
     * never allocated again during measuring.
     */
    private var draggingAnchorBounds: RectF = RectF()
    /**
     * The animators below set this through expansionProperty. The
     * overshoot interpolator in collapse() and expand() briefly pushes it below 0 and above 1.
     */
    private var expansionPercent: Float = 0f
        set(value) {
            field = value
            // The view's exact height is derived from this fraction in onMeasure, so any new value
            // has to trigger a new measure pass.
            requestLayout()
        }
    /**
     * Wrapper passed to every ObjectAnimator in this class. Its set goes through the
     * expansionPercent setter, so each animated frame requests layout.
     */
    private val expansionProperty = object : Property<ExpandableCalendarView, Float>(
        Float::class.javaObjectType, "expansionPercent"
    ) {
        override fun get(view: ExpandableCalendarView): Float = view.expansionPercent
        override fun set(view: ExpandableCalendarView, value: Float) {
            view.expansionPercent = value
        }
    }
    /**
     * Reference date for the month on screen. Assigning it rebuilds days for that month and
     * re-measures, because the row count can change.
     */
    private var dayOfMonth: Calendar = Calendar.getInstance()
        set(value) {
            field = value
            days = value.getFullMonthForCalendar()
            requestLayout()
        }
    /**
     * Grid cells, read in row-major order. rowsCount and selectedRow divide positions by ROW_SIZE,
     * so cell i sits in row i / 7 and column i % 7.
     */
    private var days: ArrayList<Calendar> = dayOfMonth.getFullMonthForCalendar()
    /**
     * The target state, not the current position: it flips as soon as an animation starts. It can
     * therefore be true while expansionPercent is still moving toward 1.
     */
    var expanded: Boolean = false
    private var totalDeltaY: Float = 0f
    /**
     * Found by equality among days. If no cell matches dayOfMonth, first throws
     * NoSuchElementException.
     */
    private var selectedDay: Calendar = days.first { it.isEqualsDate(dayOfMonth) }
    private val dayTextPaint: Paint
    private val dayOfWeekPaint: Paint
    private val selectionBackgroundPaint: Paint
    private val bottomAnchorDrawable: Bitmap
    private val selectedDayTextPaint: Paint
    private val selectedWeekDayTextPaint: Paint
    private val selectedIndicator: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.shape_circle)
    /**
     * Height of "S" in the weekday paint, measured once. It reserves the band above the first row.
     */
    private val daysOfWeekHeight: Float

    /**
     * For example, 42 cells give 6 rows and 35 cells give 5.
     */
    private val rowsCount get() = days.size / ROW_SIZE
    /**
     * For example, a selected cell at index 17 lies in row 2. The lookup uses indexOf, so it
     * depends on Calendar equality with an element of days.
     */
    private val selectedRow get() = days.indexOf(selectedDay) / ROW_SIZE
    /**
     * Set in onMeasure to one seventh of the width inside the padding. itemHeight copies it, so
     * cells are square.
     */
    private var itemWidth = 0F
    private var itemHeight = 0F
    private var isDragging = false
    /**
     * Obtained on first use and then reused across gestures. It is cleared only after a release
     * that counts as a drag.
     */
    private val velocityTracker by lazy { VelocityTracker.obtain() }
    private val draggingAnchorPaint: Paint
    private var downX = 0f
    private var downY = 0f
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Clamps overshoot from the animators for alpha use. For example, 1.08 becomes 1 and -0.05
     * becomes 0.
     */
    private val normalizedExpansionPercent
        get(): Float {
            return expansionPercent.coerceAtMost(1f).coerceAtLeast(0f)
        }

    var daySelectedListener: OnDaySelectedListener? = null
        set(value) {
            // Only a different listener is stored, and it is called right away with the current
            // selection. Assigning the same instance again does nothing.
            if (field != value) {
                field = value
                value?.onDaySelected(getSelectedDay())
            }
        }

    var listener: ExpandableCalendarExpansionListener? = null

    fun setSelectedDay(day: Calendar) {
        // Assigning dayOfMonth second makes its setter rebuild days for the new day's month and
        // request layout. Both fields then refer to the same Calendar instance.
        selectedDay = day
        dayOfMonth = day
    }

    fun getSelectedDay(): Calendar {
        return selectedDay
    }

    companion object {
        /**
         * Columns per week. It is used for cell width, row index and column index.
         */
        const val ROW_SIZE = 7
        const val ANOTHER_MONTH_COLOR = 0x80FFFFFF.toInt()
        val DAY_OF_WEEK_COLOR = Color.parseColor("#787D88")
        val DRAGGING_ANCHOR_COLOR = Color.parseColor("#A0A3AB")

        val SELECTION_BG_RADIUS = dpToPx(12)
        /**
         * Gap between the weekday band and the first row. It is folded into firstRowY.
         */
        val DAYS_OF_WEEK_TITLE_PADDING = dpToPx(0)

        /**
         * The anchor's height used in measuring is HEIGHT plus both paddings, 3 + 0 + 1 = 4 dp.
         */
        val DRAGGING_ANCHOR_HEIGHT = dpToPx(3)
        val DRAGGING_ANCHOR_WIDTH = dpToPx(48)
        val DRAGGING_ANCHOR_PADDING_TOP = dpToPx(0)
        val DRAGGING_ANCHOR_PADDING_BOTTOM = dpToPx(1)

        /**
         * Used only for tap-driven expand() and collapse(). The drag-release animations compute
         * their own duration.
         */
        const val EXPAND_COLLAPSE_ANIMATION_DURATION: Long = 480
    }

    /**
     * All four constructors repeat the same setup, so any change to a paint or size must be made
     * in each one.
     */
    constructor(context: Context) : super(context) {
        dayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#343D47")
            textSize = spToPx(16, context)
        }

        dayOfWeekPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = DAY_OF_WEEK_COLOR
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
        }

        selectionBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        bottomAnchorDrawable = BitmapFactory.decodeResource(
            context.resources, R.drawable.bottom_sheet_close_line
        )

        selectedDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(16, context)
            val outValue = TypedValue()
            // Passing resolveRefs as true follows theme references, so data holds the final accent
            // value used as the color.
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        selectedWeekDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        draggingAnchorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = DRAGGING_ANCHOR_COLOR
        }

        // Measured once at construction, so changing the weekday text size later would not move
        // firstRowY.
        daysOfWeekHeight = getTextHeight(dayOfWeekPaint, "S")
        firstRowY = daysOfWeekHeight + DAYS_OF_WEEK_TITLE_PADDING
        draggingAnchorBounds = RectF()

        // expanded is always false at this point, so every view starts collapsed at fraction 0.
        expansionPercent = if (expanded) 1f else 0f

        // Re-runs the initializer's lookup for the construction-time month. It throws if no cell
        // matches.
        selectedDay = days.first { it.isEqualsDate(dayOfMonth) }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#343D47")
            textSize = spToPx(16, context)
        }

        dayOfWeekPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = DAY_OF_WEEK_COLOR
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
        }

        selectionBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        bottomAnchorDrawable = BitmapFactory.decodeResource(
            context.resources, R.drawable.bottom_sheet_close_line
        )

        selectedDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(16, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        selectedWeekDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        draggingAnchorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = DRAGGING_ANCHOR_COLOR
        }

        daysOfWeekHeight = getTextHeight(dayOfWeekPaint, "S")
        firstRowY = daysOfWeekHeight + DAYS_OF_WEEK_TITLE_PADDING
        draggingAnchorBounds = RectF()

        expansionPercent = if (expanded) 1f else 0f

        selectedDay = days.first { it.isEqualsDate(dayOfMonth) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        dayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#343D47")
            textSize = spToPx(16, context)
        }

        dayOfWeekPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = DAY_OF_WEEK_COLOR
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
        }

        selectionBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        bottomAnchorDrawable = BitmapFactory.decodeResource(
            context.resources, R.drawable.bottom_sheet_close_line
        )

        selectedDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(16, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        selectedWeekDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        draggingAnchorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = DRAGGING_ANCHOR_COLOR
        }

        daysOfWeekHeight = getTextHeight(dayOfWeekPaint, "S")
        firstRowY = daysOfWeekHeight + DAYS_OF_WEEK_TITLE_PADDING
        draggingAnchorBounds = RectF()

        expansionPercent = if (expanded) 1f else 0f

        selectedDay = days.first { it.isEqualsDate(dayOfMonth) }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        dayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#343D47")
            textSize = spToPx(16, context)
        }

        dayOfWeekPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = DAY_OF_WEEK_COLOR
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
        }

        selectionBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        bottomAnchorDrawable = BitmapFactory.decodeResource(
            context.resources, R.drawable.bottom_sheet_close_line
        )

        selectedDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(16, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        selectedWeekDayTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = spToPx(12, context)
            val outValue = TypedValue()
            context.theme.resolveAttribute(android.R.attr.colorAccent, outValue, true)
            color = outValue.data
        }

        draggingAnchorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = DRAGGING_ANCHOR_COLOR
        }

        daysOfWeekHeight = getTextHeight(dayOfWeekPaint, "S")
        firstRowY = daysOfWeekHeight + DAYS_OF_WEEK_TITLE_PADDING
        draggingAnchorBounds = RectF()

        expansionPercent = if (expanded) 1f else 0f
        
        selectedDay = days.first { it.isEqualsDate(dayOfMonth) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, a width of 1080 px with no padding gives itemWidth 154.28 px.
        itemWidth = (MeasureSpec.getSize(widthMeasureSpec).minus((paddingLeft + paddingRight))
            .toFloat()) / ROW_SIZE
        itemHeight = itemWidth
        // The height spec from the parent is ignored. The height is always EXACTLY the grid plus
        // anchor height plus 24 dp.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                getHeightByExpansionPercent(expansionPercent) + dpToPx(24).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * Grid height for the given fraction plus the anchor's top-to-bottom span. That span is always
     * the fixed 4 dp bar height, whatever the expansion.
     */
    private fun getHeightByExpansionPercent(percent: Float): Int {
        return (getHeightWithoutDraggingAnchor(percent) + draggingAnchorBounds().run {
            bottom - top
        }).toInt()
    }

    private fun getHeightWithoutDraggingAnchor(percent: Float): Int {
        // Adds only the first row, then a share of the remaining rows scaled by percent. For
        // example, with firstRowY 30, itemHeight 150 and 6 rows, percent 0 gives 180 and percent 1
        // gives 930, before paddingTop is added.
        return ((firstRowY + itemHeight + itemHeight * (rowsCount - 1) * percent).toInt() + paddingTop)
    }

    /**
     * Horizontally centred from the last measured width. Top sits 12 dp below the grid for the
     * current expansionPercent, not for any percent passed to callers.
     */
    private fun draggingAnchorBounds(): RectF = draggingAnchorBounds.apply {
        left = (measuredWidth - DRAGGING_ANCHOR_WIDTH) / 2
        right = left + DRAGGING_ANCHOR_WIDTH
        top = getHeightWithoutDraggingAnchor(expansionPercent).toFloat() + dpToPx(12f)
        bottom = top + DRAGGING_ANCHOR_HEIGHT + DRAGGING_ANCHOR_PADDING_TOP + DRAGGING_ANCHOR_PADDING_BOTTOM
    }

    /**
     * Days are drawn before the anchor, so the bar paints over anything beneath it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        drawDays(canvas)
        drawDraggingAnchor(canvas)
    }

    private fun drawDraggingAnchor(canvas: Canvas) {
        val anchorBounds = draggingAnchorBounds()
        val draggingAnchorRectF =
            RectF(
                anchorBounds.left,
                anchorBounds.top - DRAGGING_ANCHOR_PADDING_TOP,
                anchorBounds.right,
                anchorBounds.bottom
            )
        canvas.drawRect(draggingAnchorRectF, draggingAnchorPaint)
    }

    private fun drawDays(canvas: Canvas) {
        drawDaysOfWeek(canvas)
        // Every cell is drawn on every frame. Rows other than the selected one are hidden only
        // through alpha and position.
        days.forEachIndexed { index, date -> drawDay(canvas, index, date) }
    }

    private fun drawDaysOfWeek(canvas: Canvas) {
        // Weekday names come from the first seven cells and are placed under the centres of row
        // 0's cell bounds.
        days.take(ROW_SIZE).forEachIndexed { index, date -> drawBottomWeekDay(canvas, date, index) }
    }

    private fun drawDayOfWeek(canvas: Canvas, i: Int, date: Calendar) {
        val dayOfWeekText = date.getDayOfWeekInShortFormat()
        val x = (itemWidth / 2) + (i % 7.toFloat() * itemWidth) + paddingLeft
        val y = daysOfWeekHeight / 2 + paddingTop
        getTextBounds(dayOfWeekPaint, dayOfWeekText)
        canvas.drawText(
            dayOfWeekText, x - getTextWidth(
                dayOfWeekPaint,
                dayOfWeekText
            ) / 2, y + getTextHeight(dayOfWeekPaint, dayOfWeekText) / 2, dayOfWeekPaint
        )
    }

    private fun drawDay(canvas: Canvas, i: Int, date: Calendar) {
        val dayText = date[Calendar.DAY_OF_MONTH].toString()
        val row = i / ROW_SIZE
        // The selected row stays opaque, while other rows fade with the expansion. For example, at
        // fraction 0.5 their alpha is 127.
        dayTextPaint.alpha = if (row == selectedRow) 255 else (255 * normalizedExpansionPercent).toInt()
        // Cells from another month are capped at alpha 128. Only the MONTH field is compared, not
        // the year.
        if (date.isCurrentMonth()) dayTextPaint.alpha = Math.min(255, dayTextPaint.alpha)
        else dayTextPaint.alpha = Math.min(128, dayTextPaint.alpha)

        val areaBounds = getDayBounds(i)
        getTextBounds(dayTextPaint, dayText)
        val x = areaBounds.centerX() - getTextWidth(dayTextPaint, dayText) / 2
        val y = areaBounds.centerY() - getTextHeight(dayTextPaint, dayText) / 2
        // Uses Calendar equality. The selected cell is drawn in the accent paint with its weekday
        // name under it, instead of in the normal day paint.
        if (date == selectedDay)
            drawSelectedDay(canvas, areaBounds, date)
            .also { drawSelectedWeekDay(canvas, areaBounds, date, i) }

        else canvas.drawText(dayText, x, y, dayTextPaint)
    }

    private fun Calendar.isCurrentMonth() = get(Calendar.MONTH) == dayOfMonth.get(Calendar.MONTH)

    /**
     * Uses the same offset as drawBottomWeekDay, which is text height plus 8 dp below the cell
     * centre. For a selected day in row 0, the accent label is drawn over the grey one, because
     * weekday labels are drawn before the days.
     */
    private fun drawSelectedWeekDay(canvas: Canvas, areaBounds: RectF, date: Calendar, i: Int) {
        val bounds = getDayBounds(i)
        val dayOfWeekText = date.getDayOfWeekInShortFormat()
        getTextBounds(selectedWeekDayTextPaint, dayOfWeekText)
        canvas.drawText(
            dayOfWeekText,
            bounds.centerX() - getTextWidth(selectedWeekDayTextPaint, dayOfWeekText) / 2f,
            bounds.centerY() + (getTextHeight(
                selectedWeekDayTextPaint,
                dayOfWeekText
            ) + dpToPx(8f)),
            selectedWeekDayTextPaint
        )
    }

    private fun drawBottomWeekDay(canvas: Canvas, date: Calendar, i: Int) {
        val bounds = getDayBounds(i)
        val dayOfWeekText = date.getDayOfWeekInShortFormat()
        getTextBounds(dayOfWeekPaint, dayOfWeekText)
        canvas.drawText(
            dayOfWeekText,
            bounds.centerX() - getTextWidth(dayOfWeekPaint, dayOfWeekText) / 2f,
            bounds.centerY() + (getTextHeight(dayOfWeekPaint, dayOfWeekText) + dpToPx(8f)),
            dayOfWeekPaint
        )
    }

    /**
     * The text is measured with dayTextPaint but drawn with selectedDayTextPaint. Both are 16 sp,
     * so the centring matches.
     */
    private fun drawSelectedDay(canvas: Canvas, areaBounds: RectF, date: Calendar) {
        val dayText = date[Calendar.DAY_OF_MONTH].toString()
        canvas.drawText(
            dayText,
            areaBounds.centerX() - getTextWidth(dayTextPaint, dayText) / 2,
            areaBounds.centerY() - getTextHeight(dayTextPaint, dayText) / 2,
            selectedDayTextPaint
        )
    }

    /**
     * For example, row 2 with itemHeight 150 and firstRowY 30 starts at y = 330.
     */
    private fun getRowY(rowIndex: Int): Float {
        return (rowIndex * itemHeight) + firstRowY
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return super.onTouchEvent(event)
        return when (event.action) {
            // Every down event starts a possible drag. Returning true keeps the MOVE and UP events
            // of this gesture coming to the view.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                touchX = event.x
                touchY = event.y
                totalDeltaY = 0f
                isDragging = true
                velocityTracker.addMovement(event)
                true
            }

            MotionEvent.ACTION_UP -> {
                // totalDeltaY adds up the absolute distance moved, so more than 10 px of travel
                // counts as a drag even if the finger returns to where it started. Anything less
                // is treated as a tap.
                if (isDragging && totalDeltaY > 10.0f) {
                    velocityTracker.addMovement(event)
                    // A units value of 1 gives velocity in pixels per millisecond, which is the
                    // scale endDragging's dp thresholds assume.
                    velocityTracker.computeCurrentVelocity(1)
                    endDragging(velocityTracker.yVelocity)
                    velocityTracker.clear()
                    totalDeltaY = 0f
                    isDragging = false
                } else {
                    totalDeltaY = 0f
                    detectDayClick(event.x, event.y)
                    isDragging = false
                    return true
                }
                true
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // The change is measured from the previous event, not from the down point, so
                    // each step adds only its own movement.
                    val deltaY = event.y - touchY
                    totalDeltaY += abs(deltaY)
                    touchY = event.y
                    val heightExpanded = getHeightByExpansionPercent(1f).toFloat()
                    // Moving down opens the grid and moving up closes it. For example, 93 px down
                    // against a 930 px expanded height adds 0.1.
                    val newExpansionPercent = expansionPercent + deltaY / heightExpanded
                    // Clamped to 0 through 1 while dragging, so only the animations push the value
                    // past those bounds.
                    expansionPercent = newExpansionPercent.coerceAtLeast(0f).coerceAtMost(1f)
                    velocityTracker.addMovement(event)
                    true
                } else {
                    false
                }
            }

            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Speeds are in px/ms. The magnitude is clamped to 0.5 to 2 dp per ms, so a -3 dp/ms fling
     * becomes -2. A zero velocity falls into the positive branch at 0.5 dp per ms.
     */
    private fun endDragging(velocity: Float) {
        val minVelocity = dpToPx(0.5)
        val maxVelocity = dpToPx(2)
        // Clamp the speed, keeping the direction of the fling
        var clampedVelocity = abs(velocity).coerceAtLeast(minVelocity).coerceAtMost(maxVelocity)
        if (velocity < 0f) clampedVelocity = -clampedVelocity

        if (clampedVelocity < 0f) {
            val slowSpeed = dpToPx(1.5)
            // An upward fling collapses if the grid is under half open or the speed reaches 1.5
            // dp/ms. Otherwise the grid springs back open at 0.8 dp/ms.
            if (expansionPercent < .5f || abs(clampedVelocity) >= slowSpeed) {
                endDraggingCollapse(clampedVelocity)
            } else {
                endDraggingExpand(dpToPx(0.8))
            }

        } else {
            // This branch mirrors the upward case: past half open or a fast downward fling
            // expands, and otherwise it collapses at 0.8 dp/ms.
            if (expansionPercent > .5f || clampedVelocity >= dpToPx(1.5)) {
                endDraggingExpand(clampedVelocity)
            } else {
                endDraggingCollapse(-dpToPx(0.8))
            }
        }
    }

    /**
     * Toggles the grid with the fixed-duration animation and always reports the click as handled.
     */
    override fun performClick(): Boolean {
        onClick()
        return true
    }

    private fun endDraggingCollapse(velocity: Float) {
        expanded = false
        // Distance left in pixels between the current height and the collapsed height.
        val height = Math.abs(getHeightByExpansionPercent(expansionPercent).toFloat() - getHeightByExpansionPercent(0f))
        val animator = ObjectAnimator.ofFloat(this, expansionProperty, expansionPercent, 0f)
        // The duration is the distance divided by 70% of the speed. For example, 400 px at 6 px/ms
        // takes 400 / 4.2, about 95 ms. The animator's default interpolator applies.
        animator.duration = (height / abs(velocity * 0.7f)).toLong()
        animator.start()
        // Listeners hear about the change as the animation starts, not when it ends.
        if (listener != null) listener!!.onCollapsed(this)
    }

    private fun endDraggingExpand(velocity: Float) {
        // Mirrors endDraggingCollapse, toward fraction 1 with the same duration formula.
        expanded = true
        val height = Math.abs(
            getHeightByExpansionPercent(expansionPercent).toFloat() - getHeightByExpansionPercent(
                1f
            )
        )
        val animator = ObjectAnimator.ofFloat(this, expansionProperty, expansionPercent, 1f)
        animator.duration = (height / abs(velocity * 0.7f)).toLong()
        animator.start()
        listener?.onExpanded(this)
    }

    private fun detectDayClick(x: Float, y: Float): Boolean {

        if (!expanded) {
            // Collapsed: only the selected row is shown, at the position of the first row
            val row = selectedRow
            // Bounds for indices 0 to 6 always fall in row 0, whose top is firstRowY. The selected
            // row has that same top at fraction 0, so hits line up with it. The calendar passed on
            // comes from the selected row's sublist.
            val firstDayIndex = row * 7
            val lastDayIndex = firstDayIndex + 7
            val daysOfRow = days.subList(firstDayIndex, lastDayIndex)
            daysOfRow.forEachIndexed { i, calendar ->
                val bounds = getDayBounds(i)
                if (bounds.contains(x, y)) {
                    onDayClicked(i, calendar)
                    return true
                }
            }
        } else {
            // When expanded, every cell is hit-tested with its current bounds, and the first
            // containing cell wins.
            days.forEachIndexed { i, calendar ->
                val bounds = getDayBounds(i)
                if (bounds.contains(x, y)) {
                    onDayClicked(i, calendar)
                    return true
                }
            }
        }
        return false
    }

    private fun onDayClicked(index: Int, calendar: Calendar) {
        // Selecting the day also rebuilds days and requests layout through the dayOfMonth setter.
        setSelectedDay(calendar)
        daySelectedListener?.onDaySelected(getSelectedDay())
        // A pick from the expanded grid animates it closed. A pick in the collapsed row only
        // redraws.
        if (expanded) onClick()
        else invalidate()
    }

    private fun getDayBounds(i: Int): RectF {
        val row = i / ROW_SIZE
        // For example, index 17 gives column 3, so left is 3 × itemWidth + paddingLeft.
        val left = (i % ROW_SIZE.toFloat()) * itemWidth + paddingLeft
        val right = left + itemWidth

        var top = getRowY(row)
        // The selected row slides between firstRowY at fraction 0 and its own row position at
        // fraction 1. For example, row 2 with itemHeight 150 sits 150 px below firstRowY at
        // fraction 0.5.
        if (row == selectedRow) top = (top - getRowY(0)) * (expansionPercent) + firstRowY
        val bottom = top + itemHeight

        return RectF(left, top, right, bottom)
    }

    private fun onClick() {
        // The choice depends on the target state, so a tap during an animation reverses its
        // direction.
        if (expanded) collapse()
        else expand()
    }


    /**
     * Jumps straight to collapsed with no animation and no listener callback.
     */
    fun collapseImmediately() {
        expanded = false
        expansionPercent = 0f
    }

    /**
     * Jumps straight to expanded with no animation and no listener callback.
     */
    fun expandImmediately() {
        expanded = true
        expansionPercent = 1f
    }

    fun collapse() {
        expanded = false
        val animator = ObjectAnimator.ofFloat(this, expansionProperty, expansionPercent, 0f)
        animator.duration = EXPAND_COLLAPSE_ANIMATION_DURATION
        // The anticipate-overshoot curve briefly moves the fraction outside 0 to 1. Height follows
        // the raw value, while alpha uses normalizedExpansionPercent.
        animator.interpolator = AnticipateOvershootInterpolator()
        animator.start()
        // As with the drag helpers, listeners are notified as the animation starts.
        if (listener != null) listener!!.onCollapsed(this)
    }

    fun expand() {
        expanded = true
        val animator = ObjectAnimator.ofFloat(this, expansionProperty, expansionPercent, 1f)
        animator.duration = EXPAND_COLLAPSE_ANIMATION_DURATION
        // Uses the same curve as collapse(), so the height briefly overshoots past fully expanded
        // before settling.
        animator.interpolator = AnticipateOvershootInterpolator()
        animator.start()
        if (listener != null) listener!!.onExpanded(this)
    }
}
