/*
 * Shows a searchable, category-filtered, paged list of charities and lets the user pick several of
 * them before moving on to a payment screen. Two view models feed it: one returns the category
 * chips and the other returns pages of charity cards, and both are observed from onViewCreated.
 * The selection lives in selectedCharitiesList and typesCardSelectedListCopy. Every refresh,
 * scroll page, detail-screen result or payment-screen result is merged back into the cards through
 * the charities observer or showSelectedCharityCountLayout. The selected ids are saved to
 * preferences in onStop and re-applied to the next page that arrives.
 */
package com.renlelia.renlelia.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlelia.renlelia.R
import com.renlelia.renlelia.activity.CharityDetailActivity
import com.renlelia.renlelia.activity.LoginActivity
import com.renlelia.renlelia.activity.PaymentWeeklyActivity
import com.renlelia.renlelia.adapter.AllCharitiesAdapter
import com.renlelia.renlelia.adapter.CharitiesTypesCardAdapter
import com.renlelia.renlelia.databinding.FragmentAllCharitiesBinding
import com.renlelia.renlelia.model.request.GetCharitiesListRequest
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.CommonDataResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.CharitiesListDataViewModel
import com.renlelia.renlelia.viewModel.CommonDataViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllCharitiesFragment : BaseFragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView returns
     * the same root view and the same widgets.
     */
    val b: FragmentAllCharitiesBinding by lazy {
        FragmentAllCharitiesBinding.inflate(layoutInflater)
    }
    private val commonDataViewModel: CommonDataViewModel by viewModels()
    /**
     * Backs the category adapter, with an extra "All" entry always inserted at index 0 by the
     * common-data observer.
     */
    private var typesList = ArrayList<CommonDataResponse.Data.Category>()
    private val charitiesListDataViewModel: CharitiesListDataViewModel by viewModels()
    var typesCardList = ArrayList<CharitiesListResponse.Data>()
    /**
     * Gathers selected cards across page loads and list clears, so selection marks can be restored
     * on items from a fresh response.
     */
    private var typesCardSelectedListCopy = HashSet<CharitiesListResponse.Data>()
    private lateinit var adapterType: AllCharitiesAdapter
    private lateinit var charitiesTypesCardAdapter: CharitiesTypesCardAdapter
    /**
     * Category ids sent with every list request; an empty list is how "All" is requested.
     */
    var selectCategoryAPI = ArrayList<String>()
    var search: String = ""
    private var searchJob: Job? = null
    private var searchWatcher: TextWatcher? = null
    private val debouncePeriod: Long = 500 // 0.5 seconds debounce
    /**
     * The charities passed to the payment screen and counted in the "Selected" bar.
     */
    var selectedCharitiesList = ArrayList<CharitiesListResponse.Data>()

    /**
     * Preference key holding comma-separated selected ids between onStop and the next successful
     * list response.
     */
    private val selectedIdString = "selected_ids"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored token, the user is sent to login and no view setup or API call happens.
        if (getPref().getString("barear_token").toString() == "") {
            Toast.makeText(context, "Session expired", Toast.LENGTH_SHORT).show()
            startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            initView()
            setupAdapters()
            observeViewModels()
            b.selectedCat.text = getPref().getString("selected_cat").toString()
            // The first visit shows only the category chosen earlier, with a back button.
            // initFirstTimeLayout clears the flag, so later views take the else branch and show
            // the category row instead.
            if (getPref().getBoolean("isFirstTime")) {
                initFirstTimeLayout()
                pageNum = 1
            } else {
                updateLayoutForNonFirstTime()
            }
        }
    }

     override fun onStop() {
        super.onStop()
        // Ids are deduplicated before joining, so selections with ids 4, 9 and 4 are stored as
        // "4,9".
        getPref().setString(selectedIdString, selectedCharitiesList.map { it.id }.toSet().joinToString(","))
    }

    private fun updateLayoutForNonFirstTime() {
        pageNum = 1
        // Reuses whatever selectCategoryAPI already holds, so a retained category filter survives
        // view recreation.
        getCharitiesListAPI(selectCategoryAPI)
        b.ivBack.visibility = View.GONE
        b.selectedCat.visibility = View.GONE
        b.rvTypes.visibility = View.VISIBLE
    }

    private fun initFirstTimeLayout() {
        // Cleared at once so that recreating the activity from the back button lands in the
        // non-first-time layout.
        getPref().setBoolean("isFirstTime", false)
        b.ivBack.visibility = View.VISIBLE
        b.selectedCat.visibility = View.VISIBLE
        b.rvTypes.visibility = View.GONE
        Log.d("SELECTED", getPref().getString("selected_cat").toString())
        // "All" becomes an empty category list. Any other name loads the single id stored under
        // selected_catID.
        if (getPref().getString("selected_cat").toString() == "All") {
            selectCategoryAPI = ArrayList()
            getCharitiesListAPI(selectCategoryAPI)
        } else {
            selectCategoryAPI.add(getPref().getString("selected_catID").toString())
            getCharitiesListAPI(selectCategoryAPI)
        }
    }

    private fun observeViewModels() {
        commonDataViewModel.response.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // Only status "1" fills the chips. Other statuses are passed to checkStatus
                    // together with the server message.
                    if (result.data!!.status == "1") {
                        getUtils().dismissTProgress()
                        typesList.clear()
                        // This synthetic entry is why the category click handler treats position 0
                        // as "All".
                        typesList.add(
                            CommonDataResponse.Data.Category(
                                "",
                                "",
                                "All",
                                "",
                                "",
                                true
                            )
                        )
                        typesList.addAll(result.data.data.category)
                        adapterType.notifyDataSetChanged()
                    } else {
                        checkStatus(result.data.message, result.data.status)
                    }
                }

                is NetworkResult.Error -> {
                    getUtils().dismissTProgress()
                }

                is NetworkResult.Loading -> {
                    getUtils().showTProgress()
                }
            }
        }

        charitiesListDataViewModel.response.observe(viewLifecycleOwner) { result ->
            when (result) {
                is NetworkResult.Success -> {
                    // The Next bar is hidden first and turned back on by
                    // showSelectedCharityCountLayout only if something is still selected.
                    b.clNext.visibility = View.GONE
                    getUtils().dismissTProgress()
                    b.swipeLayout.isRefreshing = false
                    when (result.data!!.status) {
                        "1" -> {
                            b.llNodata.visibility = View.GONE
                            b.rvTypesCard.visibility = View.VISIBLE
                            b.txtDataNotFound.visibility = View.GONE
                            val data = getPref().getString(selectedIdString)
                            // A missing preference gives no ids. These ids restore the selection
                            // saved in onStop into the newly loaded items.
                            val ids = data?.split(",") ?: emptyList()
                            // Cards marked selected in the current list are saved before the list
                            // may be cleared below; otherwise their selection would be lost.
                            typesCardSelectedListCopy.addAll(typesCardList.filter { it.isSelect })
                            // A false flag means this response is a next page requested by the
                            // scroll listener, so the items are appended rather than replacing the
                            // list.
                            if (isClearList()) {
                                typesCardList.clear()
                            }
                            setClearList(true)
                            totalPages = result.data.totalPages.toInt()
                            // An item is marked selected if its id is in the saved copy set or in
                            // the persisted ids. For example, persisted "4, 9" marks items 4 and 9
                            // even after a restart.
                            val newItems = result.data.data.map { item ->
                                if (typesCardSelectedListCopy.any { it.id == item.id }
                                    || ids.any { it.trim() == item.id }) {
                                    item.copy(isSelect = true)
                                } else {
                                    item
                                }
                            }
                            // The persisted ids are consumed once, so later pages rely only on
                            // typesCardSelectedListCopy.
                            getPref().setString(selectedIdString, "")
                            typesCardList.addAll(newItems)
                            selectedCharitiesList.clear()
                            // Only entries whose activeSubscriptionID is "0" go forward to
                            // payment; charities with any other value stay out of the count and
                            // the Next bar.
                            selectedCharitiesList.addAll(
                                typesCardSelectedListCopy.filter { it.activeSubscriptionID == "0" }
                            )
                            // With both arguments null, only the count, the Next bar, the padding
                            // and the adapter are refreshed.
                            showSelectedCharityCountLayout(null, null)
                            Log.d("TEST", "3: " + result.data.data)
                            Log.d("AllCharityList", "3: " + result.data.data.size)
                            charitiesTypesCardAdapter.notifyDataSetChanged()
                        }

                        "6" -> {
                            b.llNodata.visibility = View.VISIBLE
                            b.rvTypesCard.visibility = View.GONE
                            selectedCharitiesList.clear()
                        }

                        else -> {
                            checkStatus(result.data.message, result.data.status)
                        }
                    }
                }

                is NetworkResult.Error -> {
                    getUtils().dismissTProgress()
                }

                is NetworkResult.Loading -> {
                    getUtils().showTProgress()
                }
            }
        }
    }

    private fun setupAdapters() {
        adapterType = AllCharitiesAdapter(
            activity,
            typesList,
            object : AllCharitiesAdapter.CallBackListener {
                // Either branch resets to page 1 and reloads. A chip replaces the filter with its
                // single id, so categories are never combined.
                override fun onClick(position: Int, id: String) {
                    // Handle category selection
                    if (position == 0) {
                        // Logic for 'All' category selection
                        selectCategoryAPI = ArrayList()
                        pageNum = 1
                        getCharitiesListAPI(selectCategoryAPI)
                    } else {
                        // Logic for specific category selection
                        selectCategoryAPI.clear()
                        selectCategoryAPI.add(id)
                        pageNum = 1
                        getCharitiesListAPI(selectCategoryAPI)
                    }
                }
            })
        b.rvTypes.adapter = adapterType
        charitiesTypesCardAdapter = CharitiesTypesCardAdapter(activity, typesCardList,
            object : CharitiesTypesCardAdapter.CallBackListener {

                override fun onLearnMoreClick(selectedCharity: CharitiesListResponse.Data) {
                    // The detail screen gets the whole card. Whatever it returns under "result" is
                    // toggled by activityResultLauncherForCharity.
                    val returnIntent = Intent(context, CharityDetailActivity::class.java).apply {
                        putExtra("CharitiesDetail", selectedCharity as android.os.Parcelable)
                    }
                    activityResultLauncherForCharity.launch(returnIntent)
                }

                override fun onClick(
                    position: Int,
                    selectedCharity: CharitiesListResponse.Data,
                    isSelect: Boolean
                ) {
                    // Padding is reset to 0 px first and raised to 70 dp in the loop below if any
                    // selection remains, so the last card is not hidden behind the Next bar.
                    b.clNext.visibility = View.GONE
                    val dpValuePadding = 0
                    val densityPadding = resources.displayMetrics.density
                    val paddingInPx   = (dpValuePadding * densityPadding + 0.5f).toInt()
                    b.rvTypesCard.setPadding(0,0,0,paddingInPx)
                    if (isSelect) {
                        // Both collections receive copies flagged selected, so the flag holds even
                        // if the adapter's own item changes later.
                        selectedCharitiesList.add(selectedCharity.copy(isSelect = true))
                        typesCardSelectedListCopy.add(selectedCharity.copy(isSelect = true))
                    } else {
                        // Deselecting removes every entry with that id from both collections and
                        // re-flags the rest as selected.
                        val filteredList = selectedCharitiesList
                            .filter { it.id != selectedCharity.id }
                            .map { it.copy(isSelect = true) }
                        selectedCharitiesList = ArrayList(filteredList)
                        val filteredSelectedList = typesCardSelectedListCopy
                            .filter { selectedCharity.id != it.id }
                            .map { it.copy(isSelect = true) }
                        typesCardSelectedListCopy.clear()
                        typesCardSelectedListCopy.addAll(filteredSelectedList)
                    }

                    var count = 0
                    // The count is taken from selectedCharitiesList only. On a density of 2.0 the
                    // padding works out to (70 × 2 + 0.5).toInt() = 140 px.
                    for (i in 0 until selectedCharitiesList.size) {
                        if (selectedCharitiesList[i].isSelect) {
                            b.clNext.visibility = View.VISIBLE
                            val dpValue = 70
                            val density = resources.displayMetrics.density
                            val paddingInPx   = (dpValue * density + 0.5f).toInt()
                            b.rvTypesCard.setPadding(0,0,0,paddingInPx)
                            count++
                        }
                    }
                    // A count of 1 gives "1 Charity Selected"; 0 or 3 give "Charities".
                    if (count == 1) {
                        b.txtNumberOfCharities.text = "$count Charity Selected"
                    }else{
                        b.txtNumberOfCharities.text = "$count Charities Selected"
                    }
                }
            })
        b.rvTypesCard.adapter = charitiesTypesCardAdapter
        // Nested scrolling is turned off here; the listener below fetches the next page when the
        // last card becomes visible.
        b.rvTypesCard.isNestedScrollingEnabled = false
        // The binding outlives the view, so the listener added for an earlier view is dropped first.
        b.rvTypesCard.clearOnScrollListeners()
        b.rvTypesCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = b.rvTypesCard.layoutManager as LinearLayoutManager
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // Check if we're at the end of the current list and need to load more items
                val shouldLoadMore = lastVisible == typesCardList.size - 1

                // Paging waits while a requested page has not arrived (clearList stays false until
                // it does) and stops once pageNum reaches the totalPages from the latest response.
                if (shouldLoadMore && isClearList() && pageNum < totalPages) {
                    pageNum += 1
                    setClearList(false)
                    getCharitiesListAPI(selectCategoryAPI)
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                // Recreating the activity rebuilds the screen; since isFirstTime is already false,
                // the fragment then shows the full category row.
                requireActivity().recreate()
            }
            R.id.ivCloss -> {
                // Clearing the text also fires the TextWatcher, which schedules its own debounced
                // reload in addition to the immediate one below.
                b.ivCloss.visibility = View.GONE
                getUtils().hideKeyBoardFromView()
                b.etSearch.setText("")
                search=""
                pageNum=1
                getCharitiesListAPI(selectCategoryAPI)
            }

            R.id.clNext -> {
                val intent = Intent(context, PaymentWeeklyActivity::class.java).apply {
                    // The whole selected list is sent to the payment screen, whose returned list
                    // replaces the selection via activityResultLauncherForPayment.
                    putExtra("CharitiesList", selectedCharitiesList)
                }
                activityResultLauncherForPayment.launch(intent)
            }
        }
        // The base class handling runs after this fragment's own cases.
        super.onClick(view)
    }

    private fun initView() {
        b.ivBack.setOnClickListener(this)
        // Categories are fetched only while no cards are held, so a recreated view with retained
        // lists does not request them again.
        if (typesCardList.isEmpty()) getCommonDataAPI()
        b.ivCloss.setOnClickListener(this)
        b.clNext.setOnClickListener(this)
        // The search key only hides the keyboard; the actual query is sent by the debounced
        // TextWatcher.
        b.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getUtils().hideKeyBoardFromView()
                true
            } else {
                false
            }
        }

        // Without removing the previous watcher, every view recreation would stack another one on
        // the reused EditText, and each would send its own request.
        b.etSearch.removeTextChangedListener(searchWatcher)
        b.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank text does not hide the clear icon here; only the clear button hides it.
                if (s.toString().trim() != "") b.ivCloss.visibility = View.VISIBLE
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each keystroke cancels the pending job, so a request goes out only after 500 ms
                // with no typing. The job belongs to the view's lifecycle scope and ends with the
                // view.
                searchJob?.cancel()
                searchJob = viewLifecycleOwner.lifecycleScope.launch {
                    delay(debouncePeriod)
                    // Every character up to and including a space is trimmed from both ends, so
                    // input of only spaces counts as empty and clears the search.
                    val searchText = s.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(searchText)) {
                        search = ""
                        pageNum = 1
                        Log.d("Search API Text", "$searchText $search")
                        getCharitiesListAPI(selectCategoryAPI)
                    } else {
                        search = searchText
                        if (search.isNotEmpty()) {
                            pageNum = 1
                            Log.d("Search API Text", "$searchText $search")
                            getCharitiesListAPI(selectCategoryAPI)
                        }
                    }
                }
            }
        }.also { searchWatcher = it })
        // A pull to refresh resends the current pageNum, search and category filter without
        // resetting the page.
        b.swipeLayout.setOnRefreshListener {
            getCharitiesListAPI(selectCategoryAPI)
        }
    }

    /**
     * The method has three modes. A single card toggles that charity, a non-empty array replaces
     * the whole selection, and no argument only refreshes the count and the layout.
     */
    private fun showSelectedCharityCountLayout(
        result: CharitiesListResponse.Data? = null, resultArray: ArrayList<CharitiesListResponse.Data>? = null) {
        if (result != null) {
            // Presence is judged by id, so a card returned from the detail screen toggles off a
            // charity that is already selected.
            val isAlreadySelected = selectedCharitiesList.any { it.id == result.id }
            if (isAlreadySelected) {
                selectedCharitiesList = ArrayList(selectedCharitiesList
                    .filter { it.id != result.id }
                    .map { it.copy(isSelect = true) })
                val filteredSelectedList = typesCardSelectedListCopy
                    .filter { result.id != it.id }
                    .map { it.copy(isSelect = true) }
                typesCardSelectedListCopy.clear()
                typesCardSelectedListCopy.addAll(filteredSelectedList)
            } else {
                // A new charity is added to both collections, and then every entry is re-flagged
                // as selected.
                selectedCharitiesList.add(result)
                typesCardSelectedListCopy.add(result)
                selectedCharitiesList = ArrayList(selectedCharitiesList.map { it.copy(isSelect = true) })
                val filteredSelectedList = typesCardSelectedListCopy.map { it.copy(isSelect = true) }
                typesCardSelectedListCopy.clear()
                typesCardSelectedListCopy.addAll(filteredSelectedList)
            }
            // The matching loaded card is flipped to the new state so the adapter draws it
            // correctly.
            val selectedItem = typesCardList.lastOrNull { it.id == result.id }
            selectedItem?.isSelect = !isAlreadySelected
        } else if (resultArray != null && resultArray.isNotEmpty()) {
            // The payment screen's list becomes the selection, and each loaded card is marked by
            // whether its id appears in that list.
            selectedCharitiesList = resultArray
            typesCardList.forEach { charity ->
                charity.isSelect = resultArray.any { charity.id == it.id }
            }
            typesCardSelectedListCopy.clear()
            typesCardSelectedListCopy.addAll(selectedCharitiesList.filter { it.isSelect })
        }
        // Calculate number of selected charities
        val numberCount = selectedCharitiesList.count { it.isSelect }

        // Visibility Of Next Btn
        b.clNext.visibility = if (selectedCharitiesList.any { it.isSelect }) View.VISIBLE else View.GONE
        // This uses the same 70 dp rule as the card click handler, so the last card stays clear of
        // the Next bar.
        val paddingInPx = if (selectedCharitiesList.any { it.isSelect }) {
            val dpValue = 70
            val density = resources.displayMetrics.density
            (dpValue * density + 0.5f).toInt()
        } else {
            0
        }
        b.rvTypesCard.setPadding(0, 0, 0, paddingInPx)

        // Update UI with the number of selected charities
        if (numberCount == 1) {
            b.txtNumberOfCharities.text = "$numberCount Charity Selected"
        } else {
            b.txtNumberOfCharities.text = "$numberCount Charities Selected"
        }

        // Notify the adapter to update the RecyclerView
         charitiesTypesCardAdapter.notifyDataSetChanged()
    }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created.
     */
    val activityResultLauncherForCharity: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: CharitiesListResponse.Data? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From API 33 the typed getParcelableExtra is used; older releases fall back
                    // to the untyped call.
                    result.data?.getParcelableExtra("result", CharitiesListResponse.Data::class.java)
                } else {
                    result.data?.getParcelableExtra<CharitiesListResponse.Data>("result")
                }
            // Backing out with no "result" extra leaves the selection unchanged.
            if (data != null) {
                showSelectedCharityCountLayout(data)
            }
        }

    private val activityResultLauncherForPayment: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val dataArray: ArrayList<CharitiesListResponse.Data>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableArrayListExtra("result", CharitiesListResponse.Data::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableArrayListExtra("result")
                }
            // A null result list changes nothing. An empty list also leaves the selection as it
            // was, because showSelectedCharityCountLayout ignores empty arrays.
            if (dataArray != null) {
                 showSelectedCharityCountLayout(resultArray = dataArray)
            }
        }

    private fun getCommonDataAPI() {
        // Without a network, netWorkNotAvailable is called and no request is made; the same check
        // guards the charities list request.
        if (getUtils().isNetworkAvailable()) {
            val getCommonDataRequest = LangTokenRequest(
                LangTokenRequest.Data("1", getPref().getString(Const.token).toString())
            )
            commonDataViewModel.getCommonData(getCommonDataRequest)
        } else {
            netWorkNotAvailable()
        }
    }


     /**
      * Each request carries the current search text and pageNum, so callers set those fields
      * before calling. Responses arrive through the observer in observeViewModels.
      */
     fun getCharitiesListAPI(categoryAPI: ArrayList<String>) {
        Log.d("TEST","1: $categoryAPI")
        if (getUtils().isNetworkAvailable()) {
            val charitiesListRequest = GetCharitiesListRequest(GetCharitiesListRequest.Data("1",
                getPref().getString(Const.token).toString(),
                search,categoryAPI,"500",pageNum))
            Log.d("TEST","2: " + charitiesListRequest)
            charitiesListDataViewModel.getCharitiesList(charitiesListRequest)
        } else {
            netWorkNotAvailable()
        }
    }
}
