/*
 * Four public String fields filled only by the constructor, in the order detail, name, data,
 * style.
 */
package cg.com.jumax.bean;

public class ArgumentDetailBean {
	public String detail;
	public String name;
	public String data;
	public String style;
	public ArgumentDetailBean(String s,String n,String d,String t){
		this.detail=s;
		this.name=n;
		this.data=d;
		this.style=t;
	}
}
