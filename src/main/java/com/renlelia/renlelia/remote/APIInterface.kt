/*
 * Declares the app's HTTP API as a Retrofit interface, with one suspend method per server
 * endpoint. Every method is a POST whose relative path is resolved against the Retrofit instance's
 * base URL. All but mediaUpload send one request object as the body; mediaUpload sends multipart
 * form parts. Each returns Response<T>, so a non-2xx reply arrives with isSuccessful false and a
 * null body rather than as an exception, and callers must check both; transport failures still
 * throw. Being suspend functions, the calls must run inside a coroutine.
 */
package com.renlelia.renlelia.remote

import com.renlelia.renlelia.model.request.CMSRequest
import com.renlelia.renlelia.model.request.ChangePasswordRequest
import com.renlelia.renlelia.model.request.CharityDetailsRequest
import com.renlelia.renlelia.model.request.CheckForgotCodeRequest
import com.renlelia.renlelia.model.request.ConfirmPaymentRequest
import com.renlelia.renlelia.model.request.ConnectBankInfoRequest
import com.renlelia.renlelia.model.request.ContactUsRequest
import com.renlelia.renlelia.model.request.DeleteAccountRequest
import com.renlelia.renlelia.model.request.DeleteDonationRequest
import com.renlelia.renlelia.model.request.GetCharitiesListRequest
import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.request.LoginRequest
import com.renlelia.renlelia.model.request.NotificationRequest
import com.renlelia.renlelia.model.request.ReceiptDownloadRequest
import com.renlelia.renlelia.model.request.RefreshTokenRequest
import com.renlelia.renlelia.model.request.RemoveUserCardRequest
import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.request.ResetPasswordRequest
import com.renlelia.renlelia.model.request.SavePersonalDetailsRequest
import com.renlelia.renlelia.model.request.SaveUserCardRequest
import com.renlelia.renlelia.model.request.SignupRequest
import com.renlelia.renlelia.model.request.SocialLoginRequest
import com.renlelia.renlelia.model.request.StripeKeyRequest
import com.renlelia.renlelia.model.request.StripeKeyResponse
import com.renlelia.renlelia.model.request.StripePaymentResp
import com.renlelia.renlelia.model.request.StripePaymentSuccessOrFail
import com.renlelia.renlelia.model.request.UpdateDonationRequest
import com.renlelia.renlelia.model.request.UserInfoRequest
import com.renlelia.renlelia.model.request.VerifyRequest
import com.renlelia.renlelia.model.response.BankListResponse
import com.renlelia.renlelia.model.response.BankStatementResponse
import com.renlelia.renlelia.model.response.CMSResponse
import com.renlelia.renlelia.model.response.CharitiesListResponse
import com.renlelia.renlelia.model.response.CharityDetailsResponse
import com.renlelia.renlelia.model.response.CommonDataResponse
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.model.response.ConfirmPaymentResponse
import com.renlelia.renlelia.model.response.ConnectBankInfoResponse
import com.renlelia.renlelia.model.response.FaqResponse
import com.renlelia.renlelia.model.response.GetUserCardListResponse
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.model.response.MediaUploadResponse
import com.renlelia.renlelia.model.response.MyDonationResponse
import com.renlelia.renlelia.model.response.NotificationResponse
import com.renlelia.renlelia.model.response.ReceiptDownloadResponse
import com.renlelia.renlelia.model.response.RefreshTokenResponse
import com.renlelia.renlelia.model.response.UserInfoResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit.create builds the implementation at runtime from these annotations, so adding an
 * endpoint only needs a new annotated method here.
 */
interface APIInterface {

    /**
     * Uses the shared LangTokenRequest body, as do several bank, common, payment and user calls;
     * changing that class changes every one of those request bodies.
     */
    @POST("bank/bankStatement")
    suspend fun bankStatement(@Body request: LangTokenRequest): Response<BankStatementResponse>

    @POST("auth/changePassword")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<CommonResponse>

    @POST("auth/checkForgotCode")
    suspend fun checkForgotCode(@Body request: CheckForgotCodeRequest): Response<CommonResponse>

    /**
     * Only confirmPayment returns ConfirmPaymentResponse, so that model serves this endpoint
     * alone.
     */
    @POST("users/confirmPayment")
    suspend fun confirmPayment(@Body confirmPaymentRequest: ConfirmPaymentRequest): Response<ConfirmPaymentResponse>

    @POST("bank/connectBankInfo")
    suspend fun connectBankInfo(@Body request: ConnectBankInfoRequest): Response<ConnectBankInfoResponse>

    @POST("users/contactUs")
    suspend fun contactUs(@Body request: ContactUsRequest): Response<CommonResponse>

    @POST("auth/deleteAccount")
    suspend fun deleteAccount(@Body request: DeleteAccountRequest): Response<CommonResponse>

    @POST("users/deleteDonation")
    suspend fun deleteDonation(@Body deleteDonationRequest: DeleteDonationRequest): Response<CommonResponse>

    /**
     * Sends the same LangTokenRequest as getCurrentBankInfo but gets back only a CommonResponse,
     * so no bank details come back after disconnecting.
     */
    @POST("bank/disConnectBankInfo")
    suspend fun disConnectBankInfo(@Body request: LangTokenRequest): Response<CommonResponse>

    @POST("common/faq")
    suspend fun faq(@Body request: LangTokenRequest): Response<FaqResponse>

    /**
     * Reuses ResendVerificationRequest, so forgotPassword and resendVerification send bodies of
     * the same shape; changing that class affects both.
     */
    @POST("auth/forgotPassword")
    suspend fun forgotPassword(@Body request: ResendVerificationRequest): Response<CommonResponse>

    @POST("bank/getBankList")
    suspend fun getBankList(@Body request: LangTokenRequest): Response<BankListResponse>

    @POST("common/getCMS")
    suspend fun getCMS(@Body request: CMSRequest): Response<CMSResponse>

    @POST("users/getCharitiesList")
    suspend fun getCharitiesList(@Body getCharitiesListRequest: GetCharitiesListRequest): Response<CharitiesListResponse>

    /**
     * The path segment getcharityDetail is spelled differently from the method name, and the
     * server path must match exactly, so search by path when tracing it.
     */
    @POST("users/getcharityDetail")
    suspend fun getCharityDetails(@Body charityDetailsRequest: CharityDetailsRequest): Response<CharityDetailsResponse>

    @POST("common/getCommonData")
    suspend fun getCommonData(@Body request: LangTokenRequest): Response<CommonDataResponse>

    /**
     * Returns the same ConnectBankInfoResponse type as connectBankInfo, so one model parses both
     * the connect result and the current bank info.
     */
    @POST("bank/getCurrentBankInfo")
    suspend fun getCurrentBankInfo(@Body request: LangTokenRequest): Response<ConnectBankInfoResponse>

    /**
     * getStripeKeys posts to payment/stripePaymentIntents. Search by path, not by method name, when
     * tracing it.
     */
    @POST("payment/stripePaymentIntents")
    suspend fun getStripeKeys(@Body stripeKeyRequest: StripeKeyRequest): Response<StripeKeyResponse>

    /**
     * Works alongside saveUserCard and removeUserCard under payment/ and covers listing, adding
     * and removing stored cards.
     */
    @POST("payment/getUserCardList")
    suspend fun getUserCardList(@Body request: LangTokenRequest): Response<GetUserCardListResponse>

    @POST("users/getUserInfo")
    suspend fun getUserInfo(@Body userInfoRequest: UserInfoRequest): Response<UserInfoResponse>

    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<LoginResponse>

    /**
     * Logout sends a DeleteAccountRequest body, the same type that deleteAccount uses, so both
     * endpoints get identically shaped payloads.
     */
    @POST("auth/logout")
    suspend fun logout(@Body request: DeleteAccountRequest): Response<CommonResponse>

    @Multipart
    @POST("common/mediaUpload")
    suspend fun mediaUpload(@Part("langType") langType: RequestBody, @Part file: MultipartBody.Part?): Response<MediaUploadResponse>

    @POST("users/mydonation")
    suspend fun myDonation(@Body langTokenRequest: LangTokenRequest): Response<MyDonationResponse>

    @POST("users/getNotificationDetail")
    suspend fun notificationRequest(@Body request: NotificationRequest): Response<NotificationResponse>

    @POST("receipt/download")
    suspend fun receiptDownload(@Body request: ReceiptDownloadRequest): Response<ReceiptDownloadResponse>

    /**
     * This declaration neither retries nor attaches tokens; callers choose when to refresh, and
     * they read the result from RefreshTokenResponse.
     */
    @POST("users/refreshToken")
    suspend fun refreshToken(@Body refreshTokenRequest: RefreshTokenRequest): Response<RefreshTokenResponse>

    @POST("payment/removeUserCard")
    suspend fun removeUserCard(@Body request: RemoveUserCardRequest): Response<CommonResponse>

    @POST("auth/resendVerification")
    suspend fun resendVerification(@Body request: ResendVerificationRequest): Response<CommonResponse>

    @POST("auth/resetPassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<CommonResponse>

    /**
     * Returns LoginResponse, like login, socialLogin and verify, so saved details come back in the
     * same model used after signing in.
     */
    @POST("users/savePersonalDetails")
    suspend fun savePersonalDetails(@Body request: SavePersonalDetailsRequest): Response<LoginResponse>

    @POST("payment/saveUserCard")
    suspend fun saveUserCard(@Body request: SaveUserCardRequest): Response<CommonResponse>

    /**
     * Signup returns only CommonResponse, unlike verify, which returns LoginResponse; the
     * signed-in model is produced by verification, not by signup.
     */
    @POST("auth/signup")
    suspend fun signup(@Body request: SignupRequest): Response<CommonResponse>

    @POST("auth/socialLogin")
    suspend fun socialLogin(@Body request: SocialLoginRequest): Response<LoginResponse>

    /**
     * This endpoint sits under users/, while getStripeKeys posts under payment/. Both its body and
     * its StripePaymentResp response type are imported from the model.request package.
     */
    @POST("users/stripePaymentSuccessOrFail")
    suspend fun stripePaymentSuccessOrFail(@Body stripePaymentSuccessOrFail: StripePaymentSuccessOrFail): Response<StripePaymentResp>

    @POST("users/updateDonation")
    suspend fun updateDonation(@Body updateDonationRequest: UpdateDonationRequest): Response<CommonResponse>

    /**
     * Returns LoginResponse, so a successful verification yields the same model as a login.
     */
    @POST("auth/verify")
    suspend fun verify(@Body request: VerifyRequest): Response<LoginResponse>

}
