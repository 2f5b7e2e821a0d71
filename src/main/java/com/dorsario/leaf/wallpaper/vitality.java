/*
 * Loads and shows interstitial ads from one of three networks (AdMob, Facebook Audience Network or
 * Unity Ads). The network is chosen by comparing the lowercased name given to returned with three
 * network names that hike reads from the SharedPreferences file named by diary. greater requests
 * an ad and shows it as soon as it loads, while releasing preloads an ad that critics can report
 * as ready and unpaid later shows through concept. Both show paths count daily shows in that file,
 * and the click, leave-app and Unity finish callbacks count daily engagements there. All state is
 * static and shared, so returned and hike must run before a load, and a load must run before
 * critics, unpaid or concept.
 */
package com.dorsario.leaf.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;


public class vitality {

    /**
     * Counts calls to greater and releasing since hike last reset it; critics reports no ad while
     * it is 0.
     */
    private static int loadCount = 0;
    /**
     * Activity passed to the most recent greater or releasing call; critics and unpaid compare its
     * local class name with the caller's, and garry and concept start or show over it.
     */
    private static Activity currentActivity = null;
    /**
     * Set only by unpaid; its startActivityForResult delivers the delay activity's result to the
     * activity that asked for the show.
     */
    private static Activity lastActivity = null;

    /**
     * Parsed from preferences in hike; used when starting the delay activity and matched again in
     * unity, so a result carrying another code never triggers a show.
     */
    private static int requestCode = 0;
    /**
     * Assigned only in unpaid, so toasts in critics and concept use the context of the last unpaid
     * caller.
     */
    private static Context applicationContext;
    /**
     * Assigned only in hike, like dateDash; the date-keyed methods pass both to String.replace, so
     * hike must have run before them.
     */
    private static String emptyString;
    /**
     * This string and the others down to indy are only key names into the diary preference file;
     * the values they stand for are whatever that file stores.
     */
    private static String hybrid = "hybrid";
    private static String stoke = "stoke";
    private static String beauty = "beauty";
    private static String geometric = "geometric";
    private static String acdbline = "acdbline";
    private static String formatting = "formatting";
    private static String forced = "forced";
    private static String mayanka = "mayanka";
    private static String indy = "indy";

    /**
     * Intent extra name under which unpaid and garry pass the delay to the activity they start.
     */
    static String delayKey = "skiing";

    private static String clara = "clara";

    /**
     * Serves twice: as a preference key whose stored string is read, and as the intent extra name
     * under which that string is forwarded.
     */
    static String noticeKey = "ramana";

    /**
     * Log tag for every android.util.Log.e call here.
     */
    private static String tagger = "seventy";

    /**
     * Preference key written with a status string just before an ad is shown, by concept and by
     * garry's delay branch.
     */
    private static String proclaimed = "proclaimed";

    /**
     * The string stored under this key is a second suffix, so each counted show or engagement
     * increments two dated counters: one for the caller's label and one for this stored string.
     */
    private static String honourable = "honourable";

    /**
     * Boolean preference; when true, errors are also shown as toasts, and the same flag is passed
     * to UnityAds.initialize as its test-mode argument.
     */
    private static String pmid = "pmid";

    /**
     * Name of the SharedPreferences file that every method in this class opens.
     */
    private static String diary = "therapies";

    /**
     * Prefixes of the dated counters; each key is prefix + "yyyymmdd" + label.
     */
    private static String showCountPrefix = "goodbye";
    private static String engagementCountPrefix = "memorandum";
    private static String capCountPrefix = "cimel";

    /**
     * Prefix of dilemma's call counter, which has no date in its key and so keeps growing across
     * days.
     */
    private static String callCountPrefix = "honda";

    /**
     * Set to "-" in hike and stripped from java.sql.Date.toString() to build the "yyyymmdd" part
     * of counter keys.
     */
    private static String dateDash;

    /**
     * facebookInterstitial and closes hold the ad preloaded by releasing; the two Greater fields
     * hold the ad requested by greater; concept picks between them with immediate.
     */
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitialGreater;
    public static InterstitialAd closes;
    private static InterstitialAd adMobInterstitialGreater;

    /**
     * Rebuilt on every AdMob load and shared by both load paths.
     */
    private static AdRequest adRequest;

    /**
     * Null until returned runs; every equals call on it then throws, which the surrounding catch
     * blocks report.
     */
    private static String network;
    /**
     * Loaded once in hike; they are compared case-sensitively with the lowercased network, so a
     * stored name with capitals never matches.
     */
    private static String facebookNetwork;
    private static String adMobNetwork;
    private static String unityNetwork;

    /**
     * Label of the last greater caller (rathik) and of the last releasing caller (twinks); the
     * engagement callbacks read them when they fire, so a later load changes which label gets the
     * count.
     */
    public static String rathik;
    public static String twinks;
    public static String vending;
    /**
     * Holds the label of whichever load ran last.
     */
    public static String debug;
    /**
     * Unity game id and placement split from the unit string: guitarist and damned for greater,
     * dismissal and fileplanet for releasing.
     */
    public static String guitarist = "";
    public static String dismissal = "";
    public static String damned = "";
    public static String fileplanet = "";


    /**
     * String read from preferences in hike and appended to logged error messages.
     */
    private static String errorTag;
    /**
     * Fallback string when no request code is stored under formatting.
     */
    private static String defaultRequestCode;

    /**
     * Activity of the last load call; used for toasts and, in garry, as the intent's context.
     */
    private static Context toastContext;
    /**
     * Reassigned by nearly every method, so listener callbacks read whichever file handle the most
     * recent call left here.
     */
    private static SharedPreferences prefs;
    /**
     * Selects the ad that concept shows: garry sets it true for greater's ad, and unpaid sets it
     * false for releasing's ad.
     */
    private static boolean immediate;

    /**
     * Must run before any load, critics or concept, and again whenever the chosen network changes.
     */
    public static void returned(String netBase) {
        network = netBase.toLowerCase();
    }

    /**
     * Reads configuration only while facebookNetwork is null; getString with a non-null default
     * never returns null, so only the first call in a process loads anything, and loadCount is not
     * reset afterwards.
     */
    public static void hike(Activity activity) {

        if (facebookNetwork==null) {


            prefs = activity.getSharedPreferences(diary, 0);

            vitality.loadCount = 0;

            emptyString = "";

            errorTag = prefs.getString(hybrid, emptyString);
            defaultRequestCode = prefs.getString(stoke, emptyString);

            facebookNetwork = prefs.getString(beauty, emptyString);
            adMobNetwork = prefs.getString(geometric, emptyString);
            unityNetwork = prefs.getString(acdbline, emptyString);

            // If neither formatting nor stoke holds a decimal integer, parseInt throws
            // NumberFormatException out of hike, since nothing here catches it.
            vitality.requestCode = Integer.parseInt(prefs.getString(formatting, defaultRequestCode));

            vitality.dateDash = "-";

        }


    }


    /**
     * Returns today's count under showCountPrefix, which unpaid and garry increment. The key is the
     * prefix, then the date as "yyyymmdd" (java.sql.Date gives "yyyy-mm-dd" and the dashes are
     * stripped), then contextBase. A new day starts again from 0 because the key changes.
     */
    public static long avec(Activity activity, String contextBase) {

        String date = new java.sql.Date(System.currentTimeMillis()).toString();

        String key = showCountPrefix + date.replace(dateDash, emptyString) + contextBase;

        // Replaces the shared prefs handle as a side effect, like most methods here.
        prefs = activity.getSharedPreferences(diary, 0);

        return prefs.getLong(key, 0);
    }

    /**
     * Same key shape as avec, but under engagementCountPrefix, the counter the ad-click,
     * leave-app and Unity finish callbacks increment.
     */
    public static long obsession(Activity activity, String contextBase) {
        String date = new java.sql.Date(System.currentTimeMillis()).toString();

        String key = engagementCountPrefix + date.replace(dateDash, emptyString) + contextBase;

        prefs = activity.getSharedPreferences(diary, 0);

        return prefs.getLong(key, 0);
    }

    /**
     * Increments the persistent call counter for spInfo, then decides whether this call should
     * show an ad. With skipCalls = 2 and interval = 3, calls 3, 6, 9 and so on return
     * true, as long as the stored value under capCountPrefix + spInfo stays below cap.
     * An interval of 0 throws ArithmeticException, and a null Long argument throws on
     * unboxing. Nothing here catches either.
     */
    public static Boolean dilemma(Activity activity, String spInfo, Long skipCalls, Long interval, Long cap) {

        Boolean show = false;
        SharedPreferences preferences;

        preferences = activity.getSharedPreferences(diary,0);

        SharedPreferences.Editor editor = preferences.edit();

        // update count

        String key = callCountPrefix + spInfo;
        // The incremented value is used below at once; apply writes to the in-memory map straight
        // away, so a quick second call reads the new count.
        Long val = preferences.getLong(key, 0) + 1;

        editor.putLong(key, val);

        editor.apply();

        prefs = activity.getSharedPreferences(diary, 0);
        // This class only reads keys under capCountPrefix; with none stored the value is 0, so any
        // positive cap lets shows through.
        Long display_against_date = prefs.getLong(capCountPrefix + spInfo, 0);

        // past the first skipCalls calls, every interval-th call, while below cap
        if (val > skipCalls && (val - skipCalls - 1) % interval == 0
                && display_against_date < cap) {
            show = true;
        }

        return show;
    }

    /**
     * Requests an ad and shows it on load. On AdMob, onAdLoaded goes through garry, so the show is
     * counted and can wait behind the delay activity; on Facebook and Unity the ad is shown
     * directly in the ready callback, without counting and ignoring delay.
     */
    public static void greater(String unit, Activity currentActivity, Long delay, String AdFrom) {

        // Opened before the try so that the catch block can still read pmid.
        prefs = currentActivity.getSharedPreferences(diary, 0);

        try {

            vitality.currentActivity = currentActivity;

            vitality.toastContext = currentActivity;

            vitality.rathik = AdFrom;

            vitality.debug = AdFrom;

            vitality.loadCount++;

            // If returned was never called, network is null and this throws into the catch below,
            // which only logs and toasts.
            if (network.equals(adMobNetwork)) {

                adMobInterstitialGreater = new InterstitialAd(currentActivity);

                adMobInterstitialGreater.setAdUnitId(unit);

                adRequest = new AdRequest.Builder()
                        .build();

                adMobInterstitialGreater.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                        if (adMobInterstitialGreater != null) {


                            // Uses the static currentActivity as it is when the ad loads, which a
                            // later greater or releasing call may have replaced.
                            garry(vitality.currentActivity, delay, AdFrom);
                        }
                    }

                    public void onAdFailedToLoad(int e) {

                        // The int is the AdMob error code, printed with errorTag appended.
                        System.out.println(e + errorTag);
                        if (prefs.getBoolean(pmid, false)) {
                            Toast.makeText(toastContext, e + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        // Counts the engagement twice in one apply: under today's key for rathik
                        // and under today's key for the string stored at honourable.
                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new java.sql.Date(System.currentTimeMillis());

                        String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + rathik;

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();

                        // Reopens the file through whichever activity is current when the callback
                        // fires.
                        prefs = vitality.currentActivity.getSharedPreferences(diary, 0);


                    }

                    @Override
                    public void onAdOpened() {

                    }

                });


                adMobInterstitialGreater.loadAd(adRequest);


            } else if (network.equals(facebookNetwork)) {
                facebookInterstitialGreater = new com.facebook.ads.InterstitialAd(currentActivity, unit);
                facebookInterstitialGreater.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean(pmid, false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (facebookInterstitialGreater != null) {

                            // Shown straight from the callback, so neither the show counters nor
                            // the delay apply on this path.
                            facebookInterstitialGreater.show();

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {


                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new java.sql.Date(System.currentTimeMillis());

                        String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + rathik;

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();

                        prefs = vitality.currentActivity.getSharedPreferences(diary, 0);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }
                });
                facebookInterstitialGreater.loadAd();

            } else if (network.equals(unityNetwork)) {
                // unit carries "gameId#placementId"; for example "1234#video" gives guitarist
                // "1234" and damned "video", while a unit with no '#' splits into one part and
                // falls to the else branch, which only toasts.
                String[] params = unit.split("#");

                guitarist = "";

                damned = "";

                if (params.length == 2) {

                    guitarist = params[0];
                    damned = params[1];
                    UnityAds.initialize(currentActivity, guitarist, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String zoneId) {
                            // Ready events for other placements are ignored, so only greater's
                            // placement is shown.
                            if (zoneId.equals(damned)) {

                                UnityAds.show(vitality.currentActivity, damned);

                            }

                        }

                        @Override
                        public void onUnityAdsStart(String zoneId) {

                        }

                        @Override
                        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {

                            // Completed and errored views both increment the engagement counters;
                            // only skipped views leave them unchanged.
                            if (result == UnityAds.FinishState.COMPLETED) {

                                SharedPreferences.Editor editor = prefs.edit();

                                Date date = new java.sql.Date(System.currentTimeMillis());

                                String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + rathik;

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                editor.apply();

                                prefs = vitality.currentActivity.getSharedPreferences(diary, 0);

                            } else if (result == UnityAds.FinishState.SKIPPED) {
                                // skipped views are not counted
                            } else if (result == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor editor = prefs.edit();

                                Date date = new java.sql.Date(System.currentTimeMillis());

                                String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + rathik;

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                editor.apply();

                                prefs = vitality.currentActivity.getSharedPreferences(diary, 0);

                            }

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                            System.out.println(message);
                            if (prefs.getBoolean(pmid, false)) {
                                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                            }

                        }
                    }, prefs.getBoolean(pmid, false));

                    // After this load, onUnityAdsReady shows the placement as soon as Unity
                    // reports it ready.
                    UnityAds.load(damned);

                } else {

                    if (prefs.getBoolean(pmid, false)) {
                        // Toasts the message stored under forced when the unit string has the
                        // wrong shape.
                        Toast.makeText(toastContext, prefs.getString(forced, emptyString), Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {

            // Any failure in the load, including a null network, ends here and is only printed
            // and, with pmid set, toasted.
            System.out.println(e.getMessage());
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();

            }
        }

    }

    /**
     * Preloads an ad without showing it; onAdLoaded and onUnityAdsReady do nothing here, critics
     * reports readiness and unpaid later shows it through concept. Engagement is counted under
     * twinks, the label given here.
     */
    public static void releasing(String unit, Activity currentActivity, String ReleaseFrom) {

        prefs = currentActivity.getSharedPreferences(diary, 0);

        try {

            vitality.currentActivity = currentActivity;

            vitality.toastContext = currentActivity;

            vitality.twinks = ReleaseFrom;

            vitality.debug = ReleaseFrom;

            vitality.loadCount++;

            if (network.equals(adMobNetwork)) {

                // Stored in the public field closes; critics checks isLoaded on it and concept
                // shows it when immediate is false.
                closes = new InterstitialAd(currentActivity);

                closes.setAdUnitId(unit);

                adRequest = new AdRequest.Builder()
                        .build();

                closes.setAdListener(new AdListener() {
                    public void onAdLoaded() {

                    }

                    public void onAdFailedToLoad(int e) {
                        // Logs the AdMob error code with errorTag; the Facebook and catch paths
                        // below log the same way.
                        android.util.Log.e(tagger, e + errorTag);
                        if (prefs.getBoolean(pmid, false)) {
                            Toast.makeText(toastContext, e + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {

                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new java.sql.Date(System.currentTimeMillis());

                        // Engagement from this ad goes under twinks and under the string stored at
                        // honourable, both in a single apply.
                        String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + twinks;

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();

                        prefs = vitality.currentActivity.getSharedPreferences(diary, 0);


                    }

                    @Override
                    public void onAdOpened() {

                    }

                });

                closes.loadAd(adRequest);


            } else if (network.equals(facebookNetwork)) {

                facebookInterstitial = new com.facebook.ads.InterstitialAd(currentActivity, unit);
                facebookInterstitial.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        android.util.Log.e(tagger, adError.getErrorMessage() + errorTag);
                        if (prefs.getBoolean(pmid, false)) {
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }


                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        SharedPreferences.Editor editor = prefs.edit();

                        Date date = new java.sql.Date(System.currentTimeMillis());

                        String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + twinks;

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                        editor.putLong(key, prefs.getLong(key, 0) + 1);

                        editor.apply();

                        prefs = vitality.currentActivity.getSharedPreferences(diary, 0);

                    }

                });

                facebookInterstitial.loadAd();

            } else if (network.equals(unityNetwork)) {

                // Same "gameId#placementId" format as in greater; a unit with any other part count
                // is skipped with no message.
                String[] params = unit.split("#");

                dismissal = "";

                fileplanet = "";

                if (params.length == 2) {

                    dismissal = params[0];
                    fileplanet = params[1];

                    UnityAds.initialize(currentActivity, dismissal, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String zoneId) {
                        }

                        @Override
                        public void onUnityAdsStart(String zoneId) {
                        }


                        @Override
                        public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result) {

                            // As in greater, completed and errored views count and skipped ones do
                            // not.
                            if (result == UnityAds.FinishState.COMPLETED) {

                                SharedPreferences.Editor editor = prefs.edit();

                                Date date = new java.sql.Date(System.currentTimeMillis());

                                String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + twinks;

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                editor.apply();

                                prefs = vitality.currentActivity.getSharedPreferences(diary, 0);

                            } else if (result == UnityAds.FinishState.SKIPPED) {
                                // skipped views are not counted
                            } else if (result == UnityAds.FinishState.ERROR) {

                                SharedPreferences.Editor editor = prefs.edit();

                                Date date = new java.sql.Date(System.currentTimeMillis());

                                String key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + twinks;

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                key = engagementCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

                                editor.putLong(key, prefs.getLong(key, 0) + 1);

                                editor.apply();

                                prefs = vitality.currentActivity.getSharedPreferences(diary, 0);

                            }

                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {

                            System.out.println(message);
                            if (prefs.getBoolean(pmid, false)) {
                                Toast.makeText(toastContext, message, Toast.LENGTH_LONG).show();
                            }

                        }
                    }, prefs.getBoolean(pmid, false));

                    // critics later asks UnityAds.isReady for this same placement.
                    UnityAds.load(fileplanet);
                }


            } else {
                // Reached when network matches none of the three names; the message shown is the
                // string stored under forced.
                if (prefs.getBoolean(pmid, false)) {
                    Toast.makeText(toastContext, toastContext.getSharedPreferences(diary, 0).getString(forced, emptyString), Toast.LENGTH_LONG).show();

                }
            }

        } catch (
                Exception e) {
            System.out.println(e.getMessage());
            android.util.Log.e(tagger, e.getMessage() + errorTag);
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when releasing's ad is ready and the caller has the same local class name
     * as the activity that requested it. Ads requested by greater are never checked here, so after
     * only greater calls the AdMob and Facebook branches find null and return false.
     */
    public static boolean critics(Activity calling_activity) {

        // Checked before prefs is touched, so calling before any load returns false without side
        // effects.
        if (currentActivity == null) {
            return false;
        } else {
            if (calling_activity == null) {
                return false;
            }

            prefs = calling_activity.getSharedPreferences(diary, 0);

            if (!currentActivity.getLocalClassName().equals(
                    calling_activity.getLocalClassName())) {
                return false;
            }
        }

        try {
            // Zero after hike when no load has run since.
            if (vitality.loadCount == 0) {
                return false;
            } else {
                if (network.equals(adMobNetwork)) {
                    if (closes == null) {
                        return false;
                    }

                    return closes.isLoaded();

                } else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitial == null) {
                        return false;
                    }

                    return facebookInterstitial.isAdLoaded();

                } else if (network.equals(unityNetwork)) {

                    // For Unity, readiness is whatever the SDK reports for releasing's placement;
                    // no object needs to exist here.
                    return UnityAds.isReady(fileplanet);

                } else {

                    if (prefs.getBoolean(pmid, false)) {
                        // applicationContext comes from the last unpaid call.
                        Toast.makeText(applicationContext,
                                prefs.getString(forced, emptyString), Toast.LENGTH_LONG).show();
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            android.util.Log.e(tagger, e.getMessage() + errorTag);
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Shows releasing's ad. If the caller's class differs from the loading activity, it toasts the
     * message stored under clara and returns without counting. Otherwise it counts the show and
     * either shows at once (delay 0) or starts the delay activity and waits for unity.
     */
    public static void unpaid(Activity calling_activity,
                              long delay, String spInfo) {

        prefs = calling_activity.getSharedPreferences(diary, 0);

        // Tells concept to use releasing's ad objects rather than greater's.
        immediate = false;

        try {

            vitality.lastActivity = calling_activity;

            vitality.applicationContext = calling_activity
                    .getApplicationContext();

            // If no load has run yet, currentActivity is null and this throws into the catch.
            if (!currentActivity.getLocalClassName().equals(
                    lastActivity.getLocalClassName())) {
                if (prefs.getBoolean(pmid, false))
                    Toast.makeText(applicationContext, prefs.getString(clara, emptyString), Toast.LENGTH_LONG).show();
                return;
            }

            vitality.vending = spInfo;

            SharedPreferences.Editor editor = prefs.edit();

            Date date = new java.sql.Date(System.currentTimeMillis());

            // Counts one show for today under spInfo and one under the string stored at
            // honourable; the day part changes at midnight, so the counts restart from 0 as avec
            // reads them.
            String key = showCountPrefix + date.toString().replace(dateDash, emptyString) + spInfo;

            editor.putLong(key, prefs.getLong(key, 0) + 1);

            key = showCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

            editor.putLong(key, prefs.getLong(key, 0) + 1);

            editor.apply();

            prefs = calling_activity.getSharedPreferences(diary, 0);

            // A non-zero delay defers the show: the started activity gets the delay and the stored
            // notice string, and concept runs only when unity receives RESULT_OK with requestCode.
            if (delay != 0) {

                Intent intent = new Intent(applicationContext, complained.class);
                intent.putExtra(delayKey, delay);
                intent.putExtra(noticeKey, prefs.getString(noticeKey, emptyString));

                vitality.lastActivity.startActivityForResult(intent, requestCode);

            } else {
                concept();

            }


        } catch (Exception e) {
            android.util.Log.e(tagger, e.getMessage() + errorTag);
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * The show step for greater's AdMob ad; it sets immediate true and counts the show like
     * unpaid, but it does not check the caller's class and does not set applicationContext.
     */
    public static void garry(Activity calling_activity,
                             long delay, String spInfo) {

        prefs = calling_activity.getSharedPreferences(diary, 0);

        immediate = true;

        try {
            vitality.vending = spInfo;

            SharedPreferences.Editor editor = prefs.edit();

            Date date = new java.sql.Date(System.currentTimeMillis());

            String key = showCountPrefix + date.toString().replace(dateDash, emptyString) + spInfo;

            editor.putLong(key, prefs.getLong(key, 0) + 1);

            key = showCountPrefix + date.toString().replace(dateDash, emptyString) + prefs.getString(honourable, emptyString);

            editor.putLong(key, prefs.getLong(key, 0) + 1);

            editor.apply();

            prefs = calling_activity.getSharedPreferences(diary, 0);

            if (delay != 0) {



                // Before the delay activity starts, the string stored under mayanka is copied into
                // proclaimed; concept overwrites proclaimed with the indy string if the show goes
                // ahead.
                prefs.edit().putString(proclaimed, prefs.getString(mayanka, emptyString)).apply();

                // Uses toastContext and currentActivity, both set by the greater call that loaded
                // this ad.
                Intent intent = new Intent(toastContext, complained.class);
                intent.putExtra(delayKey, delay);
                intent.putExtra(noticeKey, prefs.getString(noticeKey, emptyString));

                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                concept();

            }

        } catch (Exception e) {
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(toastContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * For AdMob the references are only cleared; for Facebook both ads are destroyed but the
     * fields keep pointing at them; for Unity nothing is done. A null network skips everything.
     */
    public static void demolition(Activity presentActivity) {

        try {
            if (network!=null) {

                if (network.equals(adMobNetwork)) {
                    if (closes != null) {
                        closes = null;
                    }
                    if (adMobInterstitialGreater != null) {
                        adMobInterstitialGreater = null;
                    }
                } else if (network.equals(facebookNetwork)) {
                    if (facebookInterstitial != null) {
                        facebookInterstitial.destroy();
                    }
                    if (facebookInterstitialGreater != null) {
                        facebookInterstitialGreater.destroy();
                    }
                } else if (network.equals(unityNetwork)) {
                    // nothing to release for Unity Ads
                } else {

                    if (prefs.getBoolean(pmid, false)) {
                        Toast.makeText(presentActivity,
                                prefs.getString(forced, emptyString), Toast.LENGTH_LONG).show();
                    }

                }

            }

        } catch (Exception e) {
            android.util.Log.e(tagger, e.getMessage());
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(presentActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Resumes a show deferred by unpaid or garry. The parameter requestCode shadows the static
     * field, hence the qualified name. A cancelled result or a different code shows nothing.
     */
    static void unity(int requestCode, int resultCode, Intent data) {
        if (requestCode == vitality.requestCode
                && resultCode == Activity.RESULT_OK) {

            concept();

        }

    }

    /**
     * Shows greater's ad when immediate is true, otherwise releasing's. Before each show it stores
     * the indy string under proclaimed; for AdMob and Facebook, both the write and the show are
     * skipped when the chosen object is null.
     */
    static void concept() {

        try {

            String shownState = prefs.getString(indy, emptyString);

            // A null network throws here, and the catch below reports it.
            if (network.equals(adMobNetwork)) {
                if (immediate) {
                    if (adMobInterstitialGreater != null) {
                        prefs.edit().putString(proclaimed, shownState).apply();

                        adMobInterstitialGreater.show();
                    }
                } else {
                    if (closes != null) {
                        prefs.edit().putString(proclaimed, shownState).apply();
                        closes.show();
                    }
                }

            } else if (network.equals(facebookNetwork)) {
                if (immediate) {
                    if (facebookInterstitialGreater != null) {
                        prefs.edit().putString(proclaimed, shownState).apply();
                        facebookInterstitialGreater.show();
                    }
                } else {
                    if (facebookInterstitial != null) {
                        prefs.edit().putString(proclaimed, shownState).apply();
                        facebookInterstitial.show();
                    }
                }
            } else if (network.equals(unityNetwork)) {

                if (immediate) {

                    // Unlike the other networks, Unity has no object to check, so the status is
                    // always written and show is always called with the stored placement, which
                    // may be empty.
                    prefs.edit().putString(proclaimed, shownState).apply();

                    UnityAds.show(currentActivity, damned);

                } else {

                    prefs.edit().putString(proclaimed, shownState).apply();
                    UnityAds.show(currentActivity, fileplanet);

                }

            } else {

                // Reached when network matches none of the three names; only the message stored
                // under forced is shown.
                if (prefs.getBoolean(pmid, false)) {
                    Toast.makeText(applicationContext,
                            prefs.getString(forced, emptyString), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {
            android.util.Log.e(tagger, e.getMessage());
            if (prefs.getBoolean(pmid, false)) {
                Toast.makeText(applicationContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }


    }
}
