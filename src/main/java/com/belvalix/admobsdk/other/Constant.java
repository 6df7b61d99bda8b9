package com.belvalix.admobsdk.other;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings that the game sets before BananaCommonCenter.init. An empty id leaves that
 * network off.
 */
public class Constant {
	public static String id_adMobId = ""; //admob提示广告id
	public static String id_InterstitialId = ""; //admob默认全屏广告id
	/**
	 * Keyed by position; the tests show a position with no entry using id_InterstitialId.
	 */
	public static Map<String, String> interstitialIdMap = new HashMap<String, String>(); //按位置的admob全屏广告id
	public static String id_facebookId = ""; //facebook提示广告id
	public static String id_facebookKey = ""; //facebook全屏广告id
	public static String id_inmobiId = ""; //inmobi的id
	public static String id_chartBoostAppId = ""; //chartboost的AppId
	public static String id_chartBoostAppSignature = ""; //chartboost的AppSignature
	public static String id_tapjoyId = ""; //tapjoy的id
	public static String id_adColonyId = ""; //adColony的id
	public static String DEV_HASH = ""; //mobileCore的id

	public enum BannerType { am, fb, inmobi }
	public static BannerType bannerType = BannerType.am; //提示广告使用的广告网络

	/**
	 * Types 1 to 5 pick animations in1 to in5; the tests show 9 also gives in5.
	 */
	public static int specialInterstitialType = 0; //admob全屏广告的特殊动画，0为没有
	public static boolean mIsTestMode = false; //是否是测试模式
	public static int intervalTime_chartbootInfo = 0; //chartboot信息的间隔秒数
	public static final String key_launchNum = "key_launchNum"; //启动次数的保存键
}
