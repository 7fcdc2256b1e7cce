/*
 * Stand-in for the Unity engine's UnityPlayer, which is the host and is not rebuilt here.
 * It delivers each message to Android's log under the tag UnityPlayer, as
 * "gameObject.method: message", where a person (logcat) and a test (ShadowLog) can read it.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + ": " + message);
    }
}
