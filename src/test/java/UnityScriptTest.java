import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import java.util.List;
import jp.co.valmevia.unityplugin.NativeDialog;
import jp.cylatia.crosshorizon.GCMPlugin;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's part; the game objects' messages come from the UnityPlayer stand-in's log.
@RunWith(RobolectricTestRunner.class)
public class UnityScriptTest {

	private final Activity activity = Robolectric.setupActivity(Activity.class);

	private static List<String> messages() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).toList();
	}

	@Test
	public void eachButtonTellsDialogManager() {
		NativeDialog.instance().showAlertThreeButtons(activity, "Title", "Message", "One", "Two", "Three");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertFalse(shadowOf(dialog).isCancelable());
		// Positive, neutral and negative map to the first, second and third button messages, in
		// that order.
		for (int button : new int[] { BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE }) {
			dialog.getButton(button).performClick();
		}
		assertEquals(List.of("DialogManager.alertButton1Clicked()", "DialogManager.alertButton2Clicked()",
				"DialogManager.alertButton3Clicked()"), messages());
	}

	@Test
	public void registerHandsTheIdToGCMManagerOnce() {
		GCMPlugin gcm = GCMPlugin.instance();
		assertThrows(IllegalStateException.class, () -> gcm.register(activity));
		// as the game's manifest does
		shadowOf(activity.getApplication()).grantPermissions(activity.getPackageName() + ".permission.C2D_MESSAGE");
		assertEquals("", gcm.register(activity));
		// Drops the still-queued id store, so the next register again returns "" and asks anew.
		gcm.onDestroy(activity);
		messages();
		assertEquals("", gcm.register(activity));
		messages();
		String id = gcm.register(activity);
		gcm.setRegisteredOnServer(activity, true);
		assertEquals(id, gcm.register(activity));
		// Only one message in all: the id reaches GCMManager once across the two calls that return
		// it.
		assertEquals(List.of("GCMManager.RegisterOnServer(" + id + ")"), messages());
	}
}
