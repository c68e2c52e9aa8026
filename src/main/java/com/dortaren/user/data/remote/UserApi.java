/*
 * Declares the client side of the user-facing HTTP API. Each method binds one endpoint under
 * /api/v1 to an HTTP verb, a path, and its query, path and body parameters, plus the model type
 * the reply is parsed into. Every method takes a Kotlin Continuation last and returns Object,
 * which is how a Kotlin suspend function looks from Java. Retrofit therefore runs each call as a
 * suspending request and reads the payload type from the Continuation's lower bound, which is
 * always an ApiResponse wrapping the model. The methods share no state. Because every path starts
 * with a slash, Retrofit keeps only the host of the base URL and drops any path the base URL
 * carries.
 */
package com.dortaren.user.data.remote;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.dortaren.core.model.AccountRequest;
import com.dortaren.core.model.ActivityBoard;
import com.dortaren.core.model.Agreement;
import com.dortaren.core.model.BlockReq;
import com.dortaren.core.model.BlockUser;
import com.dortaren.core.model.Bootstrap;
import com.dortaren.core.model.Captcha;
import com.dortaren.core.model.ChatMessage;
import com.dortaren.core.model.CommissionRecord;
import com.dortaren.core.model.CreatePayOrderReq;
import com.dortaren.core.model.CreatorApplyRecord;
import com.dortaren.core.model.CreatorApplyReq;
import com.dortaren.core.model.CreatorProfile;
import com.dortaren.core.model.DanmakuReq;
import com.dortaren.core.model.DeviceInfo;
import com.dortaren.core.model.DiamondPackage;
import com.dortaren.core.model.EnterRoomResult;
import com.dortaren.core.model.FeedbackReq;
import com.dortaren.core.model.FollowTargetReq;
import com.dortaren.core.model.Gift;
import com.dortaren.core.model.HomeBanner;
import com.dortaren.core.model.HotCreator;
import com.dortaren.core.model.InviteDashboard;
import com.dortaren.core.model.InviteQr;
import com.dortaren.core.model.LanguageReq;
import com.dortaren.core.model.LedgerItem;
import com.dortaren.core.model.LiveChannel;
import com.dortaren.core.model.LoginResult;
import com.dortaren.core.model.MinorGuard;
import com.dortaren.core.model.MinorGuardReq;
import com.dortaren.core.model.MyFeedback;
import com.dortaren.core.model.Notify;
import com.dortaren.core.model.NotifyReadReq;
import com.dortaren.core.model.NotifySetting;
import com.dortaren.core.model.NotifySettingReq;
import com.dortaren.core.model.NotifyUnreadCount;
import com.dortaren.core.model.PageResult;
import com.dortaren.core.model.PayOrderResult;
import com.dortaren.core.model.PaymentMethod;
import com.dortaren.core.model.PresencePing;
import com.dortaren.core.model.ProfileUpdateReq;
import com.dortaren.core.model.RechargeOrder;
import com.dortaren.core.model.RechargeService;
import com.dortaren.core.model.RecommendCreator;
import com.dortaren.core.model.RelationUser;
import com.dortaren.core.model.ReplayItem;
import com.dortaren.core.model.ReportItem;
import com.dortaren.core.model.ReportSubmitReq;
import com.dortaren.core.model.ReportTypeOption;
import com.dortaren.core.model.Room;
import com.dortaren.core.model.RoomStatus;
import com.dortaren.core.model.RtcJoin;
import com.dortaren.core.model.SearchKeywordReq;
import com.dortaren.core.model.SendGiftReq;
import com.dortaren.core.model.ShortVideo;
import com.dortaren.core.model.ShortVideoDetail;
import com.dortaren.core.model.ShortVideoHome;
import com.dortaren.core.model.ShortVideoOrderResult;
import com.dortaren.core.model.ShortVideoPlan;
import com.dortaren.core.model.ShortVideoSeriesDetail;
import com.dortaren.core.model.ShortVideoSeriesUnlock;
import com.dortaren.core.model.ShortVideoUnlockResult;
import com.dortaren.core.model.ShortVideoWatchResult;
import com.dortaren.core.model.UnlockResult;
import com.dortaren.core.model.UserLoginReq;
import com.dortaren.core.model.UserProfile;
import com.dortaren.core.model.WalletBalance;
import com.dortaren.core.model.WatchHistoryItem;
import com.dortaren.core.network.ApiResponse;

import java.util.List;

/**
 * 用户侧 Retrofit 接口。
 * 仅定义“端云契约”，方法体由 Retrofit 动态代理实现。
 */
public interface UserApi {

    // ---- 在线状态 ----
    @POST("/api/v1/presence/ping")
    Object presencePing(kotlin.coroutines.Continuation<? super ApiResponse<PresencePing>> cont);

    // ---- 配置 ----
    @GET("/api/v1/config/bootstrap")
    Object bootstrap(kotlin.coroutines.Continuation<? super ApiResponse<Bootstrap>> cont);

    /**
     * The int is always written into the query string, so 0 is sent as puzzle=0. Only String query
     * values that are null get dropped by Retrofit.
     */
    @GET("/api/v1/auth/captcha")
    Object captcha(@Query("puzzle") int puzzle, kotlin.coroutines.Continuation<? super ApiResponse<Captcha>> cont);

    /**
     * As with every suspend method here, a non-2xx response makes the call throw HttpException and
     * a network failure throws IOException, so callers receive no ApiResponse in those cases.
     */
    @GET("/api/v1/config/home-banner")
    Object homeBanner(kotlin.coroutines.Continuation<? super ApiResponse<HomeBanner>> cont);

    // ---- 鉴权 ----
    @POST("/api/v1/auth/login")
    Object login(@Body UserLoginReq body, kotlin.coroutines.Continuation<? super ApiResponse<LoginResult>> cont);

    @POST("/api/v1/auth/logout")
    Object logout(kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    // ---- 个人中心 ----
    @GET("/api/v1/user/profile")
    Object profile(kotlin.coroutines.Continuation<? super ApiResponse<UserProfile>> cont);

    /**
     * Shares its path with profile, and only the verb differs. The reply carries a UserProfile,
     * the same type profile returns.
     */
    @PUT("/api/v1/user/profile")
    Object updateProfile(@Body ProfileUpdateReq body, kotlin.coroutines.Continuation<? super ApiResponse<UserProfile>> cont);

    @Multipart
    @POST("/api/v1/user/uploads/image")
    Object uploadImage(@Part MultipartBody.Part file, @Part("scene") RequestBody scene, kotlin.coroutines.Continuation<? super ApiResponse<java.util.Map<String, String>>> cont);

    @GET("/api/v1/user/devices")
    Object devices(kotlin.coroutines.Continuation<? super ApiResponse<List<DeviceInfo>>> cont);

    /**
     * The device id is encoded as a single path segment, so a slash inside it becomes %2F rather
     * than a new path level. A null id makes Retrofit throw IllegalArgumentException before any
     * request is sent.
     */
    @DELETE("/api/v1/user/devices/{id}")
    Object unbindDevice(@Path("id") String deviceId, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @PUT("/api/v1/user/language")
    Object updateLanguage(@Body LanguageReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @GET("/api/v1/user/minor-guard")
    Object minorGuard(kotlin.coroutines.Continuation<? super ApiResponse<MinorGuard>> cont);

    /**
     * Same path as minorGuard, and the PUT replies with a MinorGuard, the type minorGuard reads.
     */
    @PUT("/api/v1/user/minor-guard")
    Object updateMinorGuard(@Body MinorGuardReq body, kotlin.coroutines.Continuation<? super ApiResponse<MinorGuard>> cont);

    // ---- 关注 / 粉丝 / 互相关注 ----
    @GET("/api/v1/social/follows")
    Object follows(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<RelationUser>>> cont);

    /**
     * As in follows, a null cursor is left out of the query string while limit is always sent. A
     * limit of 0 still goes out as limit=0.
     */
    @GET("/api/v1/social/fans")
    Object fans(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<RelationUser>>> cont);

    @GET("/api/v1/social/mutual")
    Object mutual(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<RelationUser>>> cont);

    /**
     * The payload is an untyped map, so its values are whatever the JSON converter builds for
     * untyped JSON. Check their types before casting.
     */
    @GET("/api/v1/social/relation")
    Object relation(@Query("targetUid") String targetUid, kotlin.coroutines.Continuation<? super ApiResponse<java.util.Map<String, Object>>> cont);

    /**
     * follow replies with a Boolean payload while unfollow replies with Unit, even though both
     * send the same FollowTargetReq.
     */
    @POST("/api/v1/social/follow")
    Object follow(@Body FollowTargetReq body, kotlin.coroutines.Continuation<? super ApiResponse<Boolean>> cont);

    @POST("/api/v1/social/unfollow")
    Object unfollow(@Body FollowTargetReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    // ---- 直播 ----
    @GET("/api/v1/live/types")
    Object liveTypes(kotlin.coroutines.Continuation<? super ApiResponse<List<LiveChannel>>> cont);

    /**
     * Pages by number rather than by cursor. A null category is omitted, whereas page is always
     * sent.
     */
    @GET("/api/v1/live/home")
    Object liveHome(@Query("category") String category, @Query("page") int page, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<Room>>> cont);

    /**
     * Takes only a keyword and a limit, with no cursor or page, so the client has no parameter to
     * ask for later results.
     */
    @GET("/api/v1/live/search")
    Object search(@Query("keyword") String keyword, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<Room>>> cont);

    @GET("/api/v1/live/rooms/{roomId}")
    Object roomDetail(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super ApiResponse<Room>> cont);

    /**
     * A POST on the same room id used by roomDetail and roomStatus. It has no body, so Retrofit
     * sends an empty one.
     */
    @POST("/api/v1/live/rooms/{roomId}/enter")
    Object enterRoom(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super ApiResponse<EnterRoomResult>> cont);

    @GET("/api/v1/live/rooms/{roomId}/status")
    Object roomStatus(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super ApiResponse<RoomStatus>> cont);

    /**
     * Returns a plain List rather than a PageResult, so limit is the only bound on how many
     * replays arrive.
     */
    @GET("/api/v1/live/rooms/{roomId}/replays")
    Object roomReplays(@Path("roomId") String roomId, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<List<ReplayItem>>> cont);

    @GET("/api/v1/live/creators/recommend")
    Object recommendCreators(@Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<List<RecommendCreator>>> cont);

    @GET("/api/v1/live/creators/hot")
    Object hotCreators(@Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<List<HotCreator>>> cont);

    /**
     * Pages with page and limit, while recommendCreators takes only a limit, although both yield
     * RecommendCreator items.
     */
    @GET("/api/v1/live/creators/list")
    Object listCreators(@Query("page") int page, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<RecommendCreator>>> cont);

    @GET("/api/v1/live/creators/{uid}")
    Object creatorProfile(@Path("uid") String uid, kotlin.coroutines.Continuation<? super ApiResponse<CreatorProfile>> cont);

    /**
     * Uses the same uid segment as creatorProfile, and like roomReplays it returns a List capped
     * by limit.
     */
    @GET("/api/v1/live/creators/{uid}/replays")
    Object creatorReplays(@Path("uid") String uid, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<List<ReplayItem>>> cont);

    /**
     * Combines a path id with a JSON body. The body is serialized by the converter configured on
     * the Retrofit instance.
     */
    @POST("/api/v1/live/rooms/{roomId}/danmaku")
    Object danmaku(@Path("roomId") String roomId, @Body DanmakuReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    /**
     * A POST with no body, where minutes travels in the URL. For example, roomId r1 with minutes 5
     * gives /api/v1/live/rooms/r1/unlock?minutes=5.
     */
    @POST("/api/v1/live/rooms/{roomId}/unlock")
    Object unlockRoom(@Path("roomId") String roomId, @Query("minutes") int minutes, kotlin.coroutines.Continuation<? super ApiResponse<UnlockResult>> cont);

    /**
     * The body is a raw string map, so no model type constrains its keys. Whatever pairs the
     * caller puts in are serialized as one JSON object.
     */
    @POST("/api/v1/live/rooms/{roomId}/exit-report")
    Object exitReport(@Path("roomId") String roomId, @Body java.util.Map<String, String> body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    // ---- 礼物 / 钱包 ----
    @GET("/api/v1/gift/list")
    Object giftList(kotlin.coroutines.Continuation<? super ApiResponse<List<Gift>>> cont);

    /**
     * Replies with a WalletBalance, the same type walletBalance returns.
     */
    @POST("/api/v1/gift/send")
    Object sendGift(@Body SendGiftReq body, kotlin.coroutines.Continuation<? super ApiResponse<WalletBalance>> cont);

    @GET("/api/v1/wallet/balance")
    Object walletBalance(kotlin.coroutines.Continuation<? super ApiResponse<WalletBalance>> cont);

    /**
     * bizType and cursor may each be null and are then dropped, while limit is always present.
     * Retrofit appends query pairs in parameter order, so bizType null, cursor abc and limit 20
     * give ?cursor=abc&limit=20.
     */
    @GET("/api/v1/wallet/ledger")
    Object ledger(@Query("bizType") String bizType, @Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<LedgerItem>>> cont);

    // ---- 充值 ----
    @GET("/api/v1/pay/packages")
    Object payPackages(kotlin.coroutines.Continuation<? super ApiResponse<List<DiamondPackage>>> cont);

    @GET("/api/v1/pay/methods")
    Object payMethods(kotlin.coroutines.Continuation<? super ApiResponse<List<PaymentMethod>>> cont);

    /**
     * Returns a PayOrderResult. queryOrder and cancelOrder later address that order through the
     * paymentNo path value.
     */
    @POST("/api/v1/pay/orders")
    Object createOrder(@Body CreatePayOrderReq body, kotlin.coroutines.Continuation<? super ApiResponse<PayOrderResult>> cont);

    /**
     * Replies with the same PayOrderResult type as createOrder, so the same handling code fits
     * both replies.
     */
    @GET("/api/v1/pay/orders/{paymentNo}")
    Object queryOrder(@Path("paymentNo") String paymentNo, kotlin.coroutines.Continuation<? super ApiResponse<PayOrderResult>> cont);

    /**
     * Cancelling is a POST to a sub-path of the order, not a DELETE on the order path.
     */
    @POST("/api/v1/pay/orders/{paymentNo}/cancel")
    Object cancelOrder(@Path("paymentNo") String paymentNo, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    /**
     * Paged by page number only, and no limit is sent.
     */
    @GET("/api/v1/recharge/orders")
    Object rechargeOrders(@Query("page") int page, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<RechargeOrder>>> cont);

    @GET("/api/v1/config/recharge-service")
    Object rechargeService(kotlin.coroutines.Continuation<? super ApiResponse<RechargeService>> cont);

    // ---- 历史 ----
    @GET("/api/v1/history/watches")
    Object watchHistory(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<WatchHistoryItem>>> cont);

    @DELETE("/api/v1/history/watches")
    Object clearWatches(kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @DELETE("/api/v1/history/watches/{roomId}")
    Object deleteWatch(@Path("roomId") String roomId, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    /**
     * Uses cursor paging like watchHistory, with the same omission of a null cursor.
     */
    @GET("/api/v1/history/replays")
    Object myReplays(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<ReplayItem>>> cont);

    /**
     * Returns a flat List, whereas inviteMineRecords returns an InviteRecords object bounded by
     * limit.
     */
    @GET("/api/v1/invite/records")
    Object inviteRecords(kotlin.coroutines.Continuation<? super ApiResponse<List<CommissionRecord>>> cont);

    @GET("/api/v1/invite/dashboard")
    Object inviteDashboard(kotlin.coroutines.Continuation<? super ApiResponse<InviteDashboard>> cont);

    @GET("/api/v1/invite/qrcode")
    Object inviteQrcode(kotlin.coroutines.Continuation<? super ApiResponse<InviteQr>> cont);

    // ---- 邀请 ----
    @POST("/api/v1/invite/mine/bind")
    Object inviteBind(@Body com.dortaren.core.model.InviteBindRequest body, kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteBindResult>> cont);

    @GET("/api/v1/invite/mine")
    Object inviteMine(kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteMine>> cont);

    @GET("/api/v1/invite/mine/status")
    Object inviteBindStatus(kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteBindStatus>> cont);

    @POST("/api/v1/invite/mine/withdraw")
    Object inviteMineWithdraw(@Body com.dortaren.core.model.InviteWithdrawReq body, kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteWithdrawResult>> cont);

    @GET("/api/v1/invite/mine/records")
    Object inviteMineRecords(@Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteRecords>> cont);

    /**
     * The query key here is size rather than limit, unlike the other paged calls.
     */
    @GET("/api/v1/invite/mine/friends")
    Object inviteFriends(@Query("page") int page, @Query("size") int size, kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteFriendPage>> cont);

    @GET("/api/v1/invite/mine/friends/{uid}")
    Object inviteFriendDetail(@Path("uid") String friendUid, kotlin.coroutines.Continuation<? super ApiResponse<com.dortaren.core.model.InviteFriendDetail>> cont);

    // ---- 短剧 ----
    @GET("/api/v1/short-videos/home")
    Object shortVideoHome(@Query("categoryId") String categoryId, @Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoHome>> cont);

    @GET("/api/v1/short-videos/plans")
    Object shortVideoPlans(kotlin.coroutines.Continuation<? super ApiResponse<List<ShortVideoPlan>>> cont);

    @POST("/api/v1/short-videos/orders")
    Object shortVideoOrder(@Body ShortVideoOrderReq body, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoOrderResult>> cont);

    @GET("/api/v1/short-videos/unlocked")
    Object shortVideosUnlocked(kotlin.coroutines.Continuation<? super ApiResponse<List<ShortVideo>>> cont);

    /**
     * The {id} segment sits directly under short-videos, beside the fixed paths home, plans,
     * unlocked and orders. An id of home would therefore build the same URL as shortVideoHome with
     * every query value null.
     */
    @GET("/api/v1/short-videos/{id}")
    Object shortVideoDetail(@Path("id") String id, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoDetail>> cont);

    // ---- 短剧分集 / 解锁 / 进度 ----
    @GET("/api/v1/short-videos/series/{id}")
    Object shortVideoSeriesDetail(@Path("id") String seriesId, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoSeriesDetail>> cont);

    /**
     * POST here and DELETE in removeShortVideoUnlock act on the same per-video unlock path. The
     * series unlock is a separate endpoint with its own result type.
     */
    @POST("/api/v1/short-videos/{id}/unlock")
    Object unlockShortVideo(@Path("id") String id, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoUnlockResult>> cont);

    @DELETE("/api/v1/short-videos/{id}/unlock")
    Object removeShortVideoUnlock(@Path("id") String id, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    /**
     * The series id is one encoded segment under series, so it cannot collide with the per-video
     * unlock path.
     */
    @POST("/api/v1/short-videos/series/{id}/unlock")
    Object unlockShortVideoSeries(@Path("id") String seriesId, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoSeriesUnlock>> cont);

    /**
     * Sends a path id and a JSON body together, and replies with a ShortVideoWatchResult.
     */
    @POST("/api/v1/short-videos/{id}/watch")
    Object shortVideoWatch(@Path("id") String id, @Body ShortVideoWatchReq body, kotlin.coroutines.Continuation<? super ApiResponse<ShortVideoWatchResult>> cont);

    // ---- 通知 ----
    @GET("/api/v1/notify/list")
    Object notifyList(@Query("page") int page, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<Notify>>> cont);

    @GET("/api/v1/notify/unread-count")
    Object notifyUnreadCount(kotlin.coroutines.Continuation<? super ApiResponse<NotifyUnreadCount>> cont);

    /**
     * readNotify sends a NotifyReadReq body, while readAllNotify takes no body at all.
     */
    @POST("/api/v1/notify/read")
    Object readNotify(@Body NotifyReadReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @POST("/api/v1/notify/read-all")
    Object readAllNotify(kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @GET("/api/v1/notify/settings")
    Object notifySettings(kotlin.coroutines.Continuation<? super ApiResponse<List<NotifySetting>>> cont);

    /**
     * notifySettings returns a List, but this PUT sends a single NotifySettingReq per call.
     */
    @PUT("/api/v1/notify/settings")
    Object saveNotifySetting(@Body NotifySettingReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    // ---- 隐私 ----
    @GET("/api/v1/social/blocks")
    Object blocks(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<BlockUser>>> cont);

    @POST("/api/v1/social/block")
    Object block(@Body BlockReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @DELETE("/api/v1/social/block/{targetUid}")
    Object unblock(@Path("targetUid") String targetUid, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @GET("/api/v1/search/history")
    Object searchHistory(kotlin.coroutines.Continuation<? super ApiResponse<List<String>>> cont);

    /**
     * The history path is shared by three verbs: GET lists, POST records one keyword from a
     * SearchKeywordReq, and DELETE in clearSearchHistory takes no input.
     */
    @POST("/api/v1/search/history")
    Object recordSearch(@Body SearchKeywordReq body, kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @DELETE("/api/v1/search/history")
    Object clearSearchHistory(kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    @GET("/api/v1/search/hot")
    Object searchHot(kotlin.coroutines.Continuation<? super ApiResponse<List<String>>> cont);

    // ---- 账户 ----
    @POST("/api/v1/user/cancel")
    Object applyCancel(kotlin.coroutines.Continuation<? super ApiResponse<AccountRequest>> cont);

    /**
     * Shares the path with applyCancel and revokeCancel. The POST and this GET both reply with an
     * AccountRequest, while the DELETE replies with Unit.
     */
    @GET("/api/v1/user/cancel")
    Object cancelStatus(kotlin.coroutines.Continuation<? super ApiResponse<AccountRequest>> cont);

    @DELETE("/api/v1/user/cancel")
    Object revokeCancel(kotlin.coroutines.Continuation<? super ApiResponse<Unit>> cont);

    /**
     * A body-less POST that replies with the same AccountRequest type as the cancel endpoints.
     */
    @POST("/api/v1/user/export")
    Object exportData(kotlin.coroutines.Continuation<? super ApiResponse<AccountRequest>> cont);

    // ---- 反馈 / 举报 ----
    @POST("/api/v1/feedback/submit")
    Object feedback(@Body FeedbackReq body, kotlin.coroutines.Continuation<? super ApiResponse<Long>> cont);

    /**
     * Bounded only by limit, with no cursor or page, although the reply is a PageResult.
     */
    @GET("/api/v1/feedback/mine")
    Object myFeedback(@Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<MyFeedback>>> cont);

    @GET("/api/v1/report/types")
    Object reportTypes(kotlin.coroutines.Continuation<? super ApiResponse<List<ReportTypeOption>>> cont);

    /**
     * Replies with a ReportItem, the same type myReports pages through.
     */
    @POST("/api/v1/report")
    Object submitReport(@Body ReportSubmitReq body, kotlin.coroutines.Continuation<? super ApiResponse<ReportItem>> cont);

    /**
     * Uses cursor paging, so a null cursor is omitted and limit is always sent.
     */
    @GET("/api/v1/report/mine")
    Object myReports(@Query("cursor") String cursor, @Query("limit") int limit, kotlin.coroutines.Continuation<? super ApiResponse<PageResult<ReportItem>>> cont);

    // ---- 提现 ----
    @POST("/api/v1/wallet/withdraw")
    Object withdrawUsdt(@Body UsdtWithdrawReq body, kotlin.coroutines.Continuation<? super ApiResponse<UsdtWithdrawResult>> cont);

    // ---- 创作者/协议 ----
    @GET("/api/v1/creator/apply")
    Object creatorApply(kotlin.coroutines.Continuation<? super ApiResponse<CreatorApplyRecord>> cont);

    /**
     * GET and POST share the creator/apply path, and both reply with a CreatorApplyRecord.
     */
    @POST("/api/v1/creator/apply")
    Object submitCreatorApply(@Body CreatorApplyReq body, kotlin.coroutines.Continuation<? super ApiResponse<CreatorApplyRecord>> cont);

    @GET("/api/v1/config/agreement")
    Object agreement(kotlin.coroutines.Continuation<? super ApiResponse<Agreement>> cont);

    // ---- 活动 ----
    @POST("/api/v1/activity/sign-in")
    Object activitySignIn(kotlin.coroutines.Continuation<? super ApiResponse<ActivityBoard>> cont);

    @GET("/api/v1/activity/tasks")
    Object activityTasks(kotlin.coroutines.Continuation<? super ApiResponse<ActivityBoard>> cont);

    /**
     * activitySignIn, activityTasks and claimTask all reply with an ActivityBoard, so one handler
     * can process all three replies. The task id is encoded as a single path segment.
     */
    @POST("/api/v1/activity/tasks/{id}/claim")
    Object claimTask(@Path("id") String id, kotlin.coroutines.Continuation<? super ApiResponse<ActivityBoard>> cont);

    // ---- 开播 ----
    /**
     * Opens a live room with the caller as its anchor. The raw map carries title and category, and
     * the reply is the new room; entering it then gives the anchor a publisher RtcJoin.
     */
    @POST("/api/v1/live/open")
    Object openRoom(@Body java.util.Map<String, String> body, kotlin.coroutines.Continuation<? super ApiResponse<Room>> cont);

    // ---- 私信 / 通话 ----
    @GET("/api/v1/chat/{uid}/messages")
    Object chatMessages(@Path("uid") String uid, kotlin.coroutines.Continuation<? super ApiResponse<List<ChatMessage>>> cont);

    /**
     * Same path as chatMessages; the body is the one-field content request the danmaku endpoint
     * sends, and the reply is the stored message.
     */
    @POST("/api/v1/chat/{uid}/messages")
    Object sendChatMessage(@Path("uid") String uid, @Body DanmakuReq body, kotlin.coroutines.Continuation<? super ApiResponse<ChatMessage>> cont);

    @POST("/api/v1/call/{uid}/start")
    Object startCall(@Path("uid") String partnerId, @Query("type") String type, kotlin.coroutines.Continuation<? super ApiResponse<RtcJoin>> cont);

    /**
     * The channel is the one startCall's RtcJoin names; the reply is the call's length in seconds.
     */
    @POST("/api/v1/call/{channel}/end")
    Object endCall(@Path("channel") String channel, kotlin.coroutines.Continuation<? super ApiResponse<Long>> cont);
}
