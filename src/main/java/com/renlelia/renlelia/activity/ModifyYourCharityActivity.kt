/*
 * Lets the user change the amount of an existing donation subscription that arrives as the intent
 * extra "CharitiesDetailModify". initView reads that extra into response before setData fills the
 * screen, so the two must run in that order. The seek bar and the save call share the amount
 * field: the listener writes it and updateDonationAPI sends it. A status of "1" in the result
 * opens the dashboard on a fresh task; any other status goes to checkStatus.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.CharitiesTypesDonateAdapter
import com.renlelia.renlelia.databinding.ActivityModifyYourCharityBinding
import com.renlelia.renlelia.model.request.UpdateDonationRequest
import com.renlelia.renlelia.model.response.MyDonationResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.UpdateDonationViewModel
import kotlin.math.roundToInt

class ModifyYourCharityActivity : BaseActivity() {

    /**
     * Inflated lazily; the first access happens in setContentView in onCreate.
     */
    val b: ActivityModifyYourCharityBinding by lazy { ActivityModifyYourCharityBinding.inflate(layoutInflater) }
    lateinit var charitiesTypesDonateAdapter: CharitiesTypesDonateAdapter
    var donateList = arrayListOf<String>()
    /**
     * Set only in initView; setData and updateDonationAPI read it, so reaching them earlier
     * throws.
     */
    lateinit var response: MyDonationResponse.Data.Subscription

    /**
     * Amount sent on save, kept as text: the subscription's own value until the user moves the
     * seek bar, then a whole number.
     */
    var amount : String = ""
    var idApi : String = ""


    val updateDonationViewModel: UpdateDonationViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    /**
     * Method to initialize the view
     */
    private fun initView()
    {
        // The !! throws if the extra is absent, which closes the screen on start.
        response = intent.getParcelableExtra("CharitiesDetailModify")!!
        // Only briefly visible, because setData replaces it with the charity's full name.
        b.llUp.txtTitle.text = "Modify Your Charity"

        b.llUp.ivBack.setOnClickListener(this)
        b.btnSaveChanges.setOnClickListener(this)

        setData()
    }


    /**
     * Method to set the data in the view
     */
    private fun setData()
    {
        Glide.with(activity).load(response.profileImageThumbUrl).placeholder(R.drawable.placeholder).into(b.ivImg)

        amount = response.amount


        b.txtType.text = response.categoryName
        b.llUp.txtTitle.text = response.fullname
        b.txtName.text = response.fullname
        b.tvDollar.text = "$"+amount
        // Rounds a decimal amount, so "12.6" puts the thumb at 13. The listener is attached only
        // afterwards, so amount keeps "12.6" until the user drags.
        b.seekBar.progress = amount.toFloat().roundToInt()

        b.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // progress is the current value of the SeekBar
                b.tvDollar.text = "$"+progress
                // After any change, amount holds the integer text, for example "40".
                amount = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Called when the user first touches the SeekBar
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Called after the user releases the SeekBar
            }
        })

    }

    /**
     * Method for handling the click events
     */
    override fun onClick(v: View) {
    when (v.id) {
        R.id.btnSaveChanges -> {
            updateDonationAPI()
        }

        R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
    }
    }


    /**
     * Method for API Call for update donation
     */
    private fun updateDonationAPI() {
        if (utils.isNetworkAvailable()){
            // Built from the current amount, so saving without moving the seek bar resends the
            // original value.
            val input = UpdateDonationRequest(
                UpdateDonationRequest.Data(
                    "1",
                    pref.getString(Const.token).toString(),
                    amount,
                    response.id
                )
            )
            updateDonationViewModel._response.value = null
            updateDonationViewModel.updateDonation(input)
            // The spinner is dismissed only in the Success and Error branches below.
            utils.showTProgress()
            // The observer is tied to this activity's lifecycle. The one from an earlier save click
            // is removed, and the result was cleared above, so an old result is not replayed.
            updateDonationViewModel.response.removeObservers(this)
            updateDonationViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // Throws if the success result carries no data.
                        if (it.data!!.status == "1") {
                            // NEW_TASK with CLEAR_TASK drops every earlier screen, so back from
                            // the dashboard cannot return here.
                            startActivity(Intent(activity, DashboardActivity::class.java).putExtra("IsDonationTab",true).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                            finish()
                        } else checkStatus(it.data!!.message, it.data!!.status)
                    }

                    is NetworkResult.Error -> {
                        utils.dismissTProgress()
                        utils.showToast(it.message)
                    }

                    is NetworkResult.Loading -> {
                        utils.showTProgress()

                    }
                    else -> {}
                }
            }
        }else{
            // Without a network nothing is sent and no observer is attached.
            netWorkNotAvailable()
        }
    }



}
