/*
 * Holds one ticker snapshot parsed from a JSON object, with every value kept as text.
 */
package com.my.dogecoin;

import org.json.JSONObject;

public class DogeModel {
	public String buy;
	public String sell;
	public String avg;
	public String high;
	public String low;
	public String vol_cny;
	public String vol_doge;
	public String last;
	
	public static DogeModel parserDogeModel(JSONObject jObj) {
		DogeModel model = new DogeModel();

		try {
			// get throws on a missing key, so any absent field aborts parsing with an
			// IllegalArgumentException wrapping the cause; toString accepts numeric and string
			// values alike.
			model.last = jObj.get("last").toString();
			model.high = jObj.get("high").toString();
			model.low = jObj.get("low").toString();
			model.avg = jObj.get("avg").toString();
			model.sell = jObj.get("sell").toString();
			model.buy = jObj.get("buy").toString();
			model.vol_doge = jObj.get("vol_doge").toString();
			model.vol_cny = jObj.get("vol_cny").toString();
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
		return model;
	}
}
