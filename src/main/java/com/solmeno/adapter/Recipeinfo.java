/*
 * Gson fills each string field from the JSON key in its annotation, so a field name can differ
 * from its key, as No does with id.
 */
package com.solmeno.adapter;

import com.google.gson.annotations.SerializedName;

public class Recipeinfo {

	@SerializedName("id")
	public String No;
	
	@SerializedName("name")
	public String Name;
	
	@SerializedName("image")
	public String Img;

	@SerializedName("items")
	public String Items;
	
	@SerializedName("method")
	public String Method;

	@SerializedName("isfavourite")
	public String Isfavorite;
}
