package com.gallerix.tasker_new.view

/**
 * The skills of a subcategory that need none of the tasker's tools (all of them when no tool is set).
 */
interface NoToolsSkillsView : BaseSkillsView
