/*
 * Shows one charity's detail screen for the id passed in the Intent extra under the key Id.
 * onCreate calls initView, which reads that id, wires the clicks and calls getUserInfo.
 * getUserInfo requests the record through UserInfoViewModel and, when a Success arrives with
 * status "1", stores it in response and calls setData to fill the views. Tapping an image opens a
 * full-screen pager through galleryPopup and setViewpager. The donate button and the gallery both
 * read the lateinit response, so they work only after a successful load has set it.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.GalleryViewPagerDonationAdapter
import com.renlelia.renlelia.adapter.ImgDonationAdapter
import com.renlelia.renlelia.databinding.ActivityCharityDetailBinding
import com.renlelia.renlelia.model.request.UserInfoRequest
import com.renlelia.renlelia.model.response.UserInfoResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.UserInfoViewModel

class CharityDetailDonationActivity : BaseActivity(), View.OnClickListener {
    val b: ActivityCharityDetailBinding by lazy { ActivityCharityDetailBinding.inflate(layoutInflater) }
    /**
     * Filled from the Id extra in initView and sent as the id field of the user info request.
     */
    var id = ""
    /**
     * Backs the thumbnail adapter and gives the total in the gallery counter; setData appends to
     * it rather than replacing it.
     */
    var imgList = ArrayList<UserInfoResponse.Data.Image>()

    // Adapter
    lateinit var imgAdapter: ImgDonationAdapter

    // Api
    val userInfoViewModel: UserInfoViewModel by viewModels()

    // Response
    lateinit var response: UserInfoResponse.Data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        // If the extra is missing, null.toString() gives the string "null", so id is never null
        // and that text is sent as id.
        id = intent.getStringExtra(Id).toString()

        // Both views route to this activity's onClick, which switches on the view id.
        b.btnDonationAct.setOnClickListener(this)
        b.llUp.ivBack.setOnClickListener(this)

        // Layout margins are in pixels, so the contact block gets a 50 px bottom margin once the
        // select layout is gone.
        b.clSelectLayout.visibility = View.GONE
        val params = b.llContactInfo.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = 50
        b.llContactInfo.layoutParams = params

        // Runs after the listeners are wired, so the screen can respond by the time data arrives.
        getUserInfo()
    }

    /**
     * Runs only from the success branch of the observer, right after response is assigned.
     */
    private fun setData() {
        b.nsvRoot.visibility = View.VISIBLE
        imgList.addAll(response.images)
        imgAdapter = ImgDonationAdapter(
            getActivity(), imgList, object : ImgDonationAdapter.CallBackListener {
                override fun onClick(position: Int) {
                    galleryPopup(position)
                }
            })

        b.rvImg.adapter = imgAdapter

        b.llUp.txtTitle.text = response.fullname

        b.txtCategoryName.text = response.categoryName
        b.txtName.text = response.fullname
        b.tvAbout.text = response.about
        b.etAddress.setText(response.address)
        // An empty contact number is shown as "NA" instead of a blank field.
        if (response.charity_contact_number.equals("")) {
            b.etPhone.setText("NA")
        } else {
            b.etPhone.setText(response.charity_contact_number)

        }
        b.etEmail.setText(response.email)
        b.etWebsite.text = response.website

        Glide.with(getActivity()).load(response.profileImageThumbUrl)
            .placeholder(R.drawable.ic_charities).into(b.ivProfileImg);

        println("WERTYUIOP "+ response.charityInstagramLink)

        // One variable shared by all three link listeners, and each overwrites it before use when
        // its link is present. With an empty Facebook link, the fallback message is stored here
        // and shown as the toast. With an empty LinkedIn link, it keeps its last value and a fixed
        // message is shown instead.
        var link = ""

        b.icFace.setOnClickListener {
            link = if (response.charityFacebookLink!="") {
                response.charityFacebookLink

            }else{
                "Social Media Link Unavailable"
            }

            if (response.charityFacebookLink != "") {
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://$link"
                }

                // ACTION_VIEW hands the URL to whichever installed app handles it, usually a
                // browser.
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(link))
                startActivity(i)
            } else {
                Toast.makeText(this, link, Toast.LENGTH_SHORT).show()
            }
        }

        b.icInsta.setOnClickListener {
            println("LINKERTYUI "+response.charityInstagramLink)
            if (response.charityInstagramLink!="") {
                link = response.charityInstagramLink
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://$link"

                }

                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(link))
                startActivity(i)
            } else {
                Toast.makeText(this, "Social Media Link Unavailable", Toast.LENGTH_SHORT)
                    .show()
            }

        }

        b.icLinked.setOnClickListener {
            if (response.charityLinkedinLink!="") {
                link = response.charityLinkedinLink
            }
            if (response.charityLinkedinLink != "") {
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "http://$link"
                }
                val i = Intent(Intent.ACTION_VIEW)
                i.setData(Uri.parse(link))
                startActivity(i)
            } else {
                Toast.makeText(this, "Social Media Link Unavailable", Toast.LENGTH_SHORT).show()
            }

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Sends the whole loaded record as the "CharitiesDetail" extra and marks the flow as a
            // donation with "IsDonation".
            R.id.btnDonationAct -> {
                startActivity(
                    Intent(getActivity(), OneOffDonationActivity::class.java)
                        .putExtra("CharitiesDetail", response)
                        .putExtra("IsDonation", true)
                )
            }
            R.id.ivBack -> onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        /**
         * Extra key that callers use to pass the charity id.
         */
        const val Id = "Id"
    }

    private fun getUserInfo() {
        // When there is no network, no request is made and netWorkNotAvailable handles the
        // message.
        if (getUtils().isNetworkAvailable()) {
            val request = UserInfoRequest(
                data = UserInfoRequest.Data(
                    langType = "1",
                    token = getPref().getString(Const.token).toString(),
                    id = id,
                )
            )
            userInfoViewModel.getUserInfo(request)
            // The progress indicator is shown on the call and again on Loading, and it is
            // dismissed on both Success and Error.
            getUtils().showTProgress()
            userInfoViewModel.response.observe(this) {
                if (it is NetworkResult.Success) {
                    getUtils().dismissTProgress()
                    // Status "1" means the record is usable. Any other status passes the server
                    // message and status to checkStatus.
                    it.data!!.let { data ->
                        if (data.status == "1") {
                            // set Data
                            response = it.data?.data!!
                            setData()

                        } else {
                            checkStatus(data.message, data.status)
                        }
                    }
                } else if (it is NetworkResult.Error) {
                    // On Error the progress indicator is dismissed and nothing else changes, so
                    // the content stays in whatever state the layout gives it.
                    getUtils().dismissTProgress()
                } else if (it is NetworkResult.Loading) {
                    getUtils().showTProgress()
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    private fun galleryPopup(position: Int) {
        val inflater: LayoutInflater = layoutInflater
        // A new popup layout is inflated on every tap. It is shown centred and full-screen,
        // anchored to its own root view.
        val layout: View = inflater.inflate(R.layout.popup_gallery, null, false)
        // popup
        val popup = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.showAtLocation(layout, Gravity.CENTER, 0, 0)
        // findViewById
        val viewPager: ViewPager = layout.findViewById(R.id.viewPager)
        val ivBack: TextView = layout.findViewById(R.id.ivBack)
        val txtCount = layout.findViewById<TextView>(R.id.txtCount)

        // imgList to  viewpager
        setViewpager(viewPager, position, txtCount)

        // onClick
        ivBack.setOnClickListener { popup.dismiss() }
    }

    // setViewpager
    private fun setViewpager(viewPager: ViewPager, positionSelect: Int, txtCount: TextView) {
        val tempList: ArrayList<UserInfoResponse.Data.Image> = java.util.ArrayList()
        // The pager gets its own copy of response.images, separate from the thumbnail list.
        tempList.addAll(response.images)
        val galleryAdapter = GalleryViewPagerDonationAdapter(getActivity(), tempList)
        viewPager.adapter = galleryAdapter
        viewPager.currentItem = positionSelect
        // Counter text uses 1-based numbering. Tapping the third of five images gives
        // positionSelect 2, so it shows "3/5".
        txtCount.text = "${positionSelect + 1}/${imgList.size}"
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // The counter is updated from onPageScrolled, which fires during a drag with the
                // leftmost visible page as position. The number changes as the user swipes, which
                // is why onPageSelected is left empty.
                txtCount.text = "${position + 1}/${imgList.size}"
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
}
