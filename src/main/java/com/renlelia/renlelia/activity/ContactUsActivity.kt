/*
 * A contact form screen that also opens external links. Tapping submit validates the name, email
 * and description fields, then sends a contact request through ContactUsViewModel and watches its
 * response LiveData to show progress, report the outcome and close the screen on success. The
 * isFirst flag and the disabled description field block a second submit until the pending one
 * resolves. The mail, website and social icons each start an external activity, with web-URL
 * fallbacks where the target app may be missing. onResume fills in the name and email from the
 * stored login response.
 */
package com.renlelia.renlelia.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityContactUsBinding
import com.renlelia.renlelia.model.request.ContactUsRequest
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ContactUsViewModel

class ContactUsActivity : BaseActivity() {

    /**
     * Inflated lazily on first access; setContentView in onCreate is that first use, so every
     * later view lookup goes through this same binding.
     */
    val b by lazy { ActivityContactUsBinding.inflate(layoutInflater) }
    val contactUsViewModel: ContactUsViewModel by viewModels()
    var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text = "Contact Us"
        b.llUp.ivBack.setOnClickListener(this)

        b.btnSubmit.setOnClickListener(this)
        b.etEmail.setOnClickListener(this)
        b.etName.setOnClickListener(this)
        b.imgMail.setOnClickListener(this)
        b.imgWebsite.setOnClickListener(this)
        b.imgFb.setOnClickListener(this)
        b.imgInstagram.setOnClickListener(this)
        b.imgYouTube.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.btnSubmit -> {
                // Only one request goes out at a time: isFirst stays false and the description
                // field disabled until the request fails, is refused or cannot be sent.
                if (isValid() && isFirst) {
                    b.etDes.isEnabled = false
                    isFirst = false
                    contactUsAPI()
                }
            }
            R.id.imgMail -> {
                openMail("admin@sample-org.example")
            }
            R.id.imgWebsite -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sample-org.example/")))
            }
            R.id.imgYouTube -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/channel/SAMPLE_CHANNEL_ID")
                    )
                )
            }
            R.id.imgFb -> {
                // The app-specific URI is tried first; if no installed activity can handle it,
                // startActivity throws, and the catch opens the plain web address instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")))
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://www.facebook.com/SampleOrg")
                        )
                    )
                }
            }
            R.id.imgInstagram -> {
                val uri: Uri = Uri.parse("http://instagram.com/_u/SampleOrg")

                val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

                // Pinning the package means only that one app can handle the intent, so
                // startActivity throws ActivityNotFoundException when it is not installed, and the
                // catch falls back to a browser URL with no package set.
                instagramIntent.setPackage("com.instagram.android")

                try {
                    startActivity(instagramIntent)
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://instagram.com/xxx")
                        )
                    )
                }
            }
        }
    }

    /**
     * The message/rfc822 type limits the chooser to apps that accept email, with the recipient,
     * subject and body prefilled; when none exists the toast is shown instead of a crash.
     */
    fun openMail(mail: String) {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.setType("message/rfc822")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Connect with you")
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Hello")
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (e: ActivityNotFoundException) {
            getUtils().showToast("There are no email clients installed.")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so saved name and email overwrite whatever the user typed in those
        // fields; only the fullname is checked for emptiness, not the email.
        if (getLoginResponse().data.fullname.isNotEmpty()) {
            b.etName.setText(getLoginResponse().data.fullname.toString())
            b.etEmail.setText(getLoginResponse().data.email.toString())
        }
    }

    /* Contact US API*/
    private fun contactUsAPI() {
        if (getUtils().isNetworkAvailable()) {
            val contactUsRequest = ContactUsRequest(
                data = ContactUsRequest.Data(
                    "1",
                    b.etName.getText().toString().trim(),
                    b.etEmail.getText().toString().trim(),
                    b.etDes.getText().toString().trim(),
                    "All"
                )
            )
            // A new observer receives the LiveData's current value at once, so clearing it keeps
            // the result of an earlier submit from being handled as this one's.
            contactUsViewModel._response.value = null
            contactUsViewModel.contactUs(contactUsRequest)
            getUtils().showTProgress()
            // Each submit attaches a fresh observer; removing the old ones first keeps a single
            // handler, otherwise one response would run the branch below once per earlier submit.
            contactUsViewModel.response.removeObservers(this)
            contactUsViewModel.response.observe(this) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        // Status "1" counts as success: progress is hidden, the server message is
                        // shown and the screen closes, so the description field is left disabled.
                        if (response.data!!.status == "1") {
                            isFirst = true

                            getUtils().dismissTProgress()
                            getUtils().showToast(response.data!!.message)
                            finish()
                        } else {
                            isFirst = true
                            b.etDes.isEnabled = true
                            getUtils().dismissTProgress()
                            // Any other status re-enables the form and passes the server's message
                            // and status to checkStatus.
                            checkStatus(response.data!!.message, response.data!!.status)
                        }
                    }
                    is NetworkResult.Error -> {
                        isFirst = true
                        b.etDes.isEnabled = true
                        getUtils().dismissTProgress()
                    }
                    is NetworkResult.Loading -> {
                        // The null set above and any other value fall through to the empty else
                        // branch.
                        getUtils().showTProgress()
                    }
                    else -> {}
                }
            }
        } else {
            // No request is made without a network, so the lock taken in onClick is released here
            // to let the user retry.
            isFirst = true
            b.etDes.isEnabled = true
            netWorkNotAvailable()
        }
    }

    /* Validation*/
    private fun isValid(): Boolean {
        var msg = ""
        if (b.etName.getText().toString().trim().isEmpty()) {
            b.etName.requestFocus()
            msg = "Please enter name"
        } else if (b.etEmail.getText().toString().trim().isEmpty()) {
            b.etEmail.requestFocus()
            msg = "Please enter email address"
        } else if (b.etEmail.getText().toString().trim().isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(
                b.etEmail.getText().toString().trim()
            ).matches()
        ) {
            b.etEmail.requestFocus()
            msg = "Enter a valid email Address"
        } else if (b.etDes.getText().toString().trim().isEmpty()) {
            b.etDes.requestFocus()
            msg = "Please enter text"
        }
        if (msg.trim().isNotEmpty()) {
            getUtils().hideKeyBoardFromView()
            getUtils().showToast(msg)
        }
        // True only when no check set a message.
        return msg.trim().isEmpty()
    }
}
