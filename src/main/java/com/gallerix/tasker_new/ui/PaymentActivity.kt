/*
 * Screen for entering and saving an IBAN, driven by PaymentPresenter. Each text change goes to
 * onIbanChange, the save button to onSaveClick and the back key to onBackPressed. The presenter
 * answers through setIban, setIbanError, closeWithOk and close. Only closeWithOk sets RESULT_OK;
 * close finishes without setting a result, so unless one was set earlier the caller receives
 * RESULT_CANCELED.
 */
package com.gallerix.tasker_new.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.presenter.PaymentPresenter
import com.gallerix.tasker_new.utils.afterTextChanged
import com.gallerix.tasker_new.view.PaymentView
import moxy.presenter.InjectPresenter

/*
PaymentActivity - экран для ввода и сохранения данных для перечислений.
*/


class PaymentActivity : BaseActivityView(), PaymentView {
    @InjectPresenter
    override lateinit var presenter: PaymentPresenter

    override fun getLayoutResID(): Int? = R.layout.activity_payment

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.screen_title_payment)
        showBackButton()

        setupIbanField()

        findViewById<TextView>(R.id.btnSave).setOnClickListener {
            presenter.onSaveClick()
        }
    }

    /**
     * super.onBackPressed is not called, so the activity stays open until the presenter calls
     * close or closeWithOk.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun setIban(iban: String) {
        findViewById<TextInputEditText>(R.id.etIban).setText(iban)
    }

    override fun setIbanError(error: String) {
        findViewById<TextInputLayout>(R.id.tilIban).error = error
    }

    override fun closeWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun close() {
        finish()
    }

    /*
        вводимые в поле IBAN строчные буквы автоматически преобразуются в прописные
     */
    private fun setupIbanField() {
        // The existing filters, including any declared in the layout such as a length limit, are
        // copied and AllCaps is appended to them; assigning an array with only AllCaps would drop
        // those filters.
        findViewById<TextInputEditText>(R.id.etIban).filters = findViewById<TextInputEditText>(R.id.etIban).filters.toMutableList().apply {
            add(InputFilter.AllCaps())
        }.toTypedArray()

        findViewById<TextInputEditText>(R.id.etIban).afterTextChanged {
            presenter.onIbanChange(it)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, PaymentActivity::class.java)
    }
}
