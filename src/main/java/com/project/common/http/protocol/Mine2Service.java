package com.project.common.http.protocol;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 功能:retrofit请求统一实现类(新接口)
 */
public interface Mine2Service {

    /**
     * 有赞登陆接口
     */
    @POST("gateway/user/v1/yzLogin")
    Observable<String> youzanLogin(@Body String body);

    /**
     * 判断当前用户是否开通账户
     */
    @POST("gateway/subchannel/isOpenYdAccount")
    Observable<String> isOpenYdAccount(@Body String body);

    /**
     * 获取工作台菜单
     */
    @POST("gateway/editor/manage/workbench/all")
    Observable<String> getWorkspaceMenu(@Body String body);

    /**
     * 获取工作台按钮详情
     */
    @GET("gateway/editor/manage/workbench/butInfo")
    Observable<String> getWorkspacePath(@Query("token") String token, @Query("buttonId") int buttonId);

}
