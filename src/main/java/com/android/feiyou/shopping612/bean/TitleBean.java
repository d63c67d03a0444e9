/*
 * Has getters only, so title and url are filled by whatever deserializes the page's JSON into this
 * object.
 */
package com.android.feiyou.shopping612.bean;

import java.io.Serializable;

/** 网页标题和地址，由网页通过 HtmlcallJava3 传入 */
public class TitleBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}
}
