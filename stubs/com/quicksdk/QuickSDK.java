package com.quicksdk;

import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for the host game SDK's QuickSDK, which loads this adapter and can't be had here: it
 * holds the notifiers that the game sets and the adapters tell.
 */
public class QuickSDK {

	public interface InitNotifier {
		void onSuccess();

		void onFailed(String message, String trace);
	}

	public interface LoginNotifier {
		void onSuccess(UserInfo userInfo);

		void onCancel();

		void onFailed(String message, String trace);
	}

	public interface LogoutNotifier {
		void onSuccess();

		void onFailed(String message, String trace);
	}

	public interface PayNotifier {
		void onSuccess(String orderId, String message);

		void onFailed(String cpOrderId, String message, String trace);
	}

	public interface ExitNotifier {
		void onSuccess();
	}

	private InitNotifier initNotifier;
	private LoginNotifier loginNotifier;
	private LogoutNotifier logoutNotifier;
	private PayNotifier payNotifier;
	private ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return SdkHolder.instance;
	}

	private static class SdkHolder {
		final static QuickSDK instance = new QuickSDK();
	}

	public InitNotifier getInitNotifier() { return initNotifier; }
	public LoginNotifier getLoginNotifier() { return loginNotifier; }
	public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }
	public PayNotifier getPayNotifier() { return payNotifier; }
	public ExitNotifier getExitNotifier() { return exitNotifier; }

	public void setInitNotifier(InitNotifier notifier) { initNotifier = notifier; }
	public void setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; }
	public void setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; }
	public void setPayNotifier(PayNotifier notifier) { payNotifier = notifier; }
	public void setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; }
}
