/*
 * Drives BananaCommonCenter from a Robolectric Activity and checks two things. One is the
 * callbacks, which a Recorder turns into short strings in events. The other is the messages that
 * the ad SDK classes log under their own tags. Before each test, setUp puts back every non-final
 * static field of the listed classes, opens a fresh Activity and registers the Recorder as both
 * listeners, so tests share no ids, ads or counters. Most tests set Constant ids before calling
 * init, then call the method under test.
 */
package com.belvalix.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;

import com.belvalix.admobsdk.other.Constant;
import com.belvalix.admobsdk.other.Constant.BannerType;
import com.belvalix.admobsdk.other.Language;
import com.belvalix.admobsdk.other.Other;
import com.belvalix.admobsdk.other.Tool;
import com.belvalix.redadmobsdk.R;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.inmobi.monetization.IMBanner;
import com.ironsource.mobilcore.MobileCore;
import com.tapjoy.Tapjoy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Each job of BananaCommonCenter as a game's Activity calls it, with the ad SDKs' stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class BananaCommonCenterTest {
	// The classes whose static state a test changes; it is put back before each test.
	private static final Class<?>[] STATIC_STATE = { BananaCommonCenter.class, BananaIDCenter.class, Constant.class,
			Language.class, Other.class, Tool.class, Chartboost.class, MobileCore.class, Tapjoy.class };
	/**
	 * Filled on the first restore, then reused, so every later test starts from the values
	 * captured then.
	 */
	private static Map<Field, Object> savedState = null;

	private Activity activity;
	/**
	 * Asserts compare this list exactly, so both the order and the number of callbacks matter.
	 */
	private final List<String> events = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		// Restoring must come first. It puts back BananaCommonCenter's static fields, so listeners
		// registered before it would be undone.
		restoreStaticState();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Recorder recorder = new Recorder();
		BananaCommonCenter.setAdmobListener(recorder);
		BananaCommonCenter.setAdmobCloseListener(recorder);
	}

	// Job 1
	@Test
	public void initStartsNetworksWithIdsAndReplaysAdsAskedBefore() {
		Constant.id_InterstitialId = "default-unit";
		Constant.interstitialIdMap.put("level", "level-unit");
		Constant.DEV_HASH = "hash";
		// Both are asked for before init. The test expects init to replay them: the level ad
		// shows, giving closed then show:level, and the banner sits at the top.
		BananaCommonCenter.showAdmob("level", true);
		BananaCommonCenter.showBananaADView(Gravity.TOP);

		BananaCommonCenter.init(activity);

		// getIntForKey returns 0 when nothing is saved, so one init gives a launch count of 1.
		assertEquals(1, Tool.getIntForKey(Constant.key_launchNum));
		// Robolectric's default locale is English, so init switches Language to the English texts.
		assertEquals("OK", Language.confirm);
		assertTrue(BananaCommonCenter.interstitial.isLoaded());
		assertTrue(BananaCommonCenter.InterstitialAdMap.get("level").isLoaded());
		assertEquals(Arrays.asList("closed", "show:level"), events);
		// The mask keeps only the vertical bits of the LinearLayout two levels above the banner.
		assertEquals(Gravity.TOP, ((LinearLayout) find(AdView.class).getParent().getParent()).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertTrue(messages("MobileCore").contains("init hash PRODUCTION [INTERSTITIAL]"));
		// With an empty app id, the message would be exactly "startWithAppId ". Its absence shows
		// that Chartboost is not started without an id.
		assertFalse(messages("Chartboost").contains("startWithAppId "));
		assertTrue(messages("InMobi").isEmpty());
	}

	@Test
	public void testModeStartsMobileCoreInDebugAndEachStartIsCounted() {
		Constant.DEV_HASH = "hash";
		BananaCommonCenter.initTestMode(activity);
		BananaCommonCenter.init(activity);

		// Both initTestMode and init count a start, and the preference lives through the test's
		// Activity: 0, then 1, then 2.
		assertEquals(2, Tool.getIntForKey(Constant.key_launchNum));
		// The test-mode start logs DEBUG before the normal start logs PRODUCTION.
		assertEquals(Arrays.asList("init hash DEBUG [INTERSTITIAL]", "init hash PRODUCTION [INTERSTITIAL]"), messages("MobileCore"));
	}

	@Test
	public void networksWithoutIdReportFailure() {
		BananaCommonCenter.init(activity);

		BananaCommonCenter.showFacebook("a", true);
		BananaCommonCenter.showInmobi("b", false);
		BananaCommonCenter.showMobileCore("c", true);
		assertFalse(BananaCommonCenter.showChartBoost("d", false));
		assertFalse(BananaCommonCenter.showChartBoost("e", 10, "钻石"));
		assertFalse(BananaCommonCenter.showTapjoyOfferwall());

		// The prompt form of showChartBoost and the offerwall return false without a fail event.
		// Only the location form of showChartBoost reports one.
		assertEquals(Arrays.asList("fail:facebook,a,true", "fail:inmobi,b,false", "fail:mobileCore,c,true", "fail:chartboost,d,false"), events);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	// Job 2
	@Test
	public void bannerShowsAtScaledOffsetAndTogglesVisibility() {
		Constant.id_adMobId = "banner-unit";
		BananaCommonCenter.init(activity);
		// The screen is 320x470 pixels: a 640x470 design is scaled by 0.5.
		BananaCommonCenter.setBananaADViewBottomOffset(40, 640, 470);
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);

		AdView banner = find(AdView.class);
		MarginLayoutParams params = (MarginLayoutParams) ((View) banner.getParent()).getLayoutParams();
		// 40 times a scale of 0.5 gives 20 pixels.
		assertEquals(20, params.bottomMargin);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(messages("AdMob").contains("loadAd banner-unit: loaded"));

		// A 160x940 design is scaled by the smaller ratio, 0.5; a top offset clears the bottom one.
		BananaCommonCenter.setBananaADViewTopOffset(10, 160, 940);
		params = (MarginLayoutParams) ((View) banner.getParent()).getLayoutParams();
		// The ratios are 320/160 = 2 and 470/940 = 0.5, so the offset is 10 × 0.5 = 5.
		assertEquals(5, params.topMargin);
		assertEquals(0, params.bottomMargin);

		// INVISIBLE hides the banner but keeps its place in the layout.
		BananaCommonCenter.isBananaADViewShow(false);
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	@Test
	public void bannerBuiltWithoutLoadIsLoadedOnRequest() {
		Constant.id_adMobId = "banner-unit";
		// Must precede init, so init builds the banner without loading it.
		BananaCommonCenter.setIsBanaerLoad(false);
		BananaCommonCenter.init(activity);
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);
		assertFalse(messages("AdMob").contains("loadAd banner-unit: loaded"));

		BananaCommonCenter.bannerReset();
		BananaCommonCenter.bannerLoad();

		// Exactly one load message shows that bannerLoad, not the earlier show, loaded the banner.
		assertEquals(1, Collections.frequency(messages("AdMob"), "loadAd banner-unit: loaded"));
	}

	@Test
	public void bannerTypeChoosesNetworkThatHasAnId() {
		Constant.bannerType = BannerType.fb;
		BananaCommonCenter.init(activity);
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);
		// With no Facebook id, no Facebook banner is built even though bannerType asks for one.
		assertNull(find(com.facebook.ads.AdView.class));

		Constant.id_facebookId = "fb-banner";
		// The id is set after init, yet this show builds the banner, so showBananaADView reads
		// Constant on each call.
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);
		assertNotNull(find(com.facebook.ads.AdView.class));
		assertTrue(messages("FacebookAds").contains("loadAd fb-banner: loaded"));

		Constant.bannerType = BannerType.inmobi;
		Constant.id_inmobiId = "inmobi-app";
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);
		// The banner's click is expected to reach onBannerAdClose; no AdMob banner is left in the
		// view tree.
		find(IMBanner.class).performClick();
		assertEquals(Arrays.asList("bannerClose"), events);
		assertNull(find(AdView.class));
	}

	// Job 3
	@Test
	public void showAdmobShowsPositionsAdOrTheDefault() {
		Constant.id_InterstitialId = "default-unit";
		Constant.interstitialIdMap.put("level", "level-unit");
		BananaCommonCenter.init(activity);

		BananaCommonCenter.showAdmob("level", true);
		BananaCommonCenter.showAdmob("unknown", false);

		// The unknown position has no unit in interstitialIdMap, so the default unit is shown.
		assertEquals(Arrays.asList("closed", "show:level", "closed", "show:unknown"), events);
		assertTrue(messages("AdMob").containsAll(Arrays.asList("show level-unit", "show default-unit")));
		// With specialInterstitialType at 0, the enter animation is fade_in.
		assertEquals(android.R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void specialAnimationFollowsSpecialInterstitialType() {
		Constant.id_InterstitialId = "default-unit";
		BananaCommonCenter.init(activity);
		// Type 9 maps to in5 just as 5 does, so any type above 5 uses in5. The exit animation is
		// R.anim.out for every type.
		int[][] typeToAnimation = { { 1, R.anim.in1 }, { 2, R.anim.in2 }, { 3, R.anim.in3 }, { 4, R.anim.in4 }, { 5, R.anim.in5 }, { 9, R.anim.in5 } };
		for (int[] pair : typeToAnimation) {
			Constant.specialInterstitialType = pair[0];
			BananaCommonCenter.showAdmob("0", true);
			assertEquals(pair[1], shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		}
	}

	@Test
	public void admobNotLoadedIsRequestedAgainAndReportsFailure() {
		// Logging must be on, or the request lines counted below are never written.
		BananaCommonCenter.setLogMode(true);
		BananaCommonCenter.init(activity);

		BananaCommonCenter.showAdmob("0", true);

		assertEquals(Arrays.asList("fail:admob,0,true"), events);
		// No default unit is loaded, so the ad is requested once for the show and once more after
		// it is found not loaded.
		assertEquals(2, Collections.frequency(messages("BananaCommonCenter"), "admob请求位置:0"));
	}

	// Job 4
	@Test
	public void showFacebookShowsLoadedAdOrLoadsOne() {
		Constant.id_facebookKey = "fb-unit";
		BananaCommonCenter.init(activity);

		BananaCommonCenter.showFacebook("p", true);
		BananaCommonCenter.showFacebook("p", false);
		BananaCommonCenter.showFacebook("p", true);

		// The first show uses the ad loaded at init. The second finds it used up, reports isFill
		// false and loads another, which the third shows.
		assertEquals(Arrays.asList("closed", "show:p", "fail:facebook,p,false", "closed", "show:p"), events);
	}

	// Job 5
	@Test
	public void showInmobiShowsLoadedAdAndReloadsIt() {
		Constant.id_inmobiId = "inmobi-app";
		BananaCommonCenter.init(activity);

		BananaCommonCenter.showInmobi("p", true);
		BananaCommonCenter.showInmobi("q", false);

		// The ad is reloaded after each show, so the second position shows too.
		assertEquals(Arrays.asList("closed", "show:p", "closed", "show:q"), events);
	}

	// Job 6
	@Test
	public void showMobileCoreStartsWithAppStartAndExitAdFollowsOnDestroy() {
		Constant.DEV_HASH = "hash";
		BananaCommonCenter.init(activity);
		// Before any MobileCore show, onDestroy logs no exit ad; APP_EXIT appears only after the
		// later shows.
		BananaCommonCenter.onDestroy();

		BananaCommonCenter.showMobileCore("p", true);
		// Fixes the random pick at 0, which the test expects to mean GAME_LEVEL_END_LOSE. The
		// first show ignores it and uses APP_START.
		BananaCommonCenter.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return 0;
			}
		};
		BananaCommonCenter.showMobileCore("p", true);
		BananaCommonCenter.onDestroy();

		List<String> shows = new ArrayList<String>(messages("MobileCore"));
		// Drops the init message so only the shows are compared.
		shows.remove(0);
		assertEquals(Arrays.asList("showInterstitial APP_START", "showInterstitial GAME_LEVEL_END_LOSE", "showInterstitial APP_EXIT"), shows);
		// MobileCore shows send no callbacks to either listener.
		assertTrue(events.isEmpty());
	}

	// Job 7
	@Test
	public void showChartBoostCachesFirstAndShowsUntilBackPressed() {
		Constant.id_chartBoostAppId = "app";
		Constant.id_chartBoostAppSignature = "signature";
		BananaCommonCenter.init(activity);

		// Nothing is cached yet, so the call fails with isFill true and caches the ad.
		// Chartboost.showInterstitial then uses that cache up on the second call.
		assertFalse(BananaCommonCenter.showChartBoost("p", true));
		assertTrue(BananaCommonCenter.showChartBoost("p", false));
		// The first back press closes the open ad, giving the closed event. The second finds
		// nothing open.
		assertTrue(BananaCommonCenter.onBackPressed());
		assertFalse(BananaCommonCenter.onBackPressed());

		assertEquals(Arrays.asList("fail:chartboost,p,true", "show:p", "closed"), events);
	}

	// Job 8
	@Test
	public void chartBoostPromptOffersTheAdOnlyWhenOneIsCached() {
		Constant.id_chartBoostAppId = "app";
		Constant.id_chartBoostAppSignature = "signature";
		BananaCommonCenter.init(activity);

		assertFalse(BananaCommonCenter.showChartBoost("p", 10, "钻石"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Built as prefix, amount, translated unit, then the no-ad suffix. The first call also
		// caches an ad, so the second call finds one.
		assertEquals("Watch an ad to get 10 diamonds (no ad available now)", shadowOf(dialog).getMessage().toString());
		confirm(dialog);
		// Confirming with no cached ad sends no callback.
		assertTrue(events.isEmpty());

		assertTrue(BananaCommonCenter.showChartBoost("p", 10, "钻石"));
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Watch an ad to get 10 diamonds", shadowOf(dialog).getMessage().toString());
		confirm(dialog);
		assertEquals(Arrays.asList("clickChartboost:p"), events);
		// The ad is shown at the Leaderboard location, not at position p.
		assertTrue(messages("Chartboost").contains("showInterstitial Leaderboard"));
	}

	// Job 9
	@Test
	public void tapjoyAwardsEarnedPointsAtStartAndOpensOfferwall() {
		Constant.id_tapjoyId = "tapjoy-key";
		// Sets 5 points as earned before init.
		Tapjoy.setBalanceForTest(5);
		BananaCommonCenter.init(activity);

		// init spends the earned points: the award dialog shows the amount and the translated
		// unit.
		assertEquals("You got 5 diamonds", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Arrays.asList("download:5"), events);
		BananaCommonCenter.spendTapPoints();
		// A second spend finds a zero balance, so no award is sent again.
		assertEquals(Arrays.asList("download:5"), events);
		assertEquals(1, Collections.frequency(messages("Tapjoy"), "spendCurrency 5, balance 0"));

		assertTrue(BananaCommonCenter.showTapjoyOfferwall());
		BananaCommonCenter.trackPurchase("gems", 0.99);
		assertTrue(messages("Tapjoy").containsAll(Arrays.asList("showOffers: offer wall opened", "trackPurchase gems 0.99 USD")));
	}

	// Job 10
	@Test
	public void closeAfterClickIsReportedOnceAndBannerCloseIsReported() {
		Constant.id_InterstitialId = "default-unit";
		Constant.id_adMobId = "banner-unit";
		BananaCommonCenter.init(activity);

		// The SDK reports that the user clicked the interstitial.
		BananaCommonCenter.adListener.onAdLeftApplication();
		BananaCommonCenter.showAdmob("0", true);
		BananaCommonCenter.showAdmob("0", true);
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);
		// The AdMob banner's click calls onAdOpened, onAdLeftApplication and onAdClosed. The
		// expected list has only bannerClose, so a banner click adds no closedAfterClick.
		find(AdView.class).performClick();

		assertEquals(Arrays.asList("closedAfterClick", "closed", "show:0", "closed", "show:0", "bannerClose"), events);
	}

	// Job 11
	@Test
	public void lifecycleIsForwardedOnlyAfterInit() {
		Constant.id_adMobId = "banner-unit";
		Constant.id_tapjoyId = "tapjoy-key";
		Constant.id_chartBoostAppId = "app";
		Constant.id_chartBoostAppSignature = "signature";
		// Before init these calls forward nothing: back returns false and Tapjoy logs no stop.
		BananaCommonCenter.onStop();
		assertFalse(BananaCommonCenter.onBackPressed());
		assertFalse(messages("Tapjoy").contains("onActivityStop"));

		BananaCommonCenter.init(activity);
		BananaCommonCenter.showBananaADView(Gravity.BOTTOM);
		BananaCommonCenter.onPause();
		BananaCommonCenter.onResume();
		BananaCommonCenter.onStop();
		BananaCommonCenter.onDestroy();

		assertTrue(messages("AdMob").containsAll(Arrays.asList("pause banner-unit", "resume banner-unit", "destroy banner-unit")));
		assertTrue(messages("Tapjoy").contains("onActivityStop"));
	}

	// Job 12
	@Test
	public void videoButtonAndAdColonyShowNothing() {
		Constant.id_adColonyId = "colony";
		BananaCommonCenter.init(activity);

		BananaCommonCenter.setIsVideoButton(false);

		// Even with an AdColony id, the video calls return false or null.
		assertFalse(BananaCommonCenter.isSetVideoShow);
		assertNull(BananaCommonCenter.BananaVideoIconView());
		assertFalse(BananaCommonCenter.playColonyVideoAd("p"));
	}

	// Job 13
	@Test
	public void setLogModeSwitchesLibraryLogs() {
		BananaCommonCenter.init(activity);

		BananaCommonCenter.setLogMode(true);
		// Logged because logging is on. The 320x470 design matches the screen, so the offset stays
		// 40; the call with logging off writes nothing.
		BananaCommonCenter.setBananaADViewBottomOffset(40, 320, 470);
		BananaCommonCenter.setLogMode(false);
		BananaCommonCenter.setBananaADViewBottomOffset(30, 320, 470);

		assertEquals(Arrays.asList("bananaViewBottom:40"), messages("BananaADViewOffset"));
	}

	private void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper's pending tasks so that work posted by the click finishes before
		// the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends View> T find(Class<T> type) {
		return find(activity.getWindow().getDecorView(), type);
	}

	/**
	 * Depth first in child order; returns the first match, or null if none exists.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Message texts for one tag, in the order they were logged.
	 */
	private static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	// Saves the static fields before the first test and puts them back before each one.
	private static void restoreStaticState() throws Exception {
		if (savedState == null) {
			savedState = new HashMap<Field, Object>();
			for (Class<?> type : STATIC_STATE) {
				for (Field field : type.getDeclaredFields()) {
					// Final fields cannot be set back, so only static non-final fields are saved.
					if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
						field.setAccessible(true);
						// Copied so that a test changing a map, set or array leaves the saved
						// value alone.
						savedState.put(field, copy(field.get(null)));
					}
				}
			}
		}
		for (Map.Entry<Field, Object> entry : savedState.entrySet()) {
			// Copied again so the saved copy stays unchanged for the next test.
			entry.getKey().set(null, copy(entry.getValue()));
		}
	}

	/**
	 * Only boolean arrays, maps and sets are copied, and shallowly; all other values, Activity
	 * references included, are shared as they are.
	 */
	private static Object copy(Object value) {
		if (value instanceof boolean[]) {
			return ((boolean[]) value).clone();
		}
		if (value instanceof Map) {
			return new HashMap<Object, Object>((Map<?, ?>) value);
		}
		if (value instanceof Set) {
			return new HashSet<Object>((Set<?>) value);
		}
		return value;
	}

	/**
	 * One string per callback, in the format the asserts compare; a fail event joins sdk, position
	 * and isFill with commas.
	 */
	private class Recorder implements AdmobListener, AdmobCloseListener {
		public void clickChartboostButton(String position) {
			events.add("clickChartboost:" + position);
		}

		public void onInterstitialAdClose() {
			events.add("closed");
		}

		public void downloadFinished(int num) {
			events.add("download:" + num);
		}

		public void onBannerAdClose() {
			events.add("bannerClose");
		}

		public void interstitialAdClose() {
			events.add("closedAfterClick");
		}

		public void interstitialAdShow(String position) {
			events.add("show:" + position);
		}

		public void interstitialAdFail(String sdk, String position, boolean isFill) {
			events.add("fail:" + sdk + "," + position + "," + isFill);
		}
	}
}
