// A stand-in for Google's GCM client library and the device's GCM service, which are not rebuilt:
// the members that GCMPlugin calls. The id and the flag last in the app's SharedPreferences.
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class GCMRegistrar {

	private static final Handler handler = new Handler(Looper.getMainLooper());

	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("API level 8 needed");
		}
	}

	public static void checkManifest(Context context) {
		String permission = context.getPackageName() + ".permission.C2D_MESSAGE";
		if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
			throw new IllegalStateException(permission + " not held");
		}
	}

	// The service answers later, on the main looper, with an id for this sender and app.
	public static void register(Context context, String senderId) {
		// Builds the id from sender and package, unlike GCM, where the device's service issues the
		// id and sends it back to the app's intent service.
		String id = senderId + ":" + context.getPackageName();
		handler.post(() -> prefs(context).edit().putString("id", id).apply());
	}

	public static void onDestroy(Context context) {
		handler.removeCallbacksAndMessages(null);
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString("id", "");
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean("onServer", false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean("onServer", flag).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
	}
}
