/*
 * Runs the sign-in screen, covering email and password login plus Facebook and Google social
 * login, each ending in a backend call through a view model whose LiveData result picks the next
 * screen. onCreate wires the blurred layout and click handlers, then prepares the Facebook
 * callback manager and the Google client, which onClick and onActivityResult later rely on. Email
 * login flows onClick → isValid → loginAPI. Social login flows from the provider's callback (the
 * GraphRequest lambda, or onActivityResult → handleSignInResult) into socialLoginAPI. The name,
 * emailId, authId and profile_pic fields hold the profile from whichever provider answered last,
 * and both API paths write the same preference keys before leaving the task.
 */
package com.renlelia.renlelia.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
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
import androidx.lifecycle.Observer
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
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.renlelia.renlelia.R
import com.renlelia.renlelia.blurView.RenderScriptBlur
import com.renlelia.renlelia.databinding.ActivityLoginBinding
import com.renlelia.renlelia.model.request.LoginRequest
import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.util.Const
import com.renlelia.renlelia.util.NetworkResult
import com.renlelia.renlelia.viewModel.LoginViewModel
import com.renlelia.renlelia.viewModel.SocialLoginViewModel
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject

/**
 * Acts as the single click listener for every button and as the connection-failed listener that
 * enableAutoManage in googleLogin requires.
 */
class LoginActivity : BaseActivity(),View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {


    /**
     * Inflated on first access; setContentView in onCreate touches it first, so every later use
     * refers to the same view tree that is on screen.
     */
    val b : ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * viewModels() scopes this view model to the activity, so its response LiveData is shared by
     * every loginAPI call on this screen.
     */
    val loginViewModel : LoginViewModel by viewModels ()

    private var googleApiClient: GoogleApiClient? = null
    private var googleSignInClient: GoogleSignInClient? = null
    private var googleSignIn: SignInButton?=null
    /**
     * Passed as Facebook read permissions in facebookLogin; isSocialAuthString below is the extra
     * key read by EditProfileActivity.
     */
    private val EMAIL = "email"
    private val PUBLIC_PROFILE = "public_profile"
    private val isSocialAuthString = "isSocialAuth"
    var id:String? = ""
    /**
     * Overwritten by the Facebook or Google callbacks before socialLoginAPI is called, so they
     * always reflect the most recent social sign-in attempt.
     */
    var name:String? = ""
    var emailId:String = ""
    var authId:String=""
    var profile_pic: URL? = null
    /**
     * Created in facebookLogin; onActivityResult dereferences it with !!, so facebookLogin must
     * run before any activity result arrives.
     */
    var callbackManager: CallbackManager? = null
    private val socialLoginViewModel: SocialLoginViewModel by viewModels()

    /**
     * Request code for the Google sign-in intent; onActivityResult only parses a Google result
     * when the returned code equals this value.
     */
    var RC_SIGN_IN=4732

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(b.root)

        // Order matters: initView needs the content set above, facebookLogin creates
        // callbackManager, and googleLogin creates googleSignInClient, which signInGoogle
        // dereferences.
        initView()
        fullScreen()
        facebookLogin()
        googleLogin()

    }

    private fun initView(){
        // The window background becomes the blur's frame clear drawable, and the blur is applied
        // with a radius of 12.
        val windowBackground : Drawable = window.decorView.background

        b.BlurView.setupWith(b.root as ViewGroup)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setBlurRadius(12f)

        b.btnLogin.setOnClickListener(this)
        b.ivBack.setOnClickListener(this)
        b.txtForget.setOnClickListener(this)
        b.tvRegisterNow.setOnClickListener(this)
        b.checkPswdHide.setOnClickListener(this)
        b.ivFb.setOnClickListener(this)
        b.ivGoogle.setOnClickListener(this)


        // Re-validates on every edit and always shows the marker, so an empty field shows the
        // false icon because an empty string fails the email pattern.
        b.etEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (!isValidEmail(b.etEmail.text.toString())) {
                                       b.checkEmailImg.setImageResource(R.drawable.ic_false)
                    b.checkEmailImg.visibility = View.VISIBLE
                } else {

                    b.checkEmailImg.visibility = View.VISIBLE
                    b.checkEmailImg.setImageResource(R.drawable.ic_true)
                }
            }
        })
    }

    
      fun isValidEmail(target: String?): Boolean {
        return if (target == null) {
            false
        } else {
            android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    override fun onClick(v: View) {
       when(v.id){

           R.id.btnLogin->{
           
                // isValid already shows a toast when it returns false, so only a passing form
                // reaches the network call.
                if(isValid()){

                    loginAPI()

                }

           }
           R.id.txtForget->{
                startActivity(Intent(getActivity(), ForgotPasswordActivity::class.java))
           }
           R.id.tvRegisterNow->{
                startActivity(Intent(getActivity(), RegisterActivity::class.java))

           }
           R.id.ivBack->{
              onBackPressedDispatcher.onBackPressed()

           }
           R.id.checkPswdHide->{
               // Checked masks the password and unchecked shows it in plain text; changing the
               // transformation can move the cursor, so setSelection puts it back at the end.
               if(b.checkPswdHide.isChecked) {

                   b.etPass.transformationMethod = PasswordTransformationMethod()
               } else {

                   b.etPass.transformationMethod = null
               }
               b.etPass.setSelection(b.etPass.text.length)
           }
           // The custom icon forwards to the hidden Facebook login button, so the SDK flow and the
           // callback registered in facebookLogin handle the result.
           R.id.iv_fb->{
               b.fbLoginButton.performClick()
           }
           R.id.iv_google->{
               signInGoogle()
           }
       }
    }

    private fun loginAPI(){
        // Offline devices get netWorkNotAvailable and no request is sent.
        if(getUtils().isNetworkAvailable()) {

            // Built from the trimmed email and password, the device id, and the stored device
            // token and timezone; the remaining literals are positional fields passed as given.
            val request=LoginRequest(LoginRequest.Data(b.etEmail.text.toString().trim(),
                b.etPass.text.toString().trim(),getAndroidId(),getPref().getString(Const.deviceToken).toString(),
                Const.deviceType,"1","","","",
                getPref().getString(Const.timezone).toString(),role = Const.role))


            // LiveData replays its current value to a new observer, so clearing it first keeps a
            // result left from an earlier attempt from being handled again.
            loginViewModel._response.value = null
            loginViewModel.login(request)
            getUtils().showTProgress()
         val  response=loginViewModel.response
            // Drops observers from previous taps so that one result is not handled by several
            // stacked observers.
            response.removeObservers(this)
            response.observe(this, Observer { result ->
                if (result != null) {
                      when(result){

                          is NetworkResult.Success -> {
                              getUtils().dismissTProgress()
                              // Status "1" stores the tokens, user JSON, id and role, then opens
                              // the dashboard; finishAffinity clears this task so Back does not
                              // return to login.
                              if(result.data?.status == "1"){
                                  getUtils().dismissTProgress()

                                  getPref().setString("barear_token", result.data.bearer_token)
                                  getPref().setString("userData", Gson().toJson(result.data))
                                  getPref().setString(Const.token, result.data.data.token)
                                  getPref().setString(Const.id, result.data.data.id)
                                  getPref().setString(Const.role, result.data.data.role)
                                  startActivity(Intent(getActivity(),DashboardActivity::class.java))
                                  finishAffinity()
                              }else if(result.data?.status == "3"){

                                  // Status "3" keeps this screen open and offers OTPActivity,
                                  // passing the typed email; Cancel simply closes the dialog.
                                  MaterialAlertDialogBuilder(getActivity(), R.style.AlertDialogTheme)
                                      .setTitle("Verify Account")
                                      .setMessage("Your account verification is pending. Would you like to verify now ?")
                                      .setPositiveButton("Verify") { dialog, which ->
                                          startActivity(
                                              Intent(getActivity(), OTPActivity::class.java)
                                                  .putExtra("EmailId", b.etEmail.text.toString().trim())
                                          )
                                      }
                                      .setNegativeButton("Cancel") { dialog, which ->

                                      }
                                      .show()

                              }
                              else{
                                  // Every other status goes to checkStatus; the !! operators throw
                                  // if the server left the message or status null.
                                  checkStatus(result.data?.message!!,result.data?.status!!)

                              }
                              // Reset after handling so a later observer on the same LiveData
                              // starts from null instead of replaying this success.
                              loginViewModel._response.value = null
                          }
                          is NetworkResult.Error -> {
                              // Errors only hide the progress indicator; no message is shown from
                              // here.
                              getUtils().dismissTProgress()
                          }
                          is NetworkResult.Loading -> {

                            getUtils().showTProgress()
                          }

                      }

                }
            })

        } else {
            netWorkNotAvailable()
        }
    }

    /**
     * Checks run in order and only the first failure sets a message and focus. For example, an
     * empty email with an empty password reports just "Please enter Email address". Returns true
     * only when no message was set.
     */
    private fun isValid(): Boolean {

        var msg = ""
        if (b.etEmail.text.toString().trim().isEmpty()) {
            msg = "Please enter Email address"
            b.etEmail.requestFocus()
        }else if (!TextUtils.isEmpty(b.etEmail.text.toString().trim())
            && !Patterns.EMAIL_ADDRESS.matcher(b.etEmail.text.toString().trim())
                .matches()
        ) {
            msg = "Enter a valid Email Address"
            b.etEmail.requestFocus()
        }
        else if ( b.etPass.text.toString().trim().isEmpty()) {
            msg = "Please enter Password"
            b.etPass.requestFocus()
        }


        if (msg.trim().isNotEmpty()) {
            // The keyboard is hidden before the toast so the message is not covered.
            getUtils().hideKeyBoardFromView()
            getUtils().showToast(msg)
        }
        return msg.trim().isEmpty()
    }



    @SuppressLint("PackageManagerGetSignatures")
    private fun facebookLogin() {
        // Clearing any current Facebook session first means each button press starts a new login
        // instead of reusing a cached token.
        LoginManager.getInstance().logOut()
        FacebookSdk.sdkInitialize(applicationContext)
        callbackManager = CallbackManager.Factory.create()
        b.fbLoginButton.setReadPermissions(listOf(EMAIL, PUBLIC_PROFILE))
        // Computes a SHA digest of each signing certificate of this package and logs it in Base64;
        // both exceptions are swallowed, so a failure only skips the log.
        try {
            val info = packageManager.getPackageInfo(
                    "com.renlelia.renlelia",
                    PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }

        callbackManager?.apply {
            // Registered on the real login button, which the iv_fb click forwards to.
            b.fbLoginButton.registerCallback(this, object :
                FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The me-request runs asynchronously; this lambda executes after the Graph
                    // response, with the fields requested below.
                    val request =
                        GraphRequest.newMeRequest(result.accessToken) { jsonObject, response ->


                            authId = jsonObject!!.getString("id")


                            name = jsonObject.getString("name")

                            // optString gives "" when email is absent, so emailId keeps its
                            // previous value (initially ""), and an empty email later makes
                            // socialLoginAPI send "1" instead of "0".
                            if (jsonObject.optString("email") != ""
                            ) {
                                emailId = jsonObject.getString("email")

                            }

                            // Stored in profile_pic and only logged here; it is not passed to
                            // socialLoginAPI.
                            profile_pic = URL("http://graph.facebook.com/$authId/picture?type=large")

                            // Provider data is saved to preferences before the API call so later
                            // screens can read it whatever the server answers.
                            getPref().setString(Const.socialName, name)
                            getPref().setString(Const.socialEmail, emailId)
                            getPref().setString(Const.authId, authId)
                            getPref().setString(Const.socialAuthProvider, "facebook")
                            // The raw jsonObject is passed along so a profile-completion redirect
                            // can prefill first name, last name and email.
                            socialLoginAPI(emailId, name.toString(), authId, "", "facebook", jsonObject)


                            Log.v("Main", response.toString())
                            jsonObject?.toString()?.let {
                                Log.v("Main`object`",
                                        it
                                )
                            }

                            Log.i("profile_pic", profile_pic.toString() + "")
                            Log.i("name", name + "")
                            Log.i("email", emailId)
                            Log.i("authId", authId)

                        }
                    // Requests the profile fields from the Graph API; first_name, last_name and
                    // email are read again in socialLoginAPI.
                    val parameters = Bundle()
                    parameters.putString(
                            "fields",
                            "id,name,email,gender, birthday,cover,picture,first_name,last_name"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {}
                // Cancelling does nothing, and any SDK error shows only a generic toast.
                override fun onError(error: FacebookException) {
                    getUtils().showToast("error")
                }
            })
        }
    }

    /**
     * One options object, requesting an ID token for the GOOGLE_CLIENT_ID resource along with
     * profile, id and email, configures both the auto-managed GoogleApiClient (failures go to
     * onConnectionFailed) and the GoogleSignInClient.
     */
    private fun googleLogin() {
        //initialize signInButton
        googleSignIn = b.googleButton
        //Configure Google SignIn
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.GOOGLE_CLIENT_ID))
            .requestProfile()
            .requestId()
            .requestEmail()
            .build()

        //Initializing google api client
        googleApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(this@LoginActivity, this@LoginActivity)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Signing out at setup clears the previously chosen account, so the next sign-in intent
        // asks for an account again.
        googleSignInClient!!.signOut()
    }
    private fun signInGoogle() {
        // The progress shown here is dismissed either in the failure branch of onActivityResult or
        // at the start of handleSignInResult.
        getUtils().showTProgress()
        val signInIntent = googleSignInClient!!.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is forwarded to the Facebook callback manager, which dispatches Facebook
        // login results to the callback registered on fbLoginButton.
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // data!! throws if the Google activity returns without an intent.
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data!!)
            if (result!!.isSuccess) {
                handleSignInResult(result.signInAccount)
            } else {
                getUtils().dismissTProgress()
                Log.e("googleSign", "onActivityResult: " + result.status)
            }
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}
    /**
     * A null account or id throws inside the try and is only printed, so no API call happens. A
     * null displayName becomes "", while a null email becomes the text "null" through toString.
     */
    private fun handleSignInResult(account: GoogleSignInAccount?) {

        getUtils().dismissTProgress()
        try {
            authId = account!!.id!!
            name = account.displayName ?: ""
            emailId = account.email.toString()

            // profile_pic is only replaced when a non-empty photo URL exists; otherwise it keeps
            // any earlier value.
            if (account.photoUrl != null && !TextUtils.isEmpty(account.photoUrl.toString())) profile_pic =
                URL(account.photoUrl.toString())

            getPref().setString(Const.socialName, name)
            getPref().setString(Const.socialEmail, emailId)
            getPref().setString(Const.authId, authId)
            getPref().setString(Const.socialAuthProvider, "google")

            // Passes null for the Facebook data, so a profile-completion redirect carries no
            // prefilled names.
            socialLoginAPI(emailId,name.toString(),authId,"","google",null)

            Log.e("LoginGoogle", "Name: " + name + ", email: " + emailId + ", Image: " + profile_pic)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same clear, request, observe and reset pattern as loginAPI, using the social
     * view model's LiveData.
     */
    private fun socialLoginAPI(email : String, name : String, authid : String, imageName: String, authprovider: String, faceBookData: JSONObject?) {
        if (getUtils().isNetworkAvailable()){

            // The flag after the device id is "1" when email is empty and "0" otherwise; the other
            // literals are positional fields passed as given.
            val request=SocialLoginRequest(SocialLoginRequest.Data("1",email,name,"", Const.deviceType,getPref().getString(Const.deviceToken).toString(),authid,authprovider,getAndroidId(),if (email.isEmpty()) "1" else "0"
            ,"","","","",
                Const.role,
                getPref().getString(Const.timezone).toString()))
            socialLoginViewModel._response.value = null
            socialLoginViewModel.socialLogin(request)
            getUtils().showTProgress()
            val liveData=socialLoginViewModel.response

            // Removing earlier observers keeps repeated social logins from handling one result
            // several times.
            liveData.removeObservers(this)
            liveData.observe(this, Observer { result ->
                if (result != null) {
                    when(result){
                        is NetworkResult.Success -> {
                            getUtils().dismissTProgress()
                            // Status "1" stores the same preference keys as loginAPI. If the
                            // returned state name and abbreviation are both empty, the user goes
                            // to EditProfileActivity; otherwise to the dashboard. Both paths clear
                            // the task.
                            if(result.data?.status == "1"){
                                getUtils().dismissTProgress()
                                getUtils().showToast(result.data.message)
                                getPref().setString("barear_token", result.data.bearer_token)
                                getPref().setString("userData", Gson().toJson(result.data))
                                getPref().setString(Const.token, result.data.data.token)
                                getPref().setString(Const.id, result.data.data.id)
                                getPref().setString(Const.role, result.data.data.role)
                                Toast.makeText(
                                    this@LoginActivity,
                                    "$authprovider Login Successfully",
                                    Toast.LENGTH_SHORT
                                ).show()

                                if (result.data.data.stateName.isEmpty() && result.data.data.stateAbbreviation.isEmpty()) {
                                    val intent = Intent(getActivity(), EditProfileActivity::class.java)
                                    intent.putExtra(isSocialAuthString,true)
                                    // getString throws when a key is missing, and the empty catch
                                    // swallows it. Extras already added stay, so a Facebook
                                    // profile without email still carries first and last names.
                                    try {
                                        //fb data
                                        if (faceBookData != null) {
                                            intent.putExtra("first_name",
                                                faceBookData.getString("first_name")
                                                    ?: ""
                                            )
                                            intent.putExtra("last_name",
                                                faceBookData.getString("last_name") ?: ""
                                            )
                                            intent.putExtra("email", faceBookData.getString("email") ?: "")
                                        }
                                    } catch (ex: Exception) {
                                    }


                                    startActivity(intent)
                                    finishAffinity()
                                } else {
                                    startActivity(
                                        Intent(
                                            getActivity(),
                                            DashboardActivity::class.java
                                        )
                                    )
                                    finishAffinity()
                                }


                            }else if(result.data?.status == "3") {
                                // Status "3" opens OTPActivity with IsForgot false and the email
                                // returned by the server, leaving this screen in the back stack.
                                startActivity(
                                    Intent(getActivity(), OTPActivity::class.java).putExtra("IsForgot",false)
                                        .putExtra("EmailId", result.data.data.email)
                                )
                            }
                            else if (result.data?.status == "4"){
                                // Status "4" opens ForgotPasswordActivity with IS_BLANK set to
                                // true.
                                startActivity(Intent(getActivity(), ForgotPasswordActivity::class.java).putExtra("IS_BLANK",true))
                            }
                            else{
                                // Any other status goes to checkStatus; the !! operators throw on
                                // a null message or status.
                                checkStatus(result.data?.message!!,result.data?.status!!)

                            }
                            socialLoginViewModel._response.value = null
                        }
                        is NetworkResult.Error -> {
                            // As in loginAPI, errors only dismiss the progress indicator.
                            getUtils().dismissTProgress()
                        }
                        is NetworkResult.Loading -> {

                            getUtils().showTProgress()
                        }

                    }
                }
            })

        } else {
            netWorkNotAvailable()
        }
    }

}
