/*
 * Runs a card payment for a donation: on create it reads the amount, language and charity id from
 * the intent, asks the backend through ConfirmPaymentViewModel for a payment-intent client secret
 * and publishable key, and builds a Stripe PaymentLauncher. The add-card button confirms that
 * intent with the card widget's parameters once the secret has arrived, and the outcome is only
 * logged. A separate card-number field is formatted while typing, and the detected brand comes
 * back through cardType, which sets the brand image and the digit count that isValid compares
 * against.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityPaymentDemoBinding
import com.renlelia.renlelia.interFace.CardTypeDetect
import com.renlelia.renlelia.model.request.StripeKeyRequest
import com.renlelia.renlelia.model.request.StripeKeyResponse
import com.renlelia.renlelia.util.CardType
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.CreditCardFormattingTextWatcher
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.ConfirmPaymentViewModel
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import kotlinx.coroutines.launch

class PaymentDemoActivity : BaseActivity(), CardTypeDetect {
    val b: ActivityPaymentDemoBinding by lazy {
        ActivityPaymentDemoBinding.inflate(
            layoutInflater
        )
    }
    var amount: String = ""
    var langType: String = ""
    var charityIds: String = ""
    /**
     * Holds the single charity id from the intent, because the key request takes a list.
     */
    val charityListIds = ArrayList<String>()
    val confirmPaymentViewModel: ConfirmPaymentViewModel by viewModels()
    /**
     * Assigned only when the key request succeeds, which is why the button listener checks
     * isInitialized before using it.
     */
    private lateinit var paymentIntentClientSecret: String
    private lateinit var paymentLauncher: PaymentLauncher
    /**
     * Filled by isValid with the trimmed card number minus its dashes.
     */
    var cardNumber: String = ""
    /**
     * Expected digit count for the detected brand, set by cardType; it stays 0 until a brand
     * matches.
     */
    var totalCardNumber: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        // getStringExtra returns null for a missing extra, and toString() on null gives the text
        // "null", so these fields are never null.
        amount = intent.getStringExtra("Amount").toString()
        langType = intent.getStringExtra("LangType").toString()
        charityIds = intent.getStringExtra("CharityId").toString()

        charityListIds.add(charityIds)
        getStripeKeys()

        paymentConfigurations()

        // paymentMethodCreateParams is null while the card widget input is incomplete or invalid,
        // and the client secret is set only once getStripeKeys has succeeded, so until then the
        // click does nothing.
        b.btnAddCard.setOnClickListener { view ->
            if (!::paymentIntentClientSecret.isInitialized) return@setOnClickListener
            b.cardInputWidget.paymentMethodCreateParams?.let { params ->
                val confirmParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodCreateParams(params, paymentIntentClientSecret)
                lifecycleScope.launch {
                    paymentLauncher.confirm(confirmParams)
                }
            }
        }

        // Listeners run in the order they were added, so the formatting watcher sees each edit
        // before brand detection does.
        b.etCardNumber.addTextChangedListener(CreditCardFormattingTextWatcher(b.etCardNumber))
        b.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Detection reads the field's current text instead of s, then registers this activity
            // as CardType's listener.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                CardType.fromCardNumber(
                    b.etCardNumber.text.toString().trim()
                )
                CardType.setCardTypeDetect(this@PaymentDemoActivity)
                // Clearing the field restores the generic card image.
                if (b.etCardNumber.text.toString() == "") {
                    b.cardImg.setImageResource(R.drawable.card)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

    }


    private fun getStripeKeys() {
        //check internet is connected then only hit the API
        if (utils.isNetworkAvailable()) {
            // The request carries a fixed "1", the stored token (or the text "null" if none is
            // saved), the amount and the charity id list.
            val stripeKeyRequest: StripeKeyRequest = StripeKeyRequest(
                data = StripeKeyRequest.Data(
                    "1",
                    pref.getString(Const.token).toString(),
                    amount,
                    charityListIds
                )
            )
            // Progress is shown before collecting; Loading emissions show it again, and each
            // Success or Error branch dismisses it.
            utils.showPaymentProgress()
            lifecycleScope.launch {
                confirmPaymentViewModel.getStripeKeys(stripeKeyRequest).collect { result ->
                    when (result) {
                        is NetworkResult.Success<StripeKeyResponse?> -> {
                            // The !! throws if a Success arrives without data; only status "1" is
                            // treated as success.
                            if (result.data!!.status == "1") {
                                utils.dismissPaymentProgress()
                                paymentIntentClientSecret =
                                    result.data.data.paymentIntent
                                val publishableKey = result.data.data.publishableKey
                                // Configure the SDK with your Stripe publishable key so that it can make requests to the Stripe API
                                PaymentConfiguration.init(
                                    this@PaymentDemoActivity,
                                    publishableKey
                                )
                            }else{
                                utils.dismissPaymentProgress()
                                // Any other status is passed to checkStatus together with the
                                // server message.
                                checkStatus(result.data.message,result.data.status)
                            }

                        }

                        is NetworkResult.Error -> {
                            utils.dismissPaymentProgress()
                            utils.showToast(result.message)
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

    private fun paymentConfigurations() {
        val config: PaymentConfiguration = PaymentConfiguration.getInstance(applicationContext)
        // onPaymentResult is passed as the callback, so each confirmation started from the button
        // ends there.
        paymentLauncher = PaymentLauncher.create(
            this,
            config.publishableKey,
            config.stripeAccountId,
            ::onPaymentResult
        )
    }

    private fun onPaymentResult(paymentResult: PaymentResult) {
        // Each of the three result kinds becomes a message that is only logged, not shown to the
        // user.
        val message = when (paymentResult) {
            is PaymentResult.Completed -> {
                "Completed!"

            }
            is PaymentResult.Canceled -> {
                // Payment canceled!
                "Canceled!"
            }
            is PaymentResult.Failed -> {
                "Failed: ${paymentResult.throwable.message}"
            }
        }
        Log.d("Payment Result:", message)
    }

    /**
     * Names are compared ignoring case. A null type matches no branch, because a null String
     * compared with a non-null string is never equal. AMEX expects 15 digits and every other
     * listed brand 16. The empty-type branch only resets the image, so a previously set count
     * stays.
     */
    override fun cardType(type: String?) {
        if (type.equals("VISA", true)) {
            b.cardImg.setImageResource(R.drawable.visa)
            totalCardNumber = 16
        } else if (type.equals("MASTERCARD", true)) {
            b.cardImg.setImageResource(R.drawable.master)
            totalCardNumber = 16
        } else if (type.equals("JCB", true)) {
            b.cardImg.setImageResource(R.drawable.jcb)
            totalCardNumber = 16
        } else if (type.equals("MAESTRO", true)) {
            b.cardImg.setImageResource(R.drawable.maestro)
            totalCardNumber = 16
        } else if (type.equals("DISCOVER", true)) {
            b.cardImg.setImageResource(R.drawable.discover)
            totalCardNumber = 16
        } else if (type.equals("AMEX", true)) {
            b.cardImg.setImageResource(R.drawable.american_express)
            totalCardNumber = 15
        } else if (type.equals("DINERSCLUB", true)) {
            b.cardImg.setImageResource(R.drawable.diners)
            totalCardNumber = 16
        } else if (type.equals("UNION", true)) {
            b.cardImg.setImageResource(R.drawable.union)
            totalCardNumber = 16
        } else if (type.equals("", true)) {
            b.cardImg.setImageResource(R.drawable.card)
        }
    }

    /**
     * Checks the fields in a fixed order. The first failure sets the message and moves focus to
     * that field, so at most one message is shown per call.
     */
    private fun isValid(): Boolean {
        var msg = ""
        var isValid = true
        var cardNumberText: String = b.etCardNumber.text.toString()
        // manual trim: st flags that the first non-blank char was found, i is the start, en the end
        var st = 0
        var en = cardNumberText.length - 1
        var i = 0
        while (i <= en) {
            val index: Int = if (st == 0) i else en
            val value: Char = cardNumberText[index]
            // Any character at or below space, control characters included, counts as whitespace.
            val isWhiteSpace = value <= ' '
            if (st == 0) {
                if (isWhiteSpace.not()) {
                    st = 1
                } else {
                    i++
                }
            } else {
                if (isWhiteSpace.not()) {
                    break
                } else {
                    en--
                }
            }
        }
        // Example: "  42-42 " has length 8; the loop ends with i = 2 and en = 6, giving "42-42",
        // and removing the dashes leaves "4242".
        cardNumber = cardNumberText.subSequence(i, en + 1).toString()
        cardNumber = cardNumber.replace("-", "")
        if (b.etName.text.toString() == "") {
            msg = resources.getString(R.string.enter_card_holder_name)
            b.etName.requestFocus()
        } else if (TextUtils.isEmpty(cardNumber).not() && b.etCardNumber.text.toString() != "") {
            // The length must equal totalCardNumber exactly. With no brand detected that count is
            // 0, so any number fails; a 15-digit number passes only when the brand is AMEX.
            if (TextUtils.isEmpty(cardNumber).not()
                && cardNumber.length != totalCardNumber
            ) {
                msg = resources.getString(R.string.enter_card_valid_number)
                b.etCardNumber.requestFocus()
            } else if (b.etCVV.text.toString().trim() == "") {
                msg = resources.getString(R.string.enter_cvv)
                b.etCVV.requestFocus()
            } else if (b.etCVV.text.toString().length == 1
                || b.etCVV.text.toString().length == 2
            ) {
                msg = resources.getString(R.string.enter_cvv_valid)
                b.etCVV.requestFocus()
            } else if (b.etExpMonth.text.toString().trim() == "") {
                msg = resources.getString(R.string.enter_expiry)
                b.etExpMonth.requestFocus()
            } else if (b.etExpYear.text.toString().trim() == "") {
                msg = resources.getString(R.string.enter_expiry_year)
                b.etExpYear.requestFocus()
            } else if (b.etExpYear.text.toString().length != 4) {
                msg = resources.getString(R.string.enter_expiry_year_invalid)
                b.etExpYear.requestFocus()
            }
        } else {
            msg = resources.getString(R.string.enter_card_number)
            b.etCardNumber.requestFocus()
        }


        // Any message means failure: the keyboard is hidden before the toast.
        if (msg.isNotEmpty()) {
            isValid = false
            utils.hideKeyBoardFromView()
            utils.showToast(msg)
        }

        return isValid
    }

}
