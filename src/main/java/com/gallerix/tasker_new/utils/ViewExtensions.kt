package com.gallerix.tasker_new.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.gallerix.tasker_new.R
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleIf(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisibility(isVisible: Boolean) = visibleIf(isVisible)

/**
 * Loads the image at url; a null or empty url shows the placeholder (none when it is 0).
 */
fun ImageView.setImage(url: String?, @DrawableRes placeholder: Int = R.drawable.ic_image_placeholder) {
    if (url.isNullOrEmpty()) {
        if (placeholder != 0) setImageResource(placeholder) else setImageDrawable(null)
        return
    }
    val request = Glide.with(this).load(url)
    (if (placeholder != 0) request.placeholder(placeholder).error(placeholder) else request).into(this)
}

/**
 * A price in lari without needless decimals: 12f gives "12", 12.5f gives "12.50", null gives "0".
 */
fun Float?.formatPrice(): String {
    val price = this ?: 0f
    return if (price % 1f == 0f) price.toInt().toString() else String.format(Locale.US, "%.2f", price)
}

private fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.block()
        layoutParams = it
    }
}

fun View.setMargins(start: Int, top: Int, end: Int, bottom: Int) = updateMargins {
    marginStart = start
    topMargin = top
    marginEnd = end
    bottomMargin = bottom
}

fun View.setStartMargin(margin: Int) = updateMargins { marginStart = margin }

fun View.setTopMargin(margin: Int) = updateMargins { topMargin = margin }

fun View.setBottomMargin(margin: Int) = updateMargins { bottomMargin = margin }

fun ViewPager.doOnPageSelected(action: (position: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = action(position)
    })
}

fun ViewPager.doOnPageScrolled(action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            action(position, positionOffset, positionOffsetPixels)
    })
}

fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}

/**
 * The switch's thumb and track take the accent colour while on and grey while off.
 */
fun SwitchCompat.setSwitchColor(isOn: Boolean) {
    val color = ContextCompat.getColor(context, if (isOn) R.color.colorAccent else R.color.switch_off)
    thumbTintList = ColorStateList.valueOf(color)
    trackTintList = ColorStateList.valueOf(color).withAlpha(128)
}

/**
 * Payment-style dialogs fill the screen's width and size their height to their content.
 */
fun dialogFragmentEditPaymentLayoutParams(dialog: Dialog, context: Context) {
    val params = WindowManager.LayoutParams()
    params.copyFrom(dialog.window?.attributes)
    params.width = context.resources.displayMetrics.widthPixels
    params.height = WindowManager.LayoutParams.WRAP_CONTENT
    dialog.window?.attributes = params
}

fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun showKeyboard(activity: Activity, editText: EditText) {
    editText.requestFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}
