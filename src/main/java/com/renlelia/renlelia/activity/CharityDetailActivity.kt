/*
 * Shows the details of one charity passed in through the launching Intent under "CharitiesDetail".
 * It lets the user open the charity's social links, browse its images in a full-screen pager,
 * start a donation, or select the charity. initView reads the extra into response first, and
 * setData then fills the views and copies the images into imgList. Only after that is the
 * thumbnail adapter attached or hidden. Selecting the charity hands the same object back to the
 * caller as "result" with RESULT_OK and closes the screen. The gallery pager reads response.images
 * for its pages but takes its total from imgList.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.GalleryViewPagerAdapter
import com.renlelia.renlelia.adapter.ImgAdapter
import com.renlelia.renlelia.databinding.ActivityCharityDetailBinding
import com.renlelia.renlelia.model.response.CharitiesListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CharityDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Inflated lazily on first access; setContentView in onCreate touches it first, so every view
     * exists before initView runs.
     */
    val b: ActivityCharityDetailBinding by lazy {
        ActivityCharityDetailBinding.inflate(layoutInflater)
    }
    private var mToast: Toast? = null
    lateinit var response: CharitiesListResponse.Data
    lateinit var imgAdapter: ImgAdapter
    /**
     * Filled once by setData from response.images; both the thumbnail adapter and the gallery page
     * counter read it.
     */
    var imgList = arrayListOf<CharitiesListResponse.Data.Image>()
    /**
     * Pause between showing the selected icon and returning the result.
     */
    val delayDuration = 10L // Delay in milliseconds
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
    }

    private fun initView() {
        // The cast throws if the extra is absent or of another type, so every caller must put a
        // CharitiesListResponse.Data under this key.
        response = intent.getParcelableExtra<Parcelable>("CharitiesDetail") as CharitiesListResponse.Data
        if (response.isSelect) {
            b.ivSelect.visibility = View.GONE
            b.ivSelectBlueSubscription.visibility = View.VISIBLE
        } else {
            b.ivSelect.visibility = View.VISIBLE
            b.ivSelectBlueSubscription.visibility = View.GONE
        }
        // The select row is shown only when activeSubscriptionID is "0" and the charity is not
        // already selected. Otherwise the row is hidden and the contact block gets a 50 px bottom
        // margin instead.
        if (response.activeSubscriptionID == "0" && !response.isSelect) {
            b.clSelectLayout.visibility = View.VISIBLE
        } else {
            b.clSelectLayout.visibility = View.GONE
            val params = b.llContactInfo.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 50 // value is in pixels
            b.llContactInfo.layoutParams = params
        }
        b.btnDonationAct.setOnClickListener(this)
        b.llUp.ivBack.setOnClickListener(this)
        // Must run before the empty check below, because it is what fills imgList.
        setData()
        // Tapping a thumbnail opens the gallery popup at that thumbnail's position.
        imgAdapter = ImgAdapter(getActivity(), imgList, object : ImgAdapter.CallBackListener {
            override fun onClick(positionSelect: Int) {
                galleryPopup(positionSelect)
            }

        })
        if (imgList.isNotEmpty()) {
            b.rvImg.adapter = imgAdapter
        } else {
            b.rvImg.visibility = View.GONE
        }
        println("WERTYUIOP " + response.charityInstagramLink)
        b.icFace.setOnClickListener {
            // An empty link shows a toast instead of launching anything.
            if (response.charityFacebookLink != "") {
                var charityFacebookLink = response.charityFacebookLink
                if (!charityFacebookLink.startsWith("http://") && !charityFacebookLink.startsWith("https://")) {
                    charityFacebookLink = "http://$charityFacebookLink"
                }
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(charityFacebookLink)
                startActivity(i)
            } else {
                showAToast("Social Media Link Unavailable")
            }
        }

        b.icInsta.setOnClickListener {
            println("LINKERTYUI " + response.charityInstagramLink)
            if (response.charityInstagramLink != "") {
                var charityInstagramLink = response.charityInstagramLink
                // Same empty and scheme rules as the Facebook link.
                if (!charityInstagramLink.startsWith("http://") && !charityInstagramLink.startsWith("https://")) {
                    charityInstagramLink = "http://$charityInstagramLink"
                }
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(charityInstagramLink)
                startActivity(i)
            } else {
                showAToast("Social Media Link Unavailable")
            }
        }

        b.icLinked.setOnClickListener {
            if (response.charityLinkedinLink != "") {
                var charityLinkedinLink = response.charityLinkedinLink
                // Same empty and scheme rules as the Facebook link.
                if (!charityLinkedinLink.startsWith("http://") && !charityLinkedinLink.startsWith("https://")) {
                    charityLinkedinLink = "http://$charityLinkedinLink"
                }
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(charityLinkedinLink)
                startActivity(i)
            } else {
                showAToast("Social Media Link Unavailable")
            }
        }

        // Shows the blue selected icon and attaches txtNext's start to it. After delayDuration it
        // returns the response and closes the screen.
        b.clSelectLayout.setOnClickListener {
            b.ivSelect.visibility = View.GONE
            val constraintLayout: ConstraintLayout = b.clSelectLayout

            val set = ConstraintSet()
            set.clone(constraintLayout)

            set.connect(b.txtNext.id, ConstraintSet.START, b.ivSelectBlueSubscription.id, ConstraintSet.END)

            set.applyTo(constraintLayout)
            b.ivSelectBlueSubscription.visibility = View.VISIBLE
            // Runs on the main dispatcher, so setResult and finish happen on the UI thread after
            // the delay.
            CoroutineScope(Dispatchers.Main).launch {
                delay(delayDuration)
                val returnIntent = Intent()
                returnIntent.putExtra("result", response as Parcelable)
                setResult(RESULT_OK, returnIntent)
                finish()
            }

        }
    }

    private fun setData() {
        b.nsvRoot.visibility = View.VISIBLE
        b.llUp.txtTitle.text = response.fullname
        b.txtCategoryName.text = response.categoryName
        b.txtName.text = response.fullname
        b.tvAbout.text = response.about
        b.etAddress.setText(response.address)
        // An empty phone number or email is shown as "NA".
        if (response.charity_contact_number == "") {
            b.etPhone.setText("NA")
        } else {
            b.etPhone.setText(response.charity_contact_number)
        }
        if (response.charity_email_address == "") {
            b.etEmail.setText("NA")
        } else {
            b.etEmail.setText(response.charity_email_address)
        }
        b.etWebsite.text = response.website
        // addAll appends to whatever imgList already holds.
        imgList.addAll(response.images)
        Glide.with(getActivity()).load(response.profileImageThumbUrl).placeholder(R.drawable.ic_charities).into(b.ivProfileImg)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Forwards the same charity under the same key, with IsDonation set to false.
            R.id.btnDonationAct -> {
                startActivity(
                    Intent(getActivity(), OneOffDonationActivity::class.java).putExtra("CharitiesDetail", response as Parcelable)
                        .putExtra("IsDonation", false)
                )
            }
            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }
            R.id.etWebsite -> {

            }
        }
    }

    private fun galleryPopup(positionSelect: Int) {
        // The status bar stays black while the popup is open; the popup's back control restores
        // orange_light.
        window.statusBarColor = getActivity().getColor(R.color.black)
        val popupView: View = layoutInflater.inflate(R.layout.popup_gallery, null, false)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // MATCH_PARENT in both directions makes the popup cover the whole window.
        val popupWindow = PopupWindow(popupView, width, height)
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0)
        val viewPager: ViewPager = popupView.findViewById(R.id.viewPager)
        val ivBack: TextView = popupView.findViewById(R.id.ivBack)
        val txtCount: TextView = popupView.findViewById(R.id.txtCount)
        setViewpager(viewPager, positionSelect, txtCount)
        ivBack.setOnClickListener {
            popupWindow.dismiss()
            window.statusBarColor = getActivity().getColor(R.color.orange_light)
        }
    }

    fun showAToast(message: String) {
        // Cancelling the previous toast means repeated taps replace the message rather than queue
        // several.
        mToast?.cancel() // close the previous toast
        mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT).also { toast -> toast.show() }
    }

    private fun setViewpager(viewPager: ViewPager, positionSelect: Int, txtCount: TextView) {
        // The pager gets its own list built from response.images, separate from imgList.
        val list = arrayListOf<CharitiesListResponse.Data.Image>()
        list.addAll(response.images)
        val adapter = GalleryViewPagerAdapter(getActivity(), list)

        viewPager.adapter = adapter
        viewPager.currentItem = positionSelect
        // The counter is 1-based, so opening at position 2 with 5 images shows "3/5".
        txtCount.text = "${positionSelect + 1}/${imgList.size}"
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Updated continuously while scrolling, using the position reported by
                // onPageScrolled.
                txtCount.text = "${position + 1}/${imgList.size}"
            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

    }
}
