/*
 * Models a response with an int code, a message and one DataBean. The data splits into a single
 * FirstBean with three slots (one, two, three) and a list of SecondBean sections, each with a
 * title and two slots; every slot class wraps one list of ProlistBean items. toString is defined
 * on the response, DataBean, SecondBean and FirstBean's slot classes, but not on FirstBean itself
 * or SecondBean's slot classes.
 */
package com.calvemex.android.newhome.model;

import java.util.List;

public class MovieItemBean {
	public int code;
	public String msg;
	@Override
	public String toString() {
		return "MovieItemBean{" +
				"code=" + code +
				", msg='" + msg + '\'' +
				", data=" + data +
				'}';
	}
	public DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {

		public FirstBean first;
		public List<SecondBean> second;
		public FirstBean getFirst() {
			return first;
		}

		public List<SecondBean> getSecond() {
			return second;
		}

		@Override
		public String toString() {
			return "DataBean{" +
					"first=" + first +
					", second=" + second +
					'}';
		}

		/**
		 * FirstBean has no toString of its own, so DataBean.toString shows it in Object's default
		 * class-name-and-hash form rather than listing its slots.
		 */
		public static class FirstBean {



			public OneBean one;
			public ThreeBean three;
			public TwoBean two;

			public OneBean getOne() {
				return one;
			}

			public ThreeBean getThree() {
				return three;
			}

			public TwoBean getTwo() {
				return two;
			}

			public static class OneBean {
				@Override
				public String toString() {
					return "OneBean{" +
							"prolist=" + prolist +
							'}';
				}


				public List<ProlistBean> prolist;

				public List<ProlistBean> getProlist() {
					return prolist;
				}


			}

			public static class ThreeBean {
				@Override
				public String toString() {
					return "ThreeBean{" +
							"prolist=" + prolist +
							'}';
				}

				public List<ProlistBean> prolist;

				public List<ProlistBean> getProlist() {
					return prolist;
				}


			}

			public static class TwoBean {
				@Override
				public String toString() {
					return "TwoBean{" +
							"prolist=" + prolist +
							'}';
				}


				public List<ProlistBean> prolist;

				public List<ProlistBean> getProlist() {
					return prolist;
				}


				/**
				 * Has the same item fields as ProlistBean except biglogo, with no accessors; the
				 * prolist lists in this file hold ProlistBean, not this type.
				 */
				public static class ProlistBeanX {

					public int sid;
					public String name;
					public String logo;
					public String pf;
					public String quality;
					public boolean hasvoice;
					public boolean hassubtitle;


				}
			}
		}

		/**
		 * SecondBean's one and two use its own nested OneBean and TwoBean, which are distinct
		 * types from FirstBean's classes of the same names.
		 */
		public static class SecondBean {


			public String title;
			public OneBean one;
			public TwoBean two;
			@Override
			public String toString() {
				return "SecondBean{" +
						"title='" + title + '\'' +
						", one=" + one +
						", two=" + two +
						'}';
			}
			public OneBean getOne() {
				return one;
			}

			public TwoBean getTwo() {
				return two;
			}

			public String getTitle() {
				return title;
			}

			/**
			 * These slot classes lack toString, so SecondBean.toString prints them in Object's
			 * default form.
			 */
			public static class OneBean {


				public List<ProlistBean> prolist;

				public List<ProlistBean> getProlist() {
					return prolist;
				}


			}

			public static class TwoBean {

				public List<ProlistBean> prolist;

				public List<ProlistBean> getProlist() {
					return prolist;
				}



			}
		}
	}
}
