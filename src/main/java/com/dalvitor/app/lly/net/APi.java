/*
 * Declares the HTTP endpoints as a Retrofit service interface. Each method maps to one request:
 * its annotations fix the verb, path, query parameters, headers and body, and every call yields a
 * raw ResponseBody for the caller to parse. Relative paths are appended to the base URL of the
 * Retrofit instance that creates the service. Paths starting with a slash replace that base URL's
 * path instead. Each returned Call runs once, through execute or enqueue.
 */
package com.dalvitor.app.lly.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Nothing here fixes a host, so the server a method reaches depends only on the base URL of the
 * Retrofit instance built for it.
 */
public interface APi {

    /**
     * The int id is formatted into the path segment, so id 42 requests book/42 under the base URL.
     */
    @GET("book/{id}")
    Call<ResponseBody> getbok(@Path("id") int id);
    /**
     * The path "." resolves to the base URL itself, so the request goes to exactly the configured
     * base with no extra segment.
     */
    @GET(".")
    Call<ResponseBody> getbok1();

    /**
     * This is a POST with an empty body: the three values travel as URL query parameters, and a
     * null argument drops that parameter from the URL.
     */
    @POST("/traffic-manager/sdk/queryAppTopon")
    Call<ResponseBody> getQueryAppTopon(@Query("partnerKey") String partnerKey,
                                        @Query("appId") String appId,
                                        @Query("adId") String adId);

    /**
     * This overload reaches the same endpoint but sends a caller-built RequestBody, so the content
     * type and encoding come from how that body was created.
     */
    @POST("/traffic-manager/sdk/queryAppTopon")
    Call<ResponseBody> getQueryAppTopon(@Body RequestBody requestBody);

    /**
     * The path value is URL-encoded before it is substituted, so a value containing a slash stays
     * one segment and does not add a path level.
     */
    @GET("NnQAbknY.mock/{qy_ppt}")
    Call<ResponseBody> getMock(@Path("qy_ppt") String qy_ppt);

    /**
     * 创业帮首页列表
     */
    @GET("/v3/news/list")
    @Headers("DeviceUniqid:YOUR_DEVICE_UNIQID")
    Call<ResponseBody> getCYBinfo(@Query("catid") String catid,
                                  @Query("mode") String mode,
                                  @Query("refresh") int refresh,
                                  @Query("page") int page);

    /**
     * 创业帮详情页面
     */
    @POST("content/article/detail?version=5.3.0&ch=tgsite35")
    Call<ResponseBody> getCYDetails(@Query("UUID")String UUID,@Query("deviceid")String deviceid,@Query("uid")String uid);

    /**
     * 创业帮搜索界面
     */
    @GET("/v3/news/search")
    @Headers("DeviceUniqid:YOUR_DEVICE_UNIQID")
    Call<ResponseBody> getCYBSearch(@Query("keyword")String keyword,@Query("page") int page,@Query("modelid") int modelid);

    /**
     * The query parameters ride on a POST with no body, and every value is a String the caller has
     * already formatted.
     */
    @POST("hqshuju/Video_videoDetails.action")
    Call<ResponseBody> Video_videoDetails(@Query("videoId") String videoId,@Query("type") String type);

    /**
     * The paging values are Strings, so the caller formats the numbers itself, for example page
     * "1" and rows "10".
     */
    @POST("hqshuju/Video_findAppSchoolVideo.action")
    Call<ResponseBody> nhqshuju(@Query("userid") String userid,@Query("type") String type,@Query("page") String page,@Query("rows") String rows);

    @GET("ps001/article/list")
    Call<ResponseBody> getTbPptLst(@Query("type") String type);

    /**
     * The leading slash makes this path replace any path part of the base URL instead of appending
     * to it.
     */
    @GET("/api/v1/getVideos")
    Call<ResponseBody> getPPt_Ru_Men_Jiao_Cheng(@Query("pid") String pid);

    /**
     * A null argument leaves that key out of the query, while an empty string sends the key with
     * no value.
     */
    @GET("api/video/list")
    Call<ResponseBody> getQs_List(@Query("app_id") String app_id,@Query("category_id") String category_id,@Query("order_by") String order_by,@Query("page_index") String page_index,@Query("page_size") String page_size,@Query("search_val") String search_val,@Query("user_id") String user_id);

    /**
     * This method shares wxapp/wxapi.php with getPPlistDetails, and the act value selects the
     * operation. pageIndex and pageSize are ints formatted into the query, so page 2 of 20 sends
     * pageIndex=2&pageSize=20.
     */
    @GET("wxapp/wxapi.php")
    Call<ResponseBody> getPPlist(@Query("act") String act,@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    /**
     * This call uses the same script as getPPlist, with an id in place of the paging values.
     */
    @GET("wxapp/wxapi.php")
    Call<ResponseBody> getPPlistDetails(@Query("act") String act,@Query("id") String id);


    /**
     * All request content comes from the caller-built body, and nothing is added to the URL.
     */
    @POST("/mm/hub/device/op")
    Call<ResponseBody> jww_defense(@Body RequestBody body);


    /**
     * 足球比赛列表
     */
    @POST("v2/Threads/getThreadList")
    Call<ResponseBody> getZqbsList(@Query("token") String token,
                                   @Query("tag") String tag,
                                   @Query("type") String type,
                                   @Query("page") String page,
                                   @Query("page_size") String page_size);
    /**
     * This no-argument overload shares its name with the two-argument one but hits a different
     * path, so the argument list decides which endpoint is called.
     */
    @POST("/v2/Matche/getMorningMatche")
    Call<ResponseBody> getZqbsDetal();
    @POST("v2/Threads/ThreadDetail")
    Call<ResponseBody> getZqbsDetal(@Query("token") String token,@Query("t_id") String t_id);

    /**
     * From here on, each call takes the chain value as a per-call chain-channel-header plus a
     * caller-built body, and a null chain leaves the header out.
     */
    @POST("api/v2/wallet/queryDevote")
    Call<ResponseBody> queryDevote(@Header("chain-channel-header") String chain,@Body RequestBody body);

    @POST("api/v2/award-wap/interQuery")
    Call<ResponseBody> getInterQuery(@Header("chain-channel-header") String chain,@Body RequestBody body);

    @POST("api/v2/exchange-wap/devoteExchange")
    Call<ResponseBody> exchangeMessage(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     * 钱包余额查询
     */
    @POST("api/v2/wallet-wap/queryBalance")
    Call<ResponseBody> getQueryBalance(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     *钱包交易密码是否设置
     */
    @POST("api/v2/wallet/hasSetPassword")
    Call<ResponseBody> hasSetPassword(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     *钱包交易密码
     */
    @POST("api/v2/wallet-wap/getPassWordMessage")
    Call<ResponseBody> getPassWordMessage(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     *账户状态查询
     */
    @POST("api/v2/wallet-wap/accStatusQuery")
    Call<ResponseBody> getAccStatusQuery(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     * 钱包设置密码
     */
    @POST("api/v2/wallet-wap/messageToSetPassword")
    Call<ResponseBody> messageToSetPassword(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     *发送邮箱验证码
     */
    @POST("api/v2/wallet-wap/sendEmailCode")
    Call<ResponseBody> sendEmailCode(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     *绑定邮箱
     */
    @POST("api/v2/wallet-wap/bindEmail")
    Call<ResponseBody> bindEmail(@Header("chain-channel-header") String chain,@Body RequestBody body);

    /**
     * 菜谱详情
     */
    @POST("/ycys/api/v2/recipe/detail")
    Call<ResponseBody> getSCB_List_detail(@Body RequestBody body);



}
