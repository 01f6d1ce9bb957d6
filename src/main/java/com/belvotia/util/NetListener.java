package com.belvotia.util;

/**
 * Tells whether the channel's server answered.
 */
public interface NetListener {

	void netSucceed(boolean succeed);
}
