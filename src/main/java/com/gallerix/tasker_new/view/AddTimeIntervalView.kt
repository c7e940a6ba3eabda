package com.gallerix.tasker_new.view

/**
 * The screen keeps its pickers itself; the presenter only holds the interval being built.
 */
interface AddTimeIntervalView : BaseView {
}
