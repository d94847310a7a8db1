/*
 * Request body of a user's channel subscriptions: a token, an imei string, and a list of channel
 * id and rank pairs.
 */
package com.project.module_home.bean;

import java.util.List;

/**
 * Description  : IDEA.  用户订阅信息对象
 */

public class UserChannelListObj {
    public String token;
    public List<EditChannel> haschannellist;

    public String imei;
}
