package com.gallerix.tasker_new.view

/**
 * The skills of a subcategory done with the tasker's tools.
 */
interface RecommendedSkillsView : BaseSkillsView
