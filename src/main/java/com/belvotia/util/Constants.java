package com.belvotia.util;

/**
 * 微博授权相关的常量
 */
public interface Constants {
	/**
	 * Interface fields are implicitly public static final.
	 */
	String APP_KEY = Conet.WB_APP_KEY;
    // 与 appkey 对应的应用回调页
    String REDIRECT_URL = "http://www.sina.com";
    
    /**
     * Scope 是 OAuth2.0 授权机制中 authorize 接口的一个参数，多个权限用逗号分隔。
     */
    String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
}
