/*
 * Gson maps the JSON keys no and category onto these two string fields.
 */
package com.solmeno.adapter;

import com.google.gson.annotations.SerializedName;

public class Categoryinfo {

	@SerializedName("no")
	public String No;

	@SerializedName("category")
	public String Category;
}
