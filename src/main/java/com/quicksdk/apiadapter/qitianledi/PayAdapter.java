/*
 * Carries a payment request from the host SDK into Operate.payMoney and turns its single boolean
 * result into success or failure on the QuickSDK pay notifier. A missing order, an exception while
 * building the call, and a false callback each end in onFailed. Every notification is skipped when
 * no notifier is registered.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belvotia.util.Operate;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class PayAdapter implements IPayAdapter {

	private final String channelName = "channel.qitianledi";

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private static class AdapterHolder {
		final static PayAdapter instance = new PayAdapter();
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {

	}

	@Override
	public String getPayParams() {
		return null;
	}

	@Override
	public void pay(Activity act, final String orderId, String extraInfo, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.d(channelName, "pay");
		if (orderInfo == null) {
			if (QuickSDK.getInstance().getPayNotifier() != null) {
				QuickSDK.getInstance().getPayNotifier().onFailed("", "支付失败", "没有订单信息");
			}
			return;
		}
		// A null roleInfo throws at its first getter and is reported as a failure through the
		// catch below.
		try {
			// 设置游戏区服
			Log.d(channelName, "roleInfo.getServerName()========" + roleInfo.getServerName());
			Log.d(channelName, "roleInfo.getServerID()========" + roleInfo.getServerID());
			// This is the fallback server ID. A value such as "12" parses to 12, while null or
			// non-numeric text like "s12" throws, is ignored, and leaves 8.
			int sid = 8;
			try {
				sid = Integer.parseInt(roleInfo.getServerID());
			} catch (Exception e) {
			}
			Log.d(channelName, "sid========" + sid);
			// An empty or null orderId is replaced by the CP order ID before it is passed to the
			// channel.
			Operate.payMoney(roleInfo.getServerName(), act, sid, (int) orderInfo.getAmount(),
					TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId, new Operate.PaymentListener() {

						@Override
						public void callback(boolean isSuccess) {

							if (QuickSDK.getInstance().getPayNotifier() != null) {
								if (isSuccess) {
									QuickSDK
											.getInstance()
											.getPayNotifier()
											.onSuccess(TextUtils.isEmpty(orderId) ? orderInfo.getCpOrderID() : orderId,
													"支付成功");
								} else {
									// Failure reports the CP order ID, whereas success reports the
									// same ID chosen for payMoney.
									QuickSDK.getInstance().getPayNotifier()
											.onFailed(orderInfo.getCpOrderID(), "支付失败", "");
								}
							}

						}

					});
		} catch (Exception e) {
			Log.d(channelName, "pay excaption;message=" + e.getMessage());
			if (QuickSDK.getInstance().getPayNotifier() != null) {
				QuickSDK.getInstance()
						.getPayNotifier()
						.onFailed(orderInfo.getCpOrderID(), e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

}
