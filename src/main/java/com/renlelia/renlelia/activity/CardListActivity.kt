/*
 * Shows the signed-in user's saved cards in a list, lets the user delete a card after a
 * confirmation dialog, and opens the add-card screen. Each time the screen resumes, it requests
 * the card list with the stored token. A status of "1" refills the shared cardList and sets isEdit
 * true, while "6" hides the list and sets isEdit false. A confirmed delete from the adapter's
 * callback goes through the remove view model, and a successful removal triggers a fresh list
 * request. Both request paths clear the view model's response before calling and replace any
 * earlier observer, so only one observer handles each result.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.CardAdapter
import com.renlelia.renlelia.databinding.ActivityCardListBinding
import com.renlelia.renlelia.databinding.DialogRemoveBinding
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.request.RemoveUserCardRequest
import com.renlelia.renlelia.model.response.GetUserCardListResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.GetUserCardListViewModel
import com.renlelia.renlelia.viewModel.RemoveUserCardViewModel

class CardListActivity : BaseActivity(), View.OnClickListener {
    /**
     * The binding is inflated lazily, on first access, which happens in onCreate through
     * setContentView.
     */
    val b by lazy { ActivityCardListBinding.inflate(layoutInflater) }
    lateinit var cardAdapter: CardAdapter
    val getUserCardListViewModel by viewModels<GetUserCardListViewModel>()
    val removeUserCardViewModel by viewModels<RemoveUserCardViewModel>()
    /**
     * Mirrors the last list result and is sent to AddCardActivity as the "IsEdit" extra. It is
     * true once the server has returned cards with status "1".
     */
    var isEdit=false
    /**
     * This same list instance is handed to CardAdapter, so results are copied into it in place and
     * the adapter is then notified. Assigning a new list here would leave the adapter showing the
     * old one.
     */
    var cardList=ArrayList<GetUserCardListResponse.Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text=""
        b.llUp.addCardImg.visibility=View.VISIBLE
        b.llUp.addCardImg.setOnClickListener(this)
        b.llUp.ivBack.setOnClickListener(this)
        // The adapter reports a row's position and card id. The removal request is sent only from
        // the dialog's positive button, and the negative button just closes the dialog.
        cardAdapter= CardAdapter(getActivity(),cardList,object : CardAdapter.CallBackListener{
            override fun onClick(position: Int, id: String) {
                MaterialAlertDialogBuilder(getActivity(),R.style.AlertDialogTheme).setTitle("Are you sure ?")
                    .setMessage("By deleting card, you will remove all linked charitable donations. Do you wish to continue?").setPositiveButton("Delete my card"){
                        _,_->
                           removeUserCardAPI(position,id)
                    }.setNegativeButton("Keep my card"){
                        _,_->
                    }.show()
            }
        })
        b.rvCard.adapter=cardAdapter
    }

    /**
     * Reloading in onResume also refreshes the list after returning from AddCardActivity.
     */
    override fun onResume() {
        super.onResume()
        getUserCardListAPI()
    }
    override fun onClick(view: View) {
        when(view.id)
        {
            R.id.ivBack->{
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.addCardImg->{
                startActivity(Intent(getActivity(),AddCardActivity::class.java).putExtra("IsEdit",isEdit))
            }
        }
    }
    private fun deleteDialog(
        position: Int,
        id: String,
    ) {
        val dialogBinding by lazy { DialogRemoveBinding.inflate(layoutInflater) }
        val dialog = BottomSheetDialog(getActivity(),R.style.MyDialog)
        dialog.setContentView(dialogBinding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogBinding.tvDes.text="Are you sure want to delete  this card ?"
        dialogBinding.btnConfirm.setOnClickListener {
            dialog.dismiss()
            removeUserCardAPI(position,id)
        }
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun getUserCardListAPI() {
        if (getUtils().isNetworkAvailable()) {
            val request = LangTokenRequest(
                LangTokenRequest.Data("1", getPref().getString(Const.token).toString())
            )
            // LiveData hands its current value to a newly attached observer. Clearing it first
            // stops a result from an earlier request from being handled as the answer to this one.
            getUserCardListViewModel._response.value = null
            getUserCardListViewModel.getUserCardList(request)
            getUtils().showTProgress()
            // Dropping earlier observers keeps repeated calls, one per onResume, from stacking
            // observers that would each handle the same result.
            getUserCardListViewModel.response.removeObservers(this)
            getUserCardListViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        val result=it.data!!
                        if (result.status == "1") {
                                // Clearing and then adding replaces the contents. For example, two
                                // cards before and three returned leaves exactly three.
                                cardList.clear()
                                b.rvCard.visibility=View.VISIBLE
                            cardList.addAll(result.data)
                                cardAdapter.notifyDataSetChanged()
                            b.llUp.addCardImg.setImageResource(R.drawable.ic_card_replace)
                            isEdit=true
                        } else if(result.status=="6") {
                           getUtils().showToast(result.message)
                            isEdit=false
                            b.llUp.addCardImg.setImageResource(R.drawable.ic_add_card)

                            b.rvCard.visibility=View.GONE
                        }
                        else{
                            // Any other status is passed with its message to checkStatus.
                            checkStatus(result.message,result.status)
                        }
                        // Clear the result so it isn't delivered again to a later observer
                        getUserCardListViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        // An error only closes the progress indicator, and nothing is shown to the
                        // user.
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }
                    null -> {}
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }
    /**
     * Sends the token and the card id. The row is not removed locally by position; on success the
     * whole list is fetched again.
     */
    private fun removeUserCardAPI(position: Int, id: String) {
        val request = RemoveUserCardRequest(
            RemoveUserCardRequest.Data("1", getPref().getString(Const.token).toString(),id)
        )
        removeUserCardViewModel._response.value = null
        removeUserCardViewModel.removeUserCard(request)
        getUtils().showTProgress()
        removeUserCardViewModel.response.removeObservers(this)
        removeUserCardViewModel.response.observe(this) {
            when (it) {
                is NetworkResult.Success -> {
                    getUtils().dismissTProgress()
                    val result=it.data!!
                    if (result.status == "1") {
                         // The list request starts first, and then the stored remove result is
                         // cleared. The remove response is cleared only on this success branch.
                         getUserCardListAPI()
                        removeUserCardViewModel._response.value = null
                    }  else{
                        checkStatus(result.message,result.status)
                    }
                }

                is NetworkResult.Error -> {
                    getUtils().dismissTProgress()
                }

                is NetworkResult.Loading -> {
                    getUtils().showTProgress()
                }
                null -> {}
            }
        }
    }
}
