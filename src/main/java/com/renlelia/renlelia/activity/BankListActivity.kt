/*
 * Shows a searchable list of banks loaded from the server and opens a link screen for the bank the
 * user taps. initView connects the adapter to bankList, starts the fetch and attaches the search
 * box and clear icon to filter. getBankListAPI fills bankList from the view model's flow. filter
 * builds a new subset from bankList and hands it to the adapter, so bankList itself is never
 * narrowed by searching.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.BankAdapter
import com.renlelia.renlelia.databinding.ActivityBankListBinding
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.BankListResponse.Data
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.BankListViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class BankListActivity : BaseActivity() {


    val b: ActivityBankListBinding by lazy { ActivityBankListBinding.inflate(layoutInflater) }

    /**
     * Holds the full result of the last successful fetch; filter reads from it, so it must stay
     * complete.
     */
    var bankList: ArrayList<Data> = ArrayList()

    val bankListViewModel: BankListViewModel by viewModels()

    lateinit var bankAdapter: BankAdapter
    var search: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text = "Connect Account"
        b.llUp.ivBack.setOnClickListener(this)
        // Tapping a row passes that row's Data to BankLinkActivity as the "BankDetailResponse"
        // extra.
        bankAdapter = BankAdapter(activity, b.root, bankList, object : BankAdapter.CallBackListener {
            override fun onClick(position: Int, data: Data) {
                startActivity(Intent(activity, BankLinkActivity::class.java).putExtra("BankDetailResponse", data))
            }
        })
        b.rvBank.adapter = bankAdapter
        // The fetch runs once per onCreate, before the search listeners are attached.
        getBankListAPI()

        // Filtering with "" matches every name, because any string contains the empty string.
        b.ivCloss.setOnClickListener {
            b.ivCloss.visibility = View.GONE
            utils.hideKeyBoardFromView()
            // setText("") also fires onTextChanged, which filters with "" a second time.
            b.etSearch.setText("")
            search = ""
            filter(search)
        }

        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty input resets search so all banks show; otherwise the trimmed text is used,
                // e.g. " abc " filters by "abc".
                if (s!!.isNotEmpty()) {
                    search = b.etSearch.text.toString().trim()
                    filter(search)
                } else {
                    search = ""
                    filter(search)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown here, but it is hidden again only by its own click, not
                // by deleting the text by hand.
                if (s.toString().trim() != "") {
                    b.ivCloss.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun filter(text: String) {
        val filteredlist: ArrayList<Data> = ArrayList()

        // running a for loop to compare elements.
        for (i in bankList.indices) {
            // checking if the entered string matched with any item of our recycler view.
            if (bankList[i].name.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(bankList[i])
            }
        }
        // With no matches, the list and bottom area are hidden and the adapter keeps its old
        // items; any match brings all three views back.
        if (filteredlist.isEmpty()) {
            // if no item is added in filtered list we are
            // showing the no data view.
            b.rvBank.visibility = View.GONE
            b.llNodata.visibility = View.VISIBLE
            b.llDown.visibility = View.GONE
        } else {
            // at last we are passing the filtered list to the adapter.
            b.rvBank.visibility = View.VISIBLE
            b.llNodata.visibility = View.GONE
            b.llDown.visibility = View.VISIBLE
            bankAdapter.filterList(filteredlist)


        }
    }

    /**
     * Only the back arrow is registered with this listener, so no other id reaches this branch.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    /*loads the bank list from the server*/

    private fun getBankListAPI() {
        if (utils.isNetworkAvailable()) {
            utils.showTProgress()
            // The request pairs a fixed "1" with the saved token.
            val langTokenRequest = LangTokenRequest(
                LangTokenRequest.Data(
                    "1",
                    pref.getString(Const.token).toString(),

                    )
            )
            // Collection runs in lifecycleScope, so it ends when the activity is destroyed.
            lifecycleScope.launch {
                bankListViewModel.getBankList(langTokenRequest).collect {
                    when (it) {
                        is NetworkResult.Success -> {
                            utils.dismissTProgress()
                            // Status "1" replaces bankList and refreshes the adapter, but the
                            // current search text is not applied again; any other status is passed
                            // to checkStatus.
                            if (it.data!!.status == "1") {
                                bankList.clear()
                                bankList.addAll(it.data!!.data)
                                bankAdapter.notifyDataSetChanged()

                            } else {
                                checkStatus(it.data!!.message, it.data!!.status)
                            }
                        }
                        is NetworkResult.Error -> {
                            // On error, the earlier contents of bankList are left unchanged.
                            utils.dismissTProgress()
                            utils.showToast(it.message)
                        }
                        is NetworkResult.Loading -> {
                            utils.showTProgress()
                        }
                    }
                }
            }
        } else {
            // Without a network connection, no request is made and the list stays as it was.
            netWorkNotAvailable()
        }
    }


}
