/*
 * Answers two questions per ad network: whether Constant holds an id for it, where all of
 * AdIdType's values are checked, and whether its ad is ready. Readiness lives in a static array
 * that setIsRequestSucceed writes and getIsRequestSucceed reads. init and checkUserTask hand the
 * work to BananaCommonCenter.
 */
package com.belvalix.admobsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.belvalix.admobsdk.other.Constant;
import com.belvalix.admobsdk.other.Tool;

/**
 * The id centre: which ad networks have an id in Constant, and which of them are ready.
 */
public class BananaIDCenter {
	/**
	 * Each value's ordinal indexes isRequestSucceed, so adding or reordering values shifts which
	 * slot a network uses.
	 */
	public enum AdIdType { chartBoost, mobilecore, adColony, fackbookKey, fackbookId, inmobi, tapjoy }

	public static Activity mActivity = null; //Activity对象
	/**
	 * Sized from the enum, so every type has a slot. All slots are false until setIsRequestSucceed
	 * sets them.
	 */
	private static boolean[] isRequestSucceed = new boolean[AdIdType.values().length]; //按类型保存的广告是否准备好

	/**
	 * 该广告网络在Constant里是否有id
	 * @param type 广告网络
	 */
	public static boolean getIsExistForAdIdType(AdIdType type) {
		// A null type throws a NullPointerException here rather than returning false.
		switch (type) {
		case chartBoost:
			// Chartboost counts only when both the app id and the signature are non-empty; either
			// one alone returns false.
			return !TextUtils.isEmpty(Constant.id_chartBoostAppId) && !TextUtils.isEmpty(Constant.id_chartBoostAppSignature);
		case mobilecore:
			return !TextUtils.isEmpty(Constant.DEV_HASH);
		case adColony:
			return !TextUtils.isEmpty(Constant.id_adColonyId);
		case fackbookKey:
			return !TextUtils.isEmpty(Constant.id_facebookKey);
		case fackbookId:
			return !TextUtils.isEmpty(Constant.id_facebookId);
		case inmobi:
			return !TextUtils.isEmpty(Constant.id_inmobiId);
		case tapjoy:
			return !TextUtils.isEmpty(Constant.id_tapjoyId);
		}
		// Each case above returns, so this line only satisfies the compiler.
		return false;
	}

	public static void setIsRequestSucceed(AdIdType type, boolean isSucceed) {
		isRequestSucceed[type.ordinal()] = isSucceed;
	}

	public static boolean getIsRequestSucceed(AdIdType type) {
		return isRequestSucceed[type.ordinal()];
	}

	//启动各广告SDK
	public static void init() {
		Tool.log_v("BananaIDCenter", "init");
		BananaCommonCenter.initAd();
	}

	//用户的任务是tapjoy的积分墙，发放用户已获得的奖励
	public static void checkUserTask() {
		BananaCommonCenter.spendTapPoints();
	}

	public static boolean isSpecialInterstitial() {
		// Any positive value counts as special; zero and negative values don't.
		return Constant.specialInterstitialType > 0;
	}
}
