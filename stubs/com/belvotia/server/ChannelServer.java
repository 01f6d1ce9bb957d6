package com.belvotia.server;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the channel's server (its accounts, its billing, its report endpoint), which can't
 * be had here. It refuses init without a game id, signs in any account (one uid per account, a
 * fresh session id each time), keeps every report and order it gets, and answers unpaid unless a
 * test's own call sets it paid.
 */
public class ChannelServer {

	private final Map<String, String> uids = new HashMap<String, String>();
	private final List<String> reports = new ArrayList<String>();
	private boolean paid = false;

	public static ChannelServer getInstance() {
		return ServerHolder.instance;
	}

	private static class ServerHolder {
		final static ChannelServer instance = new ChannelServer();
	}

	public boolean init(String gameId) {
		return !TextUtils.isEmpty(gameId);
	}

	/**
	 * Returns the session id and the uid of the account.
	 */
	public String[] signIn(String account) {
		if (!uids.containsKey(account)) {
			uids.put(account, String.valueOf(10001 + uids.size()));
		}
		return new String[] { UUID.randomUUID().toString(), uids.get(account) };
	}

	public void report(String... fields) {
		reports.add(TextUtils.join(" ", fields));
	}

	public List<String> getReports() {
		return reports;
	}

	public boolean pay(String serverName, int sid, int money, String orderId) {
		report("pay", serverName, String.valueOf(sid), String.valueOf(money), orderId);
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}
}
