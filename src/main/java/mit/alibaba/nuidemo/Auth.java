/*
 * Holds the speech service credentials as constants; getAliYunTicket wraps them in a new JSON
 * object under the app_key and token keys.
 */
package mit.alibaba.nuidemo;

import com.alibaba.fastjson.JSONObject;

/**
 * 阿里云智能语音交互的账号授权：项目 appkey 与访问令牌，由发布配置填入（同 WxConstants 等）
 */
public class Auth {
    public static final String APP_KEY = "YOUR_ALIYUN_NLS_APP_KEY";
    public static final String TOKEN = "YOUR_ALIYUN_NLS_TOKEN";

    public static JSONObject getAliYunTicket() {
        JSONObject ticket = new JSONObject();
        ticket.put("app_key", APP_KEY);
        ticket.put("token", TOKEN);
        return ticket;
    }
}
