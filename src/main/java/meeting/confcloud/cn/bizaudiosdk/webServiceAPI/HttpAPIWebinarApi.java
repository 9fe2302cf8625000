/*
 * Declares a Retrofit interface of form-encoded POST calls to webinar endpoints, each returning an
 * RxJava Observable. Every call sends the webinarNo, timeStamp and token fields, and the list
 * calls add paging fields. Callers obtain an implementation from a Retrofit instance and subscribe
 * to the Observable to run the request.
 */
package meeting.confcloud.cn.bizaudiosdk.webServiceAPI;

import io.reactivex.Observable;

import meeting.confcloud.cn.bizaudiosdk.bean.BeanAudience;
import meeting.confcloud.cn.bizaudiosdk.bean.BeanComment;
import meeting.confcloud.cn.bizaudiosdk.bean.BeanCommentsCount;
import meeting.confcloud.cn.bizaudiosdk.bean.CheckMuduBindingEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HttpAPIWebinarApi {

    /**
     * 检查此直播间的绑定
     * @param webinarNo
     * @param timeStamp
     * @param token
     * @return
     */
    @FormUrlEncoded
    @POST("appapi/webinarApi/checkMudubinding")
    Observable<CheckMuduBindingEntity> checkMudubinding(
            @Field("webinarNo") String webinarNo,
            @Field("timeStamp") String timeStamp,
            @Field("token") String token
    );
    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * in the base URL. checkMudubinding has no slash and is resolved relative to the base URL
     * instead.
     */
    @FormUrlEncoded
    @POST("/appapi/webinarApi/visitors")
    Observable<BeanAudience> visitors(
            @Field("webinarNo") String webinarNo,
            @Field("timeStamp") String timeStamp,
            @Field("token") String token,
            @Field("p") String p,
            @Field("perPage") String perPage
    );

    /**
     * Sends the same request as visitors but returns the raw response body, so the caller parses
     * it.
     */
    @FormUrlEncoded
    @POST("/appapi/webinarApi/visitors")
    Observable<ResponseBody> visitors2(
            @Field("webinarNo") String webinarNo,
            @Field("timeStamp") String timeStamp,
            @Field("token") String token,
            @Field("p") String p,
            @Field("perPage") String perPage
    );

    @FormUrlEncoded
    @POST("/appapi/webinarApi/commentsCount")
    Observable<BeanCommentsCount> commentsCount(
            @Field("webinarNo") String webinarNo,
            @Field("timeStamp") String timeStamp,
            @Field("token") String token
    );

    /**
     * This call pages with pageNo, where visitors uses p and perPage.
     */
    @FormUrlEncoded
    @POST("/appapi/webinarApi/comments")
    Observable<BeanComment> comments(
            @Field("webinarNo") String webinarNo,
            @Field("timeStamp") String timeStamp,
            @Field("token") String token,
            @Field("pageNo") String pageNo
    );

}
