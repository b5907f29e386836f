/*
 * Lets the user review the charities passed in, remove some, open one's details, and pay a typed
 * amount weekly for all that remain. Pay first refreshes the session token and stores the new
 * token, id and role. Only then does it confirm the payment with that token, and a successful
 * confirmation opens WebViewActivity on the returned link. Both calls collect a flow in
 * lifecycleScope and drive the payment progress dialog. Back, from the system or from ivBack,
 * returns the remaining list with RESULT_OK.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.CharitiesTypesDonateAdapter
import com.renlelia.renlelia.databinding.ActivityPaymentWeeklyBinding
import com.renlelia.renlelia.model.request.ConfirmPaymentRequest
import com.renlelia.renlelia.model.request.RefreshTokenRequest
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ConfirmPaymentViewModel
import kotlinx.coroutines.launch

/**
 * Weekly giving for the charities chosen on the charities tab. Back returns the list that is left
 * under "result".
 */
class PaymentWeeklyActivity : BaseActivity() {
    val b: ActivityPaymentWeeklyBinding by lazy {
        ActivityPaymentWeeklyBinding.inflate(layoutInflater)
    }
    val confirmPaymentViewModel: ConfirmPaymentViewModel by viewModels()
    /**
     * The adapter holds this same list, so deletions made here are what the back result returns.
     */
    var charitiesList = ArrayList<CharitiesListResponse.Data>()
    lateinit var charitiesTypesDonateAdapter: CharitiesTypesDonateAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        // WebViewActivity starts this screen without "CharitiesList"; the list is then empty.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        (intent.getSerializableExtra("CharitiesList") as? ArrayList<CharitiesListResponse.Data>)
            ?.let { charitiesList.addAll(it) }
        b.llUp.txtTitle.text = getString(R.string.selected_charities)
        b.llUp.ivBack.setOnClickListener(this)
        b.payButton.setOnClickListener(this)
        charitiesTypesDonateAdapter = CharitiesTypesDonateAdapter(getActivity(), charitiesList,
            object : CharitiesTypesDonateAdapter.CallBackListener {
                override fun onClick(position: Int) {
                }

                override fun onClickNext(data: CharitiesListResponse.Data) {
                    // Casting to Parcelable selects the Parcelable overload of putExtra for the
                    // detail screen.
                    startActivity(
                        Intent(getActivity(), CharityDetailActivity::class.java).putExtra("CharitiesDetail", data as Parcelable)
                    )
                }

                override fun onClickDelete(data: CharitiesListResponse.Data) {
                    // Removes the first entry equal to data and redraws the whole list; the
                    // payment later covers only what is left.
                    charitiesList.remove(data)
                    charitiesTypesDonateAdapter.notifyDataSetChanged()
                }
            })
        b.rvTypesDonate.adapter = charitiesTypesDonateAdapter
        // The callback is registered with this activity as owner and is enabled from the start. So
        // every back press, including ivBack through onBackPressed, sends the list back instead of
        // just closing.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra("result", charitiesList))
                finish()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.payButton -> {
                // The trimmed text goes to the server as typed, so "  10 " is sent as "10".
                refreshToken(b.amountId.text.toString().trim())
            }
        }
    }

    /**
     * Stores the new token, then confirms the weekly payment for every listed charity.
     */
    private fun refreshToken(amount: String) {
        if (getUtils().isNetworkAvailable()) {
            // The fields in order are "1", the Const.role constant, "NA", the device id,
            // Const.deviceType and the stored Const.deviceToken value.
            val request = RefreshTokenRequest(
                data = RefreshTokenRequest.Data(
                    "1", Const.role, "NA", getAndroidId(), Const.deviceType, getPref().getString(
                        Const.deviceToken
                    ).toString()
                )
            )
            // The dialog is shown before the launch, so it is already up before the flow's first
            // Loading arrives.
            getUtils().showPaymentProgress()
            lifecycleScope.launch {
                confirmPaymentViewModel.refreshToken(request).collect { response ->
                    when (response) {
                        is NetworkResult.Error -> {
                            getUtils().dismissPaymentProgress()
                        }

                        is NetworkResult.Loading -> {
                            getUtils().showPaymentProgress()
                        }

                        is NetworkResult.Success -> {
                            val data = response.data!!
                            // Only status "1" carries a new token. It must be stored before
                            // confirmPayment, which reads Const.token from the preferences to
                            // build its request, and the dialog stays open across both calls.
                            if (data.status == "1") {
                                getPref().setString(Const.token, data.data.token)
                                getPref().setString(Const.id, data.data.id)
                                getPref().setString(Const.role, data.data.role)
                                confirmPayment(amount)
                            } else {
                                // Other statuses close the dialog and go to checkStatus, so "2" or
                                // "5" logs the user out.
                                getUtils().dismissPaymentProgress()
                                checkStatus(data.message, data.status)
                            }
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * This runs only after a successful refresh, so the token read below is the new one. The
     * charity ids are taken from charitiesList at this moment, so charities deleted before paying
     * are left out.
     */
    private fun confirmPayment(amount: String) {
        if (getUtils().isNetworkAvailable()) {
            // isOnetime "0" makes it a weekly subscription.
            val request = ConfirmPaymentRequest(
                data = ConfirmPaymentRequest.Data(
                    "1",
                    getPref().getString(Const.token).toString(),
                    amount, "0", charitiesList.map { it.id }
                )
            )
            lifecycleScope.launch {
                confirmPaymentViewModel.confirmPayment(request).collect { response ->
                    when (response) {
                        is NetworkResult.Error -> {
                            getUtils().dismissPaymentProgress()
                        }

                        is NetworkResult.Loading -> {
                            getUtils().showPaymentProgress()
                        }

                        is NetworkResult.Success -> {
                            val data = response.data!!
                            if (data.status == "1") {
                                // On success the dialog closes and the returned link opens in
                                // WebViewActivity. This screen is not finished and stays on the
                                // back stack.
                                getUtils().dismissPaymentProgress()
                                startActivity(
                                    Intent(getActivity(), WebViewActivity::class.java)
                                        .putExtra(WebViewActivity.UrlLink, data.link)
                                        .putExtra(WebViewActivity.From, "1")
                                )
                            } else {
                                getUtils().dismissPaymentProgress()
                                checkStatus(data.message, data.status)
                            }
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }
}
