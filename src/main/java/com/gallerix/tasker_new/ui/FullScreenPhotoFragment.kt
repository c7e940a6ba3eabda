/*
 * Shows one image full screen from a URL passed through the fragment's arguments. createInstance
 * stores the URL under KEY_URL. setupView reads it back and loads it with Glide into photoView. A
 * spinning white progress drawable is shown while the image loads, and ic_placeholder is shown if
 * loading fails.
 */
package com.gallerix.tasker_new.ui

import android.graphics.Color
import android.os.Bundle
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.FullScreenPhotoPresenter
import com.gallerix.tasker_new.utils.dpToPx
import com.gallerix.tasker_new.view.FullScreenPhotoView
import kotlinx.android.synthetic.main.fragment_full_screen_photo.view.*
import moxy.presenter.InjectPresenter

class FullScreenPhotoFragment : BaseFragmentView(), FullScreenPhotoView {

    companion object {
        private const val KEY_URL = "url"

        fun createInstance(url: String) =
            FullScreenPhotoFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_URL, url)
                }
            }
    }

    @InjectPresenter
    override lateinit var presenter: FullScreenPhotoPresenter

    /**
     * Lazy, so requireContext runs only on first use in setupView, once the fragment is attached.
     * The drawable is started here so it already animates when Glide shows it as the placeholder.
     * Its 30 dp radius is converted to pixels through dpToPx.
     */
    private val circularProgressDrawable by lazy {
        CircularProgressDrawable(requireContext()).apply {
            setCenterRadius(30.dpToPx())
            setColorSchemeColors(Color.WHITE)
            start()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Both missing arguments and a missing key yield an empty string.
        val url = arguments?.getString(KEY_URL, "") ?: ""
        // view!! requires setupView to run after the fragment's view has been created; otherwise
        // it throws.
        Glide.with(requireContext())
            .load(url)
            .apply(
                RequestOptions
                    .placeholderOf(circularProgressDrawable)
                    .error(R.drawable.ic_placeholder))
            .into(view!!.photoView)
    }

    override fun getLayoutResID() = R.layout.fragment_full_screen_photo
}
