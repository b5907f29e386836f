/*
 * Shows a donation screen for one charity taken from a comma-separated list of pending charity ids
 * kept in preferences, lets the user pick or type an amount, and starts a payment. onCreate reads
 * the pending list and loads details for the first id. setData then fills the views and puts that
 * charity's id into charityIds, which the payment requests send. The Donate button gets a fresh
 * token, and confirmPayment then asks the server for a payment link and opens it in
 * WebViewActivity. Each successful detail load removes that id from the stored list, and back
 * navigation reopens this activity while ids remain, so the pending charities are shown one after
 * another.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityOneOffDonationNotificationBinding
import com.renlelia.renlelia.model.request.CharityDetailsRequest
import com.renlelia.renlelia.model.request.ConfirmPaymentRequest
import com.renlelia.renlelia.model.request.RefreshTokenRequest
import com.renlelia.renlelia.model.request.StripeKeyRequest
import com.renlelia.renlelia.model.request.StripePaymentSuccessOrFail
import com.renlelia.renlelia.model.response.CharityDetailsResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ConfirmPaymentViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneOffDonationNotificationActivity: BaseActivity() {

    /**
     * Inflated lazily on first use, which is the setContentView call in onCreate, so later view
     * access goes through the same binding instance.
     */
    val b: ActivityOneOffDonationNotificationBinding by lazy {
        ActivityOneOffDonationNotificationBinding.inflate(layoutInflater)
    }

    /**
     * Pending charity ids not yet shown on screen, kept equal to the "CHARITY_IDD" preference
     * after each successful load; when it is empty, back navigation goes to the dashboard instead
     * of another donation screen.
     */
    var listId: ArrayList<String> = arrayListOf()

    /**
     * When the "CHARITY_IDD" extra is missing, calling toString on the null value gives the text
     * "null" rather than an empty string.
     */
    var charityId=""

    val confirmPaymentViewModel: ConfirmPaymentViewModel by viewModels()

    /**
     * Set by the success branch of getCharityDetailsAPI just before setData reads it; reading it
     * before a successful load throws UninitializedPropertyAccessException.
     */
    lateinit var response:CharityDetailsResponse.Data

    /**
     * Holds the one id of the charity on screen and is sent with the payment request; it stays
     * empty until details load, so a donation made before then sends an empty list.
     */
    var charityIds: ArrayList<String> = arrayListOf()

    var amount:String=""

    /**
     * Stripe
     */
    lateinit var paymentSheet: PaymentSheet
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var paymentIntentClientSecret: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        // The pending ids are one comma-separated string, e.g. "12,7,30" gives listId [12, 7, 30]
        // and only 12 is loaded now; the isNotEmpty check keeps an empty string from becoming a
        // one-element list holding "".
        val pendingCharityIds = pref.getString("CHARITY_IDD")!!
        if (pendingCharityIds.isNotEmpty()){
            listId = ArrayList(pendingCharityIds.split(","))
            // Dismisses every notification the app has posted once the pending list is being
            // handled.
            NotificationManagerCompat.from(this).cancelAll()
            // getCharityDetailsAPI calls toInt() on this id, so a stored id that is not numeric
            // throws NumberFormatException here.
            getCharityDetailsAPI(listId[0])
        }
        charityId= (intent.getStringExtra("CHARITY_IDD") as String?).toString()

        Log.d("QWERTYUI",charityId)
        // PaymentSheet registers for an activity result, so it is built here in onCreate, before
        // the activity is started, as the Stripe library requires.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        // Also starts a background token refresh through refreshOneToken.
        initView()

    }

    private fun getCharityDetailsAPI(charityId: String) {
        if (utils.isNetworkAvailable()) {
            val getCharityDetailRequest = CharityDetailsRequest(
                CharityDetailsRequest.Data("1", charityId.toInt())
            )
            confirmPaymentViewModel.getCharityDetails(getCharityDetailRequest)
            utils.showTProgress()
            // A Success with status "1" removes the loaded id and saves the rest, e.g. "12,7"
            // becomes "7", so the next instance of this screen loads 7; any other status goes to
            // checkStatus and the list is left unchanged.
            confirmPaymentViewModel.responseCD.observe(this) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        if (response.data!!.status == "1") {
                            listId.remove(charityId)
                            pref.setString("CHARITY_IDD",listId.joinToString(","))
                            this.response=response.data.data
                            setData()
                        } else {
                            checkStatus(response.data.message, response.data.status)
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

    private fun initView() {
        // All these views use this activity as their click listener, and onClick below tells them
        // apart by view id.
        b.btnDonation.setOnClickListener(this)

        b.llUp.ivBack.setOnClickListener(this)

        b.txt5.setOnClickListener(this)
        b.txt10.setOnClickListener(this)
        b.txt20.setOnClickListener(this)
        b.txt50.setOnClickListener(this)

        // The amount field shows a "$" prefix with no grouping delimiter, spacing or decimal
        // places, so the amount is entered as a whole number.
        b.etAmount.setCurrency("$")
        b.etAmount.setDelimiter(false)
        b.etAmount.setSpacing(false)
        b.etAmount.setDecimals(false)
        // Focusing the field calls selectTab(0), which matches no branch, so it only clears the
        // highlight from the four preset amounts.
        b.etAmount.onFocusChangeListener=View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus){
                selectTab(0)
            }
        }
        // The watcher methods are empty, so typing has no effect until Donate is pressed.
        b.etAmount.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        refreshOneToken()

    }

    private fun setData() {
        b.llDown.visibility= View.VISIBLE
        // The special-day panel is made visible only when the message is non-empty.
        if (response.specialDayMsg != ""){
            b.clSpecial.visibility= View.VISIBLE
            b.txtSpecial.text=response.specialDayMsg
        }
        b.txtCategoryName.text=response.categoryName
        b.txtName.text=response.fullname
        Glide.with(activity)
            .load(response.profileImageThumbUrl)
            .placeholder(R.drawable.placeholder)
            .into(b.ivProfileImg)

        b.llUp.txtTitle.text=response.fullname
        // Clearing first keeps exactly one id in the list even if setData runs again.
        charityIds.clear()
        charityIds.add(response.id)
        b.llDown.visibility= View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnDonation -> {
                val amountValue: Int = b.etAmount.getCleanIntValue()
                // Amounts below 2 are refused, e.g. 1 shows the toast while 5 goes on to payment.
                if (amountValue.toString() == "" || amountValue < 2) {
                    utils.showToast("The minimum amount for donation starts with \$2")
                } else {
                    // Clearing the stored token makes the check below take the refreshToken
                    // branch, so a new token is fetched and stored before confirmPayment reads it.
                    pref.setString(Const.token,"")

                    if (pref.getString(Const.token).toString() == "") {
                        println("HERE>>>>")
                        refreshToken(amountValue.toString())
                    } else {
                        confirmPayment(amountValue.toString())
                    }
                }
            }

            R.id.ivBack -> {
                // With ids still pending, a new instance of this screen loads the next stored id;
                // otherwise finishAffinity closes this task's activities after the dashboard is
                // started.
                if (listId.isEmpty()) {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finishAffinity()
                } else {
                    startActivity(Intent(this, OneOffDonationNotificationActivity::class.java))
                    finish()
                }
            }

            R.id.txt5 -> {
                selectTab(1)
            }

            R.id.txt10 -> {
                selectTab(2)
            }

            R.id.txt20 -> {
                selectTab(3)
            }
            R.id.txt50 -> {
                selectTab(4)
            }
        }

    }

    override fun onBackPressed() {
        // The superclass call finishes the activity first, and then the same navigation as the
        // back icon runs.
        super.onBackPressed()
        if (listId.isEmpty()) {
            startActivity(Intent(this, DashboardActivity::class.java))
            finishAffinity()
        } else {
            startActivity(Intent(this, OneOffDonationNotificationActivity::class.java))
            finish()
        }
    }

    /**
     * Maps pos 1 to 4 onto the $5, $10, $20 and $50 presets, and any other value only resets them;
     * all four are set to the unselected look before the chosen one is highlighted.
     */
    private fun selectTab(pos: Int) {
        b.txt5.setBackgroundResource(R.drawable.bg_un_select)
        b.txt10.setBackgroundResource(R.drawable.bg_un_select)
        b.txt20.setBackgroundResource(R.drawable.bg_un_select)
        b.txt50.setBackgroundResource(R.drawable.bg_un_select)

        b.txt5.setTextColor(activity.resources.getColor(R.color.orange_light))
        b.txt10.setTextColor(activity.resources.getColor(R.color.orange_light))
        b.txt20.setTextColor(activity.resources.getColor(R.color.orange_light))
        b.txt50.setTextColor(activity.resources.getColor(R.color.orange_light))

        when (pos) {
            1 -> {
                // Clearing focus lets a later tap on the field gain focus again, which fires the
                // listener that removes the preset highlight.
                b.etAmount.clearFocus()
                b.txt5.setTextColor(activity.resources.getColor(R.color.white))
                b.txt5.setBackgroundResource(R.drawable.bg_select)
                b.etAmount.setText("$5")
            }
            2 -> {
                b.etAmount.clearFocus()
                b.txt10.setBackgroundResource(R.drawable.bg_select)
                b.txt10.setTextColor(activity.resources.getColor(R.color.white))
                b.etAmount.setText("$10")
            }
            3 -> {
                b.etAmount.clearFocus()
                b.txt20.setBackgroundResource(R.drawable.bg_select)
                b.txt20.setTextColor(activity.resources.getColor(R.color.white))
                b.etAmount.setText("$20")
            }
            4 -> {
                b.etAmount.clearFocus()
                b.txt50.setBackgroundResource(R.drawable.bg_select)
                b.txt50.setTextColor(activity.resources.getColor(R.color.white))
                b.etAmount.setText("$50")
            }
        }
    }

    /**
     * Sends the stored token, the amount, and charityIds; a status "1" reply opens the returned
     * link in WebViewActivity with "From" set to "2", and any other status is passed to
     * checkStatus.
     */
    fun confirmPayment(amount: String) {

        println("HERE>>>>")
        if (utils.isNetworkAvailable()) {
            val confirmPaymentRequest = ConfirmPaymentRequest(
                ConfirmPaymentRequest.Data("1",pref.getString(Const.token).toString(),  amount, "1", charityIds)
            )
            utils.showPaymentProgress()
            // The request runs as a Flow collected in lifecycleScope, so collection stops when the
            // activity is destroyed.
            lifecycleScope.launch {
                confirmPaymentViewModel.confirmPayment(confirmPaymentRequest).collect { response ->
                    when (response) {
                        is NetworkResult.Success -> {
                            if (response.data!!.status == "1") {
                                utils.dismissPaymentProgress()
                                Log.d("PAYMENT_URL", response.data.link)
                                startActivity(
                                    Intent(activity, WebViewActivity::class.java)
                                        .putExtra("UrlLink", response.data.link)
                                        .putExtra("From", "2")
                                )

                                confirmPaymentViewModel._response.value = null
                            } else {
                                utils.dismissPaymentProgress()
                                checkStatus(response.data.message, response.data.status)
                            }
                        }
                        is NetworkResult.Error -> {
                            utils.dismissPaymentProgress()
                        }
                        is NetworkResult.Loading -> {
                            utils.showPaymentProgress()
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * On success it stores the new token, id and role in preferences and then calls
     * confirmPayment, which reads the token back from preferences. The payment progress stays
     * shown across both calls because only confirmPayment's branches dismiss it in the success
     * path.
     */
    private fun refreshToken(amount: String) {
        if (utils.isNetworkAvailable()) {
            val refreshTokenRequest = RefreshTokenRequest(
                RefreshTokenRequest.Data(
                    "1",
                    Const.role,
                    "NA",
                    androidId,
                    Const.deviceType,
                    pref.getString(Const.deviceToken).toString()
                )
            )
            utils.showPaymentProgress()
            lifecycleScope.launch {
                confirmPaymentViewModel.refreshToken(refreshTokenRequest).collect { response ->
                    when (response) {
                        is NetworkResult.Success -> {
                            if (response.data!!.status == "1") {
                                println("HERE>>>>")
                                pref.setString(Const.token, response.data.data.token)
                                pref.setString(Const.id, response.data.data.id)
                                pref.setString(Const.role, response.data.data.role)
                                // delay suspends the coroutine for 500 ms without blocking the
                                // main thread before the payment request is built.
                                delay(500)
                                confirmPayment(amount)
                            } else {
                                utils.dismissPaymentProgress()
                                checkStatus(response.data.message, response.data.status)
                            }
                        }
                        is NetworkResult.Error -> {
                            utils.dismissPaymentProgress()
                        }
                        is NetworkResult.Loading -> {
                            utils.showPaymentProgress()
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Sends the same refresh request as refreshToken but shows no progress and starts no payment;
     * error and loading results are ignored, and only a non-"1" status goes to checkStatus.
     */
    private fun refreshOneToken() {
        if (utils.isNetworkAvailable()) {
            val refreshTokenRequest = RefreshTokenRequest(
                RefreshTokenRequest.Data(
                    "1",
                    Const.role,
                    "NA",
                    androidId,
                    Const.deviceType,
                    pref.getString(Const.deviceToken).toString()
                )
            )
            lifecycleScope.launch {
                confirmPaymentViewModel.refreshToken(refreshTokenRequest).collect { response ->
                    when (response) {
                        is NetworkResult.Success -> {
                            if (response.data!!.status == "1") {
                                println("HERE>>>>")
                                pref.setString(Const.token, response.data.data.token)
                                pref.setString(Const.id, response.data.data.id)
                                pref.setString(Const.role, response.data.data.role)
                            } else {
                                checkStatus(response.data.message, response.data.status)
                            }
                        }
                        is NetworkResult.Error -> {
                        }
                        is NetworkResult.Loading -> {
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    private fun getStripeKeys(amount: String) {
        if (utils.isNetworkAvailable()) {
            val stripeKeyRequest = StripeKeyRequest(
                StripeKeyRequest.Data("1",pref.getString(Const.token).toString(), amount, charityIds)
            )
            utils.showPaymentProgress()
            lifecycleScope.launch {
                confirmPaymentViewModel.getStripeKeys(stripeKeyRequest)
                    .collect { response ->
                        when (response) {
                            is NetworkResult.Success -> {
                                if (response.data!!.status == "1") {
                                    utils.dismissPaymentProgress()

                                    paymentIntentClientSecret =
                                        response.data.data.paymentIntent
                                    customerConfig =
                                        PaymentSheet.CustomerConfiguration(
                                            response.data.data.customer,
                                            response.data.data.ephemeralKey
                                        )
                                    val publishableKey =
                                        response.data.data.publishableKey
                                    PaymentConfiguration.init(
                                        this@OneOffDonationNotificationActivity,
                                        publishableKey
                                    )
                                    presentPaymentSheet()
                                } else {
                                    utils.dismissPaymentProgress()
                                    checkStatus(response.data.message, response.data.status)
                                }
                            }

                            is NetworkResult.Error -> {
                                utils.dismissPaymentProgress()
                            }
                            is NetworkResult.Loading -> {
                                utils.showPaymentProgress()
                            }
                        }
                    }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Depends on paymentIntentClientSecret and customerConfig having been set first; calling it
     * before then throws UninitializedPropertyAccessException. allowsDelayedPaymentMethods lets
     * the sheet offer payment methods that settle later.
     */
    fun presentPaymentSheet() {
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret, PaymentSheet.Configuration(
                "My merchant name",
                customerConfig,
                allowsDelayedPaymentMethods = true
            )
        )
    }

    /**
     * Canceled reports nothing to the server, Failed reports status 0 and Completed reports status
     * 1 through stripePaymentSuccessOrFail.
     */
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                print("Canceled")
            }
            is PaymentSheetResult.Failed -> {
                print("Error: ${paymentSheetResult.error}")
                stripePaymentSuccessOrFail(0)
            }
            is PaymentSheetResult.Completed -> {
                stripePaymentSuccessOrFail(1)
            }
        }
    }

    /**
     * * status = 0 = (FAILED )
     * * status = 1 = ( SUCCESS )
     */
    private fun stripePaymentSuccessOrFail(status: Int) {
        if (utils.isNetworkAvailable()) {
            // Sends the stored token together with the status as a string, "0" or "1".
            val stripePaymentSuccessOrFail = StripePaymentSuccessOrFail(
                StripePaymentSuccessOrFail.Data(
                    "1",
                    pref.getString(Const.token).toString(),
                    "1",
                    status.toString()
                )
            )
            confirmPaymentViewModel.stripePaymentSuccessOrFail(stripePaymentSuccessOrFail)
            utils.showTProgress()
            // Observes the view model's LiveData with this activity as owner, in place of the
            // observer an earlier call added.
            confirmPaymentViewModel.responseSF.removeObservers(this)
            confirmPaymentViewModel.responseSF.observe(this) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        if (response.data!!.status == "1") {
                            utils.dismissTProgress()

                            // CLEAR_TASK with NEW_TASK replaces the whole task with the dashboard,
                            // which is told through the extra to open on its donation tab.
                            startActivity(Intent(activity, DashboardActivity::class.java)
                                .putExtra("IsDonationTab",true)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                        } else {
                            // Unlike the error branch, this branch does not dismiss the progress
                            // here, so that is left to checkStatus.
                            checkStatus(response.data.message, response.data.status)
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

    companion object{
        const val IsDonation="IsDonation"
    }

}
