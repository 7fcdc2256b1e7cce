/*
 * Receives string commands from Unity, runs them on the UI thread, and answers through
 * UnityPlayer.UnitySendMessage to SDKManager's JavaEvent, with payloads shaped as
 * "SetDic,key,value". The commands set a log switch, report the picture directory and package
 * name, copy or read plain-text clipboard data, request runtime permissions, exit the process, or
 * ask the media scanner to index a saved PNG. Permission requests carry _iRightUI as their request
 * code, so that onRequestPermissionsResult can recognise its own results and send "RightChange".
 * onCreate also keeps the screen on.
 */
package com.unity3d.player.Utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.WindowManager;

import com.unity3d.player.MainActivity;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class MainBaseActivity extends Info_Activity {

    /**
     * Shared by RequestPermission and onRequestPermissionsResult; changing it in only one place
     * would stop the RightChange notification.
     */
    int _iRightUI = 167;//1010 0111;
    /**
     * Null until a "SetDic,sdk_log" command arrives; any value other than "1" keeps SdkLog silent.
     */
    String _sSdkLog=null;
    boolean _isBug= false;
    public void  AfSdk_Event(final String sCommand)
    {
        // Every command runs on the UI thread, so unless the caller is already on that thread,
        // this method returns before the command has run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(sCommand.startsWith("SetDic,"))
                {
                    // "SetDic,sdk_log,1" stores "1" and turns on SdkLog.
                    final String sDic = sCommand.substring("SetDic,".length());
                    // Other SetDic keys are accepted and ignored.
                    if(sDic.startsWith("sdk_log,"))
                    {
                        _sSdkLog= sDic.substring("sdk_log,".length());
                    }
                }
                else if(sCommand.equals("Init"))
                {
                    // Sends three settings to Unity: the public DCIM path, a flag that enables the
                    // save-photo event, and the package name.
                    final String sPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                    UnityPlayer.UnitySendMessage("SDKManager","JavaEvent","SetDic,ImgDir," + sPath);
                    UnityPlayer.UnitySendMessage("SDKManager","JavaEvent","SetDic,Event.SavePhoto,1");
                    UnityPlayer.UnitySendMessage("SDKManager","JavaEvent","SetDic,ComNam," + MainActivity.SdkActivity.getPackageName());
                }
                else if (sCommand.startsWith("copyTextToClipboard")) {
                    String[] paramArgs = sCommand.split("[,]", 2);
                    ClipboardManager cm = (ClipboardManager) MainActivity.SdkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The text is all that follows the first comma, commas included; a command with
                    // no comma copies empty text.
                    ClipData data = ClipData.newPlainText("data", paramArgs.length > 1 ? paramArgs[1] : "");
                    cm.setPrimaryClip(data);
                }
                else if (sCommand.startsWith("getTextFromClipboard"))
                {
                    ClipboardManager clipboardManager = (ClipboardManager) MainActivity.SdkActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Only plain text is read, from the first clip item; a missing clip or another
                    // MIME type sends empty text. The text is appended unescaped, commas included.
                    final String sText=clipboardManager.hasPrimaryClip()&& clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ? clipboardManager.getPrimaryClip().getItemAt(0).getText().toString():"";
                    UnityPlayer.UnitySendMessage("SDKManager","JavaEvent","SetDic,ClipboardText," + sText );
                }
                else if (sCommand.startsWith("AskRight,")) {
                    // Runtime permissions start at API 23; below that, everything was granted at
                    // install, so the request is dropped.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return;
                    }

                    final String sRight = sCommand.substring("AskRight,".length());
                    // The rest of the command may list several permissions, separated by commas.
                    RequestPermission(sRight);
                }
                else if (sCommand.equals("System.exit"))
                {
                    // Ends the process at once, without finishing the activity.
                    System.exit(0);
                }
                else if(sCommand.equals("GetMac")){
                    // nothing to do
                }else if(sCommand.startsWith("SavePhoto,")){
                    final  String sPath=sCommand.substring("SavePhoto,".length());

                    // The MIME type is fixed to image/png and the callback is empty, so Unity gets
                    // no reply when the scan completes.
                    MediaScannerConnection.scanFile(MainActivity.SdkActivity, new String[]{sPath},
                            new String[]{"image/png"},
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path,
                                                            Uri uri) {

                                }
                            });
                }else if(sCommand.startsWith("InitBugly,")){
					// Only the flag is set; the rest of the command is ignored.
					_isBug=true;
                }else if(sCommand.startsWith("Bugly,")){

                }
            }
        });
    }

    public boolean OpenQuitPanel()
    {
        return false;
    }
    public boolean IsSdkLogin()
    {
        return false;
    }

    /**
     * Below API 23 this answers true; otherwise it returns the platform's rationale flag, which is
     * false both before the first request and after the user has refused with "don't ask again".
     */
    public boolean CanAskRight(String sRight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return shouldShowRequestPermissionRationale(sRight);
    }

    /**
     * Below API 23, every permission counts as granted.
     */
    public boolean HasRight(String sRight) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return checkSelfPermission(sRight) == PackageManager.PERMISSION_GRANTED;
    }

    public void RequestPermission(String sNams) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        // Example: "a,b,c" with b already granted requests only a and c.
        final String[] Names = sNams.split("[,]");

        List<String> NeedNams=new ArrayList<String>();
        for (int i = 0; i < Names.length; i++) {
            final String Name = Names[i];
            if((Name==null))
            {
                continue;
            }
            if(HasRight(Name))
            {
                continue;
            }
            NeedNams.add(Name);
        }

        // If everything is already granted, nothing is requested, so no result callback and no
        // RightChange follow.
        if(NeedNams.size()>0)
        {
            requestPermissions(NeedNams.toArray(new String[NeedNams.size()]), _iRightUI);
        }
    }

    // Logs only when Unity enabled it via "SetDic,sdk_log,1"
    protected void SdkLog(String sMsg) {
        if (!"1".equals(_sSdkLog)) {
            return;
        }
        Log.d("", "U3d.Java." + sMsg);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display awake while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. The message carries no grant results, so
        // per-permission state has to be read again, for example with HasRight.
        if(requestCode==_iRightUI){
            UnityPlayer.UnitySendMessage("SDKManager","JavaEvent","RightChange");
        }
    }
}
