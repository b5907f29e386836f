/*
 * Lets the user pick one of three receipt options and request those tax receipts by email through
 * ReceiptDownloadViewModel. Tapping a row sets `type` to "1", "2" or "3" and moves the blue
 * selected icon to that row; row 1 is selected on start. Submit builds a request from that type
 * and the stored token, clears the view model's LiveData, starts the call and observes the result.
 * Status "1" shows the message and closes the screen, and any other status goes to checkStatus.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityEmailBinding
import com.renlelia.renlelia.model.request.ReceiptDownloadRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ReceiptDownloadViewModel

class EmailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate, before any listener
     * is wired.
     */
    val b: ActivityEmailBinding by lazy { ActivityEmailBinding.inflate(layoutInflater) }
    /**
     * Sent as the request's type. It starts empty, but initView sets it to "1" before submit can
     * be pressed.
     */
    var type: String = ""
    val receiptDownloadViewModel : ReceiptDownloadViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text = "Email My Tax Receipts"
        b.llUp.ivBack.setOnClickListener(this)

        b.rlWeekly.setOnClickListener(this)
        b.rlCurrent.setOnClickListener(this)
        b.rlLast.setOnClickListener(this)

        b.btnSubmit.setOnClickListener(this)

        // Default selection, so a submit with no tap still sends type "1".
        selectTab(1)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()

            R.id.rlWeekly -> selectTab(1)

            R.id.rlCurrent -> selectTab(2)

            R.id.rlLast -> selectTab(3)

            R.id.btnSubmit -> receiptDownloadAPI()
        }
    }

    private fun selectTab(pos: Int) {
        // All three icons are reset first so only the chosen row stays blue. A pos outside 1..3
        // leaves every row unselected and type unchanged.
        b.weeklyImg.setImageResource(R.drawable.ic_select)
        b.currentImg.setImageResource(R.drawable.ic_select)
        b.pastImg.setImageResource(R.drawable.ic_select)

        when (pos)
        {
            1 -> {
                type = "1"
                b.weeklyImg.setImageResource(R.drawable.ic_select_blue)
            }

            2 -> {
                type = "2"
                b.currentImg.setImageResource(R.drawable.ic_select_blue)
            }

            3 -> {
                type = "3"
                b.pastImg.setImageResource(R.drawable.ic_select_blue)
            }
        }
    }

    private fun receiptDownloadAPI() {
        if (utils.isNetworkAvailable()) {

            val receiptDownloadRequest = ReceiptDownloadRequest(
                data = ReceiptDownloadRequest.Data(
                    langType = "1",
                    token = pref.getString(Const.token).toString(),
                    type = type
                )
            )
            // The LiveData holds its last value and replays it to a new observer, so clearing it
            // first keeps an earlier Success from closing the screen straight away.
            receiptDownloadViewModel._response.value = null
            receiptDownloadViewModel.receiptDownload(receiptDownloadRequest)
            utils.showTProgress()

            val response = receiptDownloadViewModel.response
            // Each submit press adds an observer, so older ones are removed first; otherwise one
            // result would be handled several times.
            response.removeObservers(this)
            response.observe(this) {
                // The null set before each call matches no NetworkResult case and falls through to
                // the empty else branch.
                when (it) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // data!! throws if a Success arrives without a body.
                        if (it.data!!.status == "1") {
                            utils.showToast(it.data!!.message.toString())
                            finish()
                        } else {
                            checkStatus(it.data!!.message.toString(), it.data!!.status)
                        }
                        // Clears the consumed result so it is not delivered again to a later
                        // observer.
                        receiptDownloadViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        utils.dismissTProgress()
                    }
                    is NetworkResult.Loading -> {
                        utils.showTProgress()

                    }

                    else -> {}
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }
}
