package com.gallerix.tasker_new.utils

import android.view.View

/**
 * The plain-function forms that some screens call; the same as view.visible() and
 * price.formatPrice().
 */
fun visible(view: View) = view.visible()

fun formatPrice(price: Float?): String = price.formatPrice()
