/*
 * Screen where the user picks or types a donation amount for one charity and starts the payment.
 * onCreate builds the PaymentSheet and calls initView, which reads the charity extra, fills the
 * header and charityIds, wires the clicks and fetches a token silently. The donate button checks
 * the $2 minimum, clears the saved token and calls refreshToken; RefreshTokenCollector saves the
 * new token and calls confirmPayment, whose ConfirmPaymentCollector opens the payment link in
 * WebViewActivity. On the Stripe path, StripeKeysCollector fills the lateinit secret and customer
 * fields and then presents the sheet. The sheet's result is reported through
 * stripePaymentSuccessOrFail, and the stored token in prefs is shared by every request.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityOneOffDonationBinding
import com.renlelia.renlelia.model.request.ConfirmPaymentRequest
import com.renlelia.renlelia.model.request.RefreshTokenRequest
import com.renlelia.renlelia.model.request.StripeKeyRequest
import com.renlelia.renlelia.model.request.StripePaymentSuccessOrFail
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.UserInfoResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ConfirmPaymentViewModel
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.launch

class OneOffDonationActivity : BaseActivity() {
    /**
     * Chooses which parcelable type the "CharitiesDetail" extra is read as. initView sets it from
     * the IsDonation extra, with false as the default.
     */
    var isDonation = false
    /**
     * Inflated on first access, which is the setContentView(b.root) call in onCreate, so every
     * later view lookup uses that same attached layout.
     */
    val b: ActivityOneOffDonationBinding by lazy {
        ActivityOneOffDonationBinding.inflate(
            layoutInflater
        )
    }
    var oldValue = ""
    /**
     * Scoped to this activity: every request method and collector here uses this one instance,
     * including the _response and responseSF it exposes.
     */
    val confirmPaymentViewModel: ConfirmPaymentViewModel by viewModels()
    /**
     * Only one of response and responseDonation is assigned, depending on isDonation; reading the
     * other throws UninitializedPropertyAccessException.
     */
    lateinit var response: CharitiesListResponse.Data
    lateinit var responseDonation: UserInfoResponse.Data
    /**
     * Holds exactly one id after setData or setDataDonation, because each clears it first. It is
     * sent with both the confirm-payment and the Stripe key requests.
     */
    var charityIds = ArrayList<String>()
    var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        // Built during onCreate so it exists before any presentPaymentSheet call; every sheet
        // outcome is delivered to onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)

        // Runs after setContentView so the binding's views are attached before listeners and text
        // are set on them.
        initView()

    }

    private fun initView() {
        isDonation = intent.getBooleanExtra(IsDonation, false)

        if (isDonation) {
            // The extra is required: the !! throws if "CharitiesDetail" is missing, and the cast
            // throws if its type does not match isDonation.
            responseDonation =
                intent.getParcelableExtra<Parcelable>("CharitiesDetail")!! as UserInfoResponse.Data
            setDataDonation()
        } else {
            response =
                intent.getParcelableExtra<Parcelable>("CharitiesDetail")!! as CharitiesListResponse.Data
            setData()
        }
        //Button handling
        b.btnDonation.setOnClickListener(this)
        // As with btnDonation, the activity itself is the listener, so every tap goes to onClick
        // and is told apart there by view id.
        b.llUp.ivBack.setOnClickListener(this)
        b.txt25.setOnClickListener(this)
        b.txt50.setOnClickListener(this)
        b.txt100.setOnClickListener(this)
        b.txt150.setOnClickListener(this)
        b.txt200.setOnClickListener(this)
        b.txt500.setOnClickListener(this)

        b.etAmount.setCurrency("$")
        b.etAmount.setDelimiter(false)
        b.etAmount.setSpacing(false)
        b.etAmount.setDecimals(false)
        // Gaining focus calls selectTab(0). That resets all six preset chips and matches no case,
        // so typing a custom amount removes the highlight without touching the text.
        b.etAmount.onFocusChangeListener =
            View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    selectTab(0)
                }
            }
        b.etAmount.addTextChangedListener(AmountTextWatcher())
        // Fetches a token when the screen opens, with no progress shown; RefreshOneTokenCollector
        // only saves it and starts no payment.
        refreshOneToken()
    }
    /**
     * Fills the header from a CharitiesListResponse.Data and makes its id the only entry in
     * charityIds; setDataDonation does the same from a UserInfoResponse.Data.
     */
    private fun setData() {
        b.txtCategoryName.text = response.categoryName
        b.txtName.text = response.fullname
        Glide.with(getActivity()).load(response.profileImageThumbUrl)
            .placeholder(R.drawable.placeholder).into(b.ivProfileImg)
        b.llUp.txtTitle.text = response.fullname
        charityIds.clear()
        charityIds.add(response.id)
    }
    private fun setDataDonation() {
        b.txtCategoryName.text = responseDonation.categoryName
        b.txtName.text = responseDonation.fullname
        Glide.with(getActivity()).load(responseDonation.profileImageThumbUrl)
            .placeholder(R.drawable.placeholder).into(b.ivProfileImg)
        b.llUp.txtTitle.text = responseDonation.fullname
        charityIds.clear()
        charityIds.add(responseDonation.id)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDonation -> {
                val value = b.etAmount.cleanIntValue

                // Amounts below 2 are rejected with a toast. For example, 1 shows the $2 minimum
                // message, while 25 goes on as the string "25".
                if (value.toString() != "" && value >= 2) {
                    val amountText = value.toString()
                    // Clearing the stored token forces a fresh one before the payment is confirmed
                    getPref().setString(Const.token, "")
                    if (getPref().getString(Const.token).toString() == "") {
                        println("HERE>>>>")
                        // The amount text is passed on so RefreshTokenCollector can call
                        // confirmPayment with it once the new token is saved.
                        refreshToken(amountText)
                    } else{
                        // confirmPayment reads the token from prefs itself, so this branch sends
                        // whatever token is currently saved.
                        confirmPayment(amountText)
                    }
                } else {
                    getUtils().showToast("The minimum amount for donation starts with $2")
                }
            }

            R.id.ivBack -> {
                // Goes through the back dispatcher, so any registered back callbacks run before
                // the default back handling.
                onBackPressedDispatcher.onBackPressed()
            }

            // Positions 1 to 6 map to the 25, 50, 100, 150, 200 and 500 chips, in that order.
            R.id.txt25 -> {
                selectTab(1)
            }

            R.id.txt50 -> {
                selectTab(2)
            }

            R.id.txt100 -> {
                selectTab(3)
            }

            R.id.txt150 -> {
                selectTab(4)
            }

            R.id.txt200 -> {
                selectTab(5)
            }

            R.id.txt500 -> {
                selectTab(6)
            }
        }
    }

    /**
     * Resets all six chips to the unselected background and orange_light text, then highlights
     * only the chip at pos 1–6 and writes its amount string into etAmount. Any other pos, such as
     * 0 from the focus listener, leaves every chip unselected and the text unchanged.
     */
    private fun selectTab(pos: Int) {
        b.txt25.setBackgroundResource(R.drawable.bg_un_select)
        b.txt50.setBackgroundResource(R.drawable.bg_un_select)
        b.txt100.setBackgroundResource(R.drawable.bg_un_select)
        b.txt150.setBackgroundResource(R.drawable.bg_un_select)
        b.txt200.setBackgroundResource(R.drawable.bg_un_select)
        b.txt500.setBackgroundResource(R.drawable.bg_un_select)
        b.txt25.setTextColor(getActivity().resources.getColor(R.color.orange_light))
        b.txt50.setTextColor(getActivity().resources.getColor(R.color.orange_light))
        b.txt100.setTextColor(getActivity().resources.getColor(R.color.orange_light))
        b.txt150.setTextColor(getActivity().resources.getColor(R.color.orange_light))
        b.txt200.setTextColor(getActivity().resources.getColor(R.color.orange_light))
        b.txt500.setTextColor(getActivity().resources.getColor(R.color.orange_light))
        when (pos) {
            1 -> {
                // Focus is cleared before the preset is written. The focus listener acts only on
                // gaining focus, so this does not trigger selectTab(0).
                b.etAmount.clearFocus()
                b.txt25.setTextColor(getActivity().resources.getColor(R.color.white))
                b.txt25.setBackgroundResource(R.drawable.bg_select)
                // The preset text written here is what the donate button later reads back through
                // cleanIntValue.
                b.etAmount.setText(R.string._25)
            }

            2 -> {
                b.etAmount.clearFocus()
                b.txt50.setBackgroundResource(R.drawable.bg_select)
                b.txt50.setTextColor(getActivity().resources.getColor(R.color.white))
                b.etAmount.setText(R.string._50)
            }

            3 -> {
                b.etAmount.clearFocus()
                b.txt100.setBackgroundResource(R.drawable.bg_select)
                b.txt100.setTextColor(getActivity().resources.getColor(R.color.white))
                b.etAmount.setText(R.string._100)
            }

            4 -> {
                b.etAmount.clearFocus()
                b.txt150.setBackgroundResource(R.drawable.bg_select)
                b.txt150.setTextColor(getActivity().resources.getColor(R.color.white))
                b.etAmount.setText(R.string._150)
            }

            5 -> {
                b.etAmount.clearFocus()
                b.txt200.setBackgroundResource(R.drawable.bg_select)
                b.txt200.setTextColor(getActivity().resources.getColor(R.color.white))
                b.etAmount.setText(R.string._200)
            }

            6 -> {
                b.etAmount.clearFocus()
                b.txt500.setBackgroundResource(R.drawable.bg_select)
                b.txt500.setTextColor(getActivity().resources.getColor(R.color.white))
                b.etAmount.setText(R.string._500)
            }
        }
    }
    /**
     * Internal so RefreshTokenCollector can call it after storing a new token. Sends the literal
     * "1" values, the saved token, the amount text and charityIds, and passes each emission to
     * ConfirmPaymentCollector.
     */
    internal fun confirmPayment(amount: String) {
        println("HERE>>>>")
        if (getUtils().isNetworkAvailable()) {
            val request = ConfirmPaymentRequest(
                data = ConfirmPaymentRequest.Data(
                    "1",
                    getPref().getString(Const.token).toString(),
                    amount, "1", charityIds
                )
            )
            // The collector hides this progress on Error and on Success.
            getUtils().showPaymentProgress()
            // Collection runs in lifecycleScope, so it is cancelled when the activity is
            // destroyed.
            lifecycleScope.launch {
                confirmPaymentViewModel.confirmPayment(request).collect(ConfirmPaymentCollector(this@OneOffDonationActivity))
            }
        } else {
            netWorkNotAvailable()
        }
    }
    /**
     * Requests a new token using the role, getAndroidId(), the device type and the saved device
     * token. RefreshTokenCollector keeps the amount so it can go on to confirmPayment on success.
     */
    private fun refreshToken(amount: String) {

        if (getUtils().isNetworkAvailable()) {
            val request = RefreshTokenRequest(
                data = RefreshTokenRequest.Data(
                    "1", Const.role, "NA", getAndroidId(), Const.deviceType, getPref().getString(
                        Const.deviceToken
                    ).toString()
                )
            )
            // This progress stays up through the refresh and on into confirmPayment, which shows
            // it again; the collectors hide it on Error or on a status other than "1".
            getUtils().showPaymentProgress()
            lifecycleScope.launch {
                confirmPaymentViewModel.refreshToken(request)
                    .collect(RefreshTokenCollector(this@OneOffDonationActivity, amount))
            }
        } else {
            netWorkNotAvailable()
        }
    }
    /**
     * Sends the same request as refreshToken, but shows no progress and continues to no payment;
     * its collector only saves the token, id and role.
     */
    private fun refreshOneToken() {
        if (getUtils().isNetworkAvailable()) {
            val request = RefreshTokenRequest(
                data = RefreshTokenRequest.Data(
                    "1", Const.role, "NA", getAndroidId(), Const.deviceType, getPref().getString(
                        Const.deviceToken
                    ).toString()
                )
            )
            lifecycleScope.launch {
                confirmPaymentViewModel.refreshToken(request)
                    .collect(RefreshOneTokenCollector(this@OneOffDonationActivity))
            }
        } else {
            netWorkNotAvailable()
        }
    }
    /**
     * Asks for a payment intent for the amount and charityIds using the saved token.
     * StripeKeysCollector stores the results on this activity and then calls presentPaymentSheet.
     */
    private fun getStripeKeys(amount:String) {
        if (getUtils().isNetworkAvailable()) {
            val request = StripeKeyRequest(data = StripeKeyRequest.Data("1",getPref().getString(Const.token).toString(),amount,charityIds))
            getUtils().showPaymentProgress()
            lifecycleScope.launch {
                confirmPaymentViewModel.getStripeKeys(request).collect(
                    StripeKeysCollector(this@OneOffDonationActivity)
                )
            }
        } else {
            netWorkNotAvailable()
        }
    }
    /**
     * paymentSheet is assigned in onCreate. The other two fields are assigned only by
     * StripeKeysCollector, so presentPaymentSheet throws UninitializedPropertyAccessException if
     * it is called before a successful key response.
     */
    lateinit var paymentSheet: PaymentSheet
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var paymentIntentClientSecret: String
    /**
     * Opens the sheet for the stored client secret and customer; allowsDelayedPaymentMethods lets
     * it offer methods that settle later.
     */
    fun presentPaymentSheet() {
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret,
            PaymentSheet.Configuration(
                merchantDisplayName = "My merchant name",
                customer = customerConfig,
                allowsDelayedPaymentMethods = true,
            )
        )
    }
    /**
     * Canceled only prints and reports nothing to the server. Failed reports status 0 and
     * Completed reports status 1 through stripePaymentSuccessOrFail.
     */
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        if (paymentSheetResult is PaymentSheetResult.Canceled) {
            print("Canceled")
        } else if (paymentSheetResult is PaymentSheetResult.Failed) {
            print("Error: ${paymentSheetResult.error}")
            stripePaymentSuccessOrFail(0)
        } else if (paymentSheetResult is PaymentSheetResult.Completed) {
            stripePaymentSuccessOrFail(1)
        }
    }

    /**
     * Posts the outcome with the saved token and the status as text, so 1 becomes "1", then
     * observes responseSF for the reply.
     */
    private fun stripePaymentSuccessOrFail(status: Int) {
        if (getUtils().isNetworkAvailable()) {
            val request = StripePaymentSuccessOrFail(data = StripePaymentSuccessOrFail.Data("1",getPref().getString(Const.token).toString(),"1",status.toString()))
            confirmPaymentViewModel.stripePaymentSuccessOrFail(request)
            getUtils().showTProgress()

            // Earlier observers are removed first, so repeated calls leave one observer on
            // responseSF and each reply is handled once.
            confirmPaymentViewModel.responseSF.removeObservers(this@OneOffDonationActivity)
            confirmPaymentViewModel.responseSF.observe(this@OneOffDonationActivity) { response ->
                when (response) {
                    is NetworkResult.Error -> {
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    is NetworkResult.Success -> {
                        if (response.data!!.status == "1") {
                            getUtils().dismissTProgress()
                            // CLEAR_TASK together with NEW_TASK starts DashboardActivity in a
                            // fresh task, dropping this screen and the rest of the back stack,
                            // with IsDonationTab set to true.
                            startActivity(Intent(getActivity(), DashboardActivity::class.java).putExtra("IsDonationTab", true).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or  Intent.FLAG_ACTIVITY_NEW_TASK))
                        } else {
                            // Any other status goes to checkStatus with the server's message and
                            // status.
                            checkStatus(response.data?.message, response.data?.status)
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    companion object {
        /**
         * Key of the Boolean extra read in initView; true makes "CharitiesDetail" be read as
         * UserInfoResponse.Data.
         */
        const val IsDonation = "IsDonation"
    }
}
