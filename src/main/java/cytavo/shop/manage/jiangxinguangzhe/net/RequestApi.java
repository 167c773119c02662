/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Retrofit builds an
 * implementation in which each method turns its arguments into a request and returns a Call that
 * has not yet run. Path arguments fill the braces in the relative URL, and query arguments are
 * appended after it. Bodies arrive already built as OkHttp RequestBody objects, so any encoding
 * happens before the call. The converter the Retrofit instance was built with parses each response
 * into the bean named in the return type; the methods share no state, and each caller must execute
 * or enqueue its Call.
 */
package cytavo.shop.manage.jiangxinguangzhe.net;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import cytavo.shop.manage.jiangxinguangzhe.entity.AddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.AllGoodsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.AttentionAnchorBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BannerBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BlancePayStatusBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.BoolenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CodeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.CurrentBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.EditImageBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.FocusLiveingBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodAllNormsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodCollectBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodSpickBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.GoodsLongInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HeadInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.HotSaleBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.IdAddressBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.KillPriceBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LIveGoodsAddBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveActivityBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveAdminBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveGoodsBagBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveListBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveNoticeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOftenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOrderConutBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LiveOverBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LoginBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.LogisticsBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MeOrderBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixDumpBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixFirstGroupBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsClassBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGoodsTypeBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGroupBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixGroupListBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.MixSaveBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.NowLiveGoodBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.OrderDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.OrderItenDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PersonInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PhoneEmailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeLevelBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.PrizeRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RebotBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedPackgeJoinBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RedRecordBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RefundDetailBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RefundListBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.RoomInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.SelectMixBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.ShareBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.SignInBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.SpikeClassBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.SystemTxtBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.TokenBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UpdateBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.UserInfoBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.VersionBean;
import cytavo.shop.manage.jiangxinguangzhe.entity.WalletHistoryBean;

/**
 * Retrofit reads each method's annotations the first time that method is invoked. A bad URL
 * template or a parameter that matches no brace therefore fails at that call rather than at
 * startup, unless the Retrofit instance validates eagerly. No relative path here starts with a
 * slash, so each is resolved under the base URL, which must end in a slash for its own path to be
 * kept. A returned Call can run only once; clone it to retry.
 */
public interface RequestApi {
    /**
     * Sends the caller-built body unchanged; a null body makes Retrofit throw
     * IllegalArgumentException before any network traffic happens.
     */
    @POST("server-user/generalUser/register")
    Call<SignInBean> getRegister(@Body RequestBody body);

    /**
     * Same calling pattern as registration, but the reply is read through LoginBean rather than
     * SignInBean, so each response has its own parser.
     */
    @POST("server-user/generalUser/login")
    Call<LoginBean> getLogin(@Body RequestBody body);


    /**
     * The banner list is requested with POST, so any filter or paging fields must travel in the
     * body; nothing is added to the URL.
     */
    @POST("server-system/swiper/list")
    Call<BannerBean> getBannerList(@Body RequestBody body);

    /**
     * The phone number becomes the last path segment. Retrofit URL-encodes it, so a plus sign or
     * space arrives encoded, and a null value throws IllegalArgumentException.
     */
    @POST("server-user/generalUser/sendLoginMsg/{phone}")
    Call<CodeBean> getSendLoginMsg(@Path("phone") String phone);

    /**
     * Takes no arguments and reads the userData resource into MeBean. Its name is shared with the
     * order-code method further down; Java picks between the two by argument count, so calling it
     * with no arguments always reaches userData.
     */
    @GET("server-user/general@c/generalUser/userData")
    Call<MeBean> getLogisticsInfo();

    @POST("server-system/general@c/systemtxt/querySystemTxtByUserAndPrivacy")
    Call<SystemTxtBean> getQuerySystemTxtByUserAndPrivacy(@Query("documentKey") String documentKey);

    /*
    我的订单

     */
    @GET("server-serve/general@c/order/{code}/order.codestatus")
    Call<CodeBean> getCodestatus(@Path("code") String code);

    /**
     * Scrolling order list; any paging position the server needs must be inside the supplied body,
     * because this method adds nothing to the URL.
     */
    @POST("server-serve/general@c/order/myorder.scroll.list")
    Call<MeOrderBean> getMyOrderList(@Body RequestBody body);

    /**
     * Parameterless POST: the URL is fixed and no caller input goes with the request.
     */
    @POST("server-user/general@c/distributionUser/createDistributionUserShareUrl")
    Call<CodeBean> getCreateDistributionUserShareUrl();

    /**
     * Fetches the same URL as getMyOrderInfo below but parses the reply into OrderItenDetailBean,
     * so a change to this response's fields affects both beans.
     */
    @GET("server-serve/general@c/order/myorder.info/{code}")
    Call<OrderItenDetailBean> getOrderDetail(@Path("code") String code);

    /**
     * Payment submission; the reply is read as CodeBean, the same type several other create and
     * submit calls here return.
     */
    @POST("server-serve/general@c/order/pay")
    Call<CodeBean> getPay(@Body RequestBody body);

    /**
     * Single address by id; the id is URL-encoded into the path and must not be null.
     */
    @GET("server-user/general@c/generalUserAddress/{id}")
    Call<IdAddressBean> getGeneralUserAddress(@Path("id") String id);

    /**
     * GET with the trade number as a query parameter, for example outTradeNo T1 gives
     * balancePaymentIsSuccess?outTradeNo=T1.
     */
    @GET("server-pay/balancePaymentIsSuccess")
    Call<BlancePayStatusBean> getPaymentIsSuccess(@Query("outTradeNo") String outTradeNo);

    @POST("server-finance/paymentBalanceApply@c/add")
    Call<CodeBean> getPaymentBalanceApply(@Body RequestBody body);


    /**
     * Goods list: despite the generic method name, the path is the goods list, and any filters go
     * in the body.
     */
    @POST("server-basedata/general@c/goods/list")
    Call<AllGoodsBean> getList(@Body RequestBody body);

    /**
     * Basic goods record by id; getGoodsLongInfo below takes the same id but requests a separate
     * long-info resource and parses it into its own bean.
     */
    @GET("server-basedata/general@c/goods/{goodsId}")
    Call<GoodsInfoBean> getGoods(@Path("goodsId") String goodsId);

    @GET("server-basedata/general@c/goodsEntityLongInfo/{goodsId}")
    Call<GoodsLongInfoBean> getGoodsLongInfo(@Path("goodsId") String goodsId);

    /**
     * Mix-group goods list; MixGoodBean is also what getQureyAnchorIndexMixGroupGoods returns, so
     * both calls share one response parser.
     */
    @POST("server-basedata/general@c/queryMixGroupGoodsList")
    Call<MixGoodBean> getMixGroupGoodsList(@Body RequestBody body);
    /**
     * Checks the follow state for targetUserId, which goes in the path. The answer comes wrapped
     * in BoolenBean rather than as a bare boolean.
     */
    @POST("server-user/general@c/general/focus/whetherfocus/{targetUserId}")
    Call<BoolenBean> getWhetherfocus(@Path("targetUserId") String targetUserId);

    /**
     * Follow takes a body and replies with CodeBean, while deletefocus below replies with
     * UpdateBean, so callers read the two results differently.
     */
    @POST("server-user/general@c/general/focus/focusUser")
    Call<CodeBean> getFocusUser(@Body RequestBody body);
    /**
     * Unfollow; the target is identified only by the body's contents.
     */
    @POST("server-user/general@c/general/focus/deletefocus")
    Call<UpdateBean> getDeletefocus(@Body RequestBody body);
    /**
     * Every spec option for one goods id, returned together in GoodAllNormsBean.
     */
    @GET("server-basedata/general@c/goodAllNorms/{goodsId}")
    Call<GoodAllNormsBean> getGoodAllNorms(@Path("goodsId") String goodsId);
    /**
     * Creates a goods mix group from the body; the reply is a CodeBean.
     */
    @POST("server-basedata/general@c/goods/mixgroup/addGoodsMixGroup")
    Call<CodeBean> getAddGoodsMixGroup(@Body RequestBody body);
    /**
     * Ladder data for the goods described in the body, read as CurrentBean.
     */
    @POST("server-basedata/general@c/goods/getGoodsCurrentLadderMap")
    Call<CurrentBean> getGoodsCurrentLadderMap(@Body RequestBody body);
    /**
     * Current example info for goods in a dumping or mix group, chosen by the body and read as
     * MixGoodsTypeBean.
     */
    @POST("server-basedata/general@c/goods/getGoodsCurrentExampleInfoInDumpingOrMixGroup")
    Call<MixGoodsTypeBean> getGoodsCurrentExampleInfoInDumpingOrMixGroup(@Body RequestBody body);
    /**
     * No arguments; the self-scoped variant getSelectFixMixGroupBySelf also returns MixGroupBean,
     * and the two differ only by URL.
     */
    @POST("server-basedata/general@c/goods/selectFixMixGroupByUserId")
    Call<MixGroupBean> getSelectFixMixGroupByUserId();
    /**
     * A POST carrying only the path id; Retrofit still sends a request, with an empty body,
     * because POST permits one.
     */
    @POST("server-basedata/general@c/showAllMixGroupByGoodsId/{goodsId}")
    Call<SelectMixBean> getShowAllMixGroupByGoodsId(@Path("goodsId") String goodsId);
    /**
     * Deletes a mix group through POST rather than DELETE; the id is a path segment.
     */
    @POST("server-basedata/general@c/goods/mixgroup/deleteMixGroup/{id}")
    Call<UpdateBean> getDeleteMixGroup(@Path("id") String id);
    /**
     * Sends no query string at all.
     */
    @GET("server-user/general@c/generalUserInfo")
    Call<PersonInfoBean> getGeneralUserInfo();
    /**
     * Overload that adds anchordId as a query parameter; passing null yields exactly the
     * no-argument request, since Retrofit omits null query values.
     */
    @GET("server-user/general@c/generalUserInfo")
    Call<PersonInfoBean> getGeneralUserInfo(@Query("anchordId") String anchordId);
    /**
     * The reply is a CodeBean, and updateSimpleInfo below follows the same body-in, CodeBean-out
     * pattern.
     */
    @POST("server-serve/general@c/order/createSimpleInfo")//创建订单
    Call<CodeBean> getCreateSimpleInfo(@Body RequestBody body);
    /**
     * GET addressed only by order code in the path, read as UpdateBean.
     */
    @GET("server-serve/general@c/updateOrderMainStatus/{code}")
    Call<UpdateBean> getUpdateOrderMainStatus(@Path("code") String code);
    /**
     * Same body-in, CodeBean-out shape as createSimpleInfo.
     */
    @POST("server-serve/general@c/order/updateSimpleInfo")
    Call<CodeBean> getUpdateSimpleInfo(@Body RequestBody body);
    /**
     * The order code goes in the middle of the path, for example code A1 gives
     * order/A1/logistics.info.
     */
    @GET("server-serve/general@c/order/{code}/logistics.info")
    Call<LogisticsBean> getLogisticsInfo(@Path("code") String code);
    @DELETE("server-serve/general@c/deleteOrderByCode/{code}")
    Call<UpdateBean> getDeleteOrderByCode(@Path("code") String code);

    /**
     * This call and the one below share MixDumpBean and differ only in the last path segment, me
     * versus focus.
     */
    @GET("server-serve/general@c/orderMixDumpling/me")
    Call<MixDumpBean> getQrderMixDumplingMe();
    /**
     * Same request shape as getQrderMixDumplingMe with the focus segment.
     */
    @GET("server-serve/general@c/orderMixDumpling/focus")
    Call<MixDumpBean> getQrderMixDumplingFocus();
    /**
     * Save-money list filtered by the body, read as MixSaveBean.
     */
    @POST("server-serve/general@c/orderMixDumpling/querySaveMoneyList")
    Call<MixSaveBean> getQuerySaveMoneyList(@Body RequestBody body);
    /**
     * Best-match lookup driven entirely by the body.
     */
    @POST("server-basedata/general@c/queryBestMatchDumping")
    Call<MixFirstGroupBean> getQueryBestMatchDumping(@Body RequestBody body);
    /**
     * Also returns MixFirstGroupBean; the dumping id fills the path and a non-null body is still
     * required alongside it.
     */
    @POST("server-basedata/general@c/dumpingInfo/{dumpingId}")
    Call<MixFirstGroupBean> getDumpingInfo(@Path("dumpingId") String dumpingId,@Body RequestBody body);

    /**
     * Same URL as getOrderDetail; this method parses the reply as OrderDetailBean instead.
     */
    @GET("server-serve/general@c/order/myorder.info/{code}")
    Call<OrderDetailBean> getMyOrderInfo(@Path("code") String code);

    /**
     * Changes the pay password with PUT and a caller-built body; checkPayPassword below verifies a
     * password and answers with BoolenBean.
     */
    @PUT("server-user/general@c/wallet/updatePayPassword")
    Call<UpdateBean> getUpdatePassword(@Body RequestBody body);

    /**
     * Verification result comes wrapped in BoolenBean.
     */
    @POST("server-user/general@c/wallet/checkPayPassword")
    Call<BoolenBean> getCheckPassword(@Body RequestBody body);

    /**
     * The balance is read through CodeBean, so the value sits inside that generic wrapper.
     */
    @GET("server-user/general@c/wallet/selectBalance")
    Call<CodeBean> getSelectBalance();

    /**
     * Deposit uses PUT with the amount details in the body.
     */
    @PUT("server-user/general@c/wallethistory/deposit")
    Call<CodeBean> getDeposit(@Body RequestBody body);

    /**
     * Returns a BoolenBean telling whether a pay password exists; takes no arguments.
     */
    @GET("server-user/general@c/wallet/existPayPassword")
    Call<BoolenBean> getExistPayPassword();

    /**
     * Files a refund; the refund list and detail calls below read the results back.
     */
    @POST("server-serve/orderRefund@c/add")
    Call<CodeBean> getOrderRefund(@Body RequestBody body);

    /**
     * No arguments; returns the whole refund list in one RefundListBean.
     */
    @GET("server-serve/orderRefund@c/list")
    Call<RefundListBean> getRefundList();
    /**
     * Refund detail by id in the path.
     */
    @GET("server-serve/orderRefund@c/detail/{id}")
    Call<RefundDetailBean> getRefundDetail(@Path("id") String id);
    /**
     * DELETE with the bag id in the path; a body is not allowed here.
     */
    @DELETE("server-activity/general@c/liveRoomGoodsBag/deleteLiveRoomGoodsBag/{goodsBagId}")
    Call<UpdateBean> getDeleteLiveRoomGoodsBag(@Path("goodsBagId") String goodsBagId);

    /**
     * Removes goods from a fixed group through POST, since the goods to remove travel in the body.
     */
    @POST("server-basedata/general@c/goods/mixgroup/deleteFixGoodsGroupsGoods")
    Call<UpdateBean> getDeleteFixGoodsGroupsGoods(@Body RequestBody body);
    /**
     * Removes a refund record; unlike the other DELETE methods here it answers with BoolenBean
     * rather than UpdateBean.
     */
    @DELETE("server-serve/orderRefund@c/remove/{id}")
    Call<BoolenBean> getRemove(@Path("id") String id);
    /**
     * Both String path arguments are positional: liveId fills the first brace and userId the
     * second. Swapping them still compiles but addresses the wrong room and user.
     */
    @PUT("server-activity/general@c/liveRoom/cancleStopChat/{liveId}/{userId}")
    Call<UpdateBean> getCancleStopChat(@Path("liveId") String liveId,@Path("userId") String userId);

    /**
     * Looks up another user by id; the anchor-aware overload below extends this path.
     */
    @GET("server-user/general@c/generalUserInfo/otherLook/{userId}")
    Call<PersonInfoBean> getOtherLook(@Path("userId") String userId);
    /**
     * Adds anchordId as an extra path segment, for example u1 and a1 give otherLook/u1/a1; a null
     * here throws, unlike the query-based getGeneralUserInfo overload.
     */
    @GET("server-user/general@c/generalUserInfo/otherLook/{userId}/{anchordId}")
    Call<PersonInfoBean> getOtherLook(@Path("userId") String userId,@Path("anchordId") String anchordId);

    /**
     * Replies with UpdateBean, like the distribution application below.
     */
    @POST("server-user/anchor@c/applyBecomeAnchor")//申请主播
    Call<UpdateBean> getApplyBecomeAnchor(@Body RequestBody body);

    /**
     * Same body-in, UpdateBean-out shape as the anchor application.
     */
    @POST("server-user/general@c/distributionUser/applyBecomeDistribution")//申请店长
    Call<UpdateBean> getApplyBecomeDistribution(@Body RequestBody body);

    /**
     * No arguments; the reply is parsed as ShareBean.
     */
    @POST("server-user/general@c/distributionUser/queryDistributionUserByUserId")
    Call<ShareBean> getQueryDistributionUserByUserId();
    /**
     * Posts a body to focusUserByuserId and gets AttentionAnchorBean; getFocusUserByuserId posts
     * to the same path with a userId segment appended and gets HeadInfoBean.
     */
    @POST("server-user/general@c/general/focus/focusUserByuserId")//关注某人
    Call<AttentionAnchorBean> getFocusUserAnchorByuserId(@Body RequestBody body);
    /**
     * Wallet history, filtered or paged by the body.
     */
    @POST("server-user/general@c/wallethistory/querywallethistory")
    Call<WalletHistoryBean> getQuerywallethistory(@Body RequestBody body);


    /**
     * Despite the method name, the path is queryMatchingGroupList and the reply is
     * MixGroupListBean.
     */
    @POST("server-basedata/general@c/queryMatchingGroupList")
    Call<MixGroupListBean> getQueryMixGroupGoodsList(@Body RequestBody body);
    /**
     * Goods classes; no arguments.
     */
    @GET("server-basedata/general@c/goods/class")
    Call<MixGoodsClassBean> getMixGroupGoodsClass();
    /**
     * No arguments; the list comes back in FocusLiveingBean.
     */
    @GET("server-activity/general@c/liveRoom/queryMyFocusLivingRoom")//获取关注的直播间列表
    Call<FocusLiveingBean> getQueryMyFocusLivingRoom();

    /**
     * The address list is requested with POST so filters can go in the body.
     */
    @POST("server-user/general@c/generalUserAddress/list")//用户地址列表
    Call<AddressBean> getAddressList(@Body RequestBody body);
    /**
     * Self-scoped counterpart of getSelectFixMixGroupByUserId, with the same bean.
     */
    @POST("server-basedata/general@c/goods/selectFixMixGroupBySelf")
    Call<MixGroupBean> getSelectFixMixGroupBySelf();
    /**
     * Editing uses PUT and returns UpdateBean, while adding below uses POST and returns CodeBean.
     */
    @PUT("server-user/general@c/saveGeneralUserAddress")//保存用户地址
    Call<UpdateBean> getSaveGeneralUserAddress(@Body RequestBody body);

    /**
     * Creation returns CodeBean rather than UpdateBean.
     */
    @POST("server-user/general@c/addGeneralUserAddress")//新增收货地址
    Call<CodeBean> getAddGeneralUserAddress(@Body RequestBody body);

    /**
     * The address id must be in the path, since DELETE cannot carry a body.
     */
    @DELETE("server-user/general@c/deleteGeneralUserAddress/{id}")//删除收货地址
    Call<UpdateBean> getDeleteGeneralUserAddress(@Path("id") String id);

    /**
     * Collected goods list driven by the body.
     */
    @POST("server-user/general@c/GeneralUserGoodsCollect/queryGeneralUserGoodsCollect")
    Call<GoodCollectBean> getQueryGeneralUserGoodsCollect(@Body RequestBody body);
    /*取消商品收藏*/
    @POST("server-user/general@c/GeneralUserGoodsCollect/deleteGeneralUserGoodsCollect")
    Call<UpdateBean> getDeleteGeneralUserGoodsCollect(@Body RequestBody body);
    /**
     * Add and check below share the same body-in pattern as delete; add returns CodeBean.
     */
    @POST("server-user/general@c/GeneralUserGoodsCollect/addGeneralUserGoodsCollect")
    Call<CodeBean> getAddGeneralUserGoodsCollect(@Body RequestBody body);
    /**
     * Answers whether goods are collected, wrapped in BoolenBean.
     */
    @POST("server-user/general@c/GeneralUserGoodsCollect/checkGeneralUserGoodsCollect")
    Call<BoolenBean> getCheckGeneralUserGoodsCollect(@Body RequestBody body);

    /**
     * Version lookup with no arguments.
     */
    @GET("server-system/setting/settingVersion/getVersion")
    Call<VersionBean> getVersion();

    /**
     * Company info with no arguments, parsed as PhoneEmailBean.
     */
    @GET("server-system/setting/settingVersion/getComapnyInfo")
    Call<PhoneEmailBean> getComapnyInfo();

    /**
     * Multipart upload: each element of the list is added as one part as it is, so every part must
     * already carry its own name and content type.
     */
    @Multipart
    @POST("server-system/oss/upload")
    Call<EditImageBean> uploadPhoto(@Part List<MultipartBody.Part> part);

    /*获取token*/
    @POST("server-user/generalUser/session/refreshToken")
    Call<TokenBean> getRefreshToken();

    /*创建直播间*/
    @POST("server-activity/general@c/liveRoom/createLive")
    Call<CodeBean> getCreateLive(@Body RequestBody body);
    /**
     * PUT with the prize id in the path and the new values in the body; both are required.
     */
    @PUT("server-activity/general@c/anchorprize/update/{id}")
    Call<UpdateBean> getUpdateAnchorPrize(@Path("id") String id, @Body RequestBody body);

    /**
     * Counterpart of getCancleStopChat, with the same liveId-then-userId argument order.
     */
    @PUT("server-activity/general@c/liveRoom/stopChat/{liveId}/{userId}")
    Call<UpdateBean> getStopChat(@Path("liveId") String liveId, @Path("userId") String userId);
    /*  删除收益方案*  /anchorprize/delete/{id}    */
    @POST("server-activity/general@c/anchorprize/delete/{id}")
    Call<UpdateBean> getdDeleteAnchorPrize(@Path("id") String id);
    /*  添加收益方案*  /anchorprize/addAnchorPrize    */
    @POST("server-activity/general@c/anchorprize/addAnchorPrize")
    Call<UpdateBean> getAddAnchorPrize(@Body RequestBody body);
    /*  选择红包方案类型 selectAnchorPrizeByType */
    @POST("server-activity/general@c/anchorprize/selectAnchorPrizeByType")
    Call<PrizeLevelBean> getSelectAnchorPrizeByType(@Body RequestBody body);
    /**
     * Order statistics requested with PUT and a body, read as LiveOrderConutBean.
     */
    @PUT("server-activity/general@c/liveRoom/statisticsLiveOrderMain")
    Call<LiveOrderConutBean> getStatisticsLiveOrderMain(@Body RequestBody body);
    /*  高频语句查询*  /    */
    @POST("server-user/anchor@c/queryAnchorUsefulExpressionsByType")
    Call<LiveOftenBean> getQueryAnchorUsefulExpressionsByType(@Body RequestBody body);
    /*  高频语句删除*    */
    @DELETE("server-user/anchor@c/deleteAnchorUsefulExpressionsById/{id}")
    Call<UpdateBean> getDeleteAnchorUsefulExpressionsById(@Path("id") String id);
    /*  高频语句添加*    */
    @POST("server-user/anchor@c/addAnchorUsefulExpressions")
    Call<CodeBean> getAddAnchorUsefulExpressions(@Body RequestBody body);
    /**
     * All goods bags for one live id.
     */
    @GET("server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomGoodsBagByliveid/{liveId}")
    Call<LiveGoodsBagBean> getFindAllLiveRoomGoodsBag(@Path("liveId") String liveId);
    /**
     * Adds a bag to the room named by liveId; the reply type LIveGoodsAddBean differs from the
     * list type above.
     */
    @POST("server-activity/general@c/liveRoomGoodsBag/addLiveRoomGoodsBagWithNewGoods/{liveId}")
    Call<LIveGoodsAddBean> getAddLiveRoomGoodsBag(@Path("liveId") String liveId, @Body RequestBody body);
    /*  上传微信下信息*    */
    @POST("server-user/general@c/generalUser/updateGeneralUserWxByCode/{code}")
    Call<UpdateBean> getUpdateGeneralUserWxByCode(@Path("code") String code);
    /**
     * Phone update with the new value in the body.
     */
    @POST("server-user/general@c/generalUser/updateGeneralUserPhone")
    Call<UpdateBean> getUpdateGeneralUserPhone(@Body RequestBody body);
    /**
     * Check and create below both take a body; the check replies with UpdateBean and the create
     * with CodeBean.
     */
    @POST("server-user/general@c/checkExperienceJob")
    Call<UpdateBean> getCheckExperienceJob(@Body RequestBody body);

    /**
     * Creation returns CodeBean.
     */
    @POST("server-user/general@c/createExperienceJob")
    Call<CodeBean> getCreateExperienceJob(@Body RequestBody body);

    /**
     * Closes a live room by id through POST with an empty body.
     */
    @POST("server-activity/general@c/liveRoom/closureliveroom/{id}")
    Call<CodeBean> getClosureliveroom(@Path("id") String id);


    /**
     * No arguments; the list comes back in LiveListBean.
     */
    @POST("server-activity/general@c/liveRoom/queryliveRoomlist")//获取直播间列表
    Call<LiveListBean> getQueryliveRoomlist();

    /**
     * imuserId goes in the query string; a null value drops the parameter.
     */
    @POST("server-activity/general@c/liveRoom/createRpc")
    Call<CodeBean> getCreateRpc(@Query("imuserId") String imuserId);

    /**
     * Returns the same MixGoodBean type as getMixGroupGoodsList.
     */
    @POST("server-basedata/general@c/goods/qureyAnchorIndexMixGroupGoods")
    Call<MixGoodBean> getQureyAnchorIndexMixGroupGoods(@Body RequestBody body);

    /**
     * Takes an IM user id, as the path name shows, not a general user id.
     */
    @POST("server-activity/general@c/liveRoomAnchorSetting/addBlack/{imUserId}")//管理员拉黑
    Call<UpdateBean> getAddBlack(@Path("imUserId") String imUserId);

    /**
     * Same IM-user-id path form as addBlack.
     */
    @POST("server-activity/general@c/liveRoomAnchorSetting/addAdmin/{imUserId}")//设置管理员
    Call<UpdateBean> getAddAdmin(@Path("imUserId") String imUserId);

    /**
     * Add-or-update returns UpdateBean; create below returns CodeBean.
     */
    @POST("server-activity/general@c/liveRoomAnchorSetting/addOrUpdateLiveRoomAnchorSetting")
    Call<UpdateBean> getAddOrUpdateLiveRoomAnchorSetting(@Body RequestBody body);

    /**
     * Creation with the settings in the body.
     */
    @POST("server-activity/general@c/liveRoomAnchorSetting/createLiveRoomAnchorSetting")
    Call<CodeBean> getCreateLiveRoomAnchorSetting(@Body RequestBody body);
    /**
     * getSelectLiveRoomAnchorSetting below issues the identical request and parses the same bean,
     * so either method reaches this resource.
     */
    @GET("server-activity/general@c/liveRoomAnchorSetting/selectByidLiveRoomAnchorSetting/{anchorId}")
    Call<LiveAdminBean> getSelectByidLiveRoomAnchorSetting(@Path("anchorId") String anchorId);
    /**
     * Same URL and bean as getSelectByidLiveRoomAnchorSetting.
     */
    @GET("server-activity/general@c/liveRoomAnchorSetting/selectByidLiveRoomAnchorSetting/{anchorId}")
    Call<LiveAdminBean> getSelectLiveRoomAnchorSetting(@Path("anchorId") String anchorId);

    /*申请发红包获取小程序参数*/
    @POST("server-activity/general@c/liveActivity/getRedPackagePayParams/{activityId}")
    Call<CodeBean> getAddLiveActivity(@Path("activityId") String activityId,@Body RequestBody body);
    /**
     * Overload without an id posts to addLiveActivity, while the two-argument form above targets
     * getRedPackagePayParams for an existing activity id; Java chooses by argument count.
     */
    @POST("server-activity/general@c/liveActivity/addLiveActivity")
    Call<CodeBean> getAddLiveActivity(@Body RequestBody body);
    /*增加机器人*/
    @POST("server-activity/general@c/liveRoom/addLiveRoomRebotPeople/{liveId}/{num}")
    Call<RebotBean> getAddLiveRoomRebotPeople(@Path("liveId") String liveId,@Path("num") String num);
    /*  用户点赞查询*  /    */
    @POST("server-activity/general@c/liveRoom/givelike/exist/{liveId}")
    Call<BoolenBean> getGivelikeExist(@Path("liveId") String liveId);
    /**
     * Records a browse for the live id; the POST body is empty.
     */
    @POST("server-activity/general@c/liveRoom/recordBrowse/{liveId}")
    Call<UpdateBean> getRecordBrowse(@Path("liveId") String liveId);

    /*    /liveRoom/qureyliveroombyanchorid*/
    @POST("server-activity/general@c/liveRoom/qureyliveroombyanchorid")

    Call<RoomInfoBean> getQureyliveroombyanchorid();

    /*    /liveRoom/getRoomInfo/{liveId}*/
    @GET("server-activity/general@c/liveRoom/getRoomInfo/{liveId}")
    Call<RoomInfoBean> getRoomInfo(@Path("liveId") String liveId);
    /**
     * Starts a live by id; join below takes the same single path id.
     */
    @POST("server-activity/general@c/liveRoom/startLive/{id}")
    Call<UpdateBean> getStartLive(@Path("id") String id);
    /**
     * Joins by id with an empty POST body.
     */
    @POST("server-activity/general@c/joinliveRoom/{id}")
    Call<UpdateBean> getJoinliveRoom(@Path("id") String id);
    /*    /liveRoomGoodsBag/applySpike/{goodsId}*/
    @POST("server-activity/general@c/liveRoomGoodsBag/applySpike/{goodsId}")
    Call<BoolenBean> getApplySpike(@Path("goodsId") String goodsId,@Body RequestBody body);
    /**
     * Like and cancel-like take only the liveId and both reply with UpdateBean.
     */
    @POST("server-activity/general@c/liveRoom/givelike/{liveId}")
    Call<UpdateBean> getGivelike(@Path("liveId") String liveId);
    /**
     * Mirror of getGivelike with a different last path segment.
     */
    @POST("server-activity/general@c/liveRoom/giveLikeCancle/{liveId}")
    Call<UpdateBean> getGiveLikeCancle(@Path("liveId") String liveId);


    /**
     * Both recommend calls, this and the spike one below, take no arguments and share HotSaleBean.
     */
    @POST("server-system/general@c/recommend/queryAllMixGroupGoods")
    Call<HotSaleBean> getQueryAllMixGroupGoods();
    /**
     * Spike counterpart of getQueryAllMixGroupGoods.
     */
    @POST("server-system/general@c/recommend/queryAllSpikeGoods")
    Call<HotSaleBean> getQueryAllSpikeGroupGoods();


    //秒杀商品分类
    @POST("server-basedata/general@c/goodsSpike/class/list")
    Call<SpikeClassBean> getgoodsSpikeClassList();
    //秒杀商品列列表
    @POST("server-basedata/general@c/goodsSpike/list")
    Call<GoodSpickBean> getgoodsSpikeList(@Body RequestBody body);
    //操作商品是否加入秒杀
    @POST("server-activity/general@c/liveRoomGoodsBag/goodsSpike/operGoodsLiveSpikeStatus")
    Call<UpdateBean> getOperGoodsLiveSpikeStatus(@Body RequestBody body);
    //操作礼包展示与隐藏
    @PUT("server-activity/general@c/liveRoomGoodsBag/updatestatusShowLiveRoomGoodsBagEntity/{goodsBagId}")
    Call<UpdateBean> getUpdatestatusShow(@Path("goodsBagId") String goodsBagId,@Body RequestBody body);
    //用户获取秒杀价格
    @POST("server-basedata/general@c/goodsSpike/queryGoodsSpikePriceById/{id}")
    Call<KillPriceBean> getQueryGoodsSpikePriceById(@Path("id") String id);


    /**
     * Mix group update uses PUT with the full group in the body.
     */
    @PUT("server-basedata/general@c/goods/mixgroup/updateGoodsMixGroup")
    Call<UpdateBean> getUpdateGoodsMixGroup(@Body RequestBody body);
    /**
     * Returns LiveOverBean like statisticsLiveData below, but this one is driven by a body instead
     * of a path id.
     */
    @POST("server-activity/general@c/liveRoom/showStatisticsLiveData")
    Call<LiveOverBean> getShowStatisticsLiveData(@Body RequestBody body);

    /**
     * Activity id in the path plus the changes in the body; both are required.
     */
    @POST("server-activity/general@c/liveActivity/updateActivitylive/{activityId}")
    Call<UpdateBean> getUpdateActivitylive(@Path("activityId") String activityId, @Body RequestBody body);

    /**
     * In-status goods for the room described in the body.
     */
    @POST("server-activity/general@c/liveRoomGoodsBag/findAllLiveRoomInStatusGoods")
    Call<NowLiveGoodBean> getFindAllLiveRoomInStatusGoods(@Body RequestBody body);

    /**
     * Mix group goods by group id, parsed as MixGoodsDetailBean.
     */
    @POST("server-basedata/general@c/goods/queryMixGroupGoodsListAnchor/{mixGroupId}")
    Call<MixGoodsDetailBean> queryMixGroupGoodsListAnchor(@Path("mixGroupId") String mixGroupId);
    /**
     * Activity data for one live id.
     */
    @POST("server-activity/general@c/liveActivity/selectLiveActivityliveNumber/{liveId}")
    Call<LiveActivityBean> getSelectLiveActivity(@Path("liveId") String liveId);


    /**
     * Profile save uses PUT and returns UpdateBean.
     */
    @PUT("server-user/general@c/saveGeneralUserInfo")
    Call<UpdateBean> getSaveGeneralUserInfo(@Body RequestBody body);

    /**
     * The IM ids travel in the body, so one call can cover several users.
     */
    @POST("server-user/general@c/generalUser/selectGeneralUserByImUserIds")//通过腾讯云IM ID查询该用户信息
    Call<HeadInfoBean> getSelectGeneralUserByImUserIds(@Body RequestBody body);

    /**
     * Posts the same body to the same path with anchorId appended as a segment.
     */
    @POST("server-user/general@c/generalUser/selectGeneralUserByImUserIds/{anchorId}")//通过腾讯云IM ID查询该用户信息
    Call<HeadInfoBean> getSelectGeneralUserByImUserIdsAndAnchorId(@Path("anchorId") String anchorId,@Body RequestBody body);
    /**
     * Looks up a user by the ordinary id carried in the body.
     */
    @POST("server-user/general@c/generalUser/queryGeneralUserAvatarByUserId")//通过普通id查询该用户信息
    Call<UserInfoBean> getQueryGeneralUserAvatarByUserId(@Body RequestBody body);
    /**
     * Same path as getFocusUserAnchorByuserId plus a userId segment, parsed as HeadInfoBean.
     */
    @POST("server-user/general@c/general/focus/focusUserByuserId/{userId}")
    Call<HeadInfoBean> getFocusUserByuserId(@Path("userId") String userId);

    /**
     * PUT used to fetch orders: the live id goes in the path and any filter goes in the body.
     */
    @PUT("server-activity/general@c/liveRoom/queryLiveOrder/{liveId}")//查询订单
    Call<LiveOrderBean> getQueryLiveOrder(@Path("liveId") String liveId,@Body RequestBody body);
    /**
     * Participants of a lucky draw, by activity id.
     */
    @GET("server-activity/general@c/liveActivity/selectLiveActivityLuckdrawHandleUserByActivityId/{activityId}")
    Call<PrizeJoinBean> getSelectLiveActivityLuck(@Path("activityId") String activityId);


    /**
     * Red packet participants, by activity id.
     */
    @GET("server-activity/general@c/liveActivity/selectLiveActivityRedPackageHandleUserByActivityId/{activityId}")
    Call<RedPackgeJoinBean> getSelectRedPackgeHandlePrice(@Path("activityId") String activityId);

    /*
   主播开始抽奖
    */
    @POST("server-activity/general@c/liveActivity/startLuckDraw/{activityId}")
    Call<BoolenBean> getStartLuckDraw(@Path("activityId") String activityId);
    /**
     * activityId fills the first brace and anchorId the second; swapping the two String arguments
     * compiles but addresses the wrong records.
     */
    @POST("server-activity/general@c/liveActivity/handleLuckydraw/{activityId}/{anchorId}")
    Call<CodeBean> getHandleLuckydraw(@Path("activityId") String activityId,  @Path("anchorId") String anchorId);

    /**
     * Red packet counterpart with the same activityId-then-anchorId order.
     */
    @POST("server-activity/general@c/liveActivity/handleRedPackage/{activityId}/{anchorId}")
    Call<CodeBean> getHandleRedPackage(@Path("activityId") String activityId,  @Path("anchorId") String anchorId);

    /**
     * Start result comes wrapped in BoolenBean, matching startLuckDraw.
     */
    @POST("server-activity/general@c/liveActivity/startRedPack/{activityId}")
    Call<BoolenBean> getStartRedPack(@Path("activityId") String activityId);

    /**
     * Path-id form of the live statistics, read as LiveOverBean.
     */
    @POST("server-activity/general@c/liveRoom/statisticsLiveData/{liveId}")
    Call<LiveOverBean> getStatisticsLiveData(@Path("liveId") String liveId);

    /**
     * Red packet handled check; the lucky-draw variant below has the same shape.
     */
    @GET("server-activity/general@c/liveActivity/existLiveActivityRedPackageHandleUserIsHandleByActivityId/isHandler/{activityId}")
    Call<BoolenBean> getIsHandlerRed(@Path("activityId") String activityId);


    /**
     * Answers, wrapped in BoolenBean, for the activity id in the path.
     */
    @GET("server-activity/general@c/liveActivity/existLiveActivityLuckdrawHandleUserIsHandleByActivityId/isHandler/{activityId}")
    Call<BoolenBean> getIsHandlerPrize(@Path("activityId") String activityId);

    /*获取抽奖记录*/
    @GET("server-activity/general@c/liveActivity/queryLiveRoomAllLuckyDrawDetail/{liveId}")
    Call<PrizeRecordBean> getQueryLiveRoomAllLuckyDrawDetail(@Path("liveId") String liveId);

    /**
     * Red packet counterpart of the lucky draw record query.
     */
    @GET("server-activity/general@c/liveActivity/queryLiveRoomAllRedPackageDetail/{liveId}")
    Call<RedRecordBean> getQueryLiveRoomAllRedPackageDetail(@Path("liveId") String liveId);

    /**
     * Paged room list; the page fields must be in the body.
     */
    @POST("server-activity/general@c/liveRoom/queryLiveRoomPageC")
    Call<LiveNoticeBean> getQueryLiveRoomPageC(@Body RequestBody body);

}
