package com.belvalix.admobsdk;

/**
 * The game's callbacks for the chartboost prompt, the tapjoy award and closed ads.
 */
public interface AdmobListener {
	//chartboot提示框的按钮被点击，position是广告触发位置
	void clickChartboostButton(String position);

	//全屏广告关闭
	void onInterstitialAdClose();

	//获得了tapjoy的奖励，num是奖励数量
	void downloadFinished(int num);

	//提示广告关闭
	void onBannerAdClose();
}
