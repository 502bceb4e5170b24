/*
 * Declares the app's HTTP endpoints as Retrofit methods. Every method is a POST returning an
 * RxJava Observable. Most are form-encoded: the caller's map is sent as form fields, reaches
 * BasicInterceptor as a FormBody and gets a "sign" field added there. Two upload methods are
 * multipart and take a list of parts, which the interceptor's multipart branch rebuilds. Relative
 * paths resolve against the Retrofit base URL. The last two methods use full URLs and return their
 * own types instead of BasicResponse.
 */
package com.briviza.poetry.net;

import com.briviza.poetry.findmodule.mode.CommitInfo;
import com.briviza.poetry.findmodule.mode.FindDetailInfo;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.findmodule.mode.FindUserInfo;
import com.briviza.poetry.findmodule.mode.PoetryMouldMode;
import com.briviza.poetry.homemodule.mode.AuthorDetailInfo;
import com.briviza.poetry.homemodule.mode.BeautifulEssayInfo;
import com.briviza.poetry.homemodule.mode.BookInfo;
import com.briviza.poetry.homemodule.mode.CorrectListInfo;
import com.briviza.poetry.homemodule.mode.GameInfo;
import com.briviza.poetry.homemodule.mode.GameOverInfo;
import com.briviza.poetry.homemodule.mode.GetPowerInfo;
import com.briviza.poetry.homemodule.mode.HomeBannerInfo;
import com.briviza.poetry.homemodule.mode.HomeInfo;
import com.briviza.poetry.homemodule.mode.HomeRecommendChange;
import com.briviza.poetry.homemodule.mode.MyFriendRanksInfo;
import com.briviza.poetry.homemodule.mode.OtherMode;
import com.briviza.poetry.homemodule.mode.PkRankingInfo;
import com.briviza.poetry.homemodule.mode.PoetryAuthors;
import com.briviza.poetry.homemodule.mode.PoetryCommentInfo;
import com.briviza.poetry.homemodule.mode.PoetryListInfo;
import com.briviza.poetry.homemodule.mode.PoetryPkInfo;
import com.briviza.poetry.homemodule.mode.ScriptureChapterListInfo;
import com.briviza.poetry.homemodule.mode.ScriptureListInfo;
import com.briviza.poetry.homemodule.mode.ScripturesTabInfo;
import com.briviza.poetry.homemodule.mode.SearchHotInfo;
import com.briviza.poetry.loginmodule.mode.RegisterInfo;
import com.briviza.poetry.loginmodule.mode.UserInfo;
import com.briviza.poetry.mymodule.mode.BDAiCommonInfo;
import com.briviza.poetry.mymodule.mode.BDTokenInfo;
import com.briviza.poetry.mymodule.mode.KnowledgeInfo;
import com.briviza.poetry.mymodule.mode.MyInfo;
import com.briviza.poetry.mymodule.mode.MyMessageInfo;
import com.briviza.poetry.mymodule.mode.ReadHistoryInfo;
import com.briviza.poetry.mymodule.mode.VipPriceInfo;
import com.briviza.poetry.utils.payutils.WeChatPayInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit generates the implementation. With an RxJava call adapter, the HTTP call runs when the
 * returned Observable is subscribed, not when the method is called.
 */
public interface IdeaApiService {
    /**
     * 默认超时时间
     */
    public static final int DEFAULT_TIMEOUT = 20000;


    @FormUrlEncoded
    @POST("api/Find/getSelectList")
    Observable<BasicResponse<FindHomeInfo>> getSelectList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/getOriginaList")
    Observable<BasicResponse<FindHomeInfo>> getOriginaList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/getOriginalDetail")
    Observable<BasicResponse<FindDetailInfo>> getOriginalDetail(@FieldMap Map<String, Object> var);

    /**
     * Declared with raw BasicResponse, so whatever payload the server returns is not typed for the
     * caller. The same holds for every other raw BasicResponse method here.
     */
    @FormUrlEncoded
    @POST("api/Find/doCommentLikes")
    Observable<BasicResponse> doCommentLikes(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/getOriginalComments")
    Observable<BasicResponse<CommitInfo>> getOriginalComments(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/doComment")
    Observable<BasicResponse> doComment(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/doOriginalPoetry")
    Observable<BasicResponse> doOriginalPoetry(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/getOtherUserDetail")
    Observable<BasicResponse<FindUserInfo>> getOtherUserDetail(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Find/getUserOriginalListByPage")
    Observable<BasicResponse<FindHomeInfo>> getUserOriginalListByPage(@FieldMap Map<String, Object> var);

    /**
     * The path is sent exactly as written, so the lower-case "find" segment here differs from the
     * "Find" used above.
     */
    @FormUrlEncoded
    @POST("api/find/doComplaint")
    Observable<BasicResponse> doComplaint(@FieldMap Map<String, Object> var);


    /**
     * Endpoints under api/Userinfo. The Java method name does not have to match the path; only the
     * annotation decides the URL.
     */
    @FormUrlEncoded
    @POST("api/Userinfo/MyInfo")
    Observable<BasicResponse<MyInfo>> MyInfo(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/MyPoetryList")
    Observable<BasicResponse<FindHomeInfo>> MyPoetryList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/MyMsgList")
    Observable<BasicResponse<MyMessageInfo>> MyMsgList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/MyFavoriteList")
    Observable<BasicResponse<PoetryListInfo>> MyFavoriteList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/MyRecordList")
    Observable<BasicResponse<ReadHistoryInfo>> MyRecordList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/DeletePoetryList")
    Observable<BasicResponse> DeletePoetryList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/DeleteRecordList")
    Observable<BasicResponse> DeleteRecordList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/DeleteMsgList")
    Observable<BasicResponse> DeleteMsgList(@FieldMap Map<String, Object> var);

    /**
     * Each part is added in list order. BasicInterceptor then rebuilds this body, keeping image
     * parts and small text parts, re-signing the text fields, and dropping other large parts.
     */
    @Multipart
    @POST("api/Userinfo/UpdateLoadAvatar")
    Observable<BasicResponse> UpdateLoadAvatar(@Part List<MultipartBody.Part> data);

    @FormUrlEncoded
    @POST("api/Userinfo/UpdateUserInfo")
    Observable<BasicResponse> UpdateUserInfo(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/doFeedback")
    Observable<BasicResponse> doFeedback(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/getKnowledgeTitle")
    Observable<BasicResponse<KnowledgeInfo>> getKnowledgeTitle(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Userinfo/getKnowledgeDetail")
    Observable<BasicResponse<KnowledgeInfo>> getKnowledgeDetail(@FieldMap Map<String, Object> var);

    /**
     * Shares its return type with getPoetryMould below, so both responses are parsed into the same
     * class.
     */
    @FormUrlEncoded
    @POST("api/Userinfo/getSimilarWords")
    Observable<BasicResponse<PoetryMouldMode>> getSimilarWords(@FieldMap Map<String, Object> var);


    @FormUrlEncoded
    @POST("api/Userinfo/getPoetryMould")
    Observable<BasicResponse<PoetryMouldMode>> getPoetryMould(@FieldMap Map<String, Object> var);

    /**
     * Multipart like UpdateLoadAvatar, so the same interceptor rebuilding applies to the parts
     * sent here.
     */
    @Multipart
    @POST("api/Find/UpdateLoadOriginalImages")
    Observable<BasicResponse> UpdateLoadOriginalImages(@Part List<MultipartBody.Part> data);

    /**
     * This path matches BasicInterceptor's login check, so its sign uses the string stored in
     * SPUtils rather than GetLoginData.aa().
     */
    @FormUrlEncoded
    @POST("api/login/login")
    Observable<BasicResponse<UserInfo>> login(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/login/cancelUser")
    Observable<BasicResponse> cancelUser(@FieldMap Map<String, Object> var);

    /**
     * Also matched by the interceptor's check, so it is signed the same way as login.
     */
    @FormUrlEncoded
    @POST("api/login/registerBySystem")
    Observable<BasicResponse<RegisterInfo>> registerBySystem(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/login/bindwechat")
    Observable<BasicResponse<UserInfo>> bindwechat(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/login/bindWwchatYoumeng")
    Observable<BasicResponse<UserInfo>> bindWwchatYoumeng(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/login/getRankName")
    Observable<BasicResponse<PkRankingInfo>> getRankName(@FieldMap Map<String, Object> var);

    /**
     * Endpoints under api/home. Each takes a field map even where callers may pass no fields. An
     * empty map still gets a "sign" field computed from "key=" plus the key.
     */
    @FormUrlEncoded
    @POST("api/home/getBanner")
    Observable<BasicResponse<HomeBannerInfo>> getBanner(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getHotAuthorChanges")
    Observable<BasicResponse<HomeRecommendChange>> getHotAuthorChanges(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getRecommendPoetryByPage")
    Observable<BasicResponse<HomeRecommendChange>> getRecommendPoetryByPage(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getArticalByPage")
    Observable<BasicResponse<HomeRecommendChange>> getArticalByPage(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getSearchList")
    Observable<BasicResponse<PoetryListInfo>> getSearchList(@FieldMap Map<String, Object> var);

    /**
     * The method name is shorter than the path; requests go to getSchoolPoetryListByPage.
     */
    @FormUrlEncoded
    @POST("api/School/getSchoolPoetryListByPage")
    Observable<BasicResponse<PoetryListInfo>> getSchoolPoetryList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getArticalDetail")
    Observable<BasicResponse<BeautifulEssayInfo>> getArticalDetail(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getHotSearchKeyword")
    Observable<BasicResponse<SearchHotInfo>> getHotSearchKeyword(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getAssociationWord")
    Observable<BasicResponse<SearchHotInfo>> getAssociationWord(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/home/getHomeInfo")
    Observable<BasicResponse<HomeInfo>> getHomeInfo(@FieldMap Map<String, Object> var);

    /**
     * Segment casing differs between "poetry" here and "Poetry" in the comment-related paths
     * below, and each path is sent as written.
     */
    @FormUrlEncoded
    @POST("api/poetry/getPoetryList")
    Observable<BasicResponse<PoetryListInfo>> getPoetryList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/poetry/getPoetryAuthors")
    Observable<BasicResponse<PoetryAuthors>> getPoetryAuthors(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/poetry/getPoetryDetail")
    Observable<BasicResponse<PoetryListInfo>> getPoetryDetail(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/poetry/doPoetryModify")
    Observable<BasicResponse> doPoetryModify(@FieldMap Map<String, Object> var);

    /**
     * Returns UserInfo in its payload, as doPoetryComment does.
     */
    @FormUrlEncoded
    @POST("api/Poetry/doPoetryCommentLikes")
    Observable<BasicResponse<UserInfo>> doPoetryCommentLikes(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Poetry/getPoetryComments")
    Observable<BasicResponse<PoetryCommentInfo>> getPoetryComments(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Poetry/doPoetryComment")
    Observable<BasicResponse<UserInfo>> doPoetryComment(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/poetry/getAuthorDetail")
    Observable<BasicResponse<AuthorDetailInfo>> getAuthorDetail(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/poetry/doMyFavorites")
    Observable<BasicResponse> doMyFavorites(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/poetry/getModifyList")
    Observable<BasicResponse<CorrectListInfo>> getModifyList(@FieldMap Map<String, Object> var);

    /**
     * Lives under the Userinfo path although it sits with the payment calls.
     */
    @FormUrlEncoded
    @POST("api/Userinfo/GetVipGoodsList")
    Observable<BasicResponse<VipPriceInfo>> GetVipGoodsList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Wxpay/getWxPayStatus")
    Observable<BasicResponse> getWxPayStatus(@FieldMap Map<String, Object> var);

    /**
     * The order payload is parsed into WeChatPayInfo; getWxPayStatus above returns raw
     * BasicResponse.
     */
    @FormUrlEncoded
    @POST("api/Wxpay/getWxOrder")
    Observable<BasicResponse<WeChatPayInfo>> getWxOrder(@FieldMap Map<String, Object> var);

    /**
     * Game endpoints are split between the Gameplaying and Gameinfo path segments.
     */
    @FormUrlEncoded
    @POST("api/Gameplaying/startGame")
    Observable<BasicResponse<GameInfo>> startGame(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Gameplaying/GameOver")
    Observable<BasicResponse<GameOverInfo>> GameOver(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Gameinfo/GetworldRankList")
    Observable<BasicResponse<MyFriendRanksInfo>> GetworldRankList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Gameinfo/GetUserRandNum")
    Observable<BasicResponse<OtherMode>> GetUserRandNum(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Gameinfo/GetMyFriendRankList")
    Observable<BasicResponse<MyFriendRanksInfo>> GetMyFriendRankList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Gameinfo/MyGameInfo")
    Observable<BasicResponse<PoetryPkInfo>> MyGameInfo(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Gameinfo/DoIncHp")
    Observable<BasicResponse<GetPowerInfo>> DoIncHp(@FieldMap Map<String, Object> var);

    /**
     * Its payload is parsed as MyInfo, the same type MyInfo() returns.
     */
    @FormUrlEncoded
    @POST("api/Gameinfo/PostMyQuestion")
    Observable<BasicResponse<MyInfo>> PostMyQuestion(@FieldMap Map<String, Object> var);

    /**
     * Reading, book type and book detail endpoints use separate path segments.
     */
    @FormUrlEncoded
    @POST("api/Bookreading/addMyReadRecord")
    Observable<BasicResponse> addMyReadRecord(@FieldMap Map<String, Object> var);


    @FormUrlEncoded
    @POST("api/Booktype/getBookList")
    Observable<BasicResponse<ScriptureListInfo>> getBookList(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Booktype/getBookType")
    Observable<BasicResponse<ScripturesTabInfo>> getBookType(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Bookdetail/getCatalog")
    Observable<BasicResponse<ScriptureChapterListInfo>> getCatalog(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("api/Bookdetail/bookinfo")
    Observable<BasicResponse<BookInfo>> bookinfo(@FieldMap Map<String, Object> var);

    @FormUrlEncoded
    @POST("https://aip.baidubce.com/oauth/2.0/token")
    Observable<BDTokenInfo> getBdtoken(@FieldMap Map<String, Object> var);

    /**
     * Also a full URL, parsed directly into BDAiCommonInfo. Its form fields are sent just like
     * those of the relative endpoints.
     */
    @FormUrlEncoded
    @POST("https://aip.baidubce.com/rest/2.0/image-classify/v2/advanced_general")
    Observable<BDAiCommonInfo> bdCommon(@FieldMap Map<String, Object> var);

}
