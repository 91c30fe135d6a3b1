package com.a.lib;

public interface WrapUpdatePointsNotifier {
	/**
	 * 成功获取到广告的积分信息
	 * @param currencyName
	 * @param pointTotal
	 */
	public void getUpdatePoints(String currencyName, int pointTotal);
	
	/**
	 * 获取广告的积分信息失败
	 * @param error
	 */
	public void getUpdatePointsFailed(String error);
}
