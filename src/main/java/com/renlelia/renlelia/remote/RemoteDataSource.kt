/*
 * Gives the rest of the app one injected class for reaching the remote service. Each suspend
 * method passes its single argument straight to the matching APIInterface method and returns the
 * Retrofit Response untouched, with no mapping, caching or retry. The class holds only the
 * injected interface and no state of its own. No method here needs another to have run first, so
 * any order between calls is the caller's to keep. Because the Response is returned as is, callers
 * must check isSuccessful and a possibly null body, while transport failures surface as exceptions
 * thrown from the suspend call.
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

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * Built by the injector with an APIInterface. Since apiInterface is the only field, swapping the
 * interface in tests changes every call at once.
 */
class RemoteDataSource @Inject constructor(private val apiInterface: APIInterface) {

    /**
     * Forwards to apiInterface.signup, whose spelling differs from this wrapper's signUp, so a
     * search for one name will not find the other. It yields a CommonResponse, unlike verify and
     * login, which yield LoginResponse.
     */
    suspend fun signUp(signupRequest: SignupRequest): Response<CommonResponse> {
        return apiInterface.signup(signupRequest)
    }

    /**
     * verify, login, socialLogin and savePersonalDetails all return LoginResponse, so a change to
     * that model affects all four paths.
     */
    suspend fun verify(verifyRequest: VerifyRequest): Response<LoginResponse> {
        return apiInterface.verify(verifyRequest)
    }

    suspend fun login(loginRequest: LoginRequest): Response<LoginResponse> {
        return apiInterface.login(loginRequest)
    }

    /**
     * Takes the same DeleteAccountRequest type as deleteAccount. The two differ only in which
     * APIInterface method receives the object, so a change to that request class reaches both
     * logout and deleteAccount.
     */
    suspend fun logout(deleteAccountRequest: DeleteAccountRequest): Response<CommonResponse> {
        return apiInterface.logout(deleteAccountRequest)
    }

    suspend fun socialLogin(socialLoginRequest: SocialLoginRequest): Response<LoginResponse> {
        return apiInterface.socialLogin(socialLoginRequest)
    }

    suspend fun deleteAccount(deleteAccountRequest: DeleteAccountRequest): Response<CommonResponse> {
        return apiInterface.deleteAccount(deleteAccountRequest)
    }

    /**
     * resendVerification and forgotPassword both take ResendVerificationRequest, so one built
     * object can be passed to either; only the target APIInterface method differs.
     */
    suspend fun resendVerification(resendVerificationRequest: ResendVerificationRequest): Response<CommonResponse> {
        return apiInterface.resendVerification(resendVerificationRequest)
    }

    suspend fun forgotPassword(resendVerificationRequest: ResendVerificationRequest): Response<CommonResponse> {
        return apiInterface.forgotPassword(resendVerificationRequest)
    }

    /**
     * checkForgotCode and resetPassword are separate calls with different request types. Nothing
     * here carries data from one to the other, so any check-then-reset sequence is kept by the
     * caller.
     */
    suspend fun checkForgotCode(checkForgotCodeRequest: CheckForgotCodeRequest): Response<CommonResponse> {
        return apiInterface.checkForgotCode(checkForgotCodeRequest)
    }

    suspend fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Response<CommonResponse> {
        return apiInterface.resetPassword(resetPasswordRequest)
    }

    suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Response<CommonResponse> {
        return apiInterface.changePassword(changePasswordRequest)
    }

    /**
     * Unlike the other profile-style calls, this one returns a LoginResponse rather than a
     * CommonResponse, so callers parse it with the same model as login.
     */
    suspend fun savePersonalDetails(savePersonalDetailsRequest: SavePersonalDetailsRequest): Response<LoginResponse> {
        return apiInterface.savePersonalDetails(savePersonalDetailsRequest)
    }

    suspend fun contactUs(contactUsRequest: ContactUsRequest): Response<CommonResponse> {
        return apiInterface.contactUs(contactUsRequest)
    }

    suspend fun getCharitiesList(getCharitiesListRequest: GetCharitiesListRequest): Response<CharitiesListResponse> {
        return apiInterface.getCharitiesList(getCharitiesListRequest)
    }

    suspend fun getCharityDetails(charityDetailsRequest: CharityDetailsRequest): Response<CharityDetailsResponse> {
        return apiInterface.getCharityDetails(charityDetailsRequest)
    }

    /**
     * Returns its own ConfirmPaymentResponse type. A failed HTTP status still comes back as a
     * Response here rather than as an exception.
     */
    suspend fun confirmPayment(confirmPaymentRequest: ConfirmPaymentRequest): Response<ConfirmPaymentResponse> {
        return apiInterface.confirmPayment(confirmPaymentRequest)
    }

    /**
     * Goes through the same apiInterface as every other call. Nothing here reissues an earlier
     * request after a refresh, so any retry after a token refresh is done by the caller.
     */
    suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequest): Response<RefreshTokenResponse> {
        return apiInterface.refreshToken(refreshTokenRequest)
    }

    /**
     * getStripeKeys and stripePaymentSuccessOrFail are independent calls in this class; no order
     * between them is enforced here.
     */
    suspend fun getStripeKeys(stripeKeyRequest: StripeKeyRequest) : Response<StripeKeyResponse> {
        return apiInterface.getStripeKeys(stripeKeyRequest)
    }

    suspend fun stripePaymentSuccessOrFail(stripePaymentSuccessOrFail: StripePaymentSuccessOrFail) : Response<StripePaymentResp> {
        return apiInterface.stripePaymentSuccessOrFail(stripePaymentSuccessOrFail)
    }

    /**
     * LangTokenRequest is shared by myDonation, faq, getCommonData, getUserCardList,
     * bankStatement, getBankList, getCurrentBankInfo and disConnectBankInfo, so a field added to
     * that class reaches all eight calls.
     */
    suspend fun myDonation(langTokenRequest: LangTokenRequest) : Response<MyDonationResponse> {
        return apiInterface.myDonation(langTokenRequest)
    }

    suspend fun getUserInfo(userInfoRequest: UserInfoRequest) : Response<UserInfoResponse> {
        return apiInterface.getUserInfo(userInfoRequest)
    }

    /**
     * deleteDonation and updateDonation both return CommonResponse, so a caller can handle their
     * results with the same code.
     */
    suspend fun deleteDonation(deleteDonationRequest: DeleteDonationRequest) : Response<CommonResponse> {
        return apiInterface.deleteDonation(deleteDonationRequest)
    }

    suspend fun updateDonation(updateDonationRequest: UpdateDonationRequest) : Response<CommonResponse> {
        return apiInterface.updateDonation(updateDonationRequest)
    }

    suspend fun faq(langTokenRequest: LangTokenRequest) : Response<FaqResponse> {
        return apiInterface.faq(langTokenRequest)
    }

    suspend fun getCMS(cmsRequest: CMSRequest) : Response<CMSResponse> {
        return apiInterface.getCMS(cmsRequest)
    }

    suspend fun getCommonData(langTokenRequest: LangTokenRequest) : Response<CommonDataResponse> {
        return apiInterface.getCommonData(langTokenRequest)
    }

    suspend fun receiptDownload(receiptDownloadRequest: ReceiptDownloadRequest) : Response<ReceiptDownloadResponse> {
        return apiInterface.receiptDownload(receiptDownloadRequest)
    }

    /**
     * saveUserCard, getUserCardList and removeUserCard each call a separate endpoint. Nothing here
     * refreshes the card list after a save or a removal.
     */
    suspend fun saveUserCard(saveUserCardRequest: SaveUserCardRequest) : Response<CommonResponse> {
        return apiInterface.saveUserCard(saveUserCardRequest)
    }

    suspend fun getUserCardList(langTokenRequest: LangTokenRequest) : Response<GetUserCardListResponse> {
        return apiInterface.getUserCardList(langTokenRequest)
    }

    suspend fun removeUserCard(removeUserCardRequest: RemoveUserCardRequest) : Response<CommonResponse> {
        return apiInterface.removeUserCard(removeUserCardRequest)
    }

    suspend fun bankStatement(langTokenRequest: LangTokenRequest) : Response<BankStatementResponse> {
        return apiInterface.bankStatement(langTokenRequest)
    }

    suspend fun getBankList(langTokenRequest: LangTokenRequest) : Response<BankListResponse> {
        return apiInterface.getBankList(langTokenRequest)
    }

    /**
     * getCurrentBankInfo and connectBankInfo both return ConnectBankInfoResponse, so one model
     * serves both results and a change to it affects both.
     */
    suspend fun getCurrentBankInfo(langTokenRequest: LangTokenRequest) : Response<ConnectBankInfoResponse> {
        return apiInterface.getCurrentBankInfo(langTokenRequest)
    }

    suspend fun connectBankInfo(connectBankInfoRequest: ConnectBankInfoRequest) : Response<ConnectBankInfoResponse> {
        return apiInterface.connectBankInfo(connectBankInfoRequest)
    }

    /**
     * The method name matches its request type's name; it returns a NotificationResponse.
     */
    suspend fun notificationRequest(notificationRequest: NotificationRequest) : Response<NotificationResponse> {
        return apiInterface.notificationRequest(notificationRequest)
    }

    /**
     * Takes only a LangTokenRequest, unlike connectBankInfo, and returns a CommonResponse rather
     * than ConnectBankInfoResponse.
     */
    suspend fun disConnectBankInfo(langTokenRequest: LangTokenRequest) : Response<CommonResponse> {
        return apiInterface.disConnectBankInfo(langTokenRequest)
    }

    /**
     * This is the only method with two parameters, and both are OkHttp bodies that the caller
     * builds instead of a request model. They are forwarded by position, so their order must match
     * the parameters of apiInterface.mediaUpload.
     */
    suspend fun mediaUpload(request: RequestBody, file: MultipartBody.Part) : Response<MediaUploadResponse> {
        return apiInterface.mediaUpload(request,file)
    }
}
