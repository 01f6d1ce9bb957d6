package com.belvotia.util;

/**
 * What the channel SDK reports of init and login to the game.
 */
public interface CallbackListener {

	boolean init(boolean success);

	void loginBackKey(boolean loginResult);

	void loginReback(String sessionId, String uid, String userName);
}
