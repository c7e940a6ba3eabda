/*
 * Shows a dialog that cannot be cancelled, where the user enters a minimum price. The field stays
 * locked until Firebase Remote Config is fetched, because that config supplies the upper bound for
 * the entry. Once the bound is known, a text watcher sets or clears the field error on each edit,
 * and OK reaches the presenter only while there is no error. The presenter pushes the starting
 * price through setupMinPrice, and each edit is passed back to it through onMinPriceChanged.
 */
package com.gallerix.tasker_new.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.SelectionMinPricePresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.utils.dialogFragmentEditPaymentLayoutParams
import com.gallerix.tasker_new.view.SelectionMinPriceView
import kotlinx.android.synthetic.main.dialog_selection_min_price.*
import moxy.presenter.InjectPresenter

class SelectionMinPriceDialog : BaseDialogView(), SelectionMinPriceView
{
    @InjectPresenter
    override lateinit var presenter: SelectionMinPricePresenter

    private val remoteConfig : FirebaseRemoteConfig by lazy {

        val remoteConfig = Firebase.remoteConfig

        val configSettings = remoteConfigSettings {
            // A one-second interval means nearly every opening of the dialog fetches again instead
            // of reusing cached values.
            minimumFetchIntervalInSeconds = 1
            fetchTimeoutInSeconds = 10
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The feature is requested here, in onCreateDialog, because that runs before the dialog's
        // content view is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun setupView(view: View, savedInstanceState: Bundle?)
    {
        // This blocks both the back button and outside touches, so the dialog only closes through
        // the flow that the presenter drives.
        isCancelable = false

        // The field is unlocked in the success listener below, once the upper bound exists to
        // check input against.
        etMinPrice.isEnabled = false

        btnOk.setOnClickListener {
            if (etMinPrice.error == null)
                presenter.onOkClick()
        }

        remoteConfig.fetchAndActivate()
            .addOnSuccessListener {
                // The fetch finishes asynchronously, and the view may already be destroyed by
                // then. The synthetic view lookups below need a live view.
                if (this@SelectionMinPriceDialog.view == null) return@addOnSuccessListener
                etMinPrice.isEnabled = true
                val maxValue: Int =
                    remoteConfig.getLong("minimum_mop_value").toInt()
                etMinPrice.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        // OK is disabled on empty text, while any non-empty text leaves it
                        // enabled.
                        btnOk.isEnabled = !(s == null || s.length == 0)
                        when
                        {
                            s == null || s.length == 0 -> etMinPrice.error =
                                "შეიყვანეთ შეკვეთის მინიმალური ღირებულება."
                            else ->
                            {
                                etMinPrice.error = null
                                // Text that does not parse as an Int becomes 0, which falls inside
                                // the range and sets no error.
                                val enteredVal = etMinPrice.text.toString().toIntOrNull() ?: 0
                                when
                                {
                                    enteredVal in 0..maxValue       ->  etMinPrice.error = null // it is correct
                                    enteredVal < 0                  ->  etMinPrice.error = "მინიმალური თანხა უნდა იყოს მთელი დადებითი რიცხვი"
                                    else                            ->  etMinPrice.error = "თანხა აღემატება $maxValue ლარს."
                                }
                            }
                        }
                    }
                })
            }
            .addOnFailureListener {
                // The field stays disabled on failure, so no value can be entered.
                toastShort(it.message ?: "შეცდომა")
            }
    }

    override fun setupMinPrice(minPrice: Int?)
    {
        // The listener is attached before setText, so the initial value reaches the same callback
        // path as later edits.
        etMinPrice.afterTextChanged { presenter.onMinPriceChanged(it) }
        etMinPrice.setText(minPrice?.toString() ?: "")
    }

    override fun onStart()
    {
        super.onStart()
        // Applied in onStart, when the dialog's window exists.
        dialogFragmentEditPaymentLayoutParams(requireDialog(), requireContext())
    }

    override fun getLayoutResID() = R.layout.dialog_selection_min_price
}
