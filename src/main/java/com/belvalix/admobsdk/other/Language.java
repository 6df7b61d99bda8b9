/*
 * Holds the dialog texts as static strings, Chinese until init finds a device language other than
 * zh and swaps in English. The switch only goes one way: a later init on a Chinese device keeps
 * the English texts.
 */
package com.belvalix.admobsdk.other;

import android.app.Activity;

/**
 * The dialog texts, Chinese by default and English on a device in another language.
 */
public class Language {
	public static String prompt = "提示";
	public static String confirm = "确定";
	public static String cbHasPrefix = "观看广告获得";
	public static String cbNoHasSuffix = "（暂时没有广告）";
	public static String cbAwardPrefix = "你获得了";
	private static boolean isChinese = true; //当前是否是中文

	public static void init(Activity activity) {
		// getLocales needs API level 24 or higher; the first locale decides.
		String language = activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
		if (!"zh".equals(language)) {
			isChinese = false;
			prompt = "Notice";
			confirm = "OK";
			cbHasPrefix = "Watch an ad to get";
			cbNoHasSuffix = " (no ad available now)";
			cbAwardPrefix = "You got";
		}
		Tool.log_v("Language", "language:" + language);
	}

	//奖励单位在当前语言中的名字
	public static String getAdAwardUnit(String unit) {
		// Only the unit 钻石 is translated, and only in English mode; any other unit passes through
		// unchanged.
		if (!isChinese && "钻石".equals(unit)) {
			return "diamonds";
		}
		return unit;
	}
}
