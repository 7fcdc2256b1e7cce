/*
 * Robolectric tests that launch MainActivity before each test and drive it through AfSdk_Event
 * commands, each a name followed by comma-separated arguments. The tests check the clipboard,
 * permission requests, the media scanner and Android's log. What Unity receives is read back from
 * log lines tagged UnityPlayer, in the form gameObject.method: message.
 */
package com.unity3d.player.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.WindowManager;

import com.unity3d.player.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainBaseActivityTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Clears what launching logged, so each test's expected message list starts empty.
        ShadowLog.clear();
    }

    /** The messages logged under a tag. */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What Unity received through the UnityPlayer stand-in. */
    private static List<String> unityMessages() {
        return logged("UnityPlayer");
    }

    @Test
    public void launchesFromTheManifestAndKeepsTheScreenOn() {
        assertEquals("com.sdk.exampleqp", activity.getPackageName());
        // onCreate stores the activity here before the base class's own onCreate runs.
        assertSame(activity, MainActivity.SdkActivity);
        int flags = activity.getWindow().getAttributes().flags;
        // Masks out the other window flags so only the keep-screen-on bit is compared.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void initSendsThePhotoFolderAndThePackageName() {
        activity.AfSdk_Event("Init");
        String dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        // The list is compared in order, so Init must send exactly these three SetDic messages in
        // this sequence.
        assertEquals(List.of(
                "SDKManager.JavaEvent: SetDic,ImgDir," + dcim,
                "SDKManager.JavaEvent: SetDic,Event.SavePhoto,1",
                "SDKManager.JavaEvent: SetDic,ComNam,com.sdk.exampleqp"), unityMessages());
    }

    @Test
    public void clipboardTextIsCopiedAndReadBack() {
        // Read before any copy, the empty clipboard yields ClipboardText with an empty value.
        activity.AfSdk_Event("getTextFromClipboard");
        // Only the first comma splits the command from its text; the text keeps its own comma.
        activity.AfSdk_Event("copyTextToClipboard,hello, world");
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello, world", cm.getPrimaryClip().getItemAt(0).getText().toString());
        activity.AfSdk_Event("getTextFromClipboard");
        assertEquals(List.of(
                "SDKManager.JavaEvent: SetDic,ClipboardText,",
                "SDKManager.JavaEvent: SetDic,ClipboardText,hello, world"), unityMessages());
        // With no text after the command, the clipboard is set to an empty string rather than left
        // as it was.
        activity.AfSdk_Event("copyTextToClipboard");
        assertEquals("", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void askRightRequestsOnlyWhatIsNotGrantedAndAnswersRightChange() {
        // AUDIO is granted and CAMERA is not, so AskRight below should ask for CAMERA alone.
        shadowOf(activity.getApplication()).grantPermissions(AUDIO);
        assertTrue(activity.HasRight(AUDIO));
        assertFalse(activity.HasRight(CAMERA));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        assertTrue(activity.CanAskRight(CAMERA));
        // Only CAMERA has a rationale set, and only it gives true; the granted AUDIO gives false.
        assertFalse(activity.CanAskRight(AUDIO));

        activity.AfSdk_Event("AskRight," + CAMERA + "," + AUDIO);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 167 marks the activity's own request; onRequestPermissionsResult reacts
        // only to that code.
        assertEquals(167, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);

        // Code 1 belongs to another request, so this answer sends nothing to Unity.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{0});
        assertEquals(List.of(), unityMessages());
        activity.onRequestPermissionsResult(167, request.requestedPermissions, new int[]{0});
        assertEquals(List.of("SDKManager.JavaEvent: RightChange"), unityMessages());

        // With both granted, AskRight must skip the request entirely, so the last request stays
        // the same object.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.AfSdk_Event("AskRight," + CAMERA + "," + AUDIO);
        assertSame("nothing is asked when all are granted", request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void savePhotoScansThePathAsPng() {
        // The path goes to the media scanner unchanged, with the MIME type image/png.
        activity.AfSdk_Event("SavePhoto,/sdcard/DCIM/shot.png");
        assertEquals(List.of("/sdcard/DCIM/shot.png"), new ArrayList<>(ShadowMediaScannerConnection.getSavedPaths()));
        assertEquals(List.of("image/png"), new ArrayList<>(ShadowMediaScannerConnection.getSavedMimeTypes()));
    }

    @Test
    public void sdkLogWritesOnlyAfterUnityTurnsItOn() {
        // Logged before Unity turns SDK logging on, so it must not appear.
        activity.SdkLog("before");
        activity.AfSdk_Event("SetDic,sdk_log,1");
        activity.SdkLog("after");
        // Only the later message is written, under an empty tag with the prefix U3d.Java., so
        // after becomes U3d.Java.after.
        assertEquals(List.of("U3d.Java.after"), logged(""));
    }
}
