/*
 * Wraps GCMRegistrar for Unity through a lazily created singleton. register checks the device and
 * manifest and reads any stored registration ID. If none is stored it starts registration with
 * sendID. If an ID is stored but not marked on the server, it passes the ID to Unity's
 * "GCMManager" object.
 */
package jp.cylatia.crosshorizon;

import android.app.Activity;
import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.unity3d.player.UnityPlayer;

public class GCMPlugin {
	
	private static GCMPlugin _instance;
	
	/**
	 * Public and static, so it can be changed before register is called.
	 */
	public static String sendID = "YOUR_GCM_SENDER_ID";

	public static GCMPlugin instance() {
    	if(_instance == null) {
    		_instance = new GCMPlugin();
    	}
    	return _instance;
	}
    
	public void setRegisteredOnServer(Activity context, boolean flag){
		GCMRegistrar.setRegisteredOnServer(context, flag);
	}
   	
    public String register(Activity context) {

        GCMRegistrar.checkDevice(context);
        GCMRegistrar.checkManifest(context);
        String regId = GCMRegistrar.getRegistrationId(context);

        // An empty ID means none is stored. Registration then starts with sendID, and this call
        // returns the empty string.
        if (regId.equals("")) {
            GCMRegistrar.register(context, sendID);//SENDER_ID
        } else {
            // Nothing is sent when the flag set through setRegisteredOnServer is already true.
            if (GCMRegistrar.isRegisteredOnServer(context)) {
            } else {
                UnityPlayer.UnitySendMessage("GCMManager", "RegisterOnServer", regId);
            }
        }
        return regId;
    }
    
    public void onDestroy(Context context) {
        GCMRegistrar.onDestroy(context);
    }
}
