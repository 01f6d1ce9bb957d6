package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for the host game SDK's interface: the channel's payment.
 */
public interface IPayAdapter {
	void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo);

	String getPayParams();

	void pay(Activity act, String orderId, String extraInfo, OrderInfo orderInfo, GameRoleInfo roleInfo);
}
