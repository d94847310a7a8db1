/*
 * Pairs a user token string with a list of Channel objects.
 */
package com.project.module_home.headlineview.bean;

import com.project.common.obj.Channel;

import java.util.List;

public class ChannelCache {
	public String userToken;
	public List<Channel> cacheChannelList;
}
