/*
 * Shows the user's donation history: weekly subscriptions and one-time donations in two lists,
 * with all-time and this-week totals, and lets the user remove a weekly donation after confirming
 * in a bottom sheet. The donation-list and delete calls return NetworkResult values through
 * LiveData observers, while the bank-info call is a flow collected in lifecycleScope. The two
 * ArrayLists are shared with their adapters, so every load clears and refills them in place and
 * then notifies the adapter. A successful delete reloads the whole screen, and every onResume
 * rechecks the bank link, which decides whether the feed button shows. Shared Const flags carry
 * state in from other screens and are reset here once used.
 */
package com.renlelia.renlelia.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.DashboardActivity
import com.renlelia.renlelia.activity.FeedActivity
import com.renlelia.renlelia.adapter.MyDonationAdapter
import com.renlelia.renlelia.adapter.MyDonationOneTimeAdapter
import com.renlelia.renlelia.databinding.DialogRemoveBinding
import com.renlelia.renlelia.databinding.FragmentMyDonationsBinding
import com.renlelia.renlelia.model.request.DeleteDonationRequest
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.model.response.MyDonationResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CurrentBankInfoViewModel
import com.renlelia.renlelia.viewModel.DeleteDonationViewModel
import com.renlelia.renlelia.viewModel.MyDonationViewModel
import kotlinx.coroutines.launch

class MyDonationsFragment : BaseFragment() {

    /**
     * Inflated on first access and kept for the fragment's whole life, so every later onCreateView
     * returns this same root view.
     */
    val b by lazy {
        FragmentMyDonationsBinding.inflate(layoutInflater)
    }
    val myDonationViewModel: MyDonationViewModel by viewModels()
    /**
     * Shared by reference with myDonationAdapter; loads clear and refill this same list, and the
     * adapter sees the change after notifyDataSetChanged.
     */
    var weeklyDonationList = ArrayList<MyDonationResponse.Data.Subscription>()
    lateinit var myDonationAdapter: MyDonationAdapter


    /**
     * Same sharing rule as weeklyDonationList, here with myDonationOneTimeAdapter.
     */
    var oneTimeList = ArrayList<MyDonationResponse.Data.OnetimeDonation>()
    lateinit var myDonationOneTimeAdapter: MyDonationOneTimeAdapter

    val deleteDonationViewModel: DeleteDonationViewModel by viewModels()
    val currentBankInfoViewModel: CurrentBankInfoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        // Stays hidden until a load finds both lists empty.
        b.emptyFeedLayout.visibility = View.GONE

        myDonation()

        b.llUp.txtTitle.text = "My Donations"
        b.llUp.ivBack.visibility = View.GONE
        b.btnShowFeed.setOnClickListener {
            startActivity(Intent(activity, FeedActivity::class.java))
        }
        // Passing this works because BaseFragment acts as the click listener, and clicks reach the
        // onClick override below.
        b.btnViewCharity.setOnClickListener(this)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Margins are in pixels, so the left offset of 30 on the title bar looks different across
        // screen densities.
        params.setMargins(30, 0, 0, 0)
        b.llUp.rlMain.layoutParams = params

        // A weekly row's action passes its position and donation id to deleteCharities, which asks
        // for confirmation before any server call.
        myDonationAdapter = MyDonationAdapter(activity, weeklyDonationList,
            object : MyDonationAdapter.CallBackListener {
                override fun onClick(position: Int, id: String) {
                    deleteCharities(position,id)
                }
            })
        b.rvWeekly.adapter = myDonationAdapter
        // Nested scrolling is off on both lists so they move with the outer scrolling parent
        // instead of scrolling on their own.
        b.rvWeekly.isNestedScrollingEnabled=false



        myDonationOneTimeAdapter = MyDonationOneTimeAdapter(activity,oneTimeList,
            object : MyDonationOneTimeAdapter.CallBackListener {
                override fun onClick(position: Int, charity:CharitiesListResponse.Data, isSelect: Boolean) {

                }
            })
        b.rvOneTimeDonation.adapter = myDonationOneTimeAdapter
        b.rvOneTimeDonation.isNestedScrollingEnabled=false


        // Pull-to-refresh reruns the same load; the spinner is stopped in the observer's Success
        // and Error branches.
        b.swipeLayout.setOnRefreshListener {
            myDonation()
        }

    }

    private fun showDonationDialog(msg: String) {
        // Clearing the flag first makes the toast appear once per donation, not on every later
        // onResume.
        Const.isDonationSuccess = false
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun myDonation() {
        if (getUtils().isNetworkAvailable()) {
            val request = LangTokenRequest(
                LangTokenRequest.Data("1", getPref().getString(Const.token).toString())
            )
            // Clearing the LiveData first keeps a result left from an earlier call from reaching
            // the new observer as if it were fresh.
            myDonationViewModel._response.value = null
            myDonationViewModel.myDonation(request)

            val response = myDonationViewModel.response
            // Each load attaches a new observer, so old ones are removed first; without this,
            // every pull-to-refresh would handle each result once more.
            response.removeObservers(viewLifecycleOwner)
            response.observe(viewLifecycleOwner){result->
                when(result){
                    is NetworkResult.Success-> {
                        getUtils().dismissTProgress()
                        b.swipeLayout.isRefreshing = false
                        // The server status picks the path: "1" rebuilds the screen, "0" only
                        // shows the message, and anything else goes to checkStatus.
                        when (result.data!!.status) {
                            "1" -> {
                                // success
                                weeklyDonationList.clear()
                                // An empty total leaves the previous text in place instead of
                                // showing a bare "$".
                                if(result.data!!.data.alltimedonationtotal!="")
                                    b.txtAllTimeDonation.text = "$"+result.data!!.data.alltimedonationtotal


                                weeklyDonationList.addAll(result.data!!.data.subscriptionList);
                                if(weeklyDonationList.isNotEmpty()){
                                    b.llWeek.visibility = View.VISIBLE
                                    myDonationAdapter.notifyDataSetChanged()
                                    // One item gets the singular heading, two or more the plural.
                                    if (weeklyDonationList.size == 1) {
                                        b.txtWeek.text= "Weekly Donation"
                                    } else {
                                        b.txtWeek.text= "Weekly Donations"
                                    }
                                }else{
                                    b.llWeek.visibility = View.GONE
                                }



                                oneTimeList.clear()
                                oneTimeList.addAll(result.data!!.data.onetimeDonationList)
                                if(oneTimeList.isNotEmpty()){
                                    b.llOneTimeDonation.visibility = View.VISIBLE
                                    myDonationOneTimeAdapter.notifyDataSetChanged()
                                    if (oneTimeList.size == 1) {
                                        b.txtOneTime.text= "One Time Donation"
                                    } else {
                                        b.txtOneTime.text= "One Time Donations"
                                    }
                                }else{
                                    b.llOneTimeDonation.visibility = View.GONE
                                }

                                var oneTimeDonation:Double= 0.0
                                var weeklyDonation:Double= 0.0
                                var totalDonation:Double= 0.0


                                // Amounts arrive as strings and are summed as Doubles; a value
                                // that does not parse throws NumberFormatException and stops the
                                // rest of this update.
                                for(item in weeklyDonationList){
                                    weeklyDonation += item.amount.toDouble()
                                }


                                for(item in oneTimeList){
                                    oneTimeDonation += item.amount.toDouble()
                                }

                                totalDonation = (weeklyDonation + oneTimeDonation)


                                // show the lower of the server's weekly total and the sum of the listed donations
                                if(result.data!!.data.weektotaldonation.toDouble()>totalDonation){
                                    // Example: server week total 50 with weekly 20 and one-time
                                    // 15.5 gives totalDonation 35.5, shown as "$35.50"; a server
                                    // total of 30 would instead show "$30.00".
                                    b.txtThisWeekDonation.text = "$"+String.format("%1\$.2f",totalDonation)
                                }
                                else {
                                    b.txtThisWeekDonation.text = "$"+String.format("%1\$.2f", result.data!!.data.weektotaldonation.toDouble())
                                }

                                Log.e("TAG","myDonationweeklyDonation: "+weeklyDonation)
                                Log.e("TAG","myDonationoneTimeDonation: "+oneTimeDonation)
                                Log.e("TAG","myDonationtotalDonation: "+totalDonation)

                                // The result is cleared after use, so the observer is next called
                                // with null, which falls into the empty else branch below.
                                myDonationViewModel._response.value = null
                                b.txtNext.text = result.data!!.message

                                // The empty state needs both lists empty, and it hides both
                                // sections even if they were set visible above.
                                if(oneTimeList.isEmpty()&& weeklyDonationList.isEmpty()){
                                    b.llWeek.visibility = View.GONE
                                    b.llOneTimeDonation.visibility = View.GONE
                                    b.emptyFeedLayout.visibility = View.VISIBLE
                                }else{
                                    b.emptyFeedLayout.visibility = View.GONE
                                }
                            }
                            "0" -> {
                                // Status "0" leaves both lists as they were, so the empty check
                                // below judges whatever the last successful load left.
                                b.txtNext.text = result.data!!.message

                                if(oneTimeList.isEmpty()&& weeklyDonationList.isEmpty()){
                                    b.llWeek.visibility = View.GONE
                                    b.llOneTimeDonation.visibility = View.GONE
                                    b.emptyFeedLayout.visibility = View.VISIBLE
                                }else{
                                    b.emptyFeedLayout.visibility = View.GONE
                                }
                            }
                            else -> {
                                 checkStatus(result.data!!.message, result.data!!.status)

                            }
                        }
                    }
                    is NetworkResult.Error->{
                        // Only the spinner is stopped here; lists and totals keep the last loaded
                        // values.
                        b.swipeLayout.isRefreshing = false
                        getUtils().showToast(result.message)
                    }
                    is NetworkResult.Loading->{
                    }
                    else ->{

                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnViewCharity -> {
                // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so the
                // dashboard starts as the only screen and back does not return here.
                startActivity(Intent(activity, DashboardActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    private fun deleteCharities(position:Int,id: String){
        // This local binding shadows the fragment's b, so inside this method b means the dialog's
        // views; each call inflates a fresh one.
        val b by lazy {
            DialogRemoveBinding.inflate(layoutInflater)
        }
        val dialog = BottomSheetDialog(activity, R.style.MyDialog)
        dialog.setContentView(b.root)
        // Expanded at once so both buttons show without dragging the sheet up.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        b.btnConfirm.setOnClickListener {
            dialog.dismiss()
            deleteDonationAPI(position,id)
        }
        b.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun deleteDonationAPI(position:Int,id: String) {
        val request = DeleteDonationRequest(
            DeleteDonationRequest.Data(
                "1",
                getPref().getString(Const.token).toString(),
                id
            )
        )
        // Same reset-then-observe pattern as myDonation, so an earlier delete's result is not
        // replayed for this one.
        deleteDonationViewModel._response.value = null
        deleteDonationViewModel.deleteDonation(request)

        getUtils().showTProgress()
        val response = deleteDonationViewModel.response
        // Observed with the fragment itself as owner, not viewLifecycleOwner, so the observer
        // lives until the fragment is destroyed or the next delete removes it.
        response.removeObservers(this)
        response.observe(this) { result ->
            when (result) {
                is NetworkResult.Success -> {
                    getUtils().dismissTProgress()
                    when (result.data!!.status) {
                        "1" -> {
                            // success
                            Toast.makeText(requireContext(),"Charity removed", Toast.LENGTH_SHORT).show()
                            // A successful delete reloads the whole screen, which refreshes both
                            // lists and the totals instead of removing only the row at position.
                            myDonation()
                        }
                        else -> {
                            checkStatus(result.data!!.message, result.data!!.status)

                        }
                    }
                }
                is NetworkResult.Error -> {
                    // An error only hides the progress indicator; no message is shown and the list
                    // stays as it was.
                    getUtils().dismissTProgress()

                }
                is NetworkResult.Loading -> {
                    getUtils().showTProgress()
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Const.isDonationSuccess and Const.isWeekly are set outside this fragment; isWeekly 1
        // means a card was added and any other value a processed donation, and both paths reset
        // isWeekly to 0.
        if (Const.isDonationSuccess) {
            if (Const.isWeekly == 1) {
                Const.isWeekly = 0
                showDonationDialog("Card added successfully")
            } else {
                Const.isWeekly = 0
                showDonationDialog("Donation processed successfully!")
            }

        }

        // The cached flag sets the feed button at once; getCurrentBankInfoAPI then checks with the
        // server and may change it.
        if (Const.isBankConnect) {
            b.btnShowFeed.visibility = View.VISIBLE
        } else {
            b.btnShowFeed.visibility = View.GONE
        }

        getCurrentBankInfoAPI()
    }

    private fun getCurrentBankInfoAPI() {

        val request = LangTokenRequest(
            LangTokenRequest.Data("1", getPref().getString(Const.token).toString())
        )

        // Each onResume launches a new collection in lifecycleScope, which is tied to the fragment
        // rather than its view.
        lifecycleScope.launch {

            val response = currentBankInfoViewModel.getCurrentBankInfo(request)
            response.collect {
                when (it) {
                    is NetworkResult.Success -> {
                        when (it.data!!.status) {
                            "1" -> {
                                // Status "1" hands the bank data to checkData, which sets both the
                                // flag and the button.
                                checkData(it.data!!.data)
                            }
                            "6" -> {
                                // No bank is linked: the flag is cleared and the button hidden.
                                Const.isBankConnect = false
                                b.btnShowFeed.visibility = View.GONE
                            }
                            else -> {
                                checkStatus(it.data!!.message, it.data!!.status)
                            }
                        }
                    }
                    is NetworkResult.Error -> {

                    }
                    is NetworkResult.Loading -> {

                    }
                }
            }
        }
    }

    private fun checkData(response: ConnectBankInfoResponse.Data) {
        // Starts from false, so any connection status other than "success" counts as not
        // connected and hides the button.
        Const.isBankConnect = false
        b.btnShowFeed.visibility = View.GONE
        if (response.bankConnectionStatus == "success") {
            Const.isBankConnect = true
            b.btnShowFeed.visibility = View.VISIBLE
        }
    }

}
