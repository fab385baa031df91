/*
 * Declares mostly form-encoded POST calls for member authentication, covering phone-number
 * registration, verification codes, password change and reset, and login or registration through
 * Facebook or third-party tokens, plus keep-alive and logout. Some calls return RxJava Flowables,
 * which send nothing until subscribed and report HTTP errors as an error signal. The suspend calls
 * return a Response whose status the caller must check. Two endpoints are declared in both forms,
 * so their @Field names have to match across each pair.
 */
package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot
import io.reactivex.Flowable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface LoginApiService {

    /**
     * Because the return type is a body type rather than Response, the Flowable emits one
     * LoginReturnCode and completes, or signals an HttpException for a non-2xx status. This
     * applies to every Flowable method here.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/ChangeNineYiMemberPassword")
    fun changeTorlaNixMemberPassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String,
        @Field("shopId") shopId: Int
    ): Flowable<LoginReturnCode>

    /**
     * Nullable fields such as code or locationId are dropped from the form body when null, and
     * isOptIn is written as true or false.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode")
    suspend fun confirmFacebookMemberVerifyCode(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhoneNumber: String,
        @Field("shopId") shopId: Int,
        @Field("code") verifyCode: String?,
        @Field("token") token: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("isOptIn") isOptIn: Boolean,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedDate: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * Unlike the Facebook and third-party confirmations, this one carries verifyType and
     * reCaptchaToken instead of a token, appVer, opt-in and the trailing nullable fields.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode")
    suspend fun confirmTorlaNixMemberVerifyCode(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhoneNumber: String,
        @Field("shopId") shopId: Int,
        @Field("code") verifyCode: String?,
        @Field("verifyType") verifyType: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("reCaptchaToken") reCaptchaToken: String
    ): Response<LoginReturnCode>

    /**
     * The fields match the Facebook confirmation, except that authSessionToken takes the place of
     * token. Null fields are again omitted from the body.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/ConfirmThirdpartyMemberVerifyCode")
    suspend fun confirmThirdpartyMemberVerifyCode(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhoneNumber: String,
        @Field("shopId") shopId: Int,
        @Field("authSessionToken") authSessionToken: String,
        @Field("code") verifyCode: String?,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("isOptIn") isOptIn: Boolean,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedDate: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * Sends no source or device fields, unlike the reset-password request below, so only the five
     * listed keys reach the form body.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest")
    fun createFacebookMemberRegisterRequest(
        @Field("token") token:String,
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId:Int,
    ): Flowable<LoginReturnCode>

    /**
     * The shortest registration request, with four required fields and no reCaptcha, source or
     * device.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest")
    fun createTorlaNixMemberRegisterRequest(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId: Int
    ): Flowable<LoginReturnCode>

    /**
     * Adds source, device and reCaptchaToken to the four keys of the registration request, and
     * none of them is nullable, so all are required.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest")
    fun createTorlaNixMemberResetPasswordRequest(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("reCaptchaToken") reCaptchaToken: String
    ): Flowable<LoginReturnCode>

    /**
     * Returns the plain ReturnCode model rather than LoginReturnCode, so its result is parsed into
     * a different type from the other create-request calls.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest")
    fun createThirdpartyMemberRegisterRequest(
        @Field("authSessionToken") authSessionToken: String,
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId: Int
    ): Flowable<ReturnCode>

    /**
     * password travels as a form field in the request body. The last four fields are nullable and
     * omitted when null, and isOptIn is sent as true or false.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/FinishNineYiMemberRegister")
    suspend fun finishTorlaNixMemberRegister(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhoneNumber: String,
        @Field("shopId") shopId: Int,
        @Field("password") passWord: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("isOptIn") isOptIn: Boolean,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedTime: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * This method and finishTorlaNixMemberResetPasswordKt post to the same endpoint. Keep their
     * field names in step, because only the field names reach the server; parameter order and
     * Kotlin names do not.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/FinishNineYiMemberResetPassword")
    fun finishTorlaNixMemberResetPassword(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId: Int,
        @Field("password") password: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") empId: Int?,
        @Field("linkClickedTime") clickDate: String?,
        @Field("appRefereeSourceTypeDef") typeDef: String?
    ): Flowable<LoginReturnCode>

    /**
     * Returns Response, so an HTTP error status is a value to inspect here, whereas the Flowable
     * twin above reports it as an error signal.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/FinishNineYiMemberResetPassword")
    suspend fun finishTorlaNixMemberResetPasswordKt(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhoneNumber: String,
        @Field("password") passWord: String,
        @Field("shopId") shopId: Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedTime: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * Checks Facebook registration status with only the token and shop id, both required.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus")
    fun getFacebookMemberRegisterStatus(
        @Field("token") token:String,
        @Field("shopId") shopId:Int
    ): Flowable<LoginReturnCode>

    /**
     * countryProfileId is a String here but an Int elsewhere, and both encode to the same text.
     * For example, Int 5 and String "5" each produce countryProfileId=5.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus")
    fun getTorlaNixMemberRegisterStatus(
        @Field("shopId") shopId: Int,
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: String,
        @Field("cellPhone") cellPhone: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("reCaptchaToken") reCaptchaToken: String
    ): Flowable<LoginReturnCode>

    /**
     * Sends only verifyType, with no shop id or phone number in the body.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetPhoneDialVerifyStatus")
    fun getPhoneDialVerifyStatus(
        @Field("verifyType") verifyType: String,
    ): Flowable<LoginReturnCode>

    /**
     * Posts shopId and device and parses the reply as ThirdPartyAuthInfoRoot rather than as a
     * return-code model.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo")
    fun getShopThirdpartyAuthInfo(
        @Field("shopId") shopId: Int,
        @Field("device") device: String
    ): Flowable<ThirdPartyAuthInfoRoot>

    /**
     * loginId and password are sent as form fields. The reply parses into
     * LoginThirdPartyReturnCode, the same model as the token-based status checks below.
     */
    @FormUrlEncoded
    @POST("/webapi/AuthV3/GetThirdpartyMemberRegisterStatus")
    fun getThirdpartyMemberRegisterStatus(
        @Field("loginId") loginId: String,
        @Field("password") password: String,
        @Field("shopId") shopId: Int
    ): Flowable<LoginThirdPartyReturnCode>

    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken")
    fun getThirdpartyMemberRegisterStatusWithToken(
        @Field("shopId") shopId: Int,
        @Field("accessToken") accessToken: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
    ): Flowable<LoginThirdPartyReturnCode>

    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken")
    suspend fun getThirdpartyMemberRegisterStatusWithTokenKt(
        @Field("shopId") shopId: Int,
        @Field("accessToken") accessToken: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
    ): Response<LoginThirdPartyReturnCode>

    /**
     * A parameterless GET under AuthV4. The Response wrapper lets the caller read the status code
     * without an exception.
     */
    @GET("/webapi/AuthV4/KeepAlive")
    suspend fun keepSessionAlive(): Response<LoginReturnCode>

    /**
     * Facebook login needs only the token and shop id beyond the shared source, device and appVer
     * fields. The four trailing nullable fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/LoginFacebookMember")
    suspend fun loginFacebookMember(
        @Field("token") token:String,
        @Field("shopId") shopId:Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedDate: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * Requires reCaptchaToken alongside the phone number and password, and passWord is sent under
     * the form key password.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/LoginNineYiMember")
    suspend fun loginTorlaNixMember(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhoneNumber: String,
        @Field("shopId") shopId:Int,
        @Field("password") passWord:String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("reCaptchaToken") reCaptchaToken: String,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedDate: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * Uses authSessionToken in place of a phone number or Facebook token. Otherwise the fields
     * match the Facebook login.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/LoginThirdpartyMember")
    suspend fun loginThirdpartyMember(
        @Field("authSessionToken") authSessionToken:String,
        @Field("shopId") shopId:Int,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("appVer") appVer: String,
        @Field("locationId") locationId: Int?,
        @Field("locationEmployeeId") locationEmployeeId: Int?,
        @Field("linkClickedTime") linkClickedDate: String?,
        @Field("appRefereeSourceTypeDef") appRefereeSourceTypeDef: String?
    ): Response<LoginReturnCode>

    /**
     * This GET has no body, yet the caller's string is sent as the content-type header. The reply
     * is read as a String, not as a return-code model.
     */
    @GET("/webapi/Auth/Logout")
    suspend fun logout(
        @Header("content-type") field: String
    ): Response<String>

    /**
     * memberType and verifyType are passed through as strings. All nine fields are required, so
     * none is dropped from the body.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV3/ResendVerifyCode")
    fun resendVerifyCode(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId: Int,
        @Field("memberType") memberType: String,
        @Field("verifyType") verifyType: String,
        @Field("source") source: String,
        @Field("device") device: String,
        @Field("reCaptchaToken") reCaptchaToken: String
    ): Flowable<LoginReturnCode>

    /**
     * The voice variant posts to AuthV4 and sends only six fields, without source, device or
     * reCaptchaToken.
     */
    @FormUrlEncoded
    @POST("/WebAPI/AuthV4/ResendVerifyCodeUseVoice")
    fun resendVerifyCodeUseVoice(
        @Field("countryCode") countryCode: String,
        @Field("countryProfileId") countryProfileId: Int,
        @Field("cellPhone") cellPhone: String,
        @Field("shopId") shopId: Int,
        @Field("memberType") memberType: String,
        @Field("verifyType") verifyType: String
    ): Flowable<LoginReturnCode>
}
