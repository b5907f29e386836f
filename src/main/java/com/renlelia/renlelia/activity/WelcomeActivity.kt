/*
 * Shows the welcome screen, which leads to email login or registration, or runs Facebook or Google
 * sign-in and sends the resulting account to a social-login request. onCreate inflates the binding
 * and calls initView, which wires the click listeners, the blurred background and both providers;
 * facebookLogin and googleLogin must run before any click, because the click and result handlers
 * use the callbackManager and googleSignInClient they create. Results from both providers come
 * back through onActivityResult. Each provider path fills authId, name and emailId, saves them to
 * preferences and then calls socialLoginAPI. socialLoginAPI observes the view model's response and
 * chooses the next screen from the server's status code.
 */
package com.renlelia.renlelia.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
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
import com.google.gson.Gson
import com.renlelia.renlelia.R
import com.renlelia.renlelia.blurView.RenderScriptBlur
import com.renlelia.renlelia.databinding.ActivityWelcomeBinding
import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.SocialLoginViewModel
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject

class WelcomeActivity : BaseActivity(), View.OnClickListener,
    GoogleApiClient.OnConnectionFailedListener {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use of b reuses
     * that same binding.
     */
    val b: ActivityWelcomeBinding by lazy {
        ActivityWelcomeBinding.inflate(layoutInflater)
    }
    /**
     * Read permissions handed to the Facebook login button.
     */
    private val EMAIL = "email"
    private val PUBLIC_PROFILE = "public_profile"
    /**
     * Intent extra key set to true when a social login is sent on to EditProfileActivity.
     */
    private val isSocialAuthString = "isSocialAuth"

    var id: String? = ""
    var name: String? = ""
    /**
     * Overwritten by each provider callback; for Facebook, emailId is only replaced when the Graph
     * response has a non-empty email, so otherwise it keeps its previous value.
     */
    var emailId = ""
    var authId = ""

    /**
     * Created in facebookLogin during onCreate; onActivityResult dereferences it with !!, so it
     * must exist before any activity result arrives.
     */
    var callbackManager: CallbackManager? = null

    private var googleSignInClient: GoogleSignInClient? = null
    var profile_pic: URL? = null
    /**
     * Request code that onActivityResult checks to route the Google sign-in result to
     * handleSignInResult.
     */
    var RC_SIGN_IN = 4732
    private var googleSignIn: SignInButton? = null
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Obtained through viewModels, so the view model belongs to this activity's ViewModelStore and
     * outlives configuration changes.
     */
    private val socialLoginViewModel: SocialLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)
        initView()
        fullScreen()
    }

    /*initView method use for view */
    private fun initView() {
        val windowBackground = window.decorView.background

        // The blur samples the root view, and the window background is drawn first so transparent
        // areas blur against it, with a radius of 12.
        b.BlurView.setupWith(b.root as ViewGroup)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(12f)

        b.apply {
            btnLogin.setOnClickListener(this@WelcomeActivity)
            btnRegister.setOnClickListener(this@WelcomeActivity)
            ivFb.setOnClickListener(this@WelcomeActivity)
            ivGoogle.setOnClickListener(this@WelcomeActivity)

            // DiskCacheStrategy.RESOURCE keeps the decoded raw resource in Glide's disk cache for
            // later loads.
            Glide.with(this@WelcomeActivity)
                .load(R.raw.onbording_sreen)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(bgImg)

            // Both providers are set up here, before any click can reach onClick.
            facebookLogin()

            googleLogin()
        }
    }

    /*onClick method use for handle button click listener*/
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLogin -> {
                startActivity(Intent(getActivity(), LoginActivity::class.java))
            }
            R.id.btnRegister -> {
                startActivity(Intent(getActivity(), RegisterActivity::class.java))
            }
            // The custom icon forwards its click to the SDK login button, so the SDK's login flow
            // and the callback registered in facebookLogin run.
            R.id.iv_fb -> {
                b.apply {
                    fbLoginButton.performClick()
                }
            }
            R.id.iv_google -> {
                signInGoogle()
            }
        }
    }

    /*socialLoginAPI method use for call social-login api*/
    private fun socialLoginAPI(
        email: String,
        name: String,
        authID: String,
        imageName: String,
        authProvider: String,
        faceBookData: JSONObject?
    ) {
        // When offline, no request is made and only netWorkNotAvailable runs.
        if (getUtils().isNetworkAvailable()) {
            // LiveData hands its current value to a newly attached observer, so clearing it first
            // stops an earlier Success from being replayed and navigating again.
            socialLoginViewModel._response.value = null
            // isManualEmail is "1" only when the provider gave no email, for example a Facebook
            // account without one; location and phone fields go out empty.
            socialLoginViewModel.socialLogin(
                SocialLoginRequest(
                    SocialLoginRequest.Data(
                        langType = "1",
                        email =
                        email,
                        fullname = name,
                        image = "",
                        deviceType = Const.deviceType,
                        deviceToken = getPref().getString(Const.deviceToken).toString(),
                        auth_id = authID,
                        auth_provider = authProvider,
                        deviceId = getAndroidId(),
                        isManualEmail = if (email.isEmpty()) "1" else "0",
                        latitude = "",
                        longitude = "",
                        phone = "",
                        phone_code = "",
                        role = Const.role,
                        timeZone = getPref().getString(Const.timezone).toString()
                    )
                )
            )

            // The progress shown here is dismissed on Success or Error, and shown again on
            // Loading.
            getUtils().showTProgress()
            // Earlier observers are removed so that repeated sign-in attempts do not stack
            // observers that each navigate on the same response.
            socialLoginViewModel.response.removeObservers(this)
            socialLoginViewModel.response.observe(this) { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        getUtils().dismissTProgress()
                        // Status "1" means logged in, "3" leads to OTP verification for the
                        // returned email, "4" opens ForgotPasswordActivity with IS_BLANK, and any
                        // other status goes to checkStatus.
                        when (response.data!!.status) {

                            "1" -> {
                                getUtils().dismissTProgress()
                                getUtils().showToast(response.data.message)
                                // Saves the bearer token, the whole response serialized with Gson
                                // under "userData", and the user's token, id and role for later
                                // screens.
                                getPref().setString("barear_token", response.data.bearer_token)
                                getPref().setString("userData", Gson().toJson(response.data))
                                getPref().setString(Const.token, response.data.data.token)
                                getPref().setString(Const.id, response.data.data.id)
                                getPref().setString(Const.role, response.data.data.role)
                                Toast.makeText(
                                    this,
                                    "$authProvider Login Successfully",
                                    Toast.LENGTH_SHORT
                                ).show()
                                // When both state fields are empty, the user goes to
                                // EditProfileActivity; otherwise the user goes to
                                // DashboardActivity. finishAffinity removes this activity and
                                // those beneath it, so Back does not return to the welcome screen.
                                if (response.data.data.stateName.isEmpty() && response.data.data.stateAbbreviation.isEmpty()) {
                                    val intent = Intent(getActivity(), EditProfileActivity::class.java)
                                    intent.putExtra(isSocialAuthString, true)
                                    // Only the Facebook path passes JSON here, so Google logins
                                    // open EditProfileActivity without name or email extras.
                                    // JSONObject.getString throws when a key is missing, and then
                                    // the extras after it are not added.
                                    faceBookData?.let { fbData ->
                                        try {
                                            val firstName = fbData.getString("first_name") ?: ""
                                            intent.putExtra("first_name", firstName)

                                            val lastName = fbData.getString("last_name") ?: ""
                                            intent.putExtra("last_name", lastName)

                                            val emailTemp = fbData.getString("email") ?: ""
                                            intent.putExtra("email", emailTemp)
                                        } catch (e: Exception) {
                                        }

                                    }

                                    startActivity(intent)
                                    finishAffinity()
                                } else {
                                    startActivity(Intent(getActivity(), DashboardActivity::class.java))
                                    finishAffinity()
                                }
                            }
                            "3" -> {

                                // The "3" and "4" branches do not finish this activity, so Back
                                // returns to it.
                                startActivity(
                                    Intent(
                                        getActivity(),
                                        OTPActivity::class.java
                                    ).putExtra(
                                        "IsForgot",
                                        false
                                    ).putExtra("EmailId", response.data.data.email)
                                )
                            }
                            "4" -> {
                                startActivity(
                                    Intent(
                                        getActivity(),
                                        ForgotPasswordActivity::class.java
                                    ).putExtra("IS_BLANK", true)
                                )
                            }
                            else -> {
                                checkStatus(response.data?.message, response.data?.status)
                            }
                        }
                        // The value is reset after handling so the same response is not delivered
                        // again.
                        socialLoginViewModel._response.value = null
                    }
                    is NetworkResult.Error -> {
                        // On an error only the progress indicator is dismissed.
                        getUtils().dismissTProgress()
                    }
                    is NetworkResult.Loading -> {
                        getUtils().showTProgress()
                    }

                    else -> {}
                }
            }
        } else {
            netWorkNotAvailable()
        }
    }

    /*facebookLogin method use for handle facebook login service*/
    private fun facebookLogin() {
        // Logging out first makes each attempt start a new login instead of reusing a cached
        // session.
        LoginManager.getInstance().logOut()
        val context = applicationContext
        FacebookSdk.sdkInitialize(context)
        callbackManager = CallbackManager.Factory.create()
        b.fbLoginButton.setReadPermissions(listOf(EMAIL, PUBLIC_PROFILE))
        try {
            // For each signing certificate of the package, computes a SHA digest and logs it
            // Base64-encoded under the "KeyHash:" tag.
            val info = packageManager.getPackageInfo(
                "com.renlelia.renlelia", PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }

        // callbackManager was assigned just above, so the early return is not taken here.
        b.fbLoginButton.registerCallback(callbackManager ?: return, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                // Graph "me" request made with the new access token; the lambda runs when the
                // asynchronous call completes, with the requested fields in jsonObject.
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { jsonObject, response ->
                    authId = jsonObject!!.getString("id")
                    name = jsonObject.getString("name")
                    // optString returns an empty string for a missing key, which lets an absent
                    // email leave emailId unchanged instead of throwing.
                    if (jsonObject.optString("email") != "") {
                        emailId = jsonObject.getString("email")
                    }
                    profile_pic = URL("http://graph.facebook.com/$authId/picture?type=large")
                    getPref().setString(Const.socialName, name)
                    getPref().setString(Const.socialEmail, emailId)
                    getPref().setString(Const.authId, authId)
                    getPref().setString(Const.socialAuthProvider, "facebook")
                    // The full JSON is passed along so its first_name, last_name and email can be
                    // forwarded to EditProfileActivity.
                    socialLoginAPI(emailId, name.toString(), authId, "", "facebook", jsonObject)
                    Log.v("Main", response.toString())
                    if (jsonObject != null) {
                        Log.v("Main`object`", jsonObject.toString())
                    }
                    Log.i("profile_pic", "" + profile_pic)
                    Log.i("name", "" + name)
                    Log.i("email", emailId)
                    Log.i("authId", authId)
                }
                // first_name and last_name must be in this field list, because the status "1"
                // branch reads them.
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

            // Any SDK error shows a generic toast, and a cancel does nothing.
            override fun onError(exception: FacebookException) {
                getUtils().showToast("error")
            }
        })
    }

    /*googleLogin method use for handle google login service*/
    private fun googleLogin() {
        googleSignIn = b.googleButton

        // Requests an ID token for the client ID in resources, plus profile, id and email, so the
        // account has the id, displayName and email that handleSignInResult reads.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.GOOGLE_CLIENT_ID))
            .requestProfile()
            .requestId()
            .requestEmail()
            .build()

        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // failures to onConnectionFailed.
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this, this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out on setup makes the account chooser appear again on the next sign-in.
        googleSignInClient!!.signOut()
    }

    /*signInGoogle method use for google handle sign in service*/
    private fun signInGoogle() {
        // This progress is dismissed either in onActivityResult when sign-in fails or at the start
        // of handleSignInResult.
        getUtils().showTProgress()
        val intent = googleSignInClient!!.getSignInIntent()
        startActivityForResult(intent, RC_SIGN_IN)
    }

    /*onActivityResult method use for handle google react activity result*/
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the Facebook CallbackManager first, which dispatches only
        // results for the SDK's own request codes to the registered callback.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            // A failed result, including a user cancel, dismisses the progress and logs the status
            // code.
            if (result!!.isSuccess) {
                // Google Sign In was successful
                val acct = result.signInAccount
                handleSignInResult(acct)
            } else {
                getUtils().dismissTProgress()
                Log.e("googleSign", "onActivityResult: " + result.status)
            }
        }
    }

    /*handleSignInResult method use for handle signIn click listener*/
    private fun handleSignInResult(account: GoogleSignInAccount?) {
        getUtils().dismissTProgress()
        try {
            // A null account or id throws, the exception is caught below, and then no request is
            // sent. A missing email becomes the text "null" through toString, so isManualEmail is
            // sent as "0".
            authId = account!!.id!!
            name = account.displayName ?: ""
            emailId = account.email.toString()

            // profile_pic is replaced only when the photo URL is present and non-empty; otherwise
            // it keeps its earlier value.
            if (account.photoUrl != null && !TextUtils.isEmpty(account.photoUrl.toString()))
                profile_pic = URL(account.photoUrl.toString())

            getPref().setString(Const.socialName, name)
            getPref().setString(Const.socialEmail, emailId)
            getPref().setString(Const.authId, authId)
            getPref().setString(Const.socialAuthProvider, "google")
            socialLoginAPI(emailId, name.toString(), authId, "", "google", null)
            Log.e(
                "LoginGoogle",
                "Name: " + name + ", email: " + emailId + ", Image: " + profile_pic
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the auto-managed GoogleApiClient on connection failure; no action is taken.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }

}
