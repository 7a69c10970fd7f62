/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method ties one relative path
 * to a PUT request carrying a single @Body argument. Paths are grouped under user, activity,
 * dynamics, topic, community, display, upload, index, recharge and system. Retrofit builds the
 * working client at runtime: it resolves each path against the Retrofit instance's base URL and
 * uses that instance's converters to serialize the body and decode the reply into the declared
 * result class. Every method returns an unsent Call, so no network traffic happens until the
 * caller runs execute() or enqueue(). Some paths are declared more than once with different result
 * classes, so one endpoint can be decoded into whichever shape a caller needs.
 */
package com.obveren.ifsir.reposition;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.domain.params.ActivityendParams;
import com.obveren.ifsir.domain.params.AddTagsParams;
import com.obveren.ifsir.domain.params.ApplyActivityParams;
import com.obveren.ifsir.domain.params.ApplyinfoParams;
import com.obveren.ifsir.domain.params.ApplylistActivityParams;
import com.obveren.ifsir.domain.params.ApplyusersParams;
import com.obveren.ifsir.domain.params.AppraiseParams;
import com.obveren.ifsir.domain.params.AttestationParams;
import com.obveren.ifsir.domain.params.AuthenticationParams;
import com.obveren.ifsir.domain.params.AuthenticationinfoParams;
import com.obveren.ifsir.domain.params.BrowserecordParams;
import com.obveren.ifsir.domain.params.CashwithdrawalParams;
import com.obveren.ifsir.domain.params.ChangebgParams;
import com.obveren.ifsir.domain.params.ChangestatusParams;
import com.obveren.ifsir.domain.params.ChuChuangServiceParams;
import com.obveren.ifsir.domain.params.ChuchuangEndParams;
import com.obveren.ifsir.domain.params.ChuchuangInfoParams;
import com.obveren.ifsir.domain.params.ChuchuangPingjiaParams;
import com.obveren.ifsir.domain.params.ChuchuangReleaseParams;
import com.obveren.ifsir.domain.params.ChuchuangStartParams;
import com.obveren.ifsir.domain.params.ChuchuangYudingParams;
import com.obveren.ifsir.domain.params.ClassifylistParams;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.params.CommentListParams;
import com.obveren.ifsir.domain.params.CommentreplyParams;
import com.obveren.ifsir.domain.params.CreateActivityParams;
import com.obveren.ifsir.domain.params.CreateDynamicsParams;
import com.obveren.ifsir.domain.params.CreateSheTuanParams;
import com.obveren.ifsir.domain.params.CreateSuiJiParams;
import com.obveren.ifsir.domain.params.CreateTopicParams;
import com.obveren.ifsir.domain.params.CreditrecordParqams;
import com.obveren.ifsir.domain.params.DeleteActivityParams;
import com.obveren.ifsir.domain.params.DeleteCommentParams;
import com.obveren.ifsir.domain.params.DeleteDynamicParams;
import com.obveren.ifsir.domain.params.DeletetimelineParams;
import com.obveren.ifsir.domain.params.DynamicsCollectionParams;
import com.obveren.ifsir.domain.params.DynamicsReplylistParams;
import com.obveren.ifsir.domain.params.DynamicsShareParams;
import com.obveren.ifsir.domain.params.EditUsesParams;
import com.obveren.ifsir.domain.params.EndActivityParams;
import com.obveren.ifsir.domain.params.FankuiParams;
import com.obveren.ifsir.domain.params.FindGroupByActivityIdParamas;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.params.GetVideoPathParams;
import com.obveren.ifsir.domain.params.GlcommunityListParams;
import com.obveren.ifsir.domain.params.GoldrecordParams;
import com.obveren.ifsir.domain.params.GroupcreateParams;
import com.obveren.ifsir.domain.params.HandaccountcreateParams;
import com.obveren.ifsir.domain.params.HandaccountdeleteParams;
import com.obveren.ifsir.domain.params.HandaccountinfoParams;
import com.obveren.ifsir.domain.params.HelpinfoParams;
import com.obveren.ifsir.domain.params.HelplistParams;
import com.obveren.ifsir.domain.params.HomeParmas;
import com.obveren.ifsir.domain.params.ImageParams;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.domain.params.IndexTagParams;
import com.obveren.ifsir.domain.params.InfoActivityParams;
import com.obveren.ifsir.domain.params.InfoDynamicsParams;
import com.obveren.ifsir.domain.params.IntegralrecordParams;
import com.obveren.ifsir.domain.params.JoinSheTuanParams;
import com.obveren.ifsir.domain.params.LogParams;
import com.obveren.ifsir.domain.params.LoginParams;
import com.obveren.ifsir.domain.params.LookMoreChengyuanParams;
import com.obveren.ifsir.domain.params.MsgUserParams;
import com.obveren.ifsir.domain.params.MsgcountParmas;
import com.obveren.ifsir.domain.params.MsgcountResult;
import com.obveren.ifsir.domain.params.MsgcounteditParams;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.params.MyCommentsParams;
import com.obveren.ifsir.domain.params.MyDynamicsParams;
import com.obveren.ifsir.domain.params.OtherinfocreateParams;
import com.obveren.ifsir.domain.params.PayCreateParams;
import com.obveren.ifsir.domain.params.RandomnoteslistParams;
import com.obveren.ifsir.domain.params.ReleaseActivityParams;
import com.obveren.ifsir.domain.params.RepayShouzhangParams;
import com.obveren.ifsir.domain.params.ReplyCommentListParams;
import com.obveren.ifsir.domain.params.ReplyDisplayParams;
import com.obveren.ifsir.domain.params.SchoolParams;
import com.obveren.ifsir.domain.params.SendGiftParams;
import com.obveren.ifsir.domain.params.SendphonecodeParams;
import com.obveren.ifsir.domain.params.SheTuanSearchParams;
import com.obveren.ifsir.domain.params.ShequDetailsParams;
import com.obveren.ifsir.domain.params.ShequFollowParams;
import com.obveren.ifsir.domain.params.ShequPaiHangParams;
import com.obveren.ifsir.domain.params.ShetuanDynamiclistParams;
import com.obveren.ifsir.domain.params.StartActivityParams;
import com.obveren.ifsir.domain.params.TagsCreateParams;
import com.obveren.ifsir.domain.params.TopicListParama;
import com.obveren.ifsir.domain.params.TouSuParams;
import com.obveren.ifsir.domain.params.UserCenterParams;
import com.obveren.ifsir.domain.params.UserDynamicsParams;
import com.obveren.ifsir.domain.params.UserinfocreateParams;
import com.obveren.ifsir.domain.params.WchatLoginParams;
import com.obveren.ifsir.domain.params.WelcomeParams;
import com.obveren.ifsir.domain.params.ZujiListParams;
import com.obveren.ifsir.domain.params.loadAudioParams;
import com.obveren.ifsir.domain.result.ActivityendResult;
import com.obveren.ifsir.domain.result.ApplyinfoResult;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.domain.result.ApplyusersResult;
import com.obveren.ifsir.domain.result.AuthenticationinfoResult;
import com.obveren.ifsir.domain.result.BrowserecordResult;
import com.obveren.ifsir.domain.result.ChuChuangServiceResult;
import com.obveren.ifsir.domain.result.CityListResults;
import com.obveren.ifsir.domain.result.ClassifylistResult;
import com.obveren.ifsir.domain.result.CommentListResult;
import com.obveren.ifsir.domain.result.CreateActivityResult;
import com.obveren.ifsir.domain.result.CreateTopicResult;
import com.obveren.ifsir.domain.result.CreditrecordResult;
import com.obveren.ifsir.domain.result.DeletePinglunParams;
import com.obveren.ifsir.domain.result.DynamicsReplylistResult;
import com.obveren.ifsir.domain.result.FindGroupByActivityIdResult;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.domain.result.GetVideoPathResult;
import com.obveren.ifsir.domain.result.GlcommunityListResult;
import com.obveren.ifsir.domain.result.GoldrecordResult;
import com.obveren.ifsir.domain.result.GroupcreateResult;
import com.obveren.ifsir.domain.result.HandaccountinfoResult;
import com.obveren.ifsir.domain.result.HelpinfoResult;
import com.obveren.ifsir.domain.result.HelplistResult;
import com.obveren.ifsir.domain.result.HomeResult;
import com.obveren.ifsir.domain.result.ImageResult;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.domain.result.IndexStsrESULT;
import com.obveren.ifsir.domain.result.IndexTagResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.domain.result.InfoDynamicsResult;
import com.obveren.ifsir.domain.result.IntegralrecordResult;
import com.obveren.ifsir.domain.result.LoginResult;
import com.obveren.ifsir.domain.result.LookMoreChengyuanResult;
import com.obveren.ifsir.domain.result.MsgCommentUserResult;
import com.obveren.ifsir.domain.result.MsgFollowUserResult;
import com.obveren.ifsir.domain.result.MsgLikeUserResult;
import com.obveren.ifsir.domain.result.MsgUserResult;
import com.obveren.ifsir.domain.result.MyCommentsResult;
import com.obveren.ifsir.domain.result.MyDynamicsResult;
import com.obveren.ifsir.domain.result.MyFollowResult;
import com.obveren.ifsir.domain.result.ObjectResult;
import com.obveren.ifsir.domain.result.OrderCreateResult;
import com.obveren.ifsir.domain.result.PayCreateResult;
import com.obveren.ifsir.domain.result.QIniuResult;
import com.obveren.ifsir.domain.result.RandomnoteslistResult;
import com.obveren.ifsir.domain.result.SchoolResult;
import com.obveren.ifsir.domain.result.SendphonecodeResult;
import com.obveren.ifsir.domain.result.SheTuanSearchResult;
import com.obveren.ifsir.domain.result.ShequDetailsResult;
import com.obveren.ifsir.domain.result.ShequFollowResult;
import com.obveren.ifsir.domain.result.ShequPaiHangResult;
import com.obveren.ifsir.domain.result.TopicListResult;
import com.obveren.ifsir.domain.result.TuQiangJiluResult;
import com.obveren.ifsir.domain.result.UserCenterResult;
import com.obveren.ifsir.domain.result.UserinfocreateResult;
import com.obveren.ifsir.domain.result.WchatLoginResult;
import com.obveren.ifsir.domain.result.WelcomeResult;
import com.obveren.ifsir.domain.result.ZujiListResult;
import com.obveren.ifsir.domain.result.loadAudioResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;

/**
 * Retrofit.create produces a proxy whose methods build requests from these annotations. No path
 * starts with a slash, so each is appended to the base URL's own path; adding a leading slash
 * would resolve from the host root instead. The two appraise overloads are told apart only by
 * their parameter type: AppraiseParams goes to activity/appraise and CommentCreateParams to
 * topic/appraise. getcityList, qiniu, systemGift and indexSts take a plain Object body, so they
 * accept any value the converter can serialize. A returned Call runs once; use clone() to send the
 * same request again.
 */
public interface ApiReposition {
    /**-----用户------*/
    @PUT("user/msgedit")
    Call<BaseResult> msgedit(@Body MsgeditParams msgeditParams);

    /**
     * Sends MsgcountParmas to user/msgcount and decodes the reply as MsgcountResult. That result
     * class is imported from the params package rather than the result package, so moving or
     * renaming it means changing that import. Like every method here, calling it only builds the
     * request. The caller must execute or enqueue the Call and check the decoded result before
     * using its fields.
     */
    @PUT("user/msgcount")
    Call<MsgcountResult> msgcount(@Body MsgcountParmas msgcountParmas);

    /**
     * Sends MsgcounteditParams to user/msgcountedit and decodes only into BaseResult, so no
     * payload beyond what BaseResult declares reaches the caller. It sits next to msgcount, which
     * reads into its own result class from the similarly named user/msgcount path. Keep the two
     * path strings distinct when editing, because Retrofit does not check that a path matches the
     * method it is attached to.
     */
    @PUT("user/msgcountedit")
    Call<BaseResult> msgcountedit(@Body MsgcounteditParams msgcounteditParams);
    /**微信登录*/
    @PUT("user/wlogin")
    Call<WchatLoginResult> wlogin(@Body WchatLoginParams wchatLoginParams);

    /**2绑定手机*/
    @PUT("user/otherinfocreate")
    Call<BaseResult> otherinfocreate(@Body OtherinfocreateParams otherinfocreateParams);

    /**3创建用户信息*/
    @PUT("user/userinfocreate")
    Call<UserinfocreateResult> userinfocreate(@Body UserinfocreateParams userinfocreateParams);

    /**
     * Sends LoginParams to user/login and returns LoginResult. This is a separate endpoint and
     * result class from wlogin above, which uses user/wlogin and WchatLoginResult, so code
     * handling sign-in has to deal with each result type on its own. Renaming either path string
     * changes only the URL sent; the declared result class still decides how the reply body is
     * parsed.
     */
    @PUT("user/login")
    Call<LoginResult> login(@Body LoginParams loginParams);

    /**学校*/
    @PUT("system/school")
    Call<SchoolResult> school(@Body SchoolParams schoolParams);


    /**报名活动*/
    @PUT("activity/apply")
    Call<CreateActivityResult> applyActivity(@Body ApplyActivityParams applyParmas);
    /**取消活动*/
    @PUT("activity/delete")
    Call<CreateActivityResult> deleteActivity(@Body DeleteActivityParams deleteParams);

    /**发布活动*/
    @PUT("activity/create")
    Call<CreateActivityResult> createActivity(@Body CreateActivityParams createActivityParams);

    /**编辑活动*/
    @PUT("activity/edit")
    Call<CreateActivityResult> editActivity(@Body CreateActivityParams createActivityParams);

    /**发布活动传图*/
    @PUT("activity/add")
    Call<BaseResult> releaseActivity(@Body ReleaseActivityParams addActivityParams);

    /**评价活动*/
    @PUT("activity/appraise")
    Call<BaseResult> appraise(@Body AppraiseParams appraiseParams);

    /**发布动态评论*/
    @PUT("dynamics/commentreply")
    Call<OrderCreateResult> commentreply(@Body CommentreplyParams commentParams);

    /**
     * Sends CommentCreateParams to dynamics/commentcreate and returns BaseResult. The same params
     * class also serves activity/comment and the topic/appraise overload of appraise, so a field
     * added to it is serialized into all three request bodies, subject to how the converter treats
     * unset values. commentreply just above uses CommentreplyParams and decodes into
     * OrderCreateResult instead, so the two comment calls are not interchangeable.
     */
    @PUT("dynamics/commentcreate")
    Call<BaseResult> commentcreate(@Body CommentCreateParams commentParams);

    /**动态点赞*/
    @PUT("dynamics/commend")
    Call<BaseResult> dynamicsLike(@Body DynamicsCollectionParams dynamicsParams);
    /**动态收藏*/
    @PUT("dynamics/collection")
    Call<BaseResult> dynamicsCollection(@Body DynamicsCollectionParams dynamicsParams);
    /**动态信息*/
    @PUT("dynamics/info")
    Call<InfoDynamicsResult> infoDynamics(@Body InfoDynamicsParams dynamicsParams);
    /**动态转发*/
    @PUT("dynamics/share")
    Call<BaseResult> dynamicsShare(@Body DynamicsShareParams dynamicsParams);
    /**活动报名列表*/
    @PUT("activity/applylist")
    Call<ApplylistActivityResult> applylistActivity(@Body ApplylistActivityParams activityParams);

    /**活动评论回复列表*/
    @PUT("activity/replylist")
    Call<DynamicsReplylistResult> replyCommentlist(@Body ReplyCommentListParams replyCommentListParams);
    /**动态评论回复列表*/
    @PUT("dynamics/replylist")
    Call<DynamicsReplylistResult> dynamicsReplylist(@Body DynamicsReplylistParams dynamicsParams);
    /**删除动态*/
    @PUT("dynamics/delete")
    Call<BaseResult> deleteDynamic(@Body DeleteDynamicParams dynamicsParams);

    /**删除活动评论*/
    @PUT("activity/commentdelete")
    Call<BaseResult> deleteComment(@Body DeleteCommentParams deleteCommentParams);

    /**发布动态*/
    @PUT("dynamics/create")
    Call<BaseResult> createDynamics(@Body CreateDynamicsParams createDynamicsParams);

    /**活动收藏*/
    @PUT("activity/collection")
    Call<BaseResult> collectionActivity(@Body CollectionActivityParams activityParams);
    /**添加好友备注*/
    @PUT("user/addtags")
    Call<BaseResult> addTags(@Body AddTagsParams addTagsParams);
    /**启动页*/
    @PUT("index/refresh")
    Call<WelcomeResult> getBanben(@Body WelcomeParams welcomeParams);

    /**记录打开app*/
    @PUT("system/log")
    Call<BaseResult> log(@Body LogParams logParams);
    /**开始活动*/
    @PUT("activity/start")
    Call<BaseResult> startActivity(@Body StartActivityParams startActivityParams);
    /**结束活动*/
    @PUT("activity/end")
    Call<BaseResult> endActivity(@Body EndActivityParams endActivityParams);

    /**活动信息*/
    @PUT("activity/info")
    Call<InfoActivityResult> infoActivity(@Body InfoActivityParams infoActivityParams);
    /**活动列表*/
    @PUT("activity/index")
    Call<IndexActivityResult> indexActivity(@Body IndexActivityParams indexActivityParams);

    /**简易活动信息*/
    @PUT("activity/indexinfo")
    Call<InfoActivityResult> activityInfo(@Body ActivityInfoParams activityInfoParams);
    /**
     * Sends ActivityendParams to user/activityend, under the user area rather than activity, and
     * decodes into ActivityendResult. It is separate from endActivity, which posts
     * EndActivityParams to activity/end and gets only BaseResult back. Picking one for the other
     * changes both the path and the result shape the caller receives.
     */
    @PUT("user/activityend")
    Call<ActivityendResult> activityend(@Body ActivityendParams activityParmas);
    /**报名信息*/
    @PUT("activity/applyinfo")
    Call<ApplyinfoResult> applyinfo(@Body ApplyinfoParams activityParmas);

    /**活动评论列表*/
    @PUT("activity/commentlist")
    Call<CommentListResult> commentList(@Body CommentListParams commentListParams);
    /**评论活动*/
    @PUT("activity/comment")
    Call<OrderCreateResult> comment(@Body CommentCreateParams commentcreateParams);

    /**修改报名信息*/
    @PUT("activity/applyedit")
    Call<BaseResult> applyedit(@Body ApplyinfoParams applyinfoParams);

    /**修改用户信息*/
    @PUT("user/edit")
    Call<BaseResult> editUser(@Body EditUsesParams editUses);

    /**用户提交认证信息*/
    @PUT("user/authentication")
    Call<BaseResult> authentication(@Body AuthenticationParams authenticationParams);
    /**
     * Posts the same AuthenticationParams class that authentication sends to user/authentication;
     * only the path differs. Both calls serialize identical body fields, so a field added for one
     * is also sent by the other. The server decides which path accepts a first submission and
     * which accepts a change. Both return BaseResult, so neither exposes stored details.
     */
    @PUT("user/authenticationedit")
    Call<BaseResult> authenticationedit(@Body AuthenticationParams authenticationParams);
    /**
     * Reads back submitted verification details: it sends AuthenticationinfoParams to
     * user/authenticationinfo and decodes the reply as AuthenticationinfoResult. This is the only
     * method here that returns that result class. Writes go through authentication or
     * authenticationedit, which share a different params class, so the read and write sides can
     * change independently.
     */
    @PUT("user/authenticationinfo")
    Call<AuthenticationinfoResult> authenticationinfo(@Body AuthenticationinfoParams authenticationinfoParams);

    /**
     * Maps user/applylist to ZujiListParams and ZujiListResult. It is distinct from
     * applylistActivity, which posts to activity/applylist and decodes ApplylistActivityResult.
     * The two paths share a last segment but differ in area, so they must not be swapped when one
     * is edited. The response class here is the one callers receive from this user-area list.
     */
    @PUT("user/applylist")
    Call<ZujiListResult> zujiList(@Body ZujiListParams zujiListParams);
    /**用户提交认证肖像认证信息*/
    @PUT("user/attestation")
    Call<BaseResult> attestation(@Body AttestationParams attestationParams);
    /**查看报名人信息*/
    @PUT("activity/applyusers")
    Call<ApplyusersResult> applyusers(@Body ApplyusersParams applyusersParams);


    /**
     * Posts FankuiParams to user/feedback and returns BaseResult. Because the method name does not
     * match the path segment, search by the path string when tracing this endpoint between client
     * and server. The reply carries only what BaseResult declares, so callers can check the
     * outcome but get no further payload.
     */
    @PUT("user/feedback")
    Call<BaseResult> fankui(@Body FankuiParams fankuiParams);

    /**充值*/
    @PUT("recharge/create")
    Call<PayCreateResult> payCreate(@Body PayCreateParams payCreateParams);

    /**提现*/
    @PUT("user/cashwithdrawal")
    Call<BaseResult> cashwithdrawal(@Body CashwithdrawalParams cashwithdrawalParams);


    /**创建群主*/
    @PUT("activity/groupcreate")
    Call<GroupcreateResult> groupcreate(@Body GroupcreateParams groupcreateParams);

    /**我的群*/
    @PUT("activity/getbygroup")
    Call<FindGroupByActivityIdResult> findGroupByActivityId(@Body FindGroupByActivityIdParamas findGroupParams);

    /**创建咨询、编辑咨询*/
    @PUT("topic/create")
    Call<CreateTopicResult> createTopic(@Body CreateTopicParams topicParmas);
    /**话题列表首页*/
    @PUT("topic/list")
    Call<TopicListResult> topicList(@Body TopicListParama topicListParma);

    /**用戶發布歷史紀錄*/
    @PUT("user/record")
    Call<TuQiangJiluResult> tuQiangJilu(@Body MyDynamicsParams dynamicsParams);
    /**用户参与活动--动态 */
    @PUT("user/participate")
    Call<IndexActivityResult> userParticipate(@Body UserDynamicsParams userDynamicsParams);
    /**动态发布历史*/
    @PUT("user/release")
    Call<IndexActivityResult> userDynamics(@Body UserDynamicsParams userDynamicsParams);
    /**用户点赞-动态*/
    @PUT("user/liked")
    Call<IndexActivityResult> userLiked(@Body UserDynamicsParams userDynamicsParams);

    /**用户点赞-动态*/
    @PUT("user/liked")
    Call<MyDynamicsResult> userLikedDynamic(@Body UserDynamicsParams userDynamicsParams);
    /**动态收藏*/
    @PUT("user/collection")
    Call<IndexActivityResult> userCollection(@Body UserDynamicsParams userDynamicsParams);

    /**动态收藏*/
    @PUT("user/collection")
    Call<MyDynamicsResult> userCollectionDynamic(@Body UserDynamicsParams userDynamicsParams);
    /**我的动态*/
    @PUT("user/dynamics")
    Call<MyDynamicsResult> dynamics(@Body MyDynamicsParams dynamicsParams);

    /**关注的用户动态*/
    @PUT("user/followuserdynamics")
    Call<MyDynamicsResult> followuserdynamics(@Body MyDynamicsParams dynamicsParams);

    /**关注的用户动态*/
    @PUT("user/followuserdynamics")
    Call<MyDynamicsResult> guanzhuDynamic(@Body MyDynamicsParams dynamicsParams);

    /**关注的用户活动*/
    @PUT("user/followuseractivity")
    Call<IndexActivityResult> followuseractivity(@Body IndexActivityParams indexParamas);

    /**关注的用户活动*/
    @PUT("user/followuseractivity")
    Call<IndexActivityResult> guanzhuWannengqiang(@Body IndexActivityParams indexParamas);
    /**我的关注*/
    @PUT("user/follow")
    Call<MyFollowResult> follow(@Body MyDynamicsParams dynamicsParams);
    /**关注消息*/
    @PUT("user/followmsg")
    Call<BrowserecordResult> browserecord(@Body BrowserecordParams browserecordParams);
    /**谁看过我*/
    @PUT("user/browserecord")
    Call<MyFollowResult> lookMe(@Body MyDynamicsParams dynamicsParams);
    /**我的評論*/
    @PUT("user/comments")
    Call<MyCommentsResult> myComments(@Body MyCommentsParams myCommentsParmas);
    /**首頁推至*/
    @PUT("user/displaywindow")
    Call<IndexActivityResult> displaywindow(@Body IndexActivityParams indexParamas);
    /**通知消息*/
    @PUT("user/msg")
    Call<MsgUserResult> msgUser(@Body MsgUserParams msgUserParams);
    /**通知消息*/
    @PUT("user/msg")
    Call<MsgCommentUserResult> msgUser_comment(@Body MsgUserParams msgUserParams);
    /**通知消息*/
    @PUT("user/msg")
    Call<MsgFollowUserResult> msgUser_follow(@Body MsgUserParams msgUserParams);
    /**通知消息*/
    @PUT("user/msg")
    Call<MsgLikeUserResult> msgUser_like(@Body MsgUserParams msgUserParams);
    /**用户中心*/
    @PUT("user/timeline")
    Call<UserCenterResult> userCenter(@Body UserCenterParams userCenterParams);
    /**刪除資料紀錄*/
    @PUT("user/deletetimeline")
    Call<BaseResult> deletetimeline(@Body DeletetimelineParams deletetimelineParams);

    /**个人信息*/
    @PUT("user/info")
    Call<GetMyInfoResult> getMyInfo(@Body GetMyInfoParams userinfoParams);

    /**用户举报*/
    @PUT("user/complain")
    Call<BaseResult> tousu(@Body TouSuParams touSuParams);

    /**更换背景*/
    @PUT("user/changebg")
    Call<BaseResult> changebg(@Body ChangebgParams changebgParams);

    /**创建标签*/
    @PUT("user/tagscreate")
    Call<BaseResult> tagscreate(@Body TagsCreateParams tagsCreateParams);

    /**活动首页标签*/
    @PUT("index/tag")
    Call<IndexTagResult> indexTag(@Body IndexTagParams indexTagParams);

    /**发短信*/
    @PUT("user/sendphonecode")
    Call<SendphonecodeResult> sendphonecode(@Body SendphonecodeParams sendphonecodeParams);
    /**帮助中心二级目录*/
    @PUT("system/helplist")
    Call<HelplistResult> helplist(@Body HelplistParams helplistParams);

    /**帮助中心详情*/
    @PUT("system/helpinfo")
    Call<HelpinfoResult> helpinfo(@Body HelpinfoParams helpinfoParams);

    /**手账详情*/
    @PUT("topic/handaccountinfo")
    Call<HandaccountinfoResult> handaccountinfo(@Body HandaccountinfoParams handaccountinfoParams);
    /**
     * Sends IndexActivityParams to topic/handaccountlist and decodes IndexActivityResult.
     * activity/index, display/index, user/followuseractivity, user/displaywindow and
     * guanzhuWannengqiang use the same pair. A change to either class therefore alters the request
     * or parsing of all those lists at once. handaccountinfo, by contrast, uses its own params and
     * result classes for a single record.
     */
    @PUT("topic/handaccountlist")
    Call<IndexActivityResult> handaccountlist(@Body IndexActivityParams indexActivityParams);

    /**城市列表*/
    @PUT("activity/city")
    Call<CityListResults> getcityList(@Body Object object);

    /**手账回复*/
    @PUT("topic/handaccountreply")
    Call<OrderCreateResult> repayShouzhang(@Body RepayShouzhangParams repayParmas);
    /**手账评论回复列表*/
    @PUT("topic/replylist")
    Call<DynamicsReplylistResult> szReplylist(@Body DynamicsReplylistParams dynamicsParams);

    /**删除动态评论*/
    @PUT("dynamics/commentdelete")
    Call<BaseResult> deletePinglun(@Body DeletePinglunParams deletePinglunParams);
    /**手账删除回复评论*/
    @PUT("topic/appraisedelete")
    Call<BaseResult> appraisedelete(@Body DeletePinglunParams deletePinglunParams);
    /**手账评论*/
    @PUT("topic/appraise")
    Call<BaseResult> appraise(@Body CommentCreateParams commentcreateParams);

    /**用户积分日志*/
    @PUT("user/integralrecord")
    Call<IntegralrecordResult> integralrecord(@Body IntegralrecordParams integralrecordParams);
    /**用户金钱变化日志*/
    @PUT("user/creditrecord")
    Call<CreditrecordResult> creditrecord(@Body CreditrecordParqams creditrecordParqam);
    /**用户金币日志*/
    @PUT("user/goldrecord")
    Call<GoldrecordResult> goldrecord(@Body GoldrecordParams goldrecordParams);

    /**上传图片*/
    @PUT("upload/image")
    Call<ImageResult> image(@Body ImageParams imageParams);
    /**上传视频*/
    @PUT("upload/video")
    Call<ImageResult> video(@Body ImageParams imageParams);
    /**传录音*/
    @PUT("upload/audio")
    Call<loadAudioResult> loadAudio(@Body loadAudioParams audioParams);

    /**处创服务*/
    @PUT("user/displayservice")
    Call<ChuChuangServiceResult> chuchuangService(@Body ChuChuangServiceParams chuChuangServiceParams);
    /**处创报名*/
    @PUT("user/displayapply")
    Call<ChuChuangServiceResult> chuchuangMyService(@Body ChuChuangServiceParams chuChuangServiceParams);


    /**-----------------------社团------------------**/
    /**关键字搜索社团*/
    @PUT("community/search")
    Call<SheTuanSearchResult> sheTuanSearch(@Body SheTuanSearchParams sheTuanSearchParams);

    /**加入社团*/
    @PUT("community/join")
    Call<BaseResult> joinSheTuan(@Body JoinSheTuanParams joinSheTuanParams);
    /**社团成员*/
    @PUT("community/members")
    Call<LookMoreChengyuanResult> lookChengyuan(@Body LookMoreChengyuanParams lookMoreChengyuanParams);
    /**社团动态*/
    @PUT("community/dynamiclist")
    Call<MyDynamicsResult> shetuanDynamiclist(@Body ShetuanDynamiclistParams shetuanDynamiclistParams);
    /**发布社团*/
    @PUT("community/create")
    Call<BaseResult> createSheTuan(@Body CreateSheTuanParams createSheTuanParams);
    /**分类列表*/
    @PUT("topic/classifylist")
    Call<ClassifylistResult> classifylist(@Body ClassifylistParams classifylistParams);
    /**获取七牛Token*/
    @PUT("index/qiniu")
    Call<QIniuResult> qiniu(@Body Object qiniuParams);
    /**首頁推薦列表*/
    @PUT("community/indexlist")
    Call<ShequFollowResult> shequFollow(@Body ShequFollowParams shequFollowParams);
    /**社团排行*/
    @PUT("community/index")
    Call<ShequPaiHangResult> shequPaiHang(@Body ShequPaiHangParams shequPaiHangParams);
    /**社团详情*/
    @PUT("community/info")
    Call<ShequDetailsResult> shequDetails(@Body ShequDetailsParams shequDetailsParams);
    /**系统礼物*/
    @PUT("system/gift")
    Call<ObjectResult> systemGift(@Body Object object);

    /**赠送礼物*/
    @PUT("user/gift")
    Call<BaseResult> sendGift(@Body SendGiftParams sendGiftParams);
    /**随记列表*/
    @PUT("activity/randomnoteslist")
    Call<RandomnoteslistResult> randomnoteslist(@Body RandomnoteslistParams randomParmas);
    /**创建随记*/
    @PUT("activity/randomnotescreate")
    Call<BaseResult> randomnotescreate(@Body CreateSuiJiParams createSuiJiParams);
    /**
     * Reuses CreateSuiJiParams from randomnotescreate, so editing and creating send the same body
     * class to different paths, activity/randomnotesedit versus activity/randomnotescreate. Both
     * return BaseResult. Any field added to CreateSuiJiParams is serialized for both requests, and
     * any record identifier the edit needs has to be carried by that same class.
     */
    @PUT("activity/randomnotesedit")
    Call<BaseResult> randomnotesedit(@Body CreateSuiJiParams createSuiJiParams);

    /**sts*/
    @PUT("index/sts")
    Call<IndexStsrESULT> indexSts(@Body Object object);


    /**发布直播*/
    @PUT("display/create")
    Call<BaseResult> chuchuangRelease(@Body ChuchuangReleaseParams chuchuangReleaseParams);

    /**发布直播传图*/
    @PUT("display/add")
    Call<BaseResult> releaseChuchuang(@Body ReleaseActivityParams addActivityParams);

    /**修改发布直播*/
    @PUT("display/edit")
    Call<BaseResult> chuchuangEdit(@Body ChuchuangReleaseParams chuchuangReleaseParams);

    /**取消直播*/
    @PUT("display/cancel")
    Call<BaseResult> chuchuangCancle(@Body ChuchuangStartParams chuchuangStartParams);

    /**开始直播*/
    @PUT("display/start")
    Call<BaseResult> chuchuangStart(@Body ChuchuangStartParams chuchuangStartParams);
/**直播预定*/
    @PUT("display/apply")
    Call<OrderCreateResult> chuchuangYuding(@Body ChuchuangYudingParams chuchuangYudingParams);
    /**直播评价*/
    @PUT("display/appraise")
    Call<BaseResult> chuchuangPingjia(@Body ChuchuangPingjiaParams chuchuangPingjiaParams);
    /**结束直播*/
    @PUT("display/end")
    Call<BaseResult> chuchuangEnd(@Body ChuchuangEndParams chuchuangEndParams);
    /**直播首页列表*/
    @PUT("display/index")
    Call<IndexActivityResult> chuchuangIndex(@Body IndexActivityParams indexParmas);
    /**直播简介*/
    @PUT("display/info")
    Call<InfoActivityResult> chuchuangInfo(@Body ChuchuangInfoParams chuchuangInfoParams);
    /**确认收账*/
    @PUT("display/confirm")
    Call<BaseResult> okchuchuang(@Body RepayShouzhangParams idParams);
    /**改变状态*/
    @PUT("display/changestatus")
    Call<BaseResult> changestatus(@Body ChangestatusParams changestatusParams);

    /**用户提醒主播服务*/
    @PUT("display/reply")
    Call<BaseResult> replyDisplay(@Body ReplyDisplayParams replyDisplayParams);

    /**创建手账*/
    @PUT("topic/handaccountcreate")
    Call<BaseResult> handaccountcreate(@Body HandaccountcreateParams handaccountcreateParams);
    /**
     * Posts HandaccountdeleteParams to topic/handaccountdelete and returns BaseResult. This is the
     * only method here that sends that params class. It forms a group with handaccountcreate,
     * handaccountedit, handaccountinfo and handaccountlist, all under the topic area, so a base
     * URL change moves all of them together.
     */
    @PUT("topic/handaccountdelete")
    Call<BaseResult> handaccountdelete(@Body HandaccountdeleteParams deleteParams);
    /**
     * Sends HandaccountcreateParams, the same class handaccountcreate posts, to
     * topic/handaccountedit and returns BaseResult. The same pairing of one params class for
     * create and edit appears with createActivity and editActivity and with chuchuangRelease and
     * chuchuangEdit. In each pair, a change to the shared params class affects both requests.
     */
    @PUT("topic/handaccountedit")
    Call<BaseResult> handaccountedit(@Body HandaccountcreateParams createParams);
    /**
     * Posts GetVideoPathParams to index/getvodurl and decodes the reply as GetVideoPathResult.
     * This is the only method using either class. The upload/video method above decodes into
     * ImageResult, the class image also uses, so the result of an upload and a later lookup
     * through this call are parsed by different classes.
     */
    @PUT("index/getvodurl")
    Call<GetVideoPathResult> getVideoPath(@Body GetVideoPathParams videoPathParams);
    /**直播首页显示*/
    @PUT("display/indexinfo")
    Call<InfoActivityResult> displayInfo(@Body ActivityInfoParams infoParams);
    /**社团列表*/
    @PUT("community/list")
    Call<GlcommunityListResult> glCommunityList(@Body GlcommunityListParams glcommunityListParams);
    /**首页*/
    @PUT("index/index")
    Call<HomeResult> homeIndex(@Body HomeParmas homeParmas);

}
