package com.belvalix.admobsdk;

/**
 * The game's callbacks for interstitials that show, fail, or close after a click.
 */
public interface AdmobCloseListener {
	//点击过的全屏广告关闭
	void interstitialAdClose();

	//全屏广告显示，position是广告位置
	void interstitialAdShow(String position);

	//全屏广告失败，sdk是广告网络名字
	void interstitialAdFail(String sdk, String position, boolean isFill);
}
