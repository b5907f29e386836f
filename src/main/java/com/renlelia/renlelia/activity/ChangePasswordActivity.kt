/*
 * Lets the user change their password. `isValid` checks the old, new and confirm fields in order,
 * and only when all pass does `changePasswordAPI` send the token, role, old and new password
 * through the ViewModel. The ViewModel's `_response` is reset to null before each request and
 * after a success, so a newly attached observer does not act on an earlier result. On success the
 * server message is shown and the screen closes.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityChangePasswordBinding
import com.renlelia.renlelia.model.request.ChangePasswordRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ChangePasswordViewModel

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {
    val b by lazy { ActivityChangePasswordBinding.inflate(layoutInflater) }

    val changePasswordViewModel by viewModels<ChangePasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text = "Change Password"
        b.llUp.ivBack.setOnClickListener(this)
        b.btnSubmit.setOnClickListener(this)
    }

    /**
     * One handler serves both the back icon and the submit button, told apart by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSubmit -> {
                if (isValid()) {
                    changePasswordAPI()
                }
            }

            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun changePasswordAPI() {
        if (utils.isNetworkAvailable()) {

            // Only the new password is sent; the confirm field is checked locally in `isValid`.
            val request = ChangePasswordRequest(
                ChangePasswordRequest.Data(
                    "1",
                    pref.getString(Const.token).toString(),
                    Const.role,
                    b.etOldPass.text.toString().trim(),
                    b.etPass.text.toString().trim()
                )
            )

            // LiveData gives its last value to a new observer, so clearing it here stops the
            // previous result from firing again.
            changePasswordViewModel._response.value = null
            changePasswordViewModel.changePassword(request)

            // Removing the earlier observer keeps repeated submits from stacking observers that
            // would each handle the same result.
            changePasswordViewModel.response.removeObservers(this)
            changePasswordViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Loading -> {
                        utils.showTProgress()
                    }

                    is NetworkResult.Error -> {
                        utils.dismissTProgress()
                        utils.showToast(it.message)
                    }

                    is NetworkResult.Success -> {
                        if (it.data!!.status == "1") {
                            utils.dismissTProgress()
                            utils.showToast(
                                it.data!!.message
                            )
                            onBackPressed()
                        } else {
                            checkStatus(
                                it.data!!.message,
                                it.data!!.status,
                            )
                        }
                        // Clearing after handling means a later observer registration does not
                        // replay this result.
                        changePasswordViewModel._response.value = null
                    }

                    else -> {}
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    private fun isValid(): Boolean {


        // The first failing check wins and yields its message; an empty string means every check
        // passed. For example, old "a", new "abc" and confirm "abd" give "Passwords doesn't
        // match".
        var textError = when {

            b.etOldPass.text.toString().trim().isEmpty() -> {
                b.etOldPass.requestFocus()
                "Please enter old password"
            }

            b.etPass.text.toString().trim().isEmpty() -> {
                b.etPass.requestFocus()
                "Please enter new password"
            }

            b.etCPass.text.toString().trim().isEmpty() -> {
                b.etCPass.requestFocus()
                "Please enter confirm password"
            }

            // Both sides are trimmed, so "abc " matches "abc". Unlike the checks above, this case
            // moves focus nowhere.
            b.etCPass.text.toString().trim() != b.etPass.text.toString().trim() -> {
                "Passwords doesn't match"
            }

            else -> {
                ""
            }
        }
        // Hides the keyboard before showing the error message.
        if (textError.trim().isNotEmpty()) {
            utils.hideKeyBoardFromView()
            utils.showToast(textError)
        }

        return textError.trim().isEmpty()
    }
}
