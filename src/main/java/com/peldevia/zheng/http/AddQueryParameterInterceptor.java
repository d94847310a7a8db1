/*
 * Rewrites each outgoing OkHttp request before it is sent. A POST body of type PostJsonBody is
 * parsed and re-serialized as JSON, and a POST form body is turned into a JSON object built from
 * its fields. Other body types and non-POST requests keep their body. Fixed headers are then
 * added, along with a department id for any role except Admin, read from stored preferences, and a
 * stored token.
 */
package com.peldevia.zheng.http;

import androidx.annotation.NonNull;

import com.core.utils.SPHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldevia.zheng.common.GlobalConstant;
import com.draletec.yutils.SpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AddQueryParameterInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        System.out.println(">>> AddQueryParameterInterceptor >>>>");
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();
        // The comparison is case-sensitive, so only a method written exactly as POST has its body
        // rewritten.
        if (originalRequest.method().equals("POST")) {
            RequestBody originalRequestBody = originalRequest.body();
            if (originalRequestBody instanceof PostJsonBody) {
                String oldData = ((PostJsonBody) originalRequestBody).getContent();
                // Parsing into a JsonObject keeps numbers as written and the original key order.
                // Content that is not a JSON object makes fromJson throw.
                JsonObject map = new Gson().fromJson(oldData, JsonObject.class);
                //参数 map
                builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
            } else if (originalRequestBody instanceof FormBody) {
                // 表单参数转为 JSON 提交
                FormBody fb = (FormBody) originalRequestBody;
                // LinkedHashMap keeps the form fields in their original order in the JSON output.
                Map<String, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < fb.size(); i++) {
                    System.out.println(">>>> content >>>>>" + fb.encodedName(i));
                    // Names and values are taken in their decoded form and all become JSON
                    // strings, so pageNum=1 is sent as "pageNum":"1".
                    map.put(fb.name(i), fb.value(i));
                }
                builder.post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)));
            }
        }
        //增加头部
        builder.header("authorization", "yglz");
        builder.header("clientType", "android");
        String roleCode = SpUtils.getString(GlobalConstant.ROLECODE);
        // Writing the comparison this way means a null role counts as non-Admin, so depId is still
        // added.
        if (!"Admin".equals(roleCode)) {
            String deptid = SpUtils.getString(GlobalConstant.DEPTID);
            builder.header("depId", deptid);
        }
        // If no token is stored, the empty-string default is used, so the token header is always
        // sent, possibly empty.
        String token = SPHelper.getString("key_yglz_token", "");
        builder.header("token", token);
        return chain.proceed(builder.build());
    }
}
