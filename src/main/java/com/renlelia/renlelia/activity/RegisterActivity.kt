/*
 * Runs a sign-up screen that registers a user either from a form (names, email, postcode,
 * password, phone) or through Facebook or Google sign-in. onCreate binds the views and then
 * prepares both social providers. Typing a postcode fills the state field from fixed numeric
 * ranges. The register button validates the form before signUpAPI sends a SignupRequest through
 * SignUpViewModel. A social sign-in ends in socialLoginAPI, which sends a SocialLoginRequest
 * through SocialLoginViewModel and, by the returned status, stores the session in preferences and
 * opens the profile, dashboard, OTP or password screen.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.renlelia.renlelia.R
import com.renlelia.renlelia.adapter.StateAdapter
import com.renlelia.renlelia.blurView.RenderScriptBlur
import com.renlelia.renlelia.databinding.ActivityRegisterBinding
import com.renlelia.renlelia.databinding.DialogStateBinding
import com.renlelia.renlelia.model.request.SignupRequest
import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.model.response.StateModel
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.util.makeLinksWithFont
import com.renlelia.renlelia.viewModel.SignUpViewModel
import com.renlelia.renlelia.viewModel.SocialLoginViewModel
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject

class RegisterActivity : BaseActivity(),
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every view
     * lookup in this class goes through this binding.
     */
    val b: ActivityRegisterBinding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    val signUpViewModel: SignUpViewModel by viewModels()
    /**
     * Created in facebookLogin. onActivityResult dereferences it for every result, so
     * facebookLogin must run first, which onCreate ensures.
     */
    var callbackManager: CallbackManager? = null
    private var googleApiClient: GoogleApiClient? = null
    private var googleSignInClient: GoogleSignInClient? = null
    private var googleSignIn: SignInButton? = null
    /**
     * Built from the Facebook id or the Google photo URL and written to the log.
     */
    var profile_pic: URL? = null
    /**
     * Assigned only inside stateDialog, which builds a new adapter each time the sheet opens.
     */
    lateinit var stateAdapter: StateAdapter
    /**
     * Dialling code of the selected country. isValid strips this many leading characters from the
     * picker's full number to get phoneNumber.
     */
    var phoneCode = ""
    var stateNameApi = ""
    /**
     * Filled together with selectedState by the postcode watcher or the state sheet, and sent by
     * signUpAPI as the state abbreviation.
     */
    var stateAbbreviationApi = ""
    var phoneNumber = ""
    /**
     * Mirrors the picker's validity callback for the typed number.
     */
    var phoneNumberIsValidOrNot = true
    /**
     * State name sent by signUpAPI. It is set only when a postcode maps to a state or a row is
     * picked in the state sheet.
     */
    var selectedState = ""
    /**
     * Starts true and is recomputed on each postcode edit. The register button and the state field
     * both check it.
     */
    var isValidPostCode = true
    private val EMAIL = "email"
    private val PUBLIC_PROFILE = "public_profile"
    private val isSocialAuthString = "isSocialAuth"
    var id: String? = ""
    var name: String? = ""
    var emailId = ""
    var authId = ""
    /**
     * Request code passed to startActivityForResult in signInGoogle and matched in
     * onActivityResult to pick out the Google result.
     */
    var RC_SIGN_IN = 4732
    private val socialLoginViewModel: SocialLoginViewModel by viewModels()
    /**
     * Choices shown in the state sheet, filled once in initView.
     */
    val stateList = ArrayList<StateModel>()

    /**
     * The views and listeners are set up before the Facebook and Google clients. Both clients use
     * bound views (fbLoginButton, googleButton).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
        fullScreen()
        facebookLogin()
        googleLogin()
    }

    private fun initView() {
        phoneCode = ""
        Log.d("HERERERE", "")

        // Keeps phoneCode in step with the selected country. phoneCode stays "" until this
        // listener fires.
        b.countryCodePickerView.setOnCountryChangeListener {
            val code = b.countryCodePickerView.selectedCountryCode

            phoneCode = code
        }
        // Loads the raw background resource into bgImg and caches the decoded resource on disk.
        Glide.with(this).load(R.raw.onbording_sreen).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(b.bgImg)

        // Preselects the country for dialling code 61. It then binds etPhone so the picker formats
        // and checks what is typed there.
        b.countryCodePickerView.setCountryForPhoneCode(61)
        b.countryCodePickerView.registerCarrierNumberEditText(b.etPhone)

        // Fires whenever the typed number switches between valid and invalid for the selected
        // country.
        b.countryCodePickerView.setPhoneNumberValidityChangeListener {
            if (it) {
                phoneNumberIsValidOrNot = true
            } else {
                phoneNumberIsValidOrNot = false
            }
        }

        b.countryCodePickerView.registerCarrierNumberEditText(b.etPhone)
        // Shows an example number for the selected country as the hint of etPhone.
        b.countryCodePickerView.setHintExampleNumberEnabled(true)


        // The window background is used to clear each blurred frame, so the blur is drawn over an
        // opaque base.
        val windowBackground = window.decorView.background

        // Blurs the content of the root view behind BlurView with a radius of 12.
        b.BlurView.setupWith(b.root as ViewGroup)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(12f)

        // Turns the terms and privacy phrases inside txtTcPp into clickable links in the given
        // font and colour. Both links open PrivacyAndTermsActivity, and the Is_Privacy extra picks
        // which document it shows.
        makeLinksWithFont(
            b.txtTcPp,
            R.font.jost_regular,
            R.color.text_tc_blue,
            Pair(getString(R.string.t_and_c), View.OnClickListener {
                startActivity(
                    Intent(getActivity(), PrivacyAndTermsActivity::class.java)
                        .putExtra("Is_Privacy", false)
                )
            }),
            Pair(getString(R.string.privacy_policy), View.OnClickListener {
                startActivity(
                    Intent(getActivity(), PrivacyAndTermsActivity::class.java)
                        .putExtra("Is_Privacy", true))
            }))


        // These views report clicks to onClick below, with this activity as the listener.
        b.ivFb.setOnClickListener(this)
        b.ivGoogle.setOnClickListener(this)
        b.btnRegister.setOnClickListener(this)
        b.ivBack.setOnClickListener(this)
        b.etState.setOnClickListener(this)
        b.checkPswdHide.setOnClickListener(this)

        // Eight states and territories, each with the abbreviation that goes to the API. The order
        // here is the order shown in the state sheet.
        stateList.add(StateModel("Australian Capital Territory", "ACT"))
        stateList.add(StateModel("New South Wales", "NSW"))
        stateList.add(StateModel("Northern Territory", "NT"))
        stateList.add(StateModel("Queensland", "QLD"))
        stateList.add(StateModel("South Australia", "SA"))
        stateList.add(StateModel("Tasmania", "TAS"))
        stateList.add(StateModel("Victoria", "VIC"))
        stateList.add(StateModel("Western Australia", "WA"))

        // Derive the state from the postcode range
        b.etPostCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit. count is the number of characters just inserted, so any deletion
            // (count 0) clears the state and marks the postcode invalid, even if the remaining
            // text would match; typing again recomputes both. The text is parsed before the length
            // check, so leading zeros count toward the length. For example, "0800" parses to 800,
            // has length 4 and maps to Northern Territory, while "800" is rejected as shorter than
            // 4.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count != 0) {
                    val inputNumber = Integer.parseInt(s.toString())
                    if (s.length < 4) {
                        isValidPostCode = false
                        return
                    }
                    // The ACT and NSW ranges interleave. 2600..2618 and 2900..2920 are ACT, while
                    // 1000..2599, 2619..2899 and 2921..2999 are NSW. For example, 2610 gives ACT,
                    // 2620 gives NSW and 2910 gives ACT.
                    if (inputNumber in 200..299) {
                        isValidPostCode = true
                        selectedState = "Australian Capital Territory"
                        b.etState.setText("Australian Capital Territory")
                        stateAbbreviationApi = "ACT"
                    } else if (inputNumber in 2600..2618) {
                        isValidPostCode = true
                        selectedState = "Australian Capital Territory"
                        b.etState.setText("Australian Capital Territory")
                        stateAbbreviationApi = "ACT"
                    } else if (inputNumber in 2900..2920) {
                        isValidPostCode = true
                        selectedState = "Australian Capital Territory"
                        b.etState.setText("Australian Capital Territory")
                        stateAbbreviationApi = "ACT"
                    } else if (inputNumber in 1000..2599) {
                        isValidPostCode = true
                        selectedState = "New South Wales"
                        b.etState.setText("New South Wales")
                        stateAbbreviationApi = "NSW"
                    } else if (inputNumber in 2619..2899) {
                        isValidPostCode = true
                        selectedState = "New South Wales"
                        b.etState.setText("New South Wales")
                        stateAbbreviationApi = "NSW"
                    } else if (inputNumber in 2921..2999) {
                        isValidPostCode = true
                        selectedState = "New South Wales"
                        b.etState.setText("New South Wales")
                        stateAbbreviationApi = "NSW"
                    } else if (inputNumber in 800..999) {
                        isValidPostCode = true
                        selectedState = "Northern Territory"
                        b.etState.setText("Northern Territory")
                        stateAbbreviationApi = "NT"
                    } else if (inputNumber in 4000..4999) {
                        isValidPostCode = true
                        selectedState = "Queensland"
                        b.etState.setText("Queensland")
                        stateAbbreviationApi = "QLD"
                    } else if (inputNumber in 9000..9999) {
                        isValidPostCode = true
                        selectedState = "Queensland"
                        b.etState.setText("Queensland")
                        stateAbbreviationApi = "QLD"
                    } else if (inputNumber in 5000..5999) {
                        isValidPostCode = true
                        selectedState = "South Australia"
                        b.etState.setText("South Australia")
                        stateAbbreviationApi = "SA"
                    } else if (inputNumber in 7000..7999) {
                        isValidPostCode = true
                        selectedState = "Tasmania"
                        b.etState.setText("Tasmania")
                        stateAbbreviationApi = "TAS"
                    } else if (inputNumber in 3000..3999) {
                        isValidPostCode = true
                        selectedState = "Victoria"
                        b.etState.setText("Victoria")
                        stateAbbreviationApi = "VIC"
                    } else if (inputNumber in 8000..8999) {
                        isValidPostCode = true
                        selectedState = "Victoria"
                        b.etState.setText("Victoria")
                        stateAbbreviationApi = "VIC"
                    } else if (inputNumber in 6000..6797) {
                        isValidPostCode = true
                        selectedState = "Western Australia"
                        b.etState.setText("Western Australia")
                        stateAbbreviationApi = "WA"
                    } else if (inputNumber in 6800..6999) {
                        isValidPostCode = true
                        selectedState = "Western Australia"
                        b.etState.setText("Western Australia")
                        stateAbbreviationApi = "WA"
                    } else {
                        isValidPostCode = false
                        b.etState.setText("")
                    }
                } else {
                    // Reached when characters are deleted rather than typed.
                    isValidPostCode = false
                    b.etState.setText("")
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * Re-enables the register button whenever the screen returns to the foreground. This covers
     * the case where status "3" opened the OTP screen and left the button disabled.
     */
    override fun onResume() {
        super.onResume()
        b.btnRegister.isEnabled = true
    }

    /**
     * Handles clicks from the views registered in initView.
     */
    override fun onClick(v: View) {

        when (v.id) {
            R.id.iv_fb -> {
                // The custom Facebook icon forwards its click to fbLoginButton, whose callback is
                // registered in facebookLogin.
                b.fbLoginButton.performClick()
            }

            R.id.iv_google -> {

                signInGoogle()
            }
            R.id.btnRegister -> {
                // isValid shows its own message on failure. The postcode range is checked
                // separately because isValid only checks that the postcode is not empty. Disabling
                // the button blocks a second submit until a response, a failure or onResume
                // enables it again.
                if (isValid()) {
                    if (isValidPostCode) {
                        b.btnRegister.isEnabled = false
                        signUpAPI()
                    } else {
                        b.btnRegister.isEnabled = true
                        Toast.makeText(
                            this@RegisterActivity,
                            "Please enter valid postcode.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            R.id.btnLogin -> {

                startActivity(Intent(getActivity(), LoginActivity::class.java))
            }

            R.id.ivBack -> {
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.checkPswdHide -> {
                // Checked masks the password and unchecked shows it as plain text. The selection
                // is then put back at the end of the text after the swap.
                if (b.checkPswdHide.isChecked) {
                    b.etPass.transformationMethod = PasswordTransformationMethod()
                } else {
                    b.etPass.transformationMethod = null
                }
                b.etPass.setSelection(b.etPass.length())
            }

            // Tapping the state field only warns about the postcode, because the state is filled
            // by the postcode watcher.
            R.id.etState -> if (!isValidPostCode) {
                Toast.makeText(this, "Please enter valid postcode", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * With no network, the button is re-enabled and netWorkNotAvailable is called. Otherwise the
     * form is sent, and the result arrives through the view model's LiveData.
     */
    private fun signUpAPI() {
        if (getUtils().isNetworkAvailable()) {
            val email = b.etEmail.text.toString().trim()
            // Each name is trimmed and passed through capitaliseName. fullName joins the two
            // trimmed names with one space and capitalises the whole string.
            val firstName = getUtils().capitaliseName(b.etFirstName.text.toString().trim())
            val lastName = getUtils().capitaliseName(b.etLastName.text.toString().trim())
            val fullName = getUtils().capitaliseName("${b.etFirstName.text.toString().trim()} ${b.etLastName.text.toString().trim()}")
            val password = b.etPass.text.toString().trim()
            val role = Const.role
            val provider = ""
            val stateAbbreviation = stateAbbreviationApi
            val stateName = selectedState
            val postCode = b.etPostCode.text.toString().trim()
            val timeZone = "${getPref().getString(Const.timezone)}"


            // The arguments are positional, so their order must match the SignupRequest.Data
            // constructor. The literal "" and "1" values are sent as they are.
            val data = SignupRequest.Data(
                email,
                firstName,
                lastName,
                fullName,
                "",
                "1",
                "",
                "",
                password,
                "",
                provider,
                role,
                stateAbbreviation,
                stateName,
                postCode,
                timeZone
            )
            val signUpRequest = SignupRequest(data)
            // Clearing the old value first keeps the observe call below from receiving the
            // previous result at once, since LiveData hands its current value to a new observer.
            signUpViewModel._response.value = null
            signUpViewModel.signUp(signUpRequest)
            getUtils().showTProgress()

            // Removing earlier observers means repeated submits leave a single observer, so each
            // result is handled once.
            signUpViewModel.response.removeObservers(this@RegisterActivity)
            signUpViewModel.response.observe(this@RegisterActivity) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // Status "1" only re-enables the button. Status "3" opens OTPActivity with
                        // the typed email and leaves the button disabled until onResume. Any other
                        // status re-enables the button and goes to checkStatus.
                        if (response.data!!.status == "1") {
                            b.btnRegister.isEnabled = true
                            getUtils().dismissTProgress()
                        } else if (response.data!!.status == "3") {
                            startActivity(
                                Intent(getActivity(), OTPActivity::class.java).putExtra(
                                    "EmailId",
                                    b.etEmail.text.toString().trim()
                                )
                            )

                        } else {
                            b.btnRegister.isEnabled = true
                            checkStatus(response.data!!.message, response.data!!.status)
                        }
                        // Reset after handling so a later observe does not replay this success.
                        signUpViewModel._response.value = null
                    }

                    is NetworkResult.Error -> {
                        // On failure the button is enabled again so the user can retry.
                        b.btnRegister.isEnabled = true
                        getUtils().dismissTProgress()
                    }

                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }
        } else {
            b.btnRegister.isEnabled = true
            netWorkNotAvailable()
        }
    }

    //select state
    private fun stateDialog() {
        // Opens a fully expanded bottom sheet listing stateList. Picking a row writes the state
        // name to etState and selectedState, writes its abbreviation to stateAbbreviationApi, and
        // then closes the sheet.
        val binding by lazy { DialogStateBinding.inflate(layoutInflater) }
        val dialog = BottomSheetDialog(getActivity(), R.style.MyDialog)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        stateAdapter = StateAdapter(getActivity(), stateList, object : StateAdapter.CallBackListener {
            override fun onClick(stateName: String, stateAbbreviation: String) {
                stateNameApi = ""
                stateAbbreviationApi = ""
                stateNameApi = selectedState
                stateAbbreviationApi = stateAbbreviation
                b.etState.setText(stateName)
                selectedState = stateName
                dialog.dismiss()
            }
        })

        // The adapter is created fresh above, with its row callback bound to this dialog instance,
        // so it can dismiss the right sheet.
        binding.rvImg.setAdapter(stateAdapter)
        stateAdapter.notifyDataSetChanged()

        // Continue and the close icon both just dismiss the sheet, leaving the current selection
        // unchanged.
        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
        }

        binding.closeImg.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Checks the fields in a fixed order and keeps only the first failure: first name, email
     * present, email format, postcode present, password present, then the password rules. On
     * failure it focuses the offending field, hides the keyboard and shows the message. It returns
     * true only when no message was set.
     */
    private fun isValid(): Boolean {
        var errorMessage: String? = ""
        // fullNumber from the picker starts with the dialling code. For example, "61412345678"
        // with phoneCode "61" leaves phoneNumber as "412345678".
        val validMobile = b.countryCodePickerView.fullNumber
        phoneNumber = validMobile.substring(phoneCode.length)

        if (b.etFirstName.text.toString().trim().isEmpty()) {
            errorMessage = "Please enter your first name"
            b.etFirstName.requestFocus()
        } else if (b.etEmail.text.toString().trim().isEmpty()) {
            errorMessage = "Please enter email address"
            b.etEmail.requestFocus()
        }
        else if (b.etEmail.text.toString().trim().isNotEmpty()
            && !Patterns.EMAIL_ADDRESS.matcher(b.etEmail.text.toString().trim()).matches()
        ) {
            errorMessage = "Enter a valid email address"
            b.etEmail.requestFocus()
        }
        else if (b.etPostCode.text.toString().trim().isEmpty()) {
            errorMessage = "Please enter postcode"
            b.etPostCode.requestFocus()
        } else if (b.etPass.text.toString().trim().isEmpty()) {
            errorMessage = "Please enter password"
            b.etPass.requestFocus()
        } else if (b.etPass.text.toString().trim().isNotEmpty()) {
            val password = b.etPass.text.toString().trim()
            // The detailed rules run only when getUtils().isValidPassword rejects the password.
            // They report the first rule broken, in the order listed below. For example,
            // "abcdefg1" has a digit and a lower case letter but no upper case letter, so it gets
            // the upper case message.
            if (!getUtils().isValidPassword(password)) {
                if (!password.matches(".*[0-9].*".toRegex())
                ) {
                    errorMessage = "Password should contain at least 1 digit"
                    b.etPass.requestFocus()
                } else if (!password.matches(".*[a-z].*".toRegex())) {
                    errorMessage = "Password should contain at least 1 lower case letter"
                    b.etPass.requestFocus()
                } else if (!password.matches(".*[A-Z].*".toRegex())) {
                    errorMessage = "Password should contain at least 1 upper case letter"
                    b.etPass.requestFocus()
                } else if (!password.matches(".*[a-zA-Z].*".toRegex())) {
                    errorMessage = "Password should contain a letter"
                    b.etPass.requestFocus()
                } else if (!password.matches(".{8,}".toRegex())) {
                    errorMessage = "Password should contain 8 characters"
                    b.etPass.requestFocus()
                } else if (!password.matches("[^a-zA-Z0-9 ]".toRegex())) {
                    errorMessage = "Password must contain one special character"
                    b.etPass.requestFocus()
                }
            }
        }
        if (errorMessage!!.trim().isNotEmpty()) {
            getUtils().hideKeyBoardFromView()
            getUtils().showToast(errorMessage)
        }
        return errorMessage.trim { it <= ' ' }.isEmpty()
    }

    //facebook login
    private fun facebookLogin() {
        // Any earlier Facebook session is logged out before the SDK is initialised. The
        // callbackManager is then created, and onActivityResult feeds it the login result.
        LoginManager.getInstance().logOut()
        FacebookSdk.sdkInitialize(this.applicationContext)
        callbackManager = CallbackManager.Factory.create()
        // Asks Facebook for email and public profile read permissions.
        b.fbLoginButton.setReadPermissions(listOf(EMAIL, PUBLIC_PROFILE))
        try {
            // Logs a Base64 SHA digest of each signing certificate of the package. A missing
            // package or digest algorithm is ignored, and setup continues.
            val info = packageManager.getPackageInfo(
                "com.renlelia.renlelia",
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        // The login button reports to this callback through callbackManager.
        callbackManager?.let {
            b.fbLoginButton.registerCallback(
                it,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        // On success, a Graph "me" request fetches the fields named below
                        // asynchronously. Its callback stores the social identity in preferences
                        // and calls socialLoginAPI with the raw JSON, so the profile screen can
                        // later read first and last names.
                        val request: GraphRequest = GraphRequest.newMeRequest(
                            result.accessToken
                        ) { jsonObject, response ->
                            authId = jsonObject!!.getString("id")
                            name = jsonObject.getString("name")
                            if (jsonObject.optString("email") != "") {
                                emailId = jsonObject.getString("email")
                            }
                            profile_pic =
                                URL("http://graph.facebook.com/$authId/picture?type=large")

                            getPref().setString(Const.socialName, name)
                            getPref().setString(Const.socialEmail, emailId)
                            getPref().setString(Const.authId, authId)
                            getPref().setString(Const.socialAuthProvider, "facebook")

                            // The profile image is passed as "", and the provider is tagged
                            // "facebook" both here and in preferences.
                            socialLoginAPI(
                                emailId,
                                name.toString(),
                                authId,
                                "",
                                "facebook",
                                jsonObject
                            )
                            Log.v("Main", response.toString())
                            val json = jsonObject.toString()
                            if (json != null) {
                                Log.v("Main`object`", json)
                            }
                            Log.i("profile_pic", "" + profile_pic)
                            Log.i("name", "" + name)
                            Log.i("email", emailId)
                            Log.i("authId", authId)
                        }
                        // Limits the Graph response to these comma-separated fields.
                        val parameters = Bundle()
                        parameters.putString(
                            "fields",
                            "id,name,email,gender, birthday,cover,picture,first_name,last_name"
                        )
                        request.parameters = parameters
                        request.executeAsync()
                    }

                    override fun onCancel() {
                    }

                    // A login error shows a short toast, and a cancel does nothing.
                    override fun onError(error: FacebookException) {
                        getUtils().showToast("error")

                    }
                }
            )
        }
    }
    //login with google account
    private fun googleLogin() {
        // Builds sign-in options that ask for an ID token for the client id string resource, plus
        // profile, id and email.
        googleSignIn = b.googleButton

        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.GOOGLE_CLIENT_ID))
            .requestProfile()
            .requestId()
            .requestEmail()
            .build()
        // enableAutoManage ties the client connection to this activity's lifecycle and reports
        // connection failures to onConnectionFailed.
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signs out any account cached by the client, so signInIntent starts with no signed-in
        // account.
        googleSignInClient!!.signOut()
    }

    private fun signInGoogle() {
        // The progress indicator stays up until onActivityResult reports a failure or
        // handleSignInResult dismisses it.
        getUtils().showTProgress()

        val signInIntent = googleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to Facebook's callbackManager first, which is how the
        // fbLoginButton flow completes. After that, only RC_SIGN_IN is read as a Google result.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)!!
            if (result.isSuccess) {
                val account = result.signInAccount
                handleSignInResult(account)
            } else {
                // On a failed Google result, the progress indicator is dismissed and the status is
                // logged.
                getUtils().dismissTProgress()
                Log.e("googleSign", "onActivityResult: " + result.status)
            }
        }
    }

    /**
     * Copies the id, name, email and photo from the account, stores them in preferences under
     * provider "google", and calls socialLoginAPI with no JSON, so no name extras reach the
     * profile screen. Any exception, such as a missing id, is printed and stops the flow after the
     * progress indicator is already dismissed.
     */
    private fun handleSignInResult(account: GoogleSignInAccount?) {
        getUtils().dismissTProgress()
        try {
            authId = account!!.id!!
            // A missing display name becomes "".
            name = account.displayName ?: ""

            emailId = account.email.toString()
            // profile_pic is replaced only when the account has a non-empty photo URL.
            if (account.photoUrl != null && !TextUtils.isEmpty(account.photoUrl.toString())) profile_pic =
                URL(account.photoUrl.toString())

            getPref().setString(Const.socialName, name)
            getPref().setString(Const.socialEmail, emailId)
            getPref().setString(Const.authId, authId)
            getPref().setString(Const.socialAuthProvider, "google")

            socialLoginAPI(
                emailId,
                name.toString(),
                authId,
                "",
                "google",
                null
            )

            Log.e("LoginGoogle", "Name: $name, email: $emailId, Image: $profile_pic")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun socialLoginAPI(
        emailId: String,
        name: String,
        authId: String,
        profileImg: String,
        provider: String,
        jsonObject: JSONObject?
    ) {
        // Sends the social identity with the device token, Android id, role and time zone from
        // preferences. It then routes by the returned status. Without a network, only
        // netWorkNotAvailable runs.
        if (getUtils().isNetworkAvailable()) {

            // The arguments are positional, so their order must match the SocialLoginRequest.Data
            // constructor. The flag after getAndroidId() is "1" when emailId is empty and "0"
            // otherwise; the other literals are sent as they are.
            val data = SocialLoginRequest.Data(
                "1",
                emailId,
                name,
                "",
                Const.deviceType,
                (getPref().getString(Const.deviceToken)).toString(),
                authId,
                provider,
                getAndroidId(),
                if (emailId.isNullOrEmpty()) {
                    "1"
                } else {
                    "0"
                },
                "",
                "",
                "",
                "",
                Const.role,
                "${getPref().getString(Const.timezone)}"
            )
            val socialLoginRequest = SocialLoginRequest(data)
            // Follows the same pattern as signUpAPI: the stale value is cleared and earlier
            // observers are removed, so each result is handled once.
            socialLoginViewModel._response.value = null
            socialLoginViewModel.socialLogin(socialLoginRequest)
            getUtils().showTProgress()

            socialLoginViewModel.response.removeObservers(this@RegisterActivity)
            socialLoginViewModel.response.observe(this@RegisterActivity) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // Status "1" signs the user in, "4" opens the password screen, "3" opens
                        // the OTP screen, and any other status goes to checkStatus.
                        when (response.data!!.status) {

                            "1" -> {
                                getUtils().dismissTProgress()
                                getUtils().showToast(response.data!!.message)

                                // Stores the bearer token, the whole response as JSON under
                                // userData, and the token, id and role of the returned user.
                                getPref().setString("barear_token", response.data!!.bearer_token)
                                getPref().setString("userData", Gson().toJson(response.data))
                                getPref().setString(Const.token, response.data!!.data.token)
                                getPref().setString(Const.id, response.data!!.data.id)
                                getPref().setString(Const.role, response.data!!.data.role)
                                Toast.makeText(
                                    this@RegisterActivity,
                                    "$provider Login Successfully",
                                    Toast.LENGTH_SHORT
                                ).show()

                                // When the returned user has neither a state name nor a state
                                // abbreviation, the profile screen opens with the isSocialAuth
                                // flag; otherwise the dashboard opens. finishAffinity then closes
                                // this activity and those below it in the task.
                                if (response.data!!.data.stateName.isEmpty() && response.data!!.data.stateAbbreviation.isEmpty()) {
                                    val intent = Intent(getActivity(), EditProfileActivity::class.java)
                                    intent.putExtra(isSocialAuthString, true)

                                    // Only the Facebook path passes JSON. getString throws for a
                                    // missing key, and the empty catch then skips the remaining
                                    // extras, so any extras already put stay. For example, a
                                    // missing email still keeps first_name and last_name.
                                    if (jsonObject != null) {
                                        try {
                                            intent.putExtra("first_name", jsonObject.getString(
                                                "first_name") ?: "")
                                            intent.putExtra(
                                                "last_name", jsonObject.getString(
                                                    "last_name") ?: "")
                                            intent.putExtra(
                                                "email", jsonObject.getString(
                                                    "email") ?: "")

                                        } catch (e: Exception) {
                                        }
                                    }

                                    startActivity(intent)
                                    finishAffinity()
                                } else {
                                    startActivity(Intent(getActivity(),
                                        DashboardActivity::class.java))
                                    finishAffinity()
                                }
                            }

                            "4" -> {
                                // Status "4" opens ForgotPasswordActivity with IS_BLANK set to
                                // true and leaves this screen on the stack.
                                startActivity(
                                    Intent(getActivity(), ForgotPasswordActivity::class.java).putExtra(
                                        "IS_BLANK", true
                                    )
                                )
                            }
                            "3" -> {
                                // Status "3" opens the OTP screen in non-forgot mode with the
                                // email returned by the server, not the one typed here.
                                startActivity(
                                    Intent(getActivity(), OTPActivity::class.java)
                                        .putExtra("IsForgot", false)
                                        .putExtra(
                                            "EmailId",
                                            response.data!!.data.email
                                        )
                                )
                            }
                            else -> {
                                // Any other status is handed to checkStatus with the server's
                                // message.
                                checkStatus(response.data!!.message, response.data!!.status)
                            }
                        }
                        // Reset after handling so a later observe does not replay this success.
                        socialLoginViewModel._response.value = null
                    }
                    is NetworkResult.Error -> {
                        // An error only hides the progress indicator; the user stays on this
                        // screen.
                        getUtils().dismissTProgress()
                    }
                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }
        } else {
            // No request is sent when the network is unavailable.
            netWorkNotAvailable()
        }
    }
}
