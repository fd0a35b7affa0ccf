/*
 * Plain result holder with a code, message, url and link, all as strings.
 */
package com.calvemex.android.model;

public class VodUrl {
	public String code;
	public String msg;
	public String url;
	public String link;
	
}
