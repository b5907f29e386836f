/*
 * Wraps each endpoint of RemoteDataSource in a cold Flow that, once collected, makes the call on
 * the IO dispatcher and emits the NetworkResult returned by safeApiCall. Every method follows the
 * same path: the flow builder captures the request object, the RemoteDataSource call is handed as
 * a lambda to safeApiCall inherited from BaseApiResponse, and its result is the one value emitted.
 * Apart from the injected remoteDataSource, the class holds no state, so its methods can be called
 * in any order. Ordering such as verifying before logging in is left to callers.
 */
package com.renlelia.renlelia.repository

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
import com.renlelia.renlelia.model.response.BaseApiResponse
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
import com.renlelia.renlelia.remote.RemoteDataSource
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody
import okhttp3.RequestBody

class Repository @Inject constructor(val remoteDataSource: RemoteDataSource) : BaseApiResponse() {



    /**
     * signUp yields CommonResponse, whereas verify, socialLogin and login yield LoginResponse.
     */
    suspend fun signUp(request: SignupRequest): Flow<NetworkResult<CommonResponse>> {
        // Calling signUp sends nothing; the block runs on each collect, so collecting the returned
        // flow twice sends the signup request twice.
        return flow {
            // safeApiCall receives the remote call as a lambda rather than its result, so the call
            // is left to safeApiCall instead of being made on this line.
            emit(safeApiCall { remoteDataSource.signUp(request) })
        }.flowOn(Dispatchers.IO)
    }

suspend fun verify(request: VerifyRequest): Flow<NetworkResult<LoginResponse>> {

        // flowOn(Dispatchers.IO) moves this block and its network call off the collector's
        // dispatcher, while values still reach the collector in its own context. Without it, the
        // request would run on whatever dispatcher collects, such as the main thread.
        return flow {
            emit(safeApiCall { remoteDataSource.verify(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * The returned flow emits at most once per collection, so collectors should not expect further
     * updates from it.
     */
    suspend fun socialLogin(request: SocialLoginRequest): Flow<NetworkResult<LoginResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.socialLogin(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * The lambda captures the request reference, so the object is read at collection time, not
     * when login is called.
     */
    suspend fun login(request: LoginRequest): Flow<NetworkResult<LoginResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.login(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Takes the same DeleteAccountRequest type as deleteAccount; the two differ only in which
     * RemoteDataSource method is called.
     */
    suspend fun logout(request: DeleteAccountRequest): Flow<NetworkResult<CommonResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.logout(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Recollecting this flow, for example to retry, sends another deletion request.
     */
    suspend fun deleteAccount(request: DeleteAccountRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.deleteAccount(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * ResendVerificationRequest is also the input type of forgotPassword below.
     */
    suspend fun resendVerification(request: ResendVerificationRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.resendVerification(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Shares ResendVerificationRequest with resendVerification; only the remote method called
     * tells the two apart.
     */
    suspend fun forgotPassword(request: ResendVerificationRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.forgotPassword(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Nothing here links this check to resetPassword, so carrying the checked code into the reset
     * request is up to the caller.
     */
    suspend fun checkForgotCode(request: CheckForgotCodeRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.checkForgotCode(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns CommonResponse, the same type as checkForgotCode, so callers tell success from
     * failure through the NetworkResult and its body.
     */
    suspend fun resetPassword(request: ResetPasswordRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.resetPassword(request) })
        }.flowOn(Dispatchers.IO)

    }


    /**
     * LangTokenRequest is the shared input for faq, getCommonData, myDonation, getUserCardList,
     * bankStatement, getBankList, getCurrentBankInfo and disConnectBankInfo, which differ only in
     * remote method and response type.
     */
    suspend fun faq(request: LangTokenRequest): Flow<NetworkResult<FaqResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.faq(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Uses its own CMSRequest rather than LangTokenRequest.
     */
    suspend fun getCMS(request: CMSRequest): Flow<NetworkResult<CMSResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.getCMS(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Goes through the same single-emission wrapper as the other CommonResponse calls.
     */
    suspend fun contactUs(request: ContactUsRequest): Flow<NetworkResult<CommonResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.contactUs(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Runs independently of the forgot-password flow above; it shares no state with it.
     */
    suspend fun changePassword(request: ChangePasswordRequest): Flow<NetworkResult<CommonResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.changePassword(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Recollecting refetches common data, because nothing in this class caches results.
     */
    suspend fun getCommonData(request: LangTokenRequest): Flow<NetworkResult<CommonDataResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.getCommonData(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Returns ReceiptDownloadResponse as data only; this class writes no file.
     */
    suspend fun receiptDownload(request: ReceiptDownloadRequest): Flow<NetworkResult<ReceiptDownloadResponse>> {

        return flow {
            emit(safeApiCall { remoteDataSource.receiptDownload(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Unlike saveUserCard and updateDonation, which yield CommonResponse, this save returns
     * LoginResponse.
     */
    suspend fun savePersonalDetails(request: SavePersonalDetailsRequest): Flow<NetworkResult<LoginResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.savePersonalDetails(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * The list is fetched again on every collection, so paging or filtering lives entirely in
     * GetCharitiesListRequest.
     */
    suspend fun getCharitiesList(request: GetCharitiesListRequest): Flow<NetworkResult<CharitiesListResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.getCharitiesList(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Gets one charity's details through CharityDetailsRequest and returns CharityDetailsResponse.
     */
    suspend fun getCharityDetails(request: CharityDetailsRequest): Flow<NetworkResult<CharityDetailsResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.getCharityDetails(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * A second collection sends a second confirmation, so callers should collect this flow once
     * per payment.
     */
    suspend fun confirmPayment(request: ConfirmPaymentRequest): Flow<NetworkResult<ConfirmPaymentResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.confirmPayment(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * The refreshed token is only emitted here; this class does not store it or replay other
     * requests after a refresh.
     */
    suspend fun refreshToken(request: RefreshTokenRequest): Flow<NetworkResult<RefreshTokenResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.refreshToken(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * StripeKeyResponse is imported from the request package, not the response package where the
     * other response types live.
     */
    suspend fun getStripeKeys(request: StripeKeyRequest): Flow<NetworkResult<StripeKeyResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.getStripeKeys(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * StripePaymentSuccessOrFail and StripePaymentResp also come from the request package; one
     * request type carries both outcomes through this single method.
     */
    suspend fun stripePaymentSuccessOrFail(request: StripePaymentSuccessOrFail): Flow<NetworkResult<StripePaymentResp>> {
        return flow {
            emit(safeApiCall { remoteDataSource.stripePaymentSuccessOrFail(request) })
        }.flowOn(Dispatchers.IO)

    }

    /**
     * Takes only a LangTokenRequest, so which donations come back depends on that request's
     * contents.
     */
    suspend fun myDonation(request: LangTokenRequest): Flow<NetworkResult<MyDonationResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.myDonation(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes its own UserInfoRequest instead of LangTokenRequest.
     */
    suspend fun getUserInfo(request: UserInfoRequest):Flow<NetworkResult<UserInfoResponse>>{
        return flow{
            emit(safeApiCall { remoteDataSource.getUserInfo(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * DeleteDonationRequest and UpdateDonationRequest both lead to a plain CommonResponse.
     */
    suspend fun deleteDonation(request: DeleteDonationRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.deleteDonation(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Recollecting sends the update again with the same captured request.
     */
    suspend fun updateDonation(request: UpdateDonationRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.updateDonation(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The parameter is named saveUserCardRequest, unlike the request parameters elsewhere, but it
     * is passed through the same way.
     */
    suspend fun saveUserCard(saveUserCardRequest: SaveUserCardRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.saveUserCard(saveUserCardRequest) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The card list is not cached, so saveUserCard and removeUserCard are reflected only when the
     * list is fetched again.
     */
    suspend fun getUserCardList(request: LangTokenRequest): Flow<NetworkResult<GetUserCardListResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.getUserCardList(request) })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Emits a CommonResponse inside NetworkResult, like saveUserCard.
     */
    suspend fun removeUserCard(request: RemoveUserCardRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.removeUserCard(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Fetches statement data with only a LangTokenRequest as input.
     */
    suspend fun bankStatement(request: LangTokenRequest): Flow<NetworkResult<BankStatementResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.bankStatement(request) })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * Returns BankListResponse and shares its input type with getCurrentBankInfo.
     */
    suspend fun getBankList(request: LangTokenRequest): Flow<NetworkResult<BankListResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.getBankList(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the same ConnectBankInfoResponse type as connectBankInfo, so one handler can take
     * either result.
     */
    suspend fun getCurrentBankInfo(request: LangTokenRequest): Flow<NetworkResult<ConnectBankInfoResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.getCurrentBankInfo(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Takes a ConnectBankInfoRequest and returns the same type as getCurrentBankInfo.
     */
    suspend fun connectBankInfo(request: ConnectBankInfoRequest): Flow<NetworkResult<ConnectBankInfoResponse>>{
        return flow {
            emit(safeApiCall { remoteDataSource.connectBankInfo(request) })
        }.flowOn(Dispatchers.IO)
    }


    /**
     * The repository method is notificationData but calls remoteDataSource.notificationRequest, so
     * look for that name when tracing this call.
     */
    suspend fun notificationData(request: NotificationRequest):Flow<NetworkResult<NotificationResponse>>{
        return flow {
            emit(safeApiCall { remoteDataSource.notificationRequest(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns CommonResponse rather than the ConnectBankInfoResponse that the connect and lookup
     * calls return.
     */
    suspend fun disConnectBankInfo(request: LangTokenRequest): Flow<NetworkResult<CommonResponse>> {
        return flow {
            emit(safeApiCall { remoteDataSource.disConnectBankInfo(request) })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The RequestBody is passed first and the file part second, in that order, to mediaUpload.
     * Both objects are reused unchanged by every collection of the returned flow.
     */
    suspend fun mediaUpload(request: RequestBody, file: MultipartBody.Part): Flow<NetworkResult<MediaUploadResponse>>{
        return flow {
            // Both arguments are passed through as given; this method builds no multipart parts
            // itself, so the part's form name and content type come from whoever built them.
            emit(safeApiCall { remoteDataSource.mediaUpload(request,file) })
        }.flowOn(Dispatchers.IO)

    }

}
