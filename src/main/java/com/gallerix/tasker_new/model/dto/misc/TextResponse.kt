package com.gallerix.tasker_new.model.dto.misc

/**
 * A text the server keeps, such as the terms and conditions (HTML).
 */
data class TextResponse(val text: String)
