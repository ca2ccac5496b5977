/*
 * Shows a native Android alert with three buttons for Unity and reports the user's choice to the
 * Unity object "DialogManager" through UnitySendMessage. A lazily created singleton keeps the
 * activity from the latest call, and the dialog is built inside a Runnable on that activity's UI
 * thread.
 */
package jp.co.valmevia.unityplugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.unity3d.player.UnityPlayer;

public class NativeDialog {
	
	private static NativeDialog _instance;
	private Activity _activity;

	/**
	 * Creates the object on the first call; every later call returns that same object.
	 */
	public static NativeDialog instance() {
    	if(_instance == null) {
    		_instance = new NativeDialog();
    	}
    	return _instance;
	}
    
   	public void showAlertThreeButtons(Activity act, String title, String message, String button1, String button2, String button3) {
   		// The Runnable reads this field when it runs, so a later call replaces the activity it
   		// uses.
   		_activity = act;
		_activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(_activity);
				alert.setTitle(title);
				alert.setMessage(message);
				// The first, second and third labels become the positive, neutral and negative
				// buttons, and each reports its own method name.
				alert.setPositiveButton(button1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage("DialogManager", "alertButton1Clicked", "");
					}
				});
				alert.setNeutralButton(button2, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage("DialogManager", "alertButton2Clicked", "");
					}
				});
				alert.setNegativeButton(button3, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						UnityPlayer.UnitySendMessage("DialogManager", "alertButton3Clicked", "");
					}
				});
				alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						UnityPlayer.UnitySendMessage("DialogManager", "alertCancelled", "");
					}
				});	
				// Because the dialog is not cancelable, the back key and outside taps do not
				// dismiss it, so only a button press closes it.
				alert.setCancelable(false);			
				alert.show();
			}
		});		
   	}
}
