/*
 * Three public, non-final static strings, so any code can reassign them.
 */
package fr.minuskube.nec.util;

/**
 * Chat format codes.
 */
public class CC {
	
	public static String red = "§c";
	public static String d_red = "§4";
	public static String bold = "§l";

}
