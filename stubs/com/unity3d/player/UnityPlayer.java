// A stand-in for Unity's player, which is not rebuilt: it logs what each game object gets.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String gameObject, String method, String message) {
		// Only logs; Unity calls that game object's method.
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}
}
