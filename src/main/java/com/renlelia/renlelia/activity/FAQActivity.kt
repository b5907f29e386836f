/*
 * Shows FAQ entries fetched from the server in a list. initView attaches FAQAdapter to faqList,
 * which the activity and adapter share, and then faqAPI sends the language type and stored token
 * through FaqViewModel and observes its LiveData. On a Success with status "1", the entries are
 * appended to the shared list and the adapter is told to redraw. Other statuses go to checkStatus.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.FAQAdapter
import com.renlelia.renlelia.databinding.ActivityFaqBinding
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.FaqResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.FaqViewModel

class FAQActivity : BaseActivity(), View.OnClickListener {
    val b : ActivityFaqBinding by lazy { ActivityFaqBinding.inflate(layoutInflater) }
    val faqViewModel : FaqViewModel by viewModels()
    lateinit var faqAdapter: FAQAdapter
    /**
     * The adapter gets this same instance, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var faqList: ArrayList<FaqResponse.Data> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text = "FAQ"
        b.llUp.ivBack.setOnClickListener(this)

        // Row clicks go to an empty callback, so tapping an entry does nothing in this activity.
        faqAdapter = FAQAdapter(activity, faqList, object : FAQAdapter.CallBackListener {
            override fun onClick(position: Int) {

            }
        })
        b.rvFaq.adapter = faqAdapter

        // Runs after the adapter is attached, so results can be appended straight into the list it
        // displays.
        faqAPI()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun faqAPI() {
        if (utils.isNetworkAvailable()) {

            val request = LangTokenRequest(
                data = LangTokenRequest.Data(
                    langType = "1",
                    token = pref.getString(Const.token).toString(),
                )
            )
            faqViewModel.faq(request)
            utils.showTProgress()

            val response = faqViewModel.response
            // Observed once per onCreate, because faqAPI is called only from initView.
            response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        if (it.data!!.status == "1") {
                            utils.dismissTProgress()
                            // Appends rather than replaces. The list starts empty, so the first
                            // result fills it.
                            faqList.addAll(it.data!!.data)
                            faqAdapter.notifyDataSetChanged()
                        } else {
                            checkStatus(it.data!!.message.toString(), it.data!!.status)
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
        } else {
            netWorkNotAvailable()
        }
    }
}
