/*
 * Models a response with an int code, a message and a DataBean holding three lists: newList of
 * id-name pairs, scrList of named groups that each contain ListBean options, and speList of
 * ItemLeftDataBean entries. ListBean's isSelect has the only setter in this file, so selection
 * state is changed in place on the parsed objects.
 */
package com.calvemex.android.newhome.model;

import java.util.List;

public class SecondModelBean {
	public int code;

	public DataBean getData() {
		return data;
	}

	public DataBean data;
	public String msg;

	@Override
	public String toString() {
		return "SecondModelBean{" +
				"code=" + code +
				", data=" + data +
				", msg='" + msg + '\'' +
				'}';
	}

	public static class DataBean {

		/**
		 * newList has no getter, unlike scrList and speList, so it is reached through the public
		 * field.
		 */
		public List<NewListBean> newList;
		public List<ScrListBean> scrList;
		public List<ItemLeftDataBean> speList;

		public List<ScrListBean> getScrList() {
			return scrList;
		}

		public List<ItemLeftDataBean> getSpeList() {
			return speList;
		}

		@Override
		public String toString() {
			return "DataBean{" +
					"newList=" + newList +
					", scrList=" + scrList +
					", speList=" + speList +
					'}';
		}

		public static class NewListBean {

			@Override
			public String toString() {
				return "NewListBean{" +
						"id=" + id +
						", name='" + name + '\'' +
						'}';
			}

			public int id;


			public String name;

		}

		public static class ScrListBean {


			public int id;

			public List<ListBean> list;

			public int getId() {
				return id;
			}

			public List<ListBean> getList() {
				return list;
			}

			public String getName() {
				return name;
			}

			@Override
			public String toString() {
				return "ScrListBean{" +
						"id=" + id +
						", name='" + name + '\'' +
						", list=" + list +
						'}';
			}

			public String name;
		}

		/**
		 * ListBean sits beside ScrListBean inside DataBean rather than nested in it, though
		 * ScrListBean.list holds it.
		 */
		public static class ListBean {
			@Override
			public String toString() {
				return "ListBean{" +
						"id=" + id +
						", name='" + name + '\'' +
						", isSelect=" + isSelect +
						'}';
			}

			public int id;


			public String name;


			/**
			 * isSelect is the one field here that changes after loading; it starts false unless
			 * the source sets it, and setSelect overwrites it.
			 */
			public boolean isSelect;

			public void setSelect(boolean select) {
				isSelect = select;
			}

			public boolean isSelect() {
				return isSelect;
			}

			public int getId() {
				return id;
			}

			public String getName() {
				return name;
			}
		}


	}
}
