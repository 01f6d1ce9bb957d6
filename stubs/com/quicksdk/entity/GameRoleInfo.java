package com.quicksdk.entity;

/**
 * Stand-in for the host game SDK's role: what the game tells of its player's role.
 */
public class GameRoleInfo {
	private String serverID, serverName, gameRoleID, gameRoleName, gameRoleLevel, vipLevel, gameBalance,
			roleCreateTime;

	public String getServerID() { return serverID; }
	public String getServerName() { return serverName; }
	public String getGameRoleID() { return gameRoleID; }
	public String getGameRoleName() { return gameRoleName; }
	public String getGameRoleLevel() { return gameRoleLevel; }
	public String getVipLevel() { return vipLevel; }
	public String getGameBalance() { return gameBalance; }
	public String getRoleCreateTime() { return roleCreateTime; }

	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setGameRoleID(String gameRoleID) { this.gameRoleID = gameRoleID; }
	public void setGameRoleName(String gameRoleName) { this.gameRoleName = gameRoleName; }
	public void setGameRoleLevel(String gameRoleLevel) { this.gameRoleLevel = gameRoleLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setGameBalance(String gameBalance) { this.gameBalance = gameBalance; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
}
