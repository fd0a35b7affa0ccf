/*
 * Serializable set of string fields for one video, including its url, link, category ids, streamip
 * and descriptive details.
 */
package com.calvemex.android.model;

import java.io.Serializable;

public class VodVideo implements Serializable{
	public String url;
	public String name;
	public String type; 
	public String catid; 
	public String channelId; 
	public String link;	
	public String  pic; 
	public String year; 
	public String grade;
	public String streamip;
	public String subcatid; 	
	public String  region; 
	public String regisseur; 
	public String protagonist; 
	public String drama;
	
}
