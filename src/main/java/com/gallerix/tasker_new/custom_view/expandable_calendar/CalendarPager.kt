/*
 * Shows ExpandableCalendarView pages side by side and lets the user swipe between them
 * horizontally, recycling three pages so the strip never runs out. One value, pageOffset, drives
 * everything. Touch moves add to it, and on release a ValueAnimator snaps it to a page boundary.
 * Its setter lays out every page again and, at each exact boundary, moves the far page to the
 * other end and fills the neighbours' dates from the current page. Expansion and day selection go
 * through the attached CalendarPagerAdapter, which calls expand or collapse back on the pager so
 * all pages share one mode.
 */
package com.gallerix.tasker_new.custom_view.expandable_calendar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewGroup

import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.utils.copy
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.utils.nextMonth
import com.gallerix.tasker_new.utils.nextWeek
import com.gallerix.tasker_new.utils.prevMonth
import com.gallerix.tasker_new.utils.prevWeek

import java.util.Calendar

import kotlin.math.abs

class CalendarPager : ViewGroup, ExpandableCalendarExpansionListener, OnDaySelectedListener {

    /**
     * Pager-wide mode flag set by expand and collapse; refillPages reads the current page's own
     * state instead.
     */
    var isExpanded = false
    /**
     * The page whose position equals -(pageOffset / width) at the last boundary reached; its
     * measured height becomes the pager's height.
     */
    private var currentPage: Page? = null
    var adapter: CalendarPagerAdapter? = null
        set(value) {
            // Attaching the adapter links it back to this pager and rebuilds the pages, so the
            // adapter's notifyDataSetChanged and selectedDate setter can only be used after this
            // point.
            field = value
            value?.calendarPager = this
            preparePages()
        }
    private var isScrolling: Boolean = false
    /**
     * -1 means no move has been seen yet in this gesture; the first move's x is stored here and
     * used on release to judge the swipe direction.
     */
    private var initialMotionX: Float = -1f
    private var lastMotionX: Float = 0f
    private var lastMotionY: Float = 0f
    private val mTouchSlop = dpToPx(2)
    private val velocityTracker: VelocityTracker by lazy { VelocityTracker.obtain() }
    /**
     * Holds three pages after preparePages, with consecutive positions around currentPage.
     */
    private val pages: ArrayList<Page> = ArrayList()

    /**
     * Horizontal shift of all pages in pixels: 0 shows position 0, -width shows position 1, and so
     * on.
     */
    private var pageOffset: Float = 0f
        set(value) {
            field = value
            // Example with width 1000: reaching -1000 gives an offset of 1, which matches the
            // highest page. That page becomes current, and the lowest page (position -1) is moved
            // to position 2 and laid out there before the next swipe.
            if (pageOffset % width == 0f) {
                val offset = -(pageOffset / width).toInt()
                val last = pages.maxByOrNull { it.position }
                val first = pages.minByOrNull { it.position }
                if (last != null && offset == last.position) {
                    currentPage = last
                    first!!.position = offset + 1
                    layoutPage(first, left, top, right, bottom)
                } else if (first != null && offset == first.position) {
                    currentPage = first
                    last!!.position = offset - 1
                    layoutPage(last, left, top, right, bottom)
                }
                // Runs at every exact boundary, even a snap back to the same page, so the
                // neighbours' dates are worked out again.
                onPageSelected(currentPage?.position ?: -1)
            }
            layoutPages()
            invalidate()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes)

    private fun onPageSelected(position: Int) {
        refillPages()
        currentPage?.run {
            onDaySelected(selectedDate())
        }
    }

    fun notifyDataSetChanged() {
        preparePages()
    }

    private fun preparePages() {
        adapter?.run {
            val view1 = buildPageView()
            // The middle page gets the adapter's Calendar object itself; the neighbours get
            // copies, which refillPages then replaces with shifted dates.
            view1.setSelectedDay(selectedDate)
            val view2 = buildPageView()
            view2.setSelectedDay(selectedDate.copy())
            val view3 = buildPageView()
            view3.setSelectedDay(selectedDate.copy())
            currentPage = Page(0, view1)
            removeAllViews()
            pages.clear()
            addPage(Page(-1, view2))
            addPage(currentPage!!)
            addPage(Page(1, view3))
            // The check skips the setter's layout and selection work when the offset is already 0.
            if (pageOffset != 0f) pageOffset = 0f
            refillPages()
        }
    }

    private fun buildPageView() = LayoutInflater.from(context)
        .inflate(R.layout.item_expandable_calendar_view,
            this, false) as ExpandableCalendarView

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        pages.forEach {
            it.view.measure(widthMeasureSpec, heightMeasureSpec)
        }

        // Every page is measured with the pager's own specs; the pager's height is then fixed to
        // the current page's height, or 0 before an adapter is set.
        val height = currentPage?.view?.measuredHeight ?: 0
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutPages()
    }

    /**
     * Takes over the gesture only after a move travels more than the 2 dp slop horizontally and
     * further horizontally than vertically; after that, every move is intercepted until up or
     * cancel.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?) =
        when {
            event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> {
                isScrolling = false
                lastMotionX = event.x
                lastMotionY = event.y
                false
            }
            event?.action == MotionEvent.ACTION_MOVE -> {
                if (isScrolling) {
                    true
                } else {
                    if (abs(event.x - lastMotionX) > mTouchSlop && abs(event.x - lastMotionX) > abs(event.y - lastMotionY)) {
                        isScrolling = true
                    }
                    lastMotionX = event.x
                    lastMotionY = event.y
                    isScrolling
                }
            }
            event?.action == MotionEvent.ACTION_DOWN -> {
                lastMotionX = event.x
                lastMotionY = event.y
                isScrolling = false
                false
            }
            else -> isScrolling
        }

    override fun onTouchEvent(event: MotionEvent?) =
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastMotionX = event.x
                lastMotionY = event.y
                velocityTracker.addMovement(event)
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // The pages follow the finger directly, since each write to pageOffset lays out
                // every page again.
                pageOffset += event.x - lastMotionX
                if (initialMotionX == -1f) {
                    initialMotionX = event.x
                }
                lastMotionX = event.x
                lastMotionY = event.y
                velocityTracker.addMovement(event)
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                lastMotionX = event.x
                lastMotionY = event.y
                // If the finger ended left of where it first moved, the swipe goes toward the
                // higher position.
                adjustOffsetToPage(initialMotionX > lastMotionX)
                initialMotionX = -1f
                false
            }
            else -> super.onTouchEvent(event)
        }

    private fun layoutPages() {
        pages.forEach { page ->
            layoutPage(page, left, top, right, bottom)
        }
    }

    private fun layoutPage(page: Page, l: Int, t: Int, r: Int, b: Int) {
        // Left edge is width * position + pageOffset; for example, position 1 at offset -300 with
        // width 1000 starts at 700. The top is 0 and the height is the pager's own.
        page.view.layout((width * page.position + pageOffset).toInt(),
            0,
            r - l + (width * page.position + pageOffset).toInt(),
            b - t)
    }

    private fun addPage(page: Page) {
        pages.add(page)
        page.view.listener = this
        page.view.daySelectedListener = this
        addView(page.view)
    }

    // Snaps to the nearest page boundary, or follows the swipe direction on a fast fling.
    private fun adjustOffsetToPage(direction: Boolean) {
        // firstOffset and lastOffset are the page boundaries on either side of the current offset;
        // with width 1000 and pageOffset -300 they are -1000 and 0.
        val firstOffset =
            pageOffset - if (pageOffset < 0) width - abs(pageOffset) % width else pageOffset % width
        val lastOffset =
            pageOffset + if (pageOffset < 0) abs(pageOffset) % width else width - pageOffset % width
        // A unit of 1 gives pixels per millisecond. A release faster than 0.7 px/ms follows the
        // swipe direction; a slower one goes to the nearer boundary, which in the -300 case is 0,
        // a snap back.
        velocityTracker.computeCurrentVelocity(1)
        val offset =
            if (abs(velocityTracker.xVelocity) > 0.7f) {
                if (direction) firstOffset else lastOffset
            } else {
                if (abs(firstOffset - pageOffset) < abs(lastOffset - pageOffset)) firstOffset else lastOffset
            }
        // The animation writes pageOffset on every frame and ends exactly on the target.
        ValueAnimator.ofFloat(pageOffset, offset).apply {
            addUpdateListener {
                // Setting the exact target on the last frame lets the setter's modulo check detect
                // the boundary.
                pageOffset = if (it.animatedFraction == 1f) offset else it.animatedValue as Float
            }
        }.start()
    }

    fun expand() {
        isExpanded = true
        pages.forEach {
            // Pages that are not current change state without animation; the current page animates
            // only if its state differs, so a callback from a view that has already expanded does
            // not start it again.
            if (it != currentPage) it.view.expandImmediately()
        }
        currentPage?.run {
            if (!isExpanded()) view.expand()
        }
    }

    fun collapse() {
        isExpanded = false
        pages.forEach {
            if (it != currentPage) it.view.collapseImmediately()
        }
        currentPage?.run {
            if (isExpanded()) view.collapse()
        }
    }

    override fun onExpanded(view: ExpandableCalendarView) {
        // pages.first throws if the view is not one of this pager's pages; after the adapter
        // switches the whole pager, the neighbours' dates are refilled.
        adapter?.run { onPageExpanded(pages.first { it.view == view }.position) }
        refillPages()
    }

    override fun onCollapsed(view: ExpandableCalendarView) {
        adapter?.run { onPageCollapsed(pages.first { it.view == view }.position) }
        refillPages()
    }

    private fun refillPages() {
        currentPage?.run {
            if (pages.size >= 3) {
                // Inside run this calls the current page's isExpanded, not the pager's flag: an
                // expanded page steps its neighbours by a month, a collapsed one by a week.
                val isExpanded = isExpanded()
                // first throws NoSuchElementException if no page has that position, so the
                // positions must stay consecutive.
                val prevPage = pages.first { it.position == position - 1 }
                val nextPage = pages.first { it.position == position + 1 }
                if (isExpanded) {
                    prevPage.setSelectedDate(selectedDate().prevMonth())
                    nextPage.setSelectedDate(selectedDate().nextMonth())
                } else {
                    prevPage.setSelectedDate(selectedDate().prevWeek())
                    nextPage.setSelectedDate(selectedDate().nextWeek())
                }
            }
        }
    }

    override fun onDaySelected(calendar: Calendar) {
        // The neighbours are refilled from the new day before the adapter is told about it.
        refillPages()
        adapter?.onDaySelected(calendar)
    }

    /**
     * Pairs a view with its integer position in the strip; positions have no bound and change as
     * pages are recycled.
     */
    inner class Page(var position: Int, var view: ExpandableCalendarView) {

        fun isExpanded() = view.expanded

        fun setSelectedDate(date: Calendar) {
            view.setSelectedDay(date)
        }

        fun selectedDate() = view.getSelectedDay()
    }
}
