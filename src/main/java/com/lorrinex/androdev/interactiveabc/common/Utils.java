/*
 * Marks the two edge pages, 0 and 27, of the pager.
 */
package com.lorrinex.androdev.interactiveabc.common;

public class Utils {
	
	public static boolean isFirstOrLast(int pPosition) {
		return pPosition == 0 || pPosition == 27;
	}

}
