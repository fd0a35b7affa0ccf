/*
 * Holds one live classification, with its name, int id and icon, plus its list of entries
 * (ListBean). Each entry carries ids, a display name, url and timeshifturl strings, int isrecord,
 * recordid and timeshift values, and order and type strings.
 */
package com.calvemex.android.newhome.model;

import java.util.List;

public class ItemLiveEntryBean {

 
 public String classify;
 public int classifyId;
 public String icon;
 public List<ListBean> list;


 @Override
 public String toString() {
  return "HomeDataBean{" +
          "classify='" + classify + '\'' +
          ", classifyId=" + classifyId +
          ", icon='" + icon + '\'' +
          ", list=" + list +
          '}';
 }

 /**
  * Each entry keeps its own classifyId, separate from the outer one; id and order are strings,
  * while isrecord, recordid and timeshift are ints.
  */
 public static class ListBean {
  public int classifyId;
  public String dname;
  public String hd;
  public String icon;
  public String id;

  public int isrecord;
  public String note;
  public String order;
  public int recordid;
  public int timeshift;
  public String type;
  public String url;
  public String timeshifturl;


  @Override
  public String toString() {
   return "ListBean{" +
           "classifyId=" + classifyId +
           ", dname='" + dname + '\'' +
           ", hd='" + hd + '\'' +
           ", icon='" + icon + '\'' +
           ", id='" + id + '\'' +
           ", isrecord=" + isrecord +
           ", note='" + note + '\'' +
           ", order='" + order + '\'' +
           ", recordid=" + recordid +
           ", timeshift=" + timeshift +
           ", type='" + type + '\'' +
           ", url='" + url + '\'' +
           ", timeshifturl='" + timeshifturl + '\'' +
           '}';
  }
 }




}
