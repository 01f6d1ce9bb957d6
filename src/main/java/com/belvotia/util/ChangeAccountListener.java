package com.belvotia.util;

/**
 * Told when the user switches account on the float page.
 */
public interface ChangeAccountListener {

	void changeAccount(boolean changeAccount);
}
