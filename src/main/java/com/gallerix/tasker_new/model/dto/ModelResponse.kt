/*
 * Generic wrapper carrying one value of type T under model.
 */
package com.gallerix.tasker_new.model.dto

data class ModelResponse<T>(val model: T)
