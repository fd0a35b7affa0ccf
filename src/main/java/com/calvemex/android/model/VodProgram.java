/*
 * Serializable record of one program's descriptive strings and its list of VodVideo entries; the
 * fixed serialVersionUID of 1 is the value Java serialization compares when reading a stored
 * instance back.
 */
package com.calvemex.android.model;

import java.io.Serializable;
import java.util.List;

public class VodProgram implements Serializable{
	public static final long serialVersionUID = 1L;
	public String id;
	public String videourl;
	public String subcount;
	public String link;
	public List<VodVideo> videos;
	public String name;
	public String year;
	public String pic;
	public String region;
	public String regisseur;
	public String protagonist;
	public String grade;
	public String drama;
	public String catid;
}
