/*
 * Drives several ad SDKs (AdMob, Facebook, InMobi, Chartboost, MobileCore and Tapjoy) from one
 * static class bound to a single Activity. init or initTestMode must run first: it stores the
 * activity and calls BananaIDCenter.init, while the public no-arg initAd starts each SDK whose id
 * BananaIDCenter.getIsExistForAdIdType confirms, builds the default and per-position AdMob
 * interstitials, sets isInitAd and then replays earlier requests. Until isInitAd is set, banner
 * and AdMob interstitial requests are only recorded in isAdStack. The AdMob, Facebook, InMobi and
 * Chartboost interstitial callbacks share mIsClickInterstitial and report closes through
 * mAdmobListener and mAdmobCloseListener, while most show methods report each attempt to
 * mAdmobCloseListener as shown or failed.
 */
package com.belvalix.admobsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging.Level;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMBannerListener;
import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNIT_SHOW_TRIGGER;
import com.belvalix.admobsdk.BananaIDCenter.AdIdType;
import com.belvalix.admobsdk.other.Constant;
import com.belvalix.admobsdk.other.Constant.BannerType;
import com.belvalix.admobsdk.other.Language;
import com.belvalix.admobsdk.other.Other;
import com.belvalix.admobsdk.other.Tool;
import com.belvalix.redadmobsdk.R;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJGetCurrencyBalanceListener;
import com.tapjoy.TJSpendCurrencyListener;
import com.tapjoy.Tapjoy;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Random;

/**
 * All state is static, so one ad session exists per process; nearly every method reads activity,
 * which stays null until the runnable posted by init or initTestMode has run on the UI thread.
 */
public class BananaCommonCenter {
	/**
	 * Assigned in initAd(Activity) together with Other.activity, Tool.activity and
	 * BananaIDCenter.mActivity, so all four point at the same Activity.
	 */
	public static Activity activity = null; //Activity对象
	/**
	 * Created at most once by bannerReset_admob; while non-null it blocks a second build, and
	 * onPause, onResume and onDestroy forward to it.
	 */
	private static AdView adView = null;//admob提示广告
	static InterstitialAd interstitial = null;//admob的InterstitialAd广告
	private static com.facebook.ads.AdView adView_facebook = null; //facebook提示广告
	static com.facebook.ads.InterstitialAd interstitial_facebook = null;//facebook全屏广告
	private static IMBanner adView_inmobi = null;//inmobi提示广告
	static IMInterstitial interstitial_inmobi = null;//inmobi全屏广告
	/**
	 * Keys come from Constant.interstitialIdMap; showAdmob and interstitialRequest fall back to
	 * the default interstitial when a position has no entry here.
	 */
	public static Map<String, InterstitialAd> InterstitialAdMap = new HashMap<String, InterstitialAd>();//按位置保存的admob全屏广告对象
	static Handler button_video_handler = null; //视频按钮动画计时器
	static Runnable button_video_runnable = null; //视频按钮动画运行接口对象
	/**
	 * Returned by BananaVideoIconView and checked for null in setIsVideoButton before its
	 * visibility is changed.
	 */
	static ImageButton video_button = null; // 视频按钮
	private static Handler handler = null; //计时器对象
	private static int handlerId = -1; //计时器对象ID
	/**
	 * showBananaADView(int) sets index 0, and showAdmob or showAdmobForInterval set index 1 when
	 * called before isInitAd; showStackAd reads them once initialization finishes.
	 */
	private static boolean[] isAdStack = new boolean[3]; //根据索引号表示要恢复的广告，0:banner，1：admob互动广告
	/**
	 * Read by showDeployAd one posted message after initialization; in the shown code only index 0
	 * leads to an action there.
	 */
	public static boolean[] isAdDeploy = new boolean[5]; //根据索引号表示延迟放出的广告，0:banner
	public static boolean isSetVideoShow = true;//用上次打开apk时设置的视频按钮是否显示
	public static boolean isInitVideo = false;//是否调用了onStart,即是否设置了顶部或底部View
	/**
	 * Holds the requested banner visibility even before a banner exists; showBananaADView_*
	 * applies it when placing the banner, and isBananaADViewShow_* applies it at once only when
	 * isInitAdView is true.
	 */
	public static boolean isSetAdViewShow = true;//初始化和设置提示广告显示接口,用上次打开apk时设置的提示广告是否显示
	/**
	 * Set true by showBananaADView_* once a banner is in the view tree; the visibility setters
	 * read it before they touch the banner view.
	 */
	public static boolean isInitAdView = false;//是否调用了onStart,即是否设置了顶部或底部View
	/**
	 * Set near the end of initAd; lifecycle forwarding and the choice between stacking and showing
	 * right away depend on it.
	 */
	static boolean isInitAd = false; //是否调用了onStart,即是否设置了顶部或底部View
	/**
	 * Passed as isLoad when showBananaADView_* builds the banner, so a change affects only banners
	 * built afterwards.
	 */
	private static boolean mIsBanaerLoad = true;//默认是否加载提示广告
	/**
	 * This field and the two below are filled by showChartBoost(String, int, String) and read by
	 * cb_ClickDialog to build its message and to report the position on confirm.
	 */
	private static String mAdPosition="";//admob的chartboot互动广告触发位置
	private static int mAdAwardNum = 0;//admob的chartboot互动广告提示框出现的奖励金额
	private static String mAdAwardUnit="";//admob的chartboot互动广告提示框出现的奖励单位
	public static AdmobListener mAdmobListener=null;//chartboot广告回调接口
    public static AdmobCloseListener mAdmobCloseListener = null;//广告插页消失的回调接口
    /**
     * Inner layout that holds the banner view; each showBananaADView_* build replaces it, and the
     * offset setters reapply margins to whichever one is current.
     */
    private static LinearLayout adViewLayout = null;//添加adView的布局
    /**
     * Used as the gravity of the full-screen strip layout when a banner is placed; later changes
     * do not move a strip that is already placed.
     */
    protected static int adViewGravity = Gravity.BOTTOM;//admob和facebook广告加载的位置
    /**
     * The offsets are in pixels after scaling by Tool.getScale; each offset setter zeroes the
     * other one, so only one of the two is non-zero after the latest call.
     */
    protected static int bananaViewTop = 0;//banner距离顶部的高度
    protected static int bananaViewBottom = 0;//banner距离底部的高度
    /**
     * The first MobileCore show uses the APP_START trigger; onDestroy shows the APP_EXIT unit only
     * after this has turned false.
     */
    public static boolean isFirstShowMobileCore = true;//是否第一次显示mobileCore广告
    /**
     * showMobileCore draws from it to pick between the LOSE and WIN triggers.
     */
    public static Random random = new Random();//随机数
	/**
	 * Call counter for showAdmobForInterval; it starts at -1 and is incremented on every call,
	 * including calls that only stack the request.
	 */
	public static int showChartBoostNum = -1; //显示的chartboost广告次数
	public static int intervalNum = 5; //chartboost广告的间隔
	public static boolean isFullScreenAd = false; //是否是全屏广告
	/**
	 * Position recorded by showAdmob before initialization and replayed by showStackAd;
	 * showAdmobForInterval sets isAdStack[1] without changing it, so its replay uses the last
	 * stored position or "0".
	 */
	public static String mAdStackPosition = "0"; //启动时，请求广告的位置
	/**
	 * Minutes since the epoch at the last AdMob interstitial request; one value is shared by all
	 * positions, so a request for any position restarts the gap for every position.
	 */
	private static long mLastMinute = 0; //是否到了另一分钟
	public static int videoButtonGravity = Gravity.RIGHT; //视频按钮的位置
	private static LinearLayout layoutVideo = null; //视频按钮的布局
    
    /**
     * Called once from initAd after isInitAd is true; it replays requests made before
     * initialization, and the interstitial replay always passes isFill as false.
     */
    static void showStackAd() {
		if (isAdStack[0]) {
			
			BananaCommonCenter.showBananaADView();
		}
		
		if (isAdStack[1]) {
			BananaCommonCenter.showAdmob(mAdStackPosition, false);	
		}
		
		if (isAdStack[2]) {
			
		}	
	}
	
    /**
     * Runs from a 1 ms postDelayed in initAd, so it executes after the initialization runnable and
     * the stacked ads have finished.
     */
    static void showDeployAd() {
		if (isAdDeploy[0]) {
			
			BananaCommonCenter.showBananaADView();
		}
		
		if (isAdDeploy[1]) {
			
		}	

		if (isAdDeploy[2]) {
			
		}	
	}
    
    //启动各广告SDK
    public static void initAd() {	
    	// activity must already be set by init or initTestMode, or this call fails; the whole
    	// setup runs on the UI thread because it constructs SDK objects and a Handler.
    	activity.runOnUiThread(
    	new Runnable() {
			@Override
			public void run() {	
				// Chartboost is started and its delegate set only when a chartBoost id is
				// reported; onStart_afterInitAd later calls Chartboost.onStart regardless of this
				// check.
				if (BananaIDCenter.getIsExistForAdIdType(AdIdType.chartBoost)) {
					Chartboost.startWithAppId(activity, Constant.id_chartBoostAppId, Constant.id_chartBoostAppSignature);
					Chartboost.setLoggingLevel(Level.NONE);		
					Chartboost.setDelegate(chartBoostDelegate);
					Chartboost.onCreate(activity);
				}
				
				// MobileCore logs in PRODUCTION mode unless initTestMode set Constant.mIsTestMode,
				// which switches it to DEBUG.
				MobileCore.LOG_TYPE nLog = MobileCore.LOG_TYPE.PRODUCTION;
		    	if (Constant.mIsTestMode) {		
		    		nLog = MobileCore.LOG_TYPE.DEBUG;
		    	}	

		    	if (BananaIDCenter.getIsExistForAdIdType(AdIdType.mobilecore)) {
					MobileCore.init(activity, Constant.DEV_HASH, nLog, MobileCore.AD_UNITS.INTERSTITIAL);	
				}
		    	
				// No AdColony SDK call is made here; only the request flag is cleared, which
				// matches playColonyVideoAd returning false in every case.
				if (BananaIDCenter.getIsExistForAdIdType(AdIdType.adColony)) { 
					BananaIDCenter.setIsRequestSucceed(AdIdType.adColony, false);
					Tool.log_v("BananaCommonCenter", "初始化视频广告");
				}	
				else {
					Tool.log_v("BananaCommonCenter", "不初始化视频广告");
				}
				
			    if (BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookKey)) {
			        // loadAd is wrapped so that an exception from the Facebook SDK does not abort
			        // the rest of this runnable, which still has to start the remaining SDKs and
			        // set isInitAd.
			        interstitial_facebook = new com.facebook.ads.InterstitialAd(activity, Constant.id_facebookKey);
			        // Set listeners for the Interstitial Ad
			        interstitial_facebook.setAdListener(adFacebookListener);
			        // Load a new interstitial ad
			        try {
			        	interstitial_facebook.loadAd();
			        }
			        catch (Exception e) {	
			    
			        }
				}
			    
				if (BananaIDCenter.getIsExistForAdIdType(AdIdType.inmobi)) { 
					// InMobi.initialize runs before the IMInterstitial is constructed with the
					// same id.
					InMobi.initialize(activity, Constant.id_inmobiId);
					interstitial_inmobi = new IMInterstitial(activity,Constant.id_inmobiId);
					interstitial_inmobi.setIMInterstitialListener(new IMInterstitialListener() {

				        @Override
				        public void onShowInterstitialScreen(IMInterstitial ad) {
				        	Tool.log_v("inmobi", "onShowInterstitialScreen");
				        }

				        @Override
				        public void onLeaveApplication(IMInterstitial ad) {
				        	Tool.log_v("inmobi", "onLeaveApplication");
				        }

				        @Override
				        public void onInterstitialLoaded(IMInterstitial ad) {
				        	
				        	Tool.log_v("inmobi", "onInterstitialLoaded");
				        	// showInmobi reads this flag to decide between showing and requesting
				        	// again.
				        	BananaIDCenter.setIsRequestSucceed(AdIdType.inmobi, true);
				        }

				        @Override
				        public void onInterstitialInteraction(IMInterstitial ad, Map<String, String> params) {
				        	Tool.log_v("inmobi", "onInterstitialInteraction");
				        	// Marks that the user interacted with the ad; the dismiss callback
				        	// consumes the mark.
				        	mIsClickInterstitial = true;
				        }

				        @Override
				        public void onInterstitialFailed(IMInterstitial ad, IMErrorCode errorCode) {
				        	Tool.log_v("inmobi", "onInterstitialFailed,IMErrorCode:"+errorCode.toString());
				        }

				        @Override
				        public void onDismissInterstitialScreen(IMInterstitial ad) {	
				        	Tool.log_v("inmobi", "onDismissInterstitialScreen");
				        	// The flag is cleared and a new interstitial requested right away, so
				        	// showInmobi can show again only after onInterstitialLoaded fires for
				        	// that new request.
				        	BananaIDCenter.setIsRequestSucceed(AdIdType.inmobi, false);
				        	
				        	interstitial_inmobi.loadInterstitial();
				        	
				        	// interstitialAdClose goes out only when the ad was clicked during
				        	// this showing, while onInterstitialAdClose goes out on every
				        	// dismissal; the same pattern is repeated in the other interstitial
				        	// callbacks.
				        	if (mIsClickInterstitial) {
				        		mIsClickInterstitial = false;
				        		if(mAdmobCloseListener != null){
									mAdmobCloseListener.interstitialAdClose();
								}
				        	}
				        	if(mAdmobListener!=null){
								mAdmobListener.onInterstitialAdClose();
							}
				        }
				    });
					// The flag is cleared before the first load so that showInmobi fails instead
					// of showing until loading succeeds.
					BananaIDCenter.setIsRequestSucceed(AdIdType.inmobi, false);
					interstitial_inmobi.loadInterstitial();
				}
				
				if (BananaIDCenter.getIsExistForAdIdType(AdIdType.tapjoy)) { 
					// The request flag stays false until onConnectSuccess; spendTapPoints and
					// showTapjoyOfferwall do nothing until it turns true.
					BananaIDCenter.setIsRequestSucceed(AdIdType.tapjoy, false);
					Hashtable<String, Object> connectFlags = new Hashtable<String, Object>();
					connectFlags.put("TJC_OPTION_ENABLE_LOGGING", "false");
					Tapjoy.setDebugEnabled(false);
					Tool.log_v("tapjoy", "tapjoy:"+Constant.id_tapjoyId);
					Tapjoy.connect(activity, Constant.id_tapjoyId, connectFlags, new TJConnectListener() {
						
						@Override
						public void onConnectSuccess() {
							Tool.log_v("tapjoy", "connectSuccess");	
							BananaIDCenter.setIsRequestSucceed(AdIdType.tapjoy, true);
						}

						@Override
						public void onConnectFailure() {
							Tool.log_v("tapjoy", "connectFail");
							BananaIDCenter.setIsRequestSucceed(AdIdType.tapjoy, false);
						}
					});
				}
			    
				// The default interstitial is built whatever ids exist, with
				// Constant.id_InterstitialId as its unit id.
				interstitial = new InterstitialAd(activity);
				
				Tool.log_v("tao", "id_InterstitialId:"+Constant.id_InterstitialId);
				interstitial.setAdUnitId(Constant.id_InterstitialId); 				
				// Create ad request
				interstitialRequest("0", 0);
				interstitial.setAdListener(adListener);
				
				// One interstitial per configured position, each with its own listener, requested
				// with minute 0 so every position loads even though they share mLastMinute.
				for (String name : Constant.interstitialIdMap.keySet()) {
					final InterstitialAd tempAd = new InterstitialAd(activity);
					tempAd.setAdUnitId(Constant.interstitialIdMap.get(name));
					
					// The listener captures the position so that onAdClosed reloads the same
					// position's ad.
					tempAd.setAdListener(new AdListener() {
						public void onAdFailedToLoad(int errorCode) {
							Tool.log_v("tao", "onAdFailedToLoad");
						}
						
						public void onAdLoaded() {
							Tool.log_v("tao", "onAdLoaded");	
						}
						
						public void onAdClosed() {
							Tool.log_v("tao", "onAdClosed");
							Tool.log_v("tao", "请求位置:"+name+"全屏广告");
							interstitialRequest(name, 0);
							if (mIsClickInterstitial) {
				        		mIsClickInterstitial = false;
				        		if(mAdmobCloseListener != null){
									mAdmobCloseListener.interstitialAdClose();
								}
				        	}
				        	if(mAdmobListener!=null){
								mAdmobListener.onInterstitialAdClose();
							}
						}
						
						public void onAdOpened() {
							Tool.log_v("tao", "onAdOpened");
						}
						
						public void onAdLeftApplication() {
							Tool.log_v("tao", "onAdLeftApplication");
							mIsClickInterstitial = true;
						}
					});
					// The ad is put into the map before interstitialRequest runs, so the request
					// finds it instead of falling back to the default.
					InterstitialAdMap.put(name, tempAd);
					interstitialRequest(name, 0);
				}
				
				//设置启动已初始化，同时显示之前调用的启动代码
				isInitAd = true;
				// isInitAd is set before this call and before showStackAd, so showAdmob takes the
				// immediate path during the replay instead of stacking the request again.
				BananaCommonCenter.onStart_afterInitAd();
				
				BananaIDCenter.checkUserTask();
				//显示堆栈广告
				showStackAd();
				// The Handler is created on the UI thread, so the deferred ads run on the main
				// looper after this runnable returns.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						 //显示延迟部署的广告
						showDeployAd();			
					}
				}, 1);
			}
		});	
    }
	
	/**
     * InterstitialAd广告需要的监听接口
     */
    static InterstitialAdListener adFacebookListener = new InterstitialAdListener() {
    	
        @Override
        public void onError(Ad ad, AdError adError) {
        	Tool.log_v("InterstitialAdListener", "onError:"+adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
        	Tool.log_v("InterstitialAdListener", "onAdLoaded");
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        	interstitial_facebook.loadAd();
        	
        	Tool.log_v("InterstitialAdListener", "onAdClicked");
			mIsClickInterstitial = true;
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial ad displayed callback
        	Tool.log_v("InterstitialAdListener", "onInterstitialDisplayed");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
        	Tool.log_v("InterstitialAdListener", "onInterstitialDismissed");
        	
        	// interstitialAdClose is reported only when the user clicked this ad;
        	// onInterstitialAdClose is reported on every dismissal.
        	if (mIsClickInterstitial) {
        		mIsClickInterstitial = false;
        		if(mAdmobCloseListener != null){
					mAdmobCloseListener.interstitialAdClose();
				}
        	}
        	
        	if(mAdmobListener!=null){
				mAdmobListener.onInterstitialAdClose();
			}
        	
            // Interstitial dismissed callback
        }
    };
    
    
    /**
     * InterstitialAd广告需要的监听接口
     */
    static AdListener adListener = new AdListener() {

        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
        	Tool.log_v("tao", "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
        	Tool.log_v("tao", "onAdFailedToLoad");
        	Tool.log_v("tao", "errorCode:"+errorCode);
        }

        @Override
        public void onAdOpened() {
            // Code to be executed when the ad is displayed.
        	Tool.log_v("tao", "onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            // Code to be executed when the user has left the app.
        	Tool.log_v("tao", "onAdLeftApplication");
			// Leaving the app from the ad counts as a click for the close callbacks below.
			mIsClickInterstitial = true;
        }

        @Override
        public void onAdClosed() {
            // Code to be executed when when the interstitial ad is closed.
        	Tool.log_v("tao", "onAdClosed");
        	// The next request uses position "0" with minute 0, so it is never held back by the
        	// minute gap.
        	interstitialRequest("0", 0);
        	if (mIsClickInterstitial) {
        		mIsClickInterstitial = false;
        		if(mAdmobCloseListener != null){
					mAdmobCloseListener.interstitialAdClose();
				}
        	}
        	if(mAdmobListener!=null){
				mAdmobListener.onInterstitialAdClose();
			}
        }
    };
    
    //程序是否点击过全屏广告
     public static boolean mIsClickInterstitial = false;
    
    //chartboot回调接口对象
 	static ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {
 		/*
 		 * shouldRequestInterstitial Called before requesting an interstitial.
 		 */
    	public boolean shouldRequestInterstitial(String location) {
    		Log.v("tao_cb", "shouldRequestInterstitial");
    		return true;
    	}
     /*
       * shouldDisplayInterstitial Called before displaying the interstitial.
        */
     public boolean shouldDisplayInterstitial(String location) {
    	 Log.v("tao_cb", "shouldDisplayInterstitial");
    	 return true;
     }
 
     public void didCacheInterstitial(String location) {
    	 Log.v("tao_cb", "didCacheInterstitial");
     }
 
     public void didFailToLoadInterstitial(String location, CBImpressionError error) {
    	Log.v("tao_cb", "didFailToLoadInterstitial:"+error.toString());
    	
     }
 
     public void didDismissInterstitial(String location) {
    	 Log.v("tao_cb", "didDismissInterstitial");
     }
 
     public void didCloseInterstitial(String location) {
    	 Log.v("tao_cb", "didCloseInterstitial");
    	 // The same click-then-close reporting as the other networks, so callers handle a
    	 // Chartboost close just like an AdMob one.
    	 if (mIsClickInterstitial) {
    		 mIsClickInterstitial = false;
    		 if(mAdmobCloseListener != null){
 				mAdmobCloseListener.interstitialAdClose();
    		 }
    	 }
    	 if(mAdmobListener != null){
 			mAdmobListener.onInterstitialAdClose();
    	 }
     }
 
     public void didClickInterstitial(String location) {
    	 Log.v("tao_cb", "didClickInterstitial");
    	 mIsClickInterstitial = true;
     }
 
     public void didDisplayInterstitial(String location) {
    	 Log.v("tao_cb", "didDisplayInterstitial");
     }
     
    // The more-apps and rewarded-video callbacks below allow requests and display but take no
    // further action.
    public  boolean shouldRequestMoreApps(String location) {
         return true;
    }
   
    public  boolean shouldDisplayMoreApps(String location) {
         return true;
    }

    public void didFailToLoadMoreApps(String location, CBImpressionError error) {
    }

    public void didCacheMoreApps(String location) {
    	
    }

    public void didDismissMoreApps(String location) {
    	
    }

    public void didCloseMoreApps(String location) {
    	
    }

    public void didClickMoreApps(String location) {
    	
    }

    public void didDisplayMoreApps(String location) {
    	
    }

    public void didFailToRecordClick(String uri, CBClickError error) {
    	
    }

    public boolean shouldDisplayRewardedVideo(String location) {
    	 return true;
    }

    public void didCacheRewardedVideo(String location) {
  
    }

    public void didFailToLoadRewardedVideo(String location, CBImpressionError error) {
    	
    }

    public void didDismissRewardedVideo(String location) {
    	
    }

    public void didCloseRewardedVideo(String location) {
    	
    }

    public void didClickRewardedVideo(String location) {
    	
    }

    public void didCompleteRewardedVideo(String location, int reward) {
    	
    }

    public void didDisplayRewardedVideo(String location) {
    	
    }
    public void willDisplayVideo(String location) {
    }
   };
   
   /**
    * 设置日志是否显示
    * @param  isLog true显示日志，false不显示日志
    */
   public static void setLogMode(boolean isLog) {
		// Stored in Tool.isLog, which Tool.log_v reads; direct Log.v calls in this class are
		// unaffected.
		Tool.isLog = isLog;
    }
   
   /**
    * 广告SDK的初始化接口
    * @param  _activity 上下文对象
    */
   public static void  init(final Activity _activity) {
	   // Normal init uses a 3600 chartboot info interval and test mode off, while initTestMode
	   // uses 0 and test mode on.
	   Constant.intervalTime_chartbootInfo = 3600;
	   Constant.mIsTestMode = false;
	   // Only binds the activity and calls BananaIDCenter.init; the SDKs themselves are started by
	   // the public no-arg initAd.
	   initAd(_activity);
   }
   
   /**
    * 广告SDK的测试模式初始化接口
    * @param  _activity 上下文对象
    */
   public static void  initTestMode(final Activity _activity) {
	   // An interval of 0 replaces the 3600 used by init, with test mode switched on.
	   Constant.intervalTime_chartbootInfo = 0;
	   Constant.mIsTestMode = true;
	   initAd(_activity);
   }
   
   /**
    * 广告SDK的初始化接口
    * @param  _activity 上下文对象 
    */
    private static void initAd(final Activity _activity) {
		// Posted to the UI thread, so the Handler created inside binds to the main looper and
		// activity is set only when the runnable runs.
		_activity.runOnUiThread(
					new Runnable() {
						@Override
						public void run() {	
							button_video_handler = new Handler();
							activity = _activity;
							Other.activity = _activity;
							Tool.activity = _activity;
							BananaIDCenter.mActivity = _activity;
							// The stored launch count grows by one per initialization; a stored 4
							// becomes 5.
							int num = Tool.getIntForKey(Constant.key_launchNum);
							Tool.putIntForKey(Constant.key_launchNum, ++num);
	        	        	
	        	        	Language.init(_activity);
	        	        	
							BananaIDCenter.init();
						}
					});	
	}
   
   //初始化Admob后，调用onStart,表明启动初始化页
   public static void onStart() {
		
	}
	
	//初始化Admob后，调用onStart,表明启动初始化页
	public static void onStart_afterInitAd() {
		// Called from initAd after isInitAd is set; it forwards the start event to Chartboost and
		// Tapjoy.
		Tool.log_v("temp", "onStart_Tapjoy");
		Chartboost.onStart(activity);
		Tapjoy.onActivityStart(activity);
	}
	   
	/**
	 * Only the AdMob banner receives pause and resume; the other banners and interstitials are not
	 * touched.
	 */
	public static void onPause() {
		if (isInitAd) {
			if (adView != null) {
				adView.pause();
			}
		}	
	}
	
	
	public static void onResume() {
		if (isInitAd) {
			if (adView != null) {
				adView.resume();
			}
		}	
	}
	
	public static void onStop() {
		if (isInitAd) {
			// Tapjoy is stopped only after initialization, matching the onActivityStart call in
			// onStart_afterInitAd.
			Tapjoy.onActivityStop(activity);
		}
	}
	public static void onDestroy() {
		if (isInitAd) {
			if (adView != null) {
				adView.destroy();
			}
			
			// The APP_EXIT unit is shown only after showMobileCore(String, boolean) has shown once
			// and cleared isFirstShowMobileCore.
			if (!isFirstShowMobileCore) {
				showMobileCore(AD_UNIT_SHOW_TRIGGER.APP_EXIT);
			}		
		}	
	}
	
	/**
	 * 是否拦截返回按键
	 * @return  如果可以的话，处理刷新数据等其它事情
	 */
	public static boolean onBackPressed() {
		// Returns Chartboost's answer so the caller can skip its own back handling when an ad
		// consumed the key; false before initialization or without a chartBoost id.
		if (isInitAd && BananaIDCenter.getIsExistForAdIdType(AdIdType.chartBoost)) {
			return Chartboost.onBackPressed(); 
		}
		
		return false;
	}
	
	public static void trackPurchase(String id, double dollar) {
		// The currency code is fixed as "USD" and the last argument is null, so only the id and
		// amount vary.
		Tapjoy.trackPurchase(id, "USD", dollar, null);
	}

	public static void spendTapPoints() {
		// Works only after Tapjoy connected; with a balance of 30 and a listener set, the dialog
		// shows the prefix, 30 and the unit, downloadFinished(30) is called and 30 is spent.
		if (BananaIDCenter.getIsExistForAdIdType(AdIdType.tapjoy) && BananaIDCenter.getIsRequestSucceed(AdIdType.tapjoy)) { 
			Tapjoy.getCurrencyBalance(new TJGetCurrencyBalanceListener() {
				@Override
				public void onGetCurrencyBalanceResponse(String currencyName, int balance) {
					// A zero or negative balance does nothing, so the spend is never called with
					// 0.
					if(balance > 0){
						if(mAdmobListener != null){
							// The award dialog, the listener callback and the spend all run only
							// when a listener is set, so no balance is spent without being credited.
							cb_AwardDialog(Language.cbAwardPrefix + " " + balance + " " + Language.getAdAwardUnit("钻石"));
							mAdmobListener.downloadFinished(balance);
							Tool.log_v("tapjoy", "onGetCurrencyBalanceResponse:"+currencyName+","+balance);
							Tapjoy.spendCurrency(balance, new TJSpendCurrencyListener() {
								@Override
								public void onSpendCurrencyResponse(String currencyName, int balance) {
								}

								@Override
								public void onSpendCurrencyResponseFailure(String error) {
								}
							});
						}	
					}
				}

				@Override
				public void onGetCurrencyBalanceResponseFailure(String error) {
					
				}
			});
		}	
	}
	
	public static boolean showTapjoyOfferwall() {
		boolean isShow = false;
		// Returns true only when the offer wall was requested, that is when a tapjoy id exists and
		// the connection succeeded.
		if (BananaIDCenter.getIsExistForAdIdType(AdIdType.tapjoy) && BananaIDCenter.getIsRequestSucceed(AdIdType.tapjoy)) { 	
			Tapjoy.showOffers();
			isShow = true;
		}
		
		return isShow;
	}
	
	/**
	 * 显示提示广告之后，设置提示广告默认是否可以刷新 
	 * @param  isBanaerLoad提示广告是否可以刷新
	 */
	public static void setIsBanaerLoad(boolean isBanaerLoad) {
		// Read when a banner is built, so it does not change a banner that is already placed.
		mIsBanaerLoad = isBanaerLoad;
	}
	
	/**
	 * 得到admob的chartboot互动广告触发位置
	 * @return admob的chartboot互动广告触发位置
	 */
	protected static String getAdPosition() {
		return mAdPosition;
	}
	
	/**
	 * 设置admob的chartboot互动广告触发位置
	 * @param adPosition  admob的chartboot互动广告触发位置
	 */
	public static void setAdPosition(String adPosition) {
		mAdPosition = adPosition;
	}
	
	/**
	 * 得到admob的chartboot互动广告提示框出现的奖励金额
	 * @return admob的chartboot互动广告提示框出现的奖励金额
	 */
	protected static int getAdAwardNum() {
		return mAdAwardNum;
	}	
	
	/**
	 * 设置admob的chartboot互动广告提示框出现的奖励金额
	 * @param adAwardNum  admob的chartboot互动广告提示框出现的奖励金额
	 */
	public static void setAdAwardNum(int adAwardNum) {
		mAdAwardNum = adAwardNum;
	}	
	
	/**
	 * 得到admob的chartboot互动广告提示框出现的奖励单位
	 * @return admob的chartboot互动广告提示框出现的奖励单位
	 */
	protected static String getAdAwardUnit() {
		return mAdAwardUnit;
	}	
	
	/**
	 * 设置admob的chartboot互动广告提示框出现的奖励单位
	 * @param adAwardUnit  admob的chartboot互动广告提示框出现的奖励单位
	 */
	public static void setAdAwardUnit(String adAwardUnit) {
		// The unit is stored after Language.getAdAwardUnit, so cb_ClickDialog shows the converted
		// text, not the raw argument.
		mAdAwardUnit = Language.getAdAwardUnit(adAwardUnit);
	}	
	
	/**
	 * 设置广告成功加载时回调接口监听对象
	 * @param listener  设置广告成功加载时回调接口监听对象
	 */
	public static void setAdmobListener(AdmobListener listener){
		mAdmobListener=listener;
	}
	
	/**
	 * 设置广告关闭或失败时回调接口监听对象
	 * @param listener  设置广告关闭或失败时回调接口监听对象
	 */
	public static void setAdmobCloseListener(AdmobCloseListener listener){
		mAdmobCloseListener=listener;
	}
   
	/**
	 * 设置提示广告距离底部的距离
	 * @param bottom  提示广告距离底部的距离
	 * @param designW  提示广告对应的整个屏幕的宽度 
	 * @param designH  提示广告对应的整个屏幕的高度
	 */
	public static void setBananaADViewBottomOffset(int bottom, final int designW, final int designH) {
		// Moving the banner to the bottom clears any top offset, so a top and a bottom margin are
		// never both non-zero.
		bananaViewTop = 0;
		adViewGravity = Gravity.BOTTOM;
		float fScale=Tool.getScale(designW, designH);
		// If Tool.getScale returned 1.5, a bottom of 50 would become a 75 px margin; the int cast
		// truncates, so 33 would give 49.5 and then 49.
		bananaViewBottom=(int) (fScale*bottom);
		
		// When a banner is already placed, its margins are updated on the UI thread; the strip's
		// gravity is not, so moving between top and bottom needs a new strip.
		if (adViewLayout != null) {
			activity.runOnUiThread(
					new Runnable() {			
						@Override
						public void run() {	
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
							params.setMargins(0, bananaViewTop, 0, bananaViewBottom);								
							adViewLayout.setLayoutParams(params);
						}
					});
		}
		
		Tool.log_v("BananaADViewOffset", "bananaViewBottom:"+bananaViewBottom);
	}
	
	/**
	 * 设置提示广告距离顶部的距离
	 * @param top  提示广告距离顶部的距离
	 * @param designW  提示广告对应的整个屏幕的宽度 
	 * @param designH  提示广告对应的整个屏幕的高度
	 */
	public static void setBananaADViewTopOffset(int top, final int designW, final int designH) {
		bananaViewBottom = 0;
		// Mirror of the bottom setter: the bottom offset is cleared, gravity becomes TOP and the
		// top margin is scaled the same way.
		adViewGravity = Gravity.TOP;
		float fScale=Tool.getScale(designW, designH);
		bananaViewTop=(int) (fScale*top);
		
		if (adViewLayout != null) {
			activity.runOnUiThread(
					new Runnable() {			
						@Override
						public void run() {	
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
							params.setMargins(0, bananaViewTop, 0, bananaViewBottom);								
							adViewLayout.setLayoutParams(params);
						}
					});
		}
	}
	
	/**
	 * 加载提示广告
	 */
	public static void bannerLoad() {	
        // Only the AdMob and Facebook banners are reloaded here, and only when they already exist;
        // an inmobi banner type makes this a no-op.
        if (Constant.bannerType == BannerType.am) {
        	if (adView != null) {
				activity.runOnUiThread(
	    				new Runnable() {				
	    					  @Override
	    					  public void run() {
	    						// Create ad request.
    							  AdRequest adRequest = new AdRequest.Builder().build();
	    						  adView.loadAd(adRequest);
	    					  }
	    				});			

			}
        }
        else if (Constant.bannerType == BannerType.fb) {
        	boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookId);
        	if (isExist && adView_facebook != null) {
        		activity.runOnUiThread(
	    				new Runnable() {				
	    					  @Override
	    					  public void run() {
	    						  try {
	    							  adView_facebook.loadAd();
	    						  }
	    						  catch (Exception e) {	  }
	    					 }
	    		 });
        	}
        }
 	}
	
	/**
	 * 自定义提示广告初始化
	 */
	public static void bannerReset() {	
		// Builds the banner for the configured type without loading it; each bannerReset_* returns
		// early unless adViewLayout exists and no banner was built yet.
		activity.runOnUiThread(
			new Runnable() {
				@Override
				public void run() {		
					if (Constant.bannerType == BannerType.am) {
						bannerReset_admob(false);
			        }
			        else if (Constant.bannerType == BannerType.fb) {
			        	bannerReset_facebook(false);
			        }
			        else if (Constant.bannerType == BannerType.inmobi) {
			        	bannerReset_inmobi(false);
			        }
				}
		});	
	}
	
	private static void bannerReset_admob(boolean isLoad) {
		// The null check on adView makes repeated calls harmless; the banner goes into
		// adViewLayout, which the caller must have created first.
		if (adViewLayout != null && adView == null) {
			  adView = new AdView(activity);
			  adView.setAdUnitId(Constant.id_adMobId);
			  adView.setAdSize(AdSize.BANNER);
			  if (isLoad) {
				  // Create ad request.
				  AdRequest adRequest = new AdRequest.Builder().build();
				  adView.loadAd(adRequest);
			  }				
			  
			  // The banner listener only reports closes, through onBannerAdClose.
			  adView.setAdListener(new AdListener() {
				   @Override
				   public void onAdClosed() {
					   if(mAdmobListener!=null){
							mAdmobListener.onBannerAdClose();
					   }
				   } 
			   });
			  adViewLayout.addView(adView);
		}
	}
	
	private static void bannerReset_facebook(boolean isLoad) {
		
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookId);
		// Needs a fackbookId, a placed layout and no existing Facebook banner; loading is wrapped
		// so an SDK exception does not stop the view being added.
		if (isExist && adViewLayout != null && adView_facebook == null) {
    	  	adView_facebook = new com.facebook.ads.AdView(activity, Constant.id_facebookId, com.facebook.ads.AdSize.BANNER_320_50);
    	  	if (isLoad) {
    	  		try {
    	  			adView_facebook.loadAd();
    	  		}
    	  		catch (Exception e) {	  }
    	 	}
        	
    	  	adView_facebook.setAdListener(new com.facebook.ads.AdListener() {
     		  @Override
     		  public void onError(Ad ad, AdError error) {
     		  }

     		  @Override
     		  public void onAdLoaded(Ad ad) {
     		  }

     		  @Override
     		  public void onAdClicked(Ad ad) {
     		  }
     	  	 });
    	  	adViewLayout.addView(adView_facebook);
		}
	}
	
	private static void bannerReset_inmobi(boolean isLoad) {
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.inmobi);
		// Needs an inmobi id, a placed layout and no existing InMobi banner; only
		// onDismissBannerScreen reports to the listener.
		if (isExist && adViewLayout != null && adView_inmobi == null) {
    	  	adView_inmobi = new IMBanner(activity, Constant.id_inmobiId, 15);
    	  	if (isLoad) {
    	  		try {
    	  			adView_inmobi.loadBanner();
        	  	}
    	  		catch (Exception e) {	  }
    	 	}
        	
    	  	adView_inmobi.setIMBannerListener(new IMBannerListener() {

				@Override
				public void onShowBannerScreen(IMBanner banner) {
					Tool.log_v("inmobi_banner", "onShowBannerScreen");
				}

				@Override
				public void onLeaveApplication(IMBanner banner) {
					Tool.log_v("inmobi_banner", "onLeaveApplication");
				}

				@Override
				public void onDismissBannerScreen(IMBanner banner) {
					Tool.log_v("inmobi_banner", "onDismissBannerScreen");
					if(mAdmobListener!=null){
						mAdmobListener.onBannerAdClose();
				   }
				}

				@Override
				public void onBannerRequestSucceeded(IMBanner banner) {
					Tool.log_v("inmobi_banner", "onBannerRequestSucceeded");
				}

				@Override
				public void onBannerRequestFailed(IMBanner banner,
						IMErrorCode errorCode) {
					Tool.log_v("inmobi_banner", "onBannerRequestFailed");
				}

				@Override
				public void onBannerInteraction(IMBanner banner,
						Map<String, String> params) {
					Tool.log_v("inmobi_banner", "onBannerInteraction");
				}
     		  
     	  	 });
    	  	adViewLayout.addView(adView_inmobi);
		}
	}
	
	/**
	 * 显示adView广告条
	 */
	private static void showBananaADView() {		
		// Banner types other than am, fb and inmobi place nothing.
		if (Constant.bannerType == BannerType.am) {
        	showBananaADView_admob();
        }
        else if (Constant.bannerType == BannerType.fb) {
        	showBananaADView_facebook();
        }
        else if (Constant.bannerType == BannerType.inmobi) {
        	showBananaADView_inmobi();
        }
	}
	
	private static void showBananaADView_admob() {
		// The banner is placed once; a later call would add an empty wrapper and repoint
		// adViewLayout away from the banner.
		if (adView != null) {
			return;
		}
		// The strip fills the whole content area and its gravity puts the banner at the top or
		// bottom, with the offset margins on the inner adViewLayout.
		LinearLayout strip_layout = new LinearLayout(activity);
		strip_layout.setGravity(adViewGravity);
		adViewLayout = new LinearLayout(activity);
		bannerReset_admob(mIsBanaerLoad);
		adViewLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, bananaViewTop, 0, bananaViewBottom);								
		adViewLayout.setLayoutParams(params);
		strip_layout.addView(adViewLayout);
		// addContentView adds on top of the existing content, so the strip overlays the app layout
		// instead of resizing it.
		activity.addContentView(strip_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		isInitAdView = true;
		// Applies the visibility stored by isBananaADViewShow calls made before the banner
		// existed.
		if (isSetAdViewShow) {
			adView.setVisibility(View.VISIBLE);
		}
		else {
			adView.setVisibility(View.INVISIBLE);
		}
	}
	
	private static void showBananaADView_facebook() {
		
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookId);
		// Unlike the AdMob path, a missing fackbookId places no strip at all.
		if (isExist && adView_facebook == null) {
			LinearLayout strip_layout = new LinearLayout(activity);
			strip_layout.setGravity(adViewGravity);
			adViewLayout = new LinearLayout(activity);
			bannerReset_facebook(mIsBanaerLoad);
			adViewLayout.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, bananaViewTop, 0, bananaViewBottom);								
			adViewLayout.setLayoutParams(params);
			strip_layout.addView(adViewLayout);
			activity.addContentView(strip_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
			isInitAdView = true;
			if (isSetAdViewShow) {
				adView_facebook.setVisibility(View.VISIBLE);
			}
			else {
				adView_facebook.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private static void showBananaADView_inmobi() {
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.inmobi);
		if (isExist && adView_inmobi == null) {
			LinearLayout strip_layout = new LinearLayout(activity);
			strip_layout.setGravity(adViewGravity);
			adViewLayout = new LinearLayout(activity);
			bannerReset_inmobi(mIsBanaerLoad);
			adViewLayout.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(0, bananaViewTop, 0, bananaViewBottom);								
			adViewLayout.setLayoutParams(params);
			strip_layout.addView(adViewLayout);
			activity.addContentView(strip_layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			
			isInitAdView = true;
			if (isSetAdViewShow) {
				adView_inmobi.setVisibility(View.VISIBLE);
			}
			else {
				adView_inmobi.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	public static void showBananaADView(int gravity) {
		// The gravity is stored even when the request is stacked, so the later replay uses the
		// most recent gravity.
		adViewGravity = gravity;
		if (!isInitAd) {
			isAdStack[0] = true;
		}
		else {				
			// Runs on the calling thread with no runOnUiThread, so after initialization callers
			// must be on the UI thread for the view work.
			showBananaADView();
		}
	}
	
	/**
	 * 显示和隐藏提示广告
	 * @param isShow 提示广告是否显示
	 */
	public static void isBananaADViewShow(boolean isShow) {
		if (Constant.bannerType == BannerType.am) {
			isBananaADViewShow_admob(isShow);
        }
        else if (Constant.bannerType == BannerType.fb) {
        	isBananaADViewShow_facebook(isShow);
        }
        else if (Constant.bannerType == BannerType.inmobi) {
        	isBananaADViewShow_inmobi(isShow);
        }
	}
	
	private static void isBananaADViewShow_inmobi(boolean isShow) {
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.inmobi);
		if (isExist) {
			// Without an inmobi id the wish is not even stored, so a banner placed later keeps the
			// previous visibility.
			isSetAdViewShow = isShow; 
			if (isInitAdView) {
				activity.runOnUiThread(
						new Runnable() {
							
							@Override
							public void run() {	
								if (isSetAdViewShow) {
									adView_inmobi.setVisibility(View.VISIBLE);
								}
								else {
									adView_inmobi.setVisibility(View.INVISIBLE);
								}
							}
		
						});		
			}
		}
	}
	
	private static void isBananaADViewShow_facebook(boolean isShow) {
		
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookId);
		if (isExist) {
			isSetAdViewShow = isShow; 
			if (isInitAdView) {
				activity.runOnUiThread(
						new Runnable() {
							
							@Override
							public void run() {	
								if (isSetAdViewShow) {
									adView_facebook.setVisibility(View.VISIBLE);
								}
								else {
									adView_facebook.setVisibility(View.INVISIBLE);
								}
							}
		
						});		
			}
		}
	}
	
	private static void isBananaADViewShow_admob(boolean isShow) {
		// No id check here: the wish is always stored, and applied right away once the banner is
		// placed.
		isSetAdViewShow = isShow; 
		if (isInitAdView) {
			activity.runOnUiThread(
					new Runnable() {
						
						@Override
						public void run() {	
							if (isSetAdViewShow) {
								adView.setVisibility(View.VISIBLE);
							}
							else {
								adView.setVisibility(View.INVISIBLE);
							}
						}
	
					});		
		}
	}
	
	private static void playVunglePub() {
		
	}
	
	public static void showMobileCore(final String position, final boolean isFill) {
		// Shows only when a mobilecore id exists and MobileCore has an interstitial ready; a
		// successful show is not reported to mAdmobCloseListener.
		if (BananaIDCenter.getIsExistForAdIdType(AdIdType.mobilecore) && MobileCore.isInterstitialReady()) {
			if (isFirstShowMobileCore) {
				isFirstShowMobileCore = false;
				MobileCore.showInterstitial(activity, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START, null);
			}
			else {
				// nextInt(3) yields 0, 1 or 2, so the LOSE trigger is used one time in three and
				// the WIN trigger two times in three.
				int num = random.nextInt(3);
				if (num == 0) {
					MobileCore.showInterstitial(activity, MobileCore.AD_UNIT_SHOW_TRIGGER.GAME_LEVEL_END_LOSE, null);
				}
				else {
					MobileCore.showInterstitial(activity, MobileCore.AD_UNIT_SHOW_TRIGGER.GAME_LEVEL_END_WIN, null);
				}
			}
			
			
		}
		else {			
			// Only one reason is logged, with readiness checked first; the failure is reported
			// with isFill passed through unchanged.
			if (!MobileCore.isInterstitialReady()) {
				Tool.log_v("mobileCore", "MobileCore没有缓存广告");
			}
			else if (!BananaIDCenter.getIsExistForAdIdType(AdIdType.mobilecore)) {
				Tool.log_v("mobileCore", "MobileCore没有id初始化");
			}
			
			if(mAdmobCloseListener != null){
				
				mAdmobCloseListener.interstitialAdFail("mobileCore",position,isFill);
			}
		}
	}
	
	/**
	 * Used by onDestroy; unlike the public overload, it does not check
	 * MobileCore.isInterstitialReady.
	 */
	private static void showMobileCore(AD_UNIT_SHOW_TRIGGER type) {
		
		if (BananaIDCenter.getIsExistForAdIdType(AdIdType.mobilecore)) {
			Tool.log_v("mobileCore", "showMobileCore");
			MobileCore.showInterstitial(activity, type, null);
		}
	}
	
	public static void showInmobi(final String position, final boolean isFill) {
		// The id check happens on the calling thread, so a missing id reports failure
		// synchronously, while the show attempt is posted to the UI thread.
		if (!BananaIDCenter.getIsExistForAdIdType(AdIdType.inmobi)) {
			if(mAdmobCloseListener != null){
				mAdmobCloseListener.interstitialAdFail("inmobi",position,isFill);
			}
			return;
		}
		
		activity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {		
						Tool.log_v("inmobi", "showInmobi");
						// The flag turns true in onInterstitialLoaded and false on dismissal, so a
						// loaded ad can be shown once per load.
						if (BananaIDCenter.getIsRequestSucceed(AdIdType.inmobi)) {
							interstitial_inmobi.show();
							if(mAdmobCloseListener != null){
								mAdmobCloseListener.interstitialAdShow(position);
							}
						}
						else {
							// A failed attempt starts a new request, so a later call can succeed
							// once onInterstitialLoaded arrives.
							interstitial_inmobi.loadInterstitial();
							if(mAdmobCloseListener != null){
								mAdmobCloseListener.interstitialAdFail("inmobi", position, isFill);
							}
						}
					}
		});	
	}
	
	/**
	 * 按调用次数间隔，延迟显示默认的admob全屏广告
	 * @param interval 间隔次数，0按1处理
	 * @param delaySeconds 延迟的秒数
	 */
	private static void showAdmobForInterval(int interval, final float delaySeconds) {
		// An interval of 0 is raised to 1, which also avoids a division by zero in the modulo;
		// with 1 every call shows.
		if(interval == 0){
			interval = 1;
		}
		
		showChartBoostNum++;
		// showChartBoostNum starts at -1, so the first call brings it to 0 and shows an ad. With
		// interval=3 the ad shows on calls 1, 4, 7 and so on.
		if ((showChartBoostNum >= 0) && (showChartBoostNum % interval == 0)) {
			// Before initialization the request is stacked under index 1, and showStackAd replays
			// it later through showAdmob.
			if (!isInitAd) {
				isAdStack[1] = true;
			}
			else {
				Tool.log_v("tao", "全屏1");
				
				// The delay runs on a separate thread so the caller is not blocked;
				// displayInterstitial then posts the show back to the UI thread.
				new Thread(new Runnable(){
		    		public void run(){
		    			try {
		    				// delaySeconds of 1.5, for example, becomes a 1500 ms sleep.
		    				Thread.sleep((long)(delaySeconds*1000));
						} catch (Exception e) {
							e.printStackTrace();
						}
		    			
		    			Tool.log_v("tao", "播放admob");
		    			
		    			BananaCommonCenter.displayInterstitial();
		    		}
		    	}).start();
				
			}	
		}
	}
	
	public static void showFacebook(final String position, final boolean isFill) {	
		// A missing fackbookKey reports failure synchronously; interstitial_facebook is created in
		// initAd only when this key exists.
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.fackbookKey);
		if (!isExist) {
			if(mAdmobCloseListener != null){
				mAdmobCloseListener.interstitialAdFail("facebook", position, isFill);
			}
			return;
		}
		
		activity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {		
						// Show the ad when it's done loading.
				    	if (interstitial_facebook.isAdLoaded()) {
				    		Tool.log_v("showFacebook", "显示facebook");
				    	    interstitial_facebook.show();
				    	    
				    	    if(mAdmobCloseListener != null){
								mAdmobCloseListener.interstitialAdShow(position);
							}
				    	}
				    	else {
				    		Tool.log_v("showFacebook", "没有facebook，请求facebook");
				    		//没有就请求，但是不显示
				    		try {
	    						  interstitial_facebook.loadAd();
	    					}
	    					catch (Exception e) {	  }
				    		if(mAdmobCloseListener != null){
			    				mAdmobCloseListener.interstitialAdFail("facebook", position, isFill);
			    			}
				    	}
					}
		});	
	}
	
	
	/**
	 * 显示admob广告
	 * @param position 请求的广告位置
	 */
	public static void showAdmob(final String position, final boolean isFill) {
		// Before initialization the request is stacked with its position, and the same call is
		// made again by showStackAd with isFill false.
		if (!isInitAd) {
			isAdStack[1] = true;
			mAdStackPosition = position;
		}
		else {
		
			Log.v("tao", "ad.isLoaded()");
			activity.runOnUiThread(
					new Runnable() {
						@Override
						public void run() {		
				    		// Positions without their own ad use the default interstitial.
				    		InterstitialAd ad = InterstitialAdMap.get(position);
				    		if (ad == null) {
				    			ad = interstitial;
				    		}
				    		if (ad.isLoaded()) {
				    			ad.show();
				    			
				    			// When BananaIDCenter.isSpecialInterstitial returns true, the
				    			// entry animation follows Constant.specialInterstitialType: 7
				    			// gives in5, 3 gives in3, and 0 or 1 give in1; otherwise the
				    			// platform fade is used.
				    			boolean isSpecial = BananaIDCenter.isSpecialInterstitial();
				    			if (isSpecial) {
				    				int inType = R.anim.in1;				    				
				    				if (Constant.specialInterstitialType >= 5) {
				    					inType = R.anim.in5;
				    					Tool.log_v("tao", "showAdmob_Special_5");
				    				}
				    				else if (Constant.specialInterstitialType >= 4) {
				    					inType = R.anim.in4;
				    					Tool.log_v("tao", "showAdmob_Special_4");
				    				}
				    				else if (Constant.specialInterstitialType >= 3) {
				    					inType = R.anim.in3;
				    					Tool.log_v("tao", "showAdmob_Special_3");
				    				}
				    				else if (Constant.specialInterstitialType >= 2) {
				    					inType = R.anim.in2;
				    					Tool.log_v("tao", "showAdmob_Special_2");
				    				}
				    				else {
				    					inType = R.anim.in1;
				    					Tool.log_v("tao", "showAdmob_Special_1");
				    				}
				    				
				    				activity.overridePendingTransition(inType, R.anim.out);
				    			}
				    			else {
				    				Tool.log_v("tao", "showAdmob_Sormal");
				    				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				    			}
				    		    
				    			if(mAdmobCloseListener != null){
									mAdmobCloseListener.interstitialAdShow(position);
								}
				    		}
				    		else {
				    			// The failed show requests the same position with a one-minute
				    			// gap, so repeated failures within one minute send at most one
				    			// request.
				    			interstitialRequest(position, 1);
				    			if(mAdmobCloseListener != null){
				    				mAdmobCloseListener.interstitialAdFail("admob", position, isFill);
				    			}
				    		}
						}
			});	
		}

	}
	
	/**
	 * 显示ChartBoot广告
	 * @param adPosition 广告插页触发的位置
	 * @return 如果失败的话，说明该SDK不可用
	 */
	public static boolean showChartBoost(final String adPosition, final int adAwardNum, final String adAwardUnit) {
		// Returns false at once without a chartBoost id, before any award field is changed.
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.chartBoost);
		if (!isExist) {
			return false;
		}
		
		// The award fields are stored before the dialog is posted, because cb_ClickDialog reads
		// them when its runnable runs.
		setAdAwardNum(adAwardNum);
		setAdAwardUnit(adAwardUnit);
		setAdPosition(adPosition);
		
		// The "Leaderboard" location is always used; when it is cached the dialog offers the ad,
		// otherwise a cache request starts and the dialog shows the no-has suffix.
		if (Chartboost.hasInterstitial("Leaderboard")) {
			cb_ClickDialog(true);
			return true;
		} 
		else {
			Chartboost.cacheInterstitial("Leaderboard");
			cb_ClickDialog(false);
			return false;
		}
	}
	
	/**
	 * 显示ChartBoot广告
	 * @param position 广告插页触发的位置
	 * @return 如果失败的话，说明该SDK不可用
	 */
	public static boolean showChartBoost(final String position, final boolean isFill) {
		
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.chartBoost);
		if (!isExist) {
			if(mAdmobCloseListener != null){
				mAdmobCloseListener.interstitialAdFail("chartboost", position, isFill);
			}
			return false;
		}
		
		// -1 marks an ad shown without an award dialog.
		setAdAwardNum(-1);
		
		// Shows straight away with no dialog, reporting shown or failed to mAdmobCloseListener; a
		// failure also starts caching so a later call can show.
		if (Chartboost.hasInterstitial("Leaderboard")) {
			Chartboost.showInterstitial("Leaderboard");
			
			if(mAdmobCloseListener != null){
				mAdmobCloseListener.interstitialAdShow(position);
			}


			return true;
		} 
		else {
			Chartboost.cacheInterstitial("Leaderboard");
			if(mAdmobCloseListener != null){
				mAdmobCloseListener.interstitialAdFail("chartboost", position, isFill);
			}

			return false;
		}
		
	}
	
	/**
	 * admob的图形互动广告请求
	 * @param position 广告的请求位置
	 * @param minute 两次请求之间至少间隔的分钟数
	 */
	@SuppressWarnings("deprecation")
	static void interstitialRequest(String position, int minute) {
		Tool.log_v("BananaCommonCenter", "admob请求位置:"+position);
		//是否有间隔时间
		Date d = new Date();
		// Minutes since the epoch, from integer division of the milliseconds by 60000.
		long curTime = d.getTime()/(1000*60);
		
		//距上次请求未到间隔分钟数，就不再请求
		if(curTime - mLastMinute < minute && curTime >= mLastMinute){
			Tool.log_v("BananaCommonCenter", "时间未到");
			return;
		}
		else{
			// The mark moves only when a request is actually sent, so skipped calls do not push
			// the window forward.
			mLastMinute = curTime;
		}
		
		AdRequest adRequest = new AdRequest.Builder().build();
		// Positions without their own ad load the default interstitial instead.
		InterstitialAd ad = InterstitialAdMap.get(position);
		if (ad == null) {
			Tool.log_v("BananaCommonCenter", "admob使用默认:"+position);
			interstitial.loadAd(adRequest);
		}
		else {
			ad.loadAd(adRequest);
			Tool.log_v("BananaCommonCenter", "admob请求位置完成:"+position);
		}
		
	}
	
	/**
	 * 显示默认的admob全屏广告，未加载时重新请求
	 */
	private static void displayInterstitial() {
		activity.runOnUiThread(
			new Runnable() {
				@Override
				public void run() {
					// Uses only the default interstitial; when it is not loaded, a request with a
					// one-minute gap is sent and nothing is reported to the listeners.
					if (interstitial.isLoaded()) {
						Tool.log_v("tao", "全屏2");
				        interstitial.show();
				        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				    }
				    else {
				    	interstitialRequest("0", 1);
				    }
				}
			});	
	}
	
	/**
     * 创建chartboot广告之前的提示框对话框
     */
    static AlertDialog dialog = null;
	private static void cb_ClickDialog(final boolean isHas) {
		activity.runOnUiThread(
			new Runnable() {
				@Override
				public void run() {	
					// With an award of 50, the message is the prefix, 50 and the unit, plus
					// cbNoHasSuffix when no ad is cached.
					String message = "";
					if (isHas) {
						message = Language.cbHasPrefix + " " + getAdAwardNum() +  " " + getAdAwardUnit();
					}
					else {
						message = Language.cbHasPrefix + " " + getAdAwardNum() +  " " + getAdAwardUnit() + Language.cbNoHasSuffix;
					}
			        if(dialog == null || !dialog.isShowing()){
			        	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				        builder.setMessage(message);
				        builder.setTitle(Language.prompt);
				        builder.setPositiveButton(Language.confirm, new DialogInterface.OnClickListener() {
				            @Override
				            public void onClick(DialogInterface dialog, int which) {
				                dialog.dismiss();
				                // Only when an ad was cached does confirming report the stored
				                // position and show it; otherwise confirming just dismisses.
				                if(isHas){
				                	if(mAdmobListener != null){
				                		mAdmobListener.clickChartboostButton(getAdPosition());
				                	}
				                	
					                Chartboost.showInterstitial("Leaderboard");
				                }
				            }
				        });
				        dialog = builder.create();
				        dialog.show();
			        }
				}
			});	
    }
    
    /**
     * 显示获得奖励的提示对话框
     */
	protected static void cb_AwardDialog(final String message) {
		activity.runOnUiThread(
			new Runnable() {
				@Override
				public void run() {		
			        // A new dialog is built on each call and not kept in the dialog field, so
			        // award dialogs can stack.
			        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			        builder.setMessage(message);
			        builder.setTitle(Language.prompt);
			        builder.setPositiveButton(Language.confirm, new DialogInterface.OnClickListener() {
			            @Override
			            public void onClick(DialogInterface dialog, int which) {
			                dialog.dismiss();
			            }
			        });
			        builder.create().show();
				}
			});	
    }
	
	/**
	 * 获得视频按钮
	 */
	public static View BananaVideoIconView() {
		// May be null.
		return video_button;
	}
	
	/**
	 * 设置视频按钮是否显示
	 * @param isShow 视频按钮是否显示
	 */
	public static void setIsVideoButton(final boolean isShow) {
		activity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						// The wish is stored first and applied only once isInitVideo is true and
						// the button exists; otherwise it waits to be read later.
						isSetVideoShow = isShow;
						if (isInitVideo && video_button != null) {
							if (isSetVideoShow) {
								Tool.log_v("tao", "video_button显示");
								video_button.setVisibility(View.VISIBLE);
							}
							else {
								Tool.log_v("tao", "video_button隐藏");
								video_button.setVisibility(View.INVISIBLE);
							}
						}
					}
				}
		);
	}
    
	/**
	 * 播放AdColony视频广告，当前始终不显示
	 * @param position 广告位置索引名字
	 * @return 视频广告是否显示
	 */
	public static boolean playColonyVideoAd(String position) {
		boolean isExist = BananaIDCenter.getIsExistForAdIdType(AdIdType.adColony);
		if (!isExist) {
			return false;
		}
		
		
		// Both paths return false, so callers see the same result whether or not an adColony id
		// exists.
		return false;
	}
}
