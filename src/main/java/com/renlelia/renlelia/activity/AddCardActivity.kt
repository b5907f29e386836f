/*
 * Collects card holder name, number, CVV and expiry from the form, checks them, and sends them to
 * the save-card endpoint through SaveUserCardViewModel. The number field has two text watchers: a
 * formatter, and a detector that runs CardType and gets its answer back through the CardTypeDetect
 * callback cardType, which sets the brand image and the expected digit count. On a button press,
 * isValid builds cardNumber and checks the fields in a fixed order. saveUserCardAPI then sends
 * cardNumber with the other fields and observes the response, closing the screen when the status
 * is "1". The IsEdit extra only changes the title and button text.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.renlelia.renlelia.R
import com.renlelia.renlelia.databinding.ActivityAddCardBinding
import com.renlelia.renlelia.interFace.CardTypeDetect
import com.renlelia.renlelia.model.request.SaveUserCardRequest
import com.renlelia.renlelia.util.CardType
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.CreditCardFormattingTextWatcher
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.SaveUserCardViewModel

class AddCardActivity : BaseActivity(), View.OnClickListener, CardTypeDetect {
    val b: ActivityAddCardBinding by lazy {
        ActivityAddCardBinding.inflate(layoutInflater)
    }
    /**
     * Expected digit count, set by cardType. While it is 0, isValid rejects every non-empty
     * number, because no length can equal 0.
     */
    var totalCardNumber : Int = 0
    val saveUserCardViewModel: SaveUserCardViewModel by viewModels()
    var isEdit: Boolean = false
    /**
     * The number with surrounding whitespace and dashes removed. isValid writes it and
     * saveUserCardAPI reads it, so isValid must run first.
     */
    var cardNumber: String = ""

    companion object {
        const val IsEdit = "IsEdit"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        isEdit = intent.getBooleanExtra(IsEdit, false)
        if (isEdit) {
            b.llUp.txtTitle.text = "Replace Card"
            b.btnAddCard.text = "Replace Card"
        } else {
            b.llUp.txtTitle.text = "Add Card"
            b.btnAddCard.text = "Add Card"
        }
        b.llUp.ivBack.setOnClickListener(this)
        b.btnAddCard.setOnClickListener(this)

        // Android calls text watchers in the order they were added, so this formatter sees each
        // change before the detection watcher below.
        b.etCardNumber.addTextChangedListener(
            CreditCardFormattingTextWatcher(b.etCardNumber)
        )
        b.etCardNumber.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.d("DEBUG", "beforeTextChanged")
                CardType.fromCardNumber(b.etCardNumber.text.toString().trim())
                // Passes this activity so the detected brand reaches cardType below.
                CardType.setCardTypeDetect(this@AddCardActivity)
                // An empty field puts back the generic card image, because the detection result
                // alone does not reset it.
                if (b.etCardNumber.text.toString() == "") {
                    b.cardImg.setImageResource(R.drawable.card)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.btnAddCard -> {
                if (isValid()) {
                    saveUserCardAPI()
                }
            }
        }
    }

    private fun saveUserCardAPI() {
        if (utils.isNetworkAvailable()) {
            val saveUserCardRequest = SaveUserCardRequest(
                SaveUserCardRequest.Data(
                    langType = "1",
                    token = pref.getString(Const.token).toString(),
                    holderName = b.etName.text.toString().trim(),
                    number = cardNumber,
                    expMonth = b.etExpMonth.text.toString().trim(),
                    expYear = b.etExpYear.text.toString().trim(),
                    cvv = b.etCVV.text.toString().trim(),
                    isDefault = "",
                )
            )
            // Clearing the LiveData first keeps a result left over from an earlier request from
            // reaching the new observer.
            saveUserCardViewModel._response.value = null
            saveUserCardViewModel.saveUserCard(saveUserCardRequest)
            utils.showTProgress()
            // Removing old observers before adding one stops repeated taps from stacking observers
            // that would each handle the same result.
            saveUserCardViewModel.response.removeObservers(this)
            saveUserCardViewModel.response.observe(this, Observer {
                when (it) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // Any status other than "1" goes to checkStatus together with the server
                        // message. The !! throws if a Success arrives without data.
                        if (it.data!!.status == "1") {
                            utils.showToast(it.data.message)
                            finish()
                        } else {
                            checkStatus(it.data.message, it.data.status)
                        }
                        // LiveData replays its latest value to new observers; clearing it stops
                        // the next observer from acting on this old success. The null matches no
                        // branch below.
                        saveUserCardViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        utils.dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        utils.showTProgress()
                    }
                    null -> {}
                }
            })
        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Matches the type name without regard to case. AMEX expects 15 digits and the other brands
     * 16. An empty type resets only the image and leaves the previous count in place. Null or
     * unknown types change nothing, since a null receiver never equals a non-null string here.
     */
    override fun cardType(type: String?) {
       if(type.equals("VISA",true)){
           b.cardImg.setImageResource(R.drawable.visa)
           totalCardNumber = 16
       }else if(type.equals("MASTERCARD",true)){
           b.cardImg.setImageResource(R.drawable.master)
           totalCardNumber = 16
       }else if(type.equals("JCB",true)){
           b.cardImg.setImageResource(R.drawable.jcb)
           totalCardNumber = 16
       }else if(type.equals("MAESTRO",true)){
           b.cardImg.setImageResource(R.drawable.maestro)
           totalCardNumber = 16
       }else if(type.equals("DISCOVER",true)){
           b.cardImg.setImageResource(R.drawable.discover)
           totalCardNumber = 16
       }else if(type.equals("AMEX",true)){
           b.cardImg.setImageResource(R.drawable.american_express)
           totalCardNumber = 15
       }else if(type.equals("DINERSCLUB",true)){
           b.cardImg.setImageResource(R.drawable.diners)
           totalCardNumber = 16
       }else if(type.equals("UNION",true)){
           b.cardImg.setImageResource(R.drawable.union)
           totalCardNumber = 16
       }else if(type.equals("",true)){
           b.cardImg.setImageResource(R.drawable.card)
       }
    }

    /**
     * Stops at the first failing check, focuses that field and shows its message as a toast. It
     * returns true only when no message was set. For example, name "A", a VISA number
     * "4111-1111-1111-1111" (16 digits once dashes are removed) and CVV "12" fails on the CVV
     * length check.
     */
    private fun isValid(): Boolean {
        var msg = ""
        val value = b.etCardNumber.text.toString()
        // Strip leading and trailing whitespace / control characters
        var st = 0
        var end = value.length - 1
        var leadingSpaces = true
        // Treats every character up to and including ' ' as whitespace, as String.trim does. For "
        // 4111 ", st ends at 2 and end at 5, which gives "4111".
        while (st <= end) {
            val currentChar = value[if (leadingSpaces) st else end]
            val isSpace = currentChar <= ' '
            if (leadingSpaces) {
                if (!isSpace) {
                    leadingSpaces = false
                } else {
                    st++
                }
            } else {
                if (!isSpace) break
                end--
            }
        }
        // Only dashes are removed. Any inner space stays and counts toward the length compared
        // with totalCardNumber.
        cardNumber = value.subSequence(st, end + 1).toString().replace("-","")
        if (b.etName.text.toString() == "") {
            msg = resources.getString(R.string.enter_card_holder_name)
            b.etName.requestFocus()
        } else if (TextUtils.isEmpty(cardNumber) || b.etCardNumber.text.toString() == "") {
            msg = resources.getString(R.string.enter_card_number)
            b.etCardNumber.requestFocus()
        } else if (TextUtils.isEmpty(cardNumber) || cardNumber.length != totalCardNumber) {
            msg = resources.getString(R.string.enter_card_valid_number)
            b.etCardNumber.requestFocus()
        } else if (b.etCVV.text.toString().trim() == "") {
            msg = resources.getString(R.string.enter_cvv)
            b.etCVV.requestFocus()
        } else if (b.etCVV.text.toString().length == 1 || b.etCVV.text.toString().length == 2) {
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
        if (msg.isNotEmpty()) {
            utils.hideKeyBoardFromView()
            utils.showToast(msg)
        }
        return msg.isEmpty()
    }
}
