/*
 * Holds a simple goods row of name, activity name, description, price text, count, a type code and
 * a checked flag, each with a getter and setter.
 */
package cg.com.jumax.bean;

public class GoodsBean {
	private String goodsname;
	private String activityName;
	private String goodsDircraption;
	private String price;
	private int count;
	/**
	 * Starts at -1, so a bean whose type was never set differs from one set to 0.
	 */
	private int type = -1;
	private String res;
	private boolean isCheck = false;

	/**
	 * Reads the activityName field although the accessor pair is named getActivity and
	 * setActivity.
	 */
	public String getActivity() {
		return activityName;
	}

	public int getCount() {
		return count;
	}

	public String getGoodsDircraption() {
		return goodsDircraption;
	}

	/**
	 * Strips every line feed on each read; a null name throws NullPointerException.
	 */
	public String getGoodsname() {
		return goodsname.replaceAll("\\n", "");
	}

	public String getPrice() {
		return price;
	}

	public String getRes() {
		return res;
	}

	public int getType() {
		return type;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setActivity(String activityName) {
		this.activityName = activityName;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGoodsDircraption(String goodsDircraption) {
		this.goodsDircraption = goodsDircraption;
	}

	public void setGoodsname(String goodsname) {
		this.goodsname = goodsname;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	public void setRes(String res) {
		this.res = res;
	}

	public void setType(int type) {
		this.type = type;
	}
}
