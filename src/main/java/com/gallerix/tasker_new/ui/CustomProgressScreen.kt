/*
 * Shows a full-screen, non-cancelable loading dialog with a label and a logo that spins and
 * pulses. Callers use updateVisibility, which stores the FragmentManager and the wanted visibility
 * and then calls invalidate. invalidate adds the fragment through a transaction, or dismisses it,
 * but only when the wanted visibility differs from whether the dialog is showing and no earlier
 * add or dismiss is still pending. onStart and onDismiss clear that pending flag, start or end the
 * animations, and call invalidate again so that requests blocked in the meantime are caught up.
 */
package com.gallerix.tasker_new.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.gallerix.tasker_new.R

class CustomProgressScreen : DialogFragment() {

    /**
     * Turns the logo from 0 to 1080 degrees, which is three full turns, over 4000 ms and then back
     * again, forever. It is built in initAnimators once the view exists.
     */
    private lateinit var rotateAnimator: ObjectAnimator
    private lateinit var scaleAnimator: AnimatorSet

    /**
     * True from the moment an add or dismiss is issued until onStart or onDismiss runs; invalidate
     * does nothing while it is set.
     */
    private var isDialogProcessing = false
    private var isNeedVisible = false

    /**
     * Stays null until updateVisibility supplies a manager, and isCanInvalidate refuses to act
     * while it is null.
     */
    private var currentFragmentManager: FragmentManager? = null

    /**
     * The label is updated only if the view exists at the time of the assignment.
     */
    var message = ""
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.label)?.apply {
                text = value
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        //don't save state
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.loading_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The animators look up the logo in the view, so they are built here, once the view has
        // been inflated.
        initDialog()
        initAnimators()
        invalidate()
    }

    override fun onStart() {
        super.onStart()
        // Example: updateVisibility(fm, true) and then updateVisibility(fm, false) before the
        // dialog starts; the second call is blocked by the pending flag. Here the flag is cleared,
        // the wanted visibility is false while the dialog is showing, so invalidate dismisses it.
        isDialogProcessing = false
        startAnimations()
        invalidate()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The mirror case of onStart: a show request that arrives while the dismiss is pending is
        // acted on here.
        isDialogProcessing = false
        stopAnimations()
        invalidate()
    }

    override fun onDestroy() {
        rotateAnimator.cancel()
        scaleAnimator.cancel()
        super.onDestroy()
    }

    /**
     * Can be called repeatedly with the same values; invalidate acts only when the wanted state
     * differs from what is on screen.
     */
    fun updateVisibility(fragmentManager: FragmentManager, isVisible: Boolean) {
        currentFragmentManager = fragmentManager
        isNeedVisible = isVisible
        invalidate()
    }

    private fun initDialog() {
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Makes the window fill the screen with a transparent background, so only the inflated
            // layout is drawn over the host.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun initAnimators() {

        rotateAnimator = ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.logo), View.ROTATION, 0f, 1080f).apply {
            duration = ROTATE_ANIMATION_DURATION
            // REVERSE with INFINITE plays the turn forward and then backward, so the logo
            // alternates direction.
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }

        val scaleAnimatorX = ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.logo), View.SCALE_X, 1f, 0.5f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        val scaleAnimatorY = ObjectAnimator.ofFloat(view?.findViewById<ImageView>(R.id.logo), View.SCALE_Y, 1f, 0.5f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }

        scaleAnimator = AnimatorSet().apply {
            playTogether(scaleAnimatorX, scaleAnimatorY)
            // The duration set on the AnimatorSet applies to both child animators: 1000 ms
            // shrinking to half size, then 1000 ms growing back.
            duration = SCALE_ANIMATION_DURATION
        }
    }
    
    private fun invalidate() {
        if (isCanInvalidate()) {
            // Blocks further add or dismiss calls until onStart or onDismiss reports the outcome.
            // An add is skipped while a dismissed dialog is still attached, so nothing is awaited.
            isDialogProcessing = !isNeedVisible || !isAdded
            if (isNeedVisible) {
                if (!isAdded) {
                    currentFragmentManager?.run {
                        beginTransaction().add(this@CustomProgressScreen, null).commitAllowingStateLoss()
                    }
                }
            } else {
                // Like the add, the dismiss may come after the host state was saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun isCanInvalidate(): Boolean {
        // A missing dialog counts as not showing, so the first request to show passes this check
        // once a manager is known.
        return currentFragmentManager != null && !isDialogProcessing && isNeedVisible != (dialog?.isShowing ?: false)
    }

    private fun stopAnimations() {
        // The isInitialized checks cover lifecycle calls that arrive before onViewCreated has
        // built the animators.
        if (::rotateAnimator.isInitialized) rotateAnimator.end()
        if (::scaleAnimator.isInitialized) scaleAnimator.end()
    }

    private fun startAnimations() {
        if (::rotateAnimator.isInitialized) rotateAnimator.start()
        if (::scaleAnimator.isInitialized) scaleAnimator.start()
    }

    companion object {

        const val ROTATE_ANIMATION_DURATION = 4000L
        const val SCALE_ANIMATION_DURATION = 1000L
    }

}
