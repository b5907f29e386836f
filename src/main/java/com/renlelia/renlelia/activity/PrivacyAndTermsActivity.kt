/*
 * Shows either the privacy policy or the terms and conditions in a WebView, chosen by a boolean
 * intent extra. initView turns that flag into a page id and two title texts, then calls
 * getCMSAPICall. That method sends the page id through CMSViewModel and observes the view model's
 * response LiveData. A status "1" success renders the returned HTML description, and any other
 * status is handed to checkStatus. The back arrow is handled in onClick.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityPrivacyPolicyBinding
import com.renlelia.renlelia.model.request.CMSRequest
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CMSViewModel

class PrivacyAndTermsActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key read in initView; when the caller omits it, getBooleanExtra falls back
         * to false and the terms page is shown.
         */
        const val Is_Privacy = "Is_Privacy"
    }

    var isPrivacy = false
    val b: ActivityPrivacyPolicyBinding by lazy {
        ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }
    private val cmsViewModel: CMSViewModel by viewModels()
    var pageId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        isPrivacy = intent.getBooleanExtra(Is_Privacy, false)
        b.llUp.ivBack.setOnClickListener(this)
        if (isPrivacy) {
            // The page id is the only value that differs between the two requests built in
            // getCMSAPICall.
            pageId = "privacypolicy"
            b.llUp.txtTitle.text = "Privacy Policy"
            b.txtTitleText.text = "Human Friendly"
        } else {
            pageId = "termscondition"
            b.llUp.txtTitle.text = "Terms & Conditions"
            b.txtTitleText.text = "Legal Mumbo Jumbo"
        }

        getCMSAPICall()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

        }
    }


    private fun getCMSAPICall() {
        // The request must be built after initView has set pageId, so this call has to stay at the
        // end of initView.
        val request = CMSRequest(CMSRequest.Data("1", pageId))
        cmsViewModel.getCMS(request)
        utils.showTProgress()
        val response = cmsViewModel.response
        // The observer is bound to this activity's lifecycle, so results are delivered only while
        // the activity is active.
        response.observe(this) {
            when (it) {
                is NetworkResult.Success -> {
                    if (it.data!!.status == "1") {
                        utils.dismissTProgress()
                        // The description is wrapped by getStyledFontBlack and loaded as UTF-8
                        // HTML with no base URL or history URL.
                        b.webView.loadDataWithBaseURL(
                            null, utils.getStyledFontBlack(it.data!!.data.description),
                            "text/html", "utf-8", null
                        );
                    } else {
                        checkStatus(it.data!!.message, it.data!!.status)
                    }
                }

                is NetworkResult.Error -> {
                    utils.dismissTProgress()
                }

                is NetworkResult.Loading -> {
                    utils.showTProgress()
                }
            }
        }
    }


}
