/*
 * Declares the backend's Retrofit endpoints. Each is a POST whose arguments go out as
 * form-url-encoded fields or, for the image upload, as multipart parts, and each returns an RxJava
 * Observable of a Gson-decoded result bean. APITools builds the implementation at runtime from
 * these annotations. Six of the nine calls send both a token and a timeStamp with their
 * identifiers. No request is made until the Observable is subscribed.
 */
package meeting.confcloud.cn.bizaudiosdk.webservice

import io.reactivex.Observable

import meeting.confcloud.cn.bizaudiosdk.bean.CheckMuduBindingEntity
import meeting.confcloud.cn.bizaudiosdk.bean.GsonBeanAuthResult
import meeting.confcloud.cn.bizaudiosdk.bean.UploadImageBean
import meeting.confcloud.cn.bizaudiosdk.bean.WebinarBean
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.ConfRemainedTimeEntity
import meeting.confcloud.cn.bizaudiosdk.webservice.bean.MeetingStatusEntity

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Paths are resolved against the Retrofit base URL. uploadImage's path starts with a slash, so
 * Retrofit resolves it from the host root, dropping any path segment of the base URL, while every
 * other path is appended relative to it.
 */
interface APIService {
    /**
     *检查会议时间及会议状态
     */
    @FormUrlEncoded
    @POST("appapi/checkConfTimeForSdk")
    fun checkConfTimeForSdk(
        @Field("meetingNumber") meetingNumber: String,
        @Field("token") token: String,
        @Field("timeStamp") timeStamp: Long
    ): Observable<MeetingStatusEntity>

    /**
     *获取会议信息，返回结果和checkConfTimeForSdk一样
     */
    @FormUrlEncoded
    @POST("appapi/getConfInfoBymeetingNumber")
    fun getConfInfoBymeetingNumber(
        @Field("meetingNumber") meetingNumber: String?,
        @Field("hostId") hostId: String,
        @Field("token") token: String?,
        @Field("timeStamp") timeStamp: Long
    ): Observable<MeetingStatusEntity>

    /**
     *获取登录信息及会议剩余时长
     */
    @FormUrlEncoded
    @POST("appapi/getSdkLoginInfoByUserId")
    fun getSdkLoginInfoByUserId(
        @Field("userId") userId: String,
        @Field("loginName") loginName: String,
        @Field("channelId") channelId: String,
        @Field("userName") userName: String,
        @Field("token") token: String,
        @Field("Sign") Sign: String,
        @Field("timeStamp") timeStamp: Long
    ): Observable<ConfRemainedTimeEntity>

    /**
     * 获取会议剩余时长
     */
    @FormUrlEncoded
    @POST("appapi/getConfRemaindTime")
    fun getConfRemaindTime(
        @Field("meetingNumber") meetingNumber: String,
        @Field("isStart") isHost: String
    ): Observable<ConfRemainedTimeEntity>

    /**
     * Sends only meetingNumber, with no token or timestamp, and decodes into the same
     * ConfRemainedTimeEntity as getConfRemaindTime.
     */
    @FormUrlEncoded
    @POST("appapi/getConfRemaindTimeBf")
    fun getConfRemaindTimeBf(@Field("meetingNumber") meetingNumber: String): Observable<ConfRemainedTimeEntity>

    /**
     * Unlike the conference calls, which send timeStamp as a Long, the webinar calls take it as a
     * String.
     */
    @FormUrlEncoded
    @POST("appapi/webinarApi/checkMudubinding")
    fun checkMudubinding(
        @Field("webinarNo") webinarNo: String,
        @Field("timeStamp") timeStamp: String,
        @Field("token") token: String
    ): Observable<CheckMuduBindingEntity>

    @FormUrlEncoded
    @POST("appapi/webinarApi/getWebinarTuiliu")
    fun getWebinarTuiliu(
        @Field("webinarNo") webinarNo: String?,
        @Field("timeStamp") timeStamp: String?,
        @Field("token") token: String
    ): Observable<WebinarBean>

    /**
     * 上传会议画面
     */
    @POST("/appapi/uploadConfCapture")
    @Multipart
    fun uploadImage(
        @Part file: MultipartBody.Part?,
        @Part("siteSign") siteSign: RequestBody?,
        @Part("confId") confId: RequestBody?,
        @Part("layout") layout: RequestBody?,
        @Part("operator") operator: RequestBody?,
        @Part("timeStamp") timeStamp: RequestBody?,
        @Part("token") token: RequestBody?,
        @Part("speakerName") speakerName: RequestBody?,
        @Part("merge") merge: RequestBody?
    ): Observable<UploadImageBean>

    /**
     * sdk auth 认证
     */
    @FormUrlEncoded
    @POST("api/sdk/auth")
    fun auth(
        @Field("channelId") channelId: String,
        @Field("token") token: String,
        @Field("sdkVersion") sdkVersion: String,
        @Field("equipmentInfo") equipmentInfo: String
    ): Observable<GsonBeanAuthResult?>?
}
