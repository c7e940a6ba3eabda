/*
 * Hosts the password restore or change flow in one container. Navigator callbacks move it from the
 * phone step to code verification and then to the new-password step, and each fragment replaces
 * the previous one. The two intent factories differ only in the IntentType extra, which setupView
 * reads to choose the window title.
 */
package com.gallerix.tasker_new.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gallerix.tasker_new.R
import com.gallerix.tasker_new.interfaces.RestorePasswordNavigator
import com.gallerix.tasker_new.presenter.RestorePasswordPresenter
import com.gallerix.tasker_new.view.RestorePasswordView
import moxy.presenter.InjectPresenter

class RestorePasswordActivity : BaseActivityView(), RestorePasswordView, RestorePasswordNavigator {

    companion object {
        /**
         * The enum goes in as a Serializable extra under "intent_type"; setupView reads it back
         * with the same key.
         */
        fun createIntentForRestore(context: Context): Intent {
            val intent = Intent(context, RestorePasswordActivity::class.java)
            intent.putExtra("intent_type", IntentType.RESTORE)
            return intent
        }

        fun createIntentForChange(context: Context): Intent {
            val intent = Intent(context, RestorePasswordActivity::class.java)
            intent.putExtra("intent_type", IntentType.CHANGE)
            return intent
        }
    }

    @InjectPresenter
    override lateinit var presenter: RestorePasswordPresenter

    override fun getLayoutResID(): Int? =
        R.layout.activity_restore_password

    override fun setupView(savedInstanceState: Bundle?) {
        // If the extra is missing or not an IntentType, the safe cast gives null and the title is
        // left as is. The back button is shown either way.
        val type = intent?.getSerializableExtra("intent_type")

        (type as? IntentType)?.let { setTitle(it.getTitleResId()) }
        showBackButton()
    }

    override fun showPhoneFragment() {
        showFragment(RestorePasswordPhoneFragment())
    }

    override fun toCodeVerification(phone: String, session: String) {
        showFragment(RestorePasswordCodeVerificationFragment.createInstance(phone, session))
    }

    /**
     * Opens code verification with only the phone number and no session, unlike
     * toCodeVerification, which passes both.
     */
    override fun startFromCodeVerification(phoneNumber: String) {
        showFragment(RestorePasswordCodeVerificationFragment.createInstance(phoneNumber))
    }

    override fun toFinishStage(session: String) {
        showFragment(RestorePasswordNewPasswordFragment.createInstance(session))
    }

    /**
     * The transaction uses replace without addToBackStack, so Back does not step back through
     * earlier stages inside this activity.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    /**
     * Each constant supplies its own title resource, so adding a constant means implementing
     * getTitleResId.
     */
    enum class IntentType {
        RESTORE {
            override fun getTitleResId(): Int = R.string.title_restore_password
        },
        CHANGE {
            override fun getTitleResId(): Int = R.string.title_change_password
        };

        abstract fun getTitleResId(): Int
    }
}
