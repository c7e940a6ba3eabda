/*
 * Implementers report a layout resource id through getLayoutResID.
 */
package com.gallerix.tasker_new.view_holder

interface LayoutResProvider {
    fun getLayoutResID(): Int
}
