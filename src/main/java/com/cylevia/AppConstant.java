/*
 * Holds shared static path settings that any code can reassign at runtime.
 */
package com.cylevia;

public class AppConstant {
	
	public static String MARK_DOWN_LOCATION = "/home/virtual/wiki.example/kb/";
	public static String MARK_DOWN_LOCATION_LOCAL = "";
	public static String RESOURCE = "";
}
