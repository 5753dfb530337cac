/*
 * Mutable static flags shared across the app; music starts on and update cancelling starts off.
 */
package com.ralbetec.babybus.pair.common;

public class CommonData {
	
	public static boolean musicIsOpen = true;
	public static boolean cancelUpdate = false;
	
}
