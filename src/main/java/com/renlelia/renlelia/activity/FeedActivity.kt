/*
 * Loads the signed-in user's bank statement once, when the screen opens, and shows it in rvCard as
 * one group per date. bankStatementAPI sends the stored token and observes the view model's
 * LiveData. On success it hands the rows to setData, which refills feedList, the list the adapter
 * was given, in place. setData then switches between the list and the empty layout.
 */
package com.renlelia.renlelia.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.FeedFirstAdapter
import com.renlelia.renlelia.databinding.ActivityFeedBinding
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.BankStatementResponse
import com.renlelia.renlelia.model.response.StatementCustomModel
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.BankStatementViewModel

/**
 * The linked bank's transactions, one card per date, each row with its amount and round-up.
 */
class FeedActivity : BaseActivity() {

    val b: ActivityFeedBinding by lazy { ActivityFeedBinding.inflate(layoutInflater) }

    val bankStatementViewModel: BankStatementViewModel by viewModels()

    /**
     * This list is shared by reference with feedFirstAdapter, so setData refills this same list
     * rather than replacing it.
     */
    var feedList = ArrayList<StatementCustomModel.Data>()

    lateinit var feedFirstAdapter: FeedFirstAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        b.llUp.txtTitle.text = getString(R.string.show_feed)
        b.llUp.ivBack.setOnClickListener(this)
        feedFirstAdapter = FeedFirstAdapter(activity, feedList, object : FeedFirstAdapter.CallBackListener {
            override fun onClick(position: Int, id: String) {
            }
        })
        b.rvCard.adapter = feedFirstAdapter
        bankStatementAPI()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
        }
    }

    private fun bankStatementAPI() {
        if (utils.isNetworkAvailable()) {
            val request = LangTokenRequest(
                LangTokenRequest.Data("1", pref.getString(Const.token).toString())
            )
            bankStatementViewModel.bankStatement(request)
            utils.showTProgress()
            bankStatementViewModel.response.observe(this) {
                when (it) {
                    is NetworkResult.Success -> {
                        utils.dismissTProgress()
                        // Status "1" shows the rows, and "6" shows the empty layout with no rows.
                        // Any other status goes to checkStatus, which shows a toast on "0" and
                        // logs out on "2" or "5".
                        when (it.data!!.status) {
                            "1" -> setData(it.data.data)
                            "6" -> setData(listOf())
                            else -> checkStatus(it.data.message, it.data.status)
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

    /** Groups the transactions by date, keeping the order the server sent them in. */
    private fun setData(list: List<BankStatementResponse.Data>) {
        feedList.clear()
        // groupBy keeps the keys in the order they first appear and keeps each key's rows in their
        // original order. For example, dates [A, B, A] give two cards: A with two rows, then B
        // with one.
        for ((date, rows) in list.groupBy { it.date }) {
            feedList.add(
                StatementCustomModel.Data(
                    date,
                    ArrayList(rows.map {
                        StatementCustomModel.Data.SubData(it.title, it.description, it.amount, it.roundamt)
                    })
                )
            )
        }
        // The adapter is notified even when the list is empty, so old cards are cleared before the
        // list is hidden.
        feedFirstAdapter.notifyDataSetChanged()
        if (feedList.isEmpty()) {
            b.rvCard.visibility = View.GONE
            b.emptyFeedLayout.visibility = View.VISIBLE
        } else {
            b.rvCard.visibility = View.VISIBLE
            b.emptyFeedLayout.visibility = View.GONE
        }
    }
}
