/*
 * Fetches a list of categories from the server, shows their names in the wheel picker `b.wp`, and
 * saves the chosen name and id when Done is pressed. `onCreate` runs `initViews` first, which
 * hides the picker and wires the Done button, and then `getCommonDataAPI`. That call sends the
 * token request and observes the ViewModel's response. On a successful result it fills
 * `typesList`, feeds the names to the picker and preselects the first one. The picker listener and
 * the Done handler share `selectedCategory` and `selectedCategoryId`.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.renlelia.renlelia.databinding.ActivityCategoriesSelectBinding
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CommonDataResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CommonDataViewModel

class CategoriesSelectActivity : BaseActivity() {

    val b by lazy {
        ActivityCategoriesSelectBinding.inflate(layoutInflater)
    }

    val commonDataViewModel by viewModels<CommonDataViewModel>()

    var typesList: ArrayList<CommonDataResponse.Data.Category> = ArrayList()
    var categoryList: ArrayList<String?> =
        arrayListOf()

    /**
     * Starts as a one-element array holding the text of the empty list. It is only used as the
     * target array passed to `toArray` below.
     */
    var data = arrayOf(categoryList.toString())

    /**
     * Both selection fields stay empty until a successful response arrives, so pressing Done
     * before then stores empty strings.
     */
    var selectedCategory = ""
    var selectedCategoryId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initViews()
        getCommonDataAPI()
    }

    private fun getCommonDataAPI() {
        if (utils.isNetworkAvailable()) {

            val request = LangTokenRequest(
                LangTokenRequest.Data(
                    "1",
                    pref.getString(Const.token).toString()
                )
            )

            commonDataViewModel.getCommonData(request)

            utils.showTProgress()

            // The observer is registered on each call, and this method is called only from
            // `onCreate`.
            commonDataViewModel.response.observe(this) {
                when (it) {

                    is NetworkResult.Loading -> {
                        utils.showTProgress()
                    }

                    is NetworkResult.Error -> {
                        utils.dismissTProgress()
                    }

                    is NetworkResult.Success -> {
                        // A status of "1" marks success. Any other status is passed to
                        // `checkStatus` along with the server's message.
                        if (it.data!!.status == "1") {
                            utils.dismissTProgress()

                            // Clearing first keeps `typesList` from gaining duplicate entries if
                            // another success result is delivered.
                            typesList.clear()
                            typesList.addAll(it.data!!.data.category)

                            val list = ArrayList<String>()

                            typesList.forEach {
                                categoryList.add(it.name)
                                list.add(it.name)
                            }

                            // `toArray` reuses `data` when it is large enough and otherwise
                            // returns a new array; for example, three names give a new
                            // three-element array.
                            data = categoryList.toArray(data)

                            b.wp.setData(list)
                            // Preselects the first entry so that Done has a value even if the user
                            // never scrolls. This requires at least one category in the response.
                            selectedCategory = list[0].toString()
                            selectedCategoryId = typesList[0].id
                            b.wp.visibility = View.VISIBLE

                            b.wp.setOnItemSelectedListener { picker, item, position ->
                                Log.d("WERTYUIO", item.toString())

                                selectedCategory = item.toString()
                                // position is in the list passed to setData, which was built
                                // from typesList in the same order, so it indexes typesList
                                // directly.
                                selectedCategoryId = typesList[position].id
                            }
                        } else {
                            utils.dismissTProgress()
                            checkStatus(
                                it.data!!.message,
                                it.data!!.status,
                            )
                        }
                    }
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    private fun initViews() {
        b.wp.visibility = View.GONE
        b.btnDone.setOnClickListener {

            // Saves the first-time flag and the current selection before leaving this screen.
            pref.setBoolean("isFirstTime", true)
            pref.setString("selected_cat", selectedCategory)
            pref.setString("selected_catID", selectedCategoryId)

            startActivity(
                Intent(
                    activity, DashboardActivity::class.java
                )
            )
            // Finishes this activity and the ones below it in the task, so Back from the dashboard
            // does not return here.
            finishAffinity()
        }
    }
}
