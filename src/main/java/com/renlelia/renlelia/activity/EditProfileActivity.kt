/*
 * Lets the user edit their profile (name, phone, postcode, state and photo) and saves it to the
 * server through SavePersonalDetailsViewModel. initView wires the views and a postcode watcher
 * that derives the state, then setData fills the form from the stored login response; the watcher
 * must exist before setData so the loaded postcode also sets the state fields. The postcode
 * watcher and the state dialog both write stateAbbreviationAPI, which isValid and
 * savePersonalDetailsAPI later read when the Save button is tapped. Photo picking goes from a
 * gallery or camera result, through cropping, to mediaUpload. When opened with the social-auth
 * extra, the phone fields are hidden and a successful save moves on to CategoriesSelectActivity.
 */
package com.renlelia.renlelia.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.StateAdapter
import com.renlelia.renlelia.databinding.ActivityEditProfileBinding
import com.renlelia.renlelia.databinding.DialogStateBinding
import com.renlelia.renlelia.libutil.imagecropper.CropImage
import com.renlelia.renlelia.model.request.SavePersonalDetailsRequest
import com.renlelia.renlelia.model.response.StateModel
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.FileUtils
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.SavePersonalDetailsViewModel
import java.io.File

class EditProfileActivity : BaseActivity(), View.OnClickListener {

    /**
     * The view binding is inflated lazily, on first access, which happens in onCreate's
     * setContentView; every later view access goes through this same instance.
     */
    val b: ActivityEditProfileBinding by lazy {
        ActivityEditProfileBinding.inflate(getLayoutInflater())
    }

    lateinit var stateAdapter: StateAdapter
    /**
     * Filled with eight Australian states and territories in initView, and shown by stateDialog
     * through StateAdapter.
     */
    val stateList = ArrayList<StateModel>()
    /**
     * The state abbreviation sent to the API, such as "NSW". The postcode watcher, the state
     * dialog and setData's stored value all overwrite it, and the last writer wins.
     */
    var stateAbbreviationAPI = ""

    val savePersonalDetailsViewModel by viewModels<SavePersonalDetailsViewModel>()

    /**
     * Holds the digits of the country code chosen in the picker, such as "61".
     * savePersonalDetailsAPI falls back to "91" when it is empty.
     */
    var phoneCode = ""
    /**
     * Copied from etPhone each time isValid runs, so the request always carries the text that was
     * last validated.
     */
    var phoneNumber = ""
    /**
     * Set by the postcode watcher. The Save button refuses to submit unless it is true.
     */
    var isValidPostCode = false
    /**
     * The full state name. isValid treats an empty value as an invalid postcode.
     */
    var selectedState = ""

    var phoneNumberIsValidOrNot = false

    /**
     * Copies isSocialAuth in initView. The save success handler reads it to decide whether to open
     * CategoriesSelectActivity.
     */
    private var isRegisterUsingSocialAuth: Boolean = false

    private var isSocialAuth:Boolean = false
    private val isSocialAuthString: String = "isSocialAuth"

    /**
     * Replaced with "More Profile Information" for social-auth users before being shown in the top
     * bar.
     */
    private var topBarText: String = "Edit Profile"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()



    }



    private fun initView() {

        // The boolean extra keyed "isSocialAuth" defaults to false, so a plain launch gets the
        // full edit form with back button and phone fields.
        isSocialAuth = intent.getBooleanExtra(isSocialAuthString, false)


        // Prefills names passed by the social sign-in. setData runs later and overwrites them if
        // the stored profile already has a first name.
        if(isSocialAuth){
            b.etFirstName.setText(intent.getStringExtra("first_name")?:"")
            b.etLastName.setText(intent.getStringExtra("last_name")?:"")
        }


        // Social-auth users cannot go back from this screen and are not asked for a phone number;
        // isValid also skips the phone check for them.
        if(isSocialAuth){
            b.llUp.ivBack.visibility = View.GONE
            b.tvPhoneNumber.visibility = View.GONE
            b.phoneNumberRL.visibility = View.GONE
        }else{
            b.llUp.ivBack.visibility = View.VISIBLE
            b.tvPhoneNumber.visibility = View.VISIBLE
            b.phoneNumberRL.visibility = View.VISIBLE
        }

        if(isSocialAuth)  topBarText = "More Profile Information"

        isRegisterUsingSocialAuth = isSocialAuth

        b.llUp.txtTitle.setText(topBarText)
        b.llUp.ivBack.setOnClickListener(this)
        b.etState.setOnClickListener(this)
        b.profileImg.setOnClickListener(this)
        b.btnSave.setOnClickListener(this)

        // The listener stores only the selected code's digits; before any change, phoneCode keeps
        // whatever setData loaded.
        b.countryCodePickerView.setOnCountryChangeListener {
            Log.d("PPPPPP", b.countryCodePickerView.selectedCountryCode)
            phoneCode = b.countryCodePickerView.selectedCountryCode
        }

        // Shows an example number for the selected country as the phone field's hint.
        b.countryCodePickerView.setHintExampleNumberEnabled(true)

        stateList.add(StateModel("Australian Capital Territory", "ACT"))
        stateList.add(StateModel("New South Wales", "NSW"))
        stateList.add(StateModel("Northern Territory", "NT"))
        stateList.add(StateModel("Queensland", "QLD"))
        stateList.add(StateModel("South Australia", "SA"))
        stateList.add(StateModel("Tasmania", "TAS"))
        stateList.add(StateModel("Victoria", "VIC"))
        stateList.add(StateModel("Western Australia", "WA"))

        // Derives the state from the postcode as the user types. Ranges are checked in order and
        // do not overlap; a code in none of them clears the state text and marks the postcode
        // invalid.
        b.etPostCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A count of zero means characters were removed, not inserted, which drops to the
                // else branch that clears the state.
                if (count != 0) {
                    // The whole current text is parsed, so leading zeros vanish: "0200" becomes
                    // 200.
                    val postCodeData: Int = s.toString().toInt()

                    // Lookup waits for at least four characters. With fewer, the state and
                    // validity flag are left as they were.
                    if (s!!.length >= 4) {
                        // Worked example: "0200" parses to 200 and lands here as ACT; "2605" falls
                        // in 2600..2618, also ACT, not in the NSW ranges that surround it.
                        if (postCodeData in 200..299) {
                            //ACT
                            isValidPostCode = true
                            selectedState = "Australian Capital Territory"
                            stateAbbreviationAPI = "ACT"
                            b.etState.setText("Australian Capital Territory")
                        } else if (postCodeData in 2600..2618) {
                            //ACT
                            isValidPostCode = true
                            selectedState = "Australian Capital Territory"
                            stateAbbreviationAPI = "ACT"
                            b.etState.setText("Australian Capital Territory")
                        } else if (postCodeData in 2900..2920) {
                            //ACT
                            isValidPostCode = true
                            selectedState = "Australian Capital Territory"
                            stateAbbreviationAPI = "ACT"
                            b.etState.setText("Australian Capital Territory")
                        } else if (postCodeData in 1000..2599) {
                            //NSW
                            isValidPostCode = true
                            selectedState = "New South Wales"
                            stateAbbreviationAPI = "NSW"
                            b.etState.setText("New South Wales")
                        } else if (postCodeData in 2619..2899) {
                            //NSW
                            isValidPostCode = true
                            selectedState = "New South Wales"
                            stateAbbreviationAPI = "NSW"
                            b.etState.setText("New South Wales")
                        } else if (postCodeData in 2921..2999) {
                            //NSW
                            isValidPostCode = true
                            selectedState = "New South Wales"
                            stateAbbreviationAPI = "NSW"
                            b.etState.setText("New South Wales")
                        } else if (postCodeData in 800..999) {
                            //NT
                            isValidPostCode = true
                            selectedState = "Northern Territory"
                            stateAbbreviationAPI = "NT"
                            b.etState.setText("Northern Territory")
                        } else if (postCodeData in 4000..4999) {
                            //QLD
                            isValidPostCode = true
                            selectedState = "Queensland"
                            stateAbbreviationAPI = "QLD"
                            b.etState.setText("Queensland")
                        } else if (postCodeData in 9000..9999) {
                            //QLD
                            isValidPostCode = true
                            selectedState = "Queensland"
                            stateAbbreviationAPI = "QLD"
                            b.etState.setText("Queensland")
                        } else if (postCodeData in 5000..5999) {
                            //SA
                            isValidPostCode = true
                            selectedState = "South Australia"
                            stateAbbreviationAPI = "SA"
                            b.etState.setText("South Australia")
                        } else if (postCodeData in 7000..7999) {
                            //TAS
                            isValidPostCode = true
                            selectedState = "Tasmania"
                            stateAbbreviationAPI = "TAS"
                            b.etState.setText("Tasmania")
                        } else if (postCodeData in 3000..3999) {
                            //VIC
                            isValidPostCode = true
                            selectedState = "Victoria"
                            stateAbbreviationAPI = "VIC"
                            b.etState.setText("Victoria")
                        } else if (postCodeData in 8000..8999) {
                            //VIC
                            isValidPostCode = true
                            selectedState = "Victoria"
                            stateAbbreviationAPI = "VIC"
                            b.etState.setText("Victoria")
                        } else if (postCodeData in 6000..6797) {
                            //WA
                            isValidPostCode = true
                            selectedState = "Western Australia"
                            stateAbbreviationAPI = "WA"
                            b.etState.setText("Western Australia")
                        } else if (postCodeData in 6800..6999) {
                            //WA
                            isValidPostCode = true
                            selectedState = "Western Australia"
                            stateAbbreviationAPI = "WA"
                            b.etState.setText("Western Australia")
                        } else {
                            isValidPostCode = false
                            b.etState.setText("")
                        }
                    }

                } else {
                    isValidPostCode = false
                    b.etState.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Must run after the watcher is attached: setting the stored postcode fires the watcher,
        // which fills selectedState, stateAbbreviationAPI and isValidPostCode for an existing
        // profile.
        setData()

    }

    /**
     * A single handler for the back button, state field, profile image and Save button, dispatched
     * by view id.
     */
    override fun onClick(v: View) {

        val id = v.id
        if (id == R.id.btnSave) {


            // isValid shows its own message on failure. The postcode range check only runs after
            // every field check has passed.
            if (isValid()) {

                if (isValidPostCode) {
                    savePersonalDetailsAPI()
                } else {
                    Toast.makeText(this, "Please enter valid postcode.", Toast.LENGTH_SHORT).show()
                }


            }


        } else if (id == R.id.ivBack) {

            onBackPressedDispatcher.onBackPressed()

        } else if (id == R.id.etState) {

            stateDialog()

        } else if (id == R.id.profileImg) {

            selectImage()

        }

    }

    /**
     * Builds the save request from the current form and observes the view model's LiveData for the
     * outcome. Without a network connection it only calls netWorkNotAvailable.
     */
    private fun savePersonalDetailsAPI() {


        if (getUtils().isNetworkAvailable()) {

            // The stored token string is sent in the request field that this code labels as the
            // user id.
            val userId = getPref().getString(Const.token).toString()
            // The full name is the trimmed first and last names joined by a single space, then
            // passed through capitaliseName.
            val name =
                getUtils().capitaliseName(b.etFirstName.text.toString().trim() + " " + b.etLastName.text.toString().trim())
            val firstName = getUtils().capitaliseName(b.etFirstName.text.toString().trim())
            val lastName = getUtils().capitaliseName(b.etLastName.text.toString().trim())
            val encodedImage = getImageName()
            val postCode = b.etPostCode.text.toString().trim()
            val state = b.etState.text.toString().trim()

            // An empty phoneCode falls back to "91". A picker value of "61" becomes "+61".
            val phoneCodeLocal = phoneCode.ifEmpty { "91" }
            val finalPhoneCode = "+$phoneCodeLocal"

            val role = Const.role

            val request = SavePersonalDetailsRequest(
                SavePersonalDetailsRequest.Data(
                    "1",
                    userId,
                    name,
                    firstName,
                    lastName,
                    encodedImage,
                    phoneNumber,
                    postCode,
                    state,
                    stateAbbreviationAPI,
                    "",
                    "",
                    finalPhoneCode,
                    role
                )
            )


            // Clearing the last value first stops a result from an earlier save being delivered
            // straight to the new observer, since LiveData replays its current value on observe.
            savePersonalDetailsViewModel._response.value = null
            savePersonalDetailsViewModel.savePersonalDetails(request)
            getUtils().showTProgress()
            // Dropping earlier observers keeps repeated Save taps from stacking handlers that
            // would each react to a single response.
            savePersonalDetailsViewModel.getResponse().removeObservers(this)
            savePersonalDetailsViewModel.getResponse().observe(this, Observer { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // Status "1" means success: the returned data is stored as JSON under
                        // "userData", the screen closes, and social-auth users are first sent on
                        // to category selection. Any other status goes to checkStatus with the
                        // server's message.
                        if (response.data!!.status == "1") {
                            getPref().setString("userData", Gson().toJson(response.data))
                            getUtils().showToast("Profile details have been updated successfully")

                            if(isRegisterUsingSocialAuth){
                                startActivity(Intent(getActivity(), CategoriesSelectActivity::class.java))
                            }

                            finish()
                        } else {
                            checkStatus(response.data.message, response.data.status)
                        }
                    }

                    is NetworkResult.Error -> {
                        getUtils().dismissTProgress()
                        getUtils().showToast(response.message)
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            })


        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Gallery and camera results are both handed to beginCrop, and a successful crop then replaces
     * the image file and calls mediaUpload for the profile image view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code of 0 is ignored entirely.
        if (requestCode == 0) return

        if (requestCode == GALLERY && resultCode == RESULT_OK) {
            if (null != data) {
                val imageUri = data.data

                // The picked image is set as the file before cropping. If cropping succeeds, the
                // cropped file replaces it.
                setFileImage(File(FileUtils.getPath(this, imageUri)))

                beginCrop(imageUri)
            }
        } else if (requestCode == CAMERA && resultCode == Activity.RESULT_OK) {
            // path holds the camera output location. The decode uses default options and its
            // bitmap is not kept.
            val f = File(path)
            val options = BitmapFactory.Options()

            BitmapFactory.decodeFile(f.absolutePath, options)
            val imageUri = Uri.fromFile(File(path))
            setFileImage(File(FileUtils.getPath(this, imageUri)))
            beginCrop(imageUri)
        }
        // Checked separately from the branches above, since the crop screen reports back with its
        // own request code.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.getUri()
                setFileImage(File(resultUri.path))
                mediaUpload( b.profileImg)
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result.error
                getUtils().showToast(error.localizedMessage)
            }
        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Fills the form from the stored login response, but only when it has a non-empty first name;
     * otherwise the fields keep their defaults or the social-auth prefill.
     */
    private fun setData() {
        if (getLoginResponse().data.firstName.length > 0) {

            Log.d("PPPPPP", getLoginResponse().data.phone_code)

            Log.d("PPPPPP", getLoginResponse().data.phone)

            b.etFirstName.setText(getLoginResponse().data.firstName)
            b.etLastName.setText(getLoginResponse().data.lastName)
            // Setting the postcode fires the watcher. The stored state name and abbreviation below
            // are then set over whatever the watcher derived.
            b.etPostCode.setText(getLoginResponse().data.postCode)
            b.etState.setText(getLoginResponse().data.stateName)

            stateAbbreviationAPI = getLoginResponse().data.stateAbbreviation

            // The loader is built with the SVG decoder so SVG profile image URLs can be shown. The
            // placeholder is shown while loading and when loading fails.
            val imageLoader = ImageLoader.Builder(getActivity())
                .componentRegistry {
                    add(SvgDecoder(getActivity()))
                }
                .build()
            imageLoader.enqueue(
                ImageRequest.Builder(getActivity())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .data(getLoginResponse().data.profileImageUrl)
                    .target(b.profileImg)
                    .build()
            )

            phoneCode = getLoginResponse().data.phone_code
            b.etPhone.setText(getLoginResponse().data.phone)

            // The stored code is split on "+" and the last part is kept: "+61" gives "61", then 61
            // is selected in the picker. A bare "+" leaves an empty part, which falls back to
            // "91".
            if (phoneCode.isNotEmpty()) {
                val code = phoneCode.split("+").last().ifEmpty {
                    "91"
                }
                b.countryCodePickerView.setCountryForPhoneCode(code.toInt())
            }

            // Links etPhone to the picker so the picker can report whether the entered number is
            // valid for the selected country; the listener below records that in
            // phoneNumberIsValidOrNot.
            b.countryCodePickerView.registerCarrierNumberEditText(b.etPhone)
            b.countryCodePickerView.setPhoneNumberValidityChangeListener { isValidNumber ->
                phoneNumberIsValidOrNot = isValidNumber
            }


        }

    }

    /**
     * Opens a fully expanded bottom sheet listing stateList. Choosing a row sets the state name,
     * selectedState and stateAbbreviationAPI, then closes the sheet. Continue and the close icon
     * only dismiss it.
     */
    private fun stateDialog() {

        // The lazy delegate is local, so each call inflates a new dialog layout.
        val binding: DialogStateBinding by lazy {
            DialogStateBinding.inflate(getLayoutInflater())
        }

        val dialog = BottomSheetDialog(getActivity(), R.style.MyDialog)
        dialog.setContentView(binding.root)

        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)

        // A new adapter is created on every open, which replaces the field value from any earlier
        // dialog.
        stateAdapter = StateAdapter(getActivity(), stateList,
            object : StateAdapter.CallBackListener {
                override fun onClick(stateName: String, stateAbbreviation: String) {

                    stateAbbreviationAPI = ""

                    stateAbbreviationAPI = stateAbbreviation

                    b.etState.setText(stateName)

                    selectedState = stateName

                    dialog.dismiss()

                }
            })

        binding.rvImg.setAdapter(stateAdapter)
        stateAdapter.notifyDataSetChanged()

        binding.btnContinue.setOnClickListener(View.OnClickListener {

            dialog.dismiss()
        })

        binding.closeImg.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.show()

    }

    /**
     * Checks the fields in order and keeps only the first failing message, focusing that field
     * when the message names it. It returns true only when no message was set, showing the message
     * and hiding the keyboard otherwise.
     */
    private fun isValid(): Boolean {
        var msg = ""

        // This side effect sets the phoneNumber field that savePersonalDetailsAPI puts in the
        // request.
        phoneNumber = b.etPhone.text.toString()

        if (b.etFirstName.text.toString().trim().isEmpty()) {
            msg = "Please enter first name"
            b.etFirstName.requestFocus()
        }  else if (b.etPhone.text.toString().trim().isEmpty() && !isSocialAuth) {
            msg = "Please enter phone number"
            b.etPhone.requestFocus()
        }
        else if (b.etPostCode.text.toString().trim().isEmpty()) {
            msg = "Please enter postcode"
            b.etPostCode.requestFocus()
        } else if (selectedState == "") {
            msg = "Please enter valid postcode"
        }

        if (msg.trim().isNotEmpty()) {
            getUtils().hideKeyBoardFromView()
            getUtils().showToast(msg)
        }
        return msg.trim().isEmpty()
    }
}
