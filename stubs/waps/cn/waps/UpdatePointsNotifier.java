/*
 * Stand-in for the waps ad SDK's points callback (see AppConnect): the two calls JarLoader implements.
 */
package cn.waps;

public interface UpdatePointsNotifier {
	public void getUpdatePoints(String currencyName, int pointTotal);

	public void getUpdatePointsFailed(String error);
}
