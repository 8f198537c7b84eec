/*
 * At process start this class brings up the Yandex ads SDK, then after a delay finds a retry
 * button in whatever activity sits in the static ACTIVITY field and checks connectivity. With a
 * network it hides the button and fetches a JSON document through Volley, copying strings from its
 * "ADS" object into public static fields that other code reads. Without one it shows the button
 * and a dialog from InternetChecker. Until a response or error arrives, end stays 0, and each
 * button press repeats the check and fetch.
 */
package com.brarelia.sneaky.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brarelia.sneaky.R;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

	private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
	/**
	 * Ad identifiers stay null until onResponse fills them, each from one key, e.g. BANNER_YANDEX
	 * from "banner_yandex".
	 */
	public static String BANNER_YANDEX;
	public static String INTERSTITIAL_YANDEX;
	public static String NATIVE_YANDEX;
	public static String YANDEX_REWARDE;

	public static String BANNER_ADMOB;
	public static String INTERSTITIAL_ADMOB;
	public static String NATIVE_ADMOB;
	public static String ADMOB_REWARDE;


	public static String BANNER_ADMOB1;
	public static String INTERSTITIAL_ADMOB1;
	public static String NATIVE_ADMOB1;
	public static String ADMOB_REWARDE1;


	public static String BANNER_ADMOB2;
	public static String INTERSTITIAL_ADMOB2;
	public static String NATIVE_ADMOB2;
	public static String ADMOB_REWARDE2;

	public static String BANNER_FACEBOOK;
	public static String INTERSTITIAL_FACEBOOK;
	public static String NATIVE_FACEBOOK;
	public static String FACEBOOK_REWARDE;

	public static String BANNER_FACEBOOK1;
	public static String INTERSTITIAL_FACEBOOK1;
	public static String NATIVE_FACEBOOK1;
	public static String FACEBOOK_REWARDE1;


	public static String BANNER_FACEBOOK2;
	public static String INTERSTITIAL_FACEBOOK2;
	public static String NATIVE_FACEBOOK2;
	public static String FACEBOOK_REWARDE2;


	/**
	 * Which network serves each ad format, copied from "banner_type", "inter_type" and
	 * "native_type".
	 */
	public static String banner_type;
	public static String inter_type;
	public static String native_type;

	public static String unity_id;
	public static String IRONSOURCE_ID;
	public static String APPODEALAPPKEY;

	public static boolean testmode = true;
	// 1 once the ad config has loaded, 2 if the request failed
	public static int end;
	/**
	 * Must be set by an activity before the 500 ms delay ends, or the setup in onCreate does
	 * nothing.
	 */
	public static Activity ACTIVITY;
	public String url = "https://raw.githubusercontent.com/example-user/prank-sneaky/main/prank.json";


	private Button tryAgainButton;
	private RequestQueue requestQueue;

	@Override
	public void onCreate() {
		super.onCreate();

		MobileAds.initialize(this, new InitializationListener() {
			@Override
			public void onInitializationCompleted() {
				Log.d(YANDEX_MOBILE_ADS_TAG, "SDK initialized");
			}
		});

		// Give the launching activity time to set ACTIVITY and inflate its layout
		new Handler().postDelayed(() -> {
			try {
				// A null ACTIVITY throws here and the empty catch skips the whole setup, so no
				// fetch runs and end stays 0. If the id is absent, the button is null;
				// checkNetwork still fetches because its own catches absorb that, and only the
				// listener line fails.
				tryAgainButton = ACTIVITY.findViewById(R.id.try_again_button);
				checkNetwork();
				tryAgainButton.setOnClickListener(view -> {
					checkNetwork();
				});}
			catch (Exception e){}
		},500);
	}

	/**
	 * Every call with a network sends a new request, so repeated taps queue several requests whose
	 * responses each overwrite the same static fields.
	 */
	private void checkNetwork() {
		InternetChecker internetChecker = new InternetChecker(getApplicationContext());
		if (internetChecker.isNetworkAvailable()) {
			try {
				// Guarded because tryAgainButton can be null when the layout lacks the id.
				tryAgainButton.setVisibility(View.GONE);
			}catch (Exception ignored){}
			callAds();
		} else {
			try {
				tryAgainButton.setVisibility(View.VISIBLE);
			}catch (Exception ignored){}
			// No request is made on this path, so end and the ad fields keep whatever values they
			// already had.
			internetChecker.showDialog2();
		}
		}
	public void callAds() {
		// One queue, made on the first call, serves every later one.
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		// Volley delivers both callbacks on the main thread, so the static fields are written
		// there.
		JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					JSONObject respon_data = response.getJSONObject("ADS");

					// This is set before any field is read. A missing key further down turns it
					// into 2 in the catch below.
					end =1;

					// getString throws on a missing key, stopping the copy midway: if
					// "native_admob" were absent, BANNER_ADMOB and INTERSTITIAL_ADMOB would hold
					// new values while NATIVE_ADMOB and every later field kept its previous value.
					banner_type = respon_data.getString("banner_type");
					inter_type = respon_data.getString("inter_type");
					native_type = respon_data.getString("native_type");
					unity_id = respon_data.getString("unity_id");

					BANNER_YANDEX = respon_data.getString("banner_yandex");
					INTERSTITIAL_YANDEX = respon_data.getString("interstitial_yandex");
					NATIVE_YANDEX = respon_data.getString("native_yandex");
					YANDEX_REWARDE = respon_data.getString("rewarde_yandex");

					BANNER_ADMOB = respon_data.getString("banner_admob");
					INTERSTITIAL_ADMOB = respon_data.getString("interstitial_admob");
					NATIVE_ADMOB = respon_data.getString("native_admob");
					ADMOB_REWARDE = respon_data.getString("rewarde_admob");

					BANNER_ADMOB1 = respon_data.getString("banner_admob1");
					INTERSTITIAL_ADMOB1 = respon_data.getString("interstitial_admob1");
					NATIVE_ADMOB1 = respon_data.getString("native_admob1");
					ADMOB_REWARDE1 = respon_data.getString("rewarde_admob1");


					BANNER_ADMOB2 = respon_data.getString("banner_admob2");
					INTERSTITIAL_ADMOB2 = respon_data.getString("interstitial_admob2");
					NATIVE_ADMOB2 = respon_data.getString("native_admob2");
					ADMOB_REWARDE2 = respon_data.getString("rewarde_admob2");

					BANNER_FACEBOOK = respon_data.getString("facebook_banner");
					INTERSTITIAL_FACEBOOK = respon_data.getString("facebook_interstitial");
					NATIVE_FACEBOOK = respon_data.getString("facebook_native");
					FACEBOOK_REWARDE = respon_data.getString("facebook_rewarde");

					BANNER_FACEBOOK1 = respon_data.getString("facebook_banner1");
					INTERSTITIAL_FACEBOOK1 = respon_data.getString("facebook_interstitial1");
					NATIVE_FACEBOOK1 = respon_data.getString("facebook_native1");
					FACEBOOK_REWARDE1 = respon_data.getString("facebook_rewarde1");


					BANNER_FACEBOOK2 = respon_data.getString("facebook_banner2");
					INTERSTITIAL_FACEBOOK2 = respon_data.getString("facebook_interstitial2");
					NATIVE_FACEBOOK2 = respon_data.getString("facebook_native2");
					FACEBOOK_REWARDE2 = respon_data.getString("facebook_rewarde2");


					IRONSOURCE_ID =  respon_data.getString("ironsource_id");
					APPODEALAPPKEY =  respon_data.getString("appodeal_app_key");

				} catch (JSONException e) {
					// A missing "ADS" object or key is reported as a failed load.
					e.printStackTrace();
					end = 2;
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network or HTTP failures land here; unlike the parse failure, no field has been
				// touched.
				end = 2;
			}
		});
		// The request runs asynchronously, so callAds returns at once and a caller reading end
		// right afterwards still sees the earlier value.
		requestQueue.add(jsonObjectRequest);
	}
}
