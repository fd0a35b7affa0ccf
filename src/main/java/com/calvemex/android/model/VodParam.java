/*
 * Plain holder of three string request values: sid, isdspwd and key.
 */
package com.calvemex.android.model;

public class VodParam {
	public String sid;
	public String isdspwd;
	public String key;
}
