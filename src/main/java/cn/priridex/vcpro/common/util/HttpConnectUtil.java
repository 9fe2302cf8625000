/*
 * Sends each app request to the server by mapping an integer id to one endpoint path and one HTTP
 * method, then handing the built request to OkHttpUtils, which runs it asynchronously and reports
 * to the given StringCallback. Most URLs are built from UserCache's base URL, read afresh on every
 * call, so switching the server takes effect on the next request. The SSO login is the exception
 * and uses the fixed APIURL.URL_REQUEST_SSO. The same id is attached to the request, so one
 * callback shared by several requests can tell which reply it is handling. The requests run on
 * whatever client OkHttpUtils holds, which OKHttpUtil.initOKHttp installs.
 */
package cn.priridex.vcpro.common.util;

import cn.priridex.vcpro.common.app.UserCache;
import cn.priridex.vcpro.constant.APIURL;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * 描   述 ：统一发送请求到对应URL
 */

public class HttpConnectUtil {
    /**
     * The id picks both the path and the verb: GET cases send params as query parameters, POST
     * cases send them as form fields. The tag is attached unchanged so requests can be grouped by
     * caller. Nothing is returned; the result arrives only through callback, on the id passed
     * here.
     */
    public static void request(String tag, Map<String, String> params, int id, StringCallback callback) {
        // Ids are neither contiguous nor in order: 15, 16, 19, 28 to 31, 39 and others have no
        // case, and 611 is a different id from 61. Check the exact number against the cases before
        // adding or reusing one.
        switch (id) {
            // POST, so the login fields travel in the form body rather than the URL. The cast to
            // PostFormBuilder restores the concrete builder type after url() so that params() can
            // be chained.
            case 1://登录--1
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/login"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                // Every case ends with break; dropping one would fall through and also send the
                // next case's request, with the same params and id, to a second endpoint.
                break;
            // GET, so params are appended to the URL as a query string, for example a
            // meeting-number entry becomes ?key=value on getConfBymeetingNumber. The GetBuilder
            // cast plays the same role as the PostFormBuilder cast in the POST cases.
            case 2://根据会议号或者id查询会议--2
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfBymeetingNumber"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 3 to 6 are all read-only lookups sent as GET, so repeating one does not change
            // server data through this method.
            case 3://获取预定会议列表--3
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfsByLoginNameAndTime"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 4://获取用户的空闲会议室列表--4
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getRoomsByLoginName"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Like the other GET cases, an empty params map sends the bare path with no query
            // string.
            case 5://根据会议室Id查询会议信息--5
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfsByRoomId"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 6://获取会议及会议室--6
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getRoomsAndConfs"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 7, 9 and 10 create or book on the server and use POST; each call sends a new
            // request, so a double tap sends two.
            case 7://创建会议室--7
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/creatRoom"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // The only GET among ids 7 to 14; the others in that range modify data and use POST.
            case 8://获取会议室最大并发数--8
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getRoomNumParties"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 9://会议预约--9
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/confReservation"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 10://分享模式--10
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/shareUserconfReservation"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 11://系统推荐会议室--11
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getRecommendRooms"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 12, 21, 22 and 43 all post to different modify endpoints, so the caller must
            // choose the id matching the booking mode; this method does not inspect params to
            // decide.
            case 12://修改预约--12
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/confModify"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // The same endpoint serves both outcomes described above; which one happens is decided
            // on the server from params, not here.
            case 13://取消预约或者结束立即会议--13
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/cancelConf"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 14://修改用户信息--14
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/modifyUserInfo"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 17 and 18 are GET lookups, while id 25 fetches email information by POST on a
            // different path.
            case 17://获取短信息--17
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getSMSInfo"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 18://获取邮件信息--18
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getEmailInfo"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 20://意见反馈--20
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/sendFeedBackInfo"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 21://分享模式修改预约--21
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/shareconfModify"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Posts to zsconfModify; the reply comes back on id 22, distinct from the other modify
            // ids.
            case 22:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/zsconfModify"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 27 and 47 reach two endpoints that differ only by the Bf suffix; the numbers
            // themselves are unrelated, so keep them paired by path, not by value.
            case 27:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfRemaindTime"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 47:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfRemaindTimeBf"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Also a lookup by meeting number like id 2, but POST to a different path, so the two
            // ids are not interchangeable and their replies arrive under different ids.
            case 61: //根据会议confno返回会议信息--61
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfInfoBymeetingNumber"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // The only case under the clientapi prefix instead of appapi; it still uses the base
            // URL from UserCache.
            case 23:
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/clientapi/checkVersion"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Posts to authlogin, a path separate from the plain login of id 1 and the AD login of
            // id 40.
            case 24:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/authlogin"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 25:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getEmailInfoandAccountAbility"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // The URL here is a fixed constant and does not depend on UserCache, so changing the
            // base URL does not redirect this login.
            case 26: // APPSSO登录--26
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(APIURL.URL_REQUEST_SSO))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // GET; the site information returned depends only on the query params and the current
            // base URL.
            case 66://根据国家号码获取站点信息（自动获取站点信息）--66
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getLoginInfoByUserAndSite"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Posts to modifyUserInfoStrict, a separate path from id 14, so callers pick the id
            // that matches the fields they send.
            case 70://包含身份证,邮箱,手机编辑用户信息--70
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/modifyUserInfoStrict"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // The log content travels as form fields, so a large log becomes a large POST body
            // under the same 50-second read timeout as every other request.
            case 71://发送错误日志--71
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/uploadUserLog"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // GET with params possibly empty, since a full country code list needs no filter in
            // the URL.
            case 65://获取所有的区域国家码--65
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getAllCountryCode"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 57 to 60 are independent requests; this method keeps no state between them, so
            // any order such as sending a code before checking it is up to the caller.
            case 57://输入电话号码，分别在不同站点获取用户的登录账号--57
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getBindUserByMobile"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 58://输入电话号码，发送短信验证码
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/sendSmsByPhone"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 59://输入电话号码和短信验证码，分别在不同站点下校验
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/checkSmsCodeByPhone"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 60://用户在登录页面重置密码
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/resetPassword"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Id 611 is its own case and has nothing to do with id 61; the switch matches the
            // whole integer.
            case 611://绑定用户手机号
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/bindMobile"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Case order in the switch has no effect; 35 sits before 32 to 34 and is still matched
            // only by its exact id.
            case 35://删除BVR
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/deleteBvRooms"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 32://添加邀请BVR
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/inviteBvRooms"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 33://移动端会议界面根据会议号获取邀请BVR,含被邀，主控，参会者
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getBVRoomsByConfNo"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 34://移动端会议界面根据会议号获取所有被邀请bvr
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getInvitedBvRooms"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Posts to getAllBVRoomsByRoomid even though the comment above speaks of the logged-in
            // user; the server reads whatever params the caller supplies.
            case 36://根据当前登录用户返回其未预约会议的所有BVR
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getAllBVRoomsByRoomid"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // The only BVR-related lookup sent as GET; ids 32 to 36 all use POST.
            case 37://移动端根据登录名检测用户可用bvr--37
                ((GetBuilder) OkHttpUtils.get().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getAvailableRooms"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Posts to checkIstimeOn; the reply comes back to the callback on id 38.
            case 38:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/checkIstimeOn"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 63 and 44 reach similarly named endpoints, one with a Conf prefix; keep each id
            // tied to its own path when editing.
            case 63:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getConfReMainNumPartis"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 44:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getReMainNumPartis"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 43:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/shareOpeningconfModify"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Login for users under AD, posted to loginforAD; id 45 posts to checkSiteSignAD on
            // the same base URL.
            case 40://用户在AD下的移动设备端登录
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/loginforAD"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 41 and 42 both post to Im endpoints; the paged contact list is id 52.
            case 41:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getImContacts"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 42:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getImIcon"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Posts to saveEventLog; like every case here, a failure is reported only through the
            // callback.
            case 46:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/saveEventLog"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 56:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getAttendeeList"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 56 and 55 pair reading the attendee list with adding inviters, but nothing here
            // enforces that order.
            case 55:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/addInviters"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 48:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getDepttreeByLoginName"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // Ids 53 and 52 both page their results; the page values travel inside params, and
            // this method adds none.
            case 53:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/searchContactsByPage"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 52:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/getImContactsByPage"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            case 45:
                ((PostFormBuilder) OkHttpUtils.post().tag(tag).url(UserCache.getInstance().getBaseUrl() + "/appapi/checkSiteSignAD"))
                        .params(params)
                        .id(id)
                        .build()
                        .execute(callback);
                break;
            // An id with no case sends nothing and the callback is never invoked, so a caller
            // waiting on it will not hear back.
            default:
                break;

        }
    }
}
