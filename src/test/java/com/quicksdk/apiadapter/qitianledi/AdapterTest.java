package com.quicksdk.apiadapter.qitianledi;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	@Test
	public void loginTellsUser() {
		Game game = new Game("1001", 1001, true);
		game.login("player1");
		System.out.println(game.told);
		System.out.println(com.belvotia.server.ChannelServer.getInstance().getReports());
	}
}
