package com.belvotia.util;

import android.app.Activity;

import com.belvotia.server.ChannelServer;

/**
 * Reports the login and the role to the channel's server under the manifest's GameId.
 */
public class Operatees {

	public static void dologin(Activity activity, String uid, String userName) {
		ChannelServer.getInstance().report("dologin", GetGid.getGid(activity, "GameId", 0), uid, userName);
	}

	public static void roleInfo1(Activity activity, String serverId, String serverName, String roleName,
			String roleId, String roleLevel, String vipLevel, String roleCreateTime) {
		ChannelServer.getInstance().report("roleInfo1", GetGid.getGid(activity, "GameId", 0), serverId,
				serverName, roleName, roleId, roleLevel, vipLevel, roleCreateTime);
	}
}
