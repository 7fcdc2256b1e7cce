package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The start: plays Unity's part with Robolectric as Android's host. Each argument that names a public
 * method of MainActivity is called as Unity's AndroidJavaObject.Call does ("HasRight:android.permission.CAMERA"
 * passes the text after ':' as its one argument) and its result printed; any other argument goes to
 * AfSdk_Event as it is. -Dmaker=NAME sets the device maker. Android's log, with Unity's messages, goes to
 * standard output. Not a test: surefire does not pick it up by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    private static final String ARGS = "unity.args";

    public static void main(String[] args) {
        // This class is loaded again inside Robolectric's sandbox, so the arguments travel as a property.
        System.setProperty(ARGS, String.join("\n", args));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(UnityHost.class);
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        // Robolectric's main thread is not a daemon: end the process here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Throwable {
        ShadowLog.stream = System.out;
        String maker = System.getProperty("maker");
        if (maker != null) {
            ShadowBuild.setManufacturer(maker);
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PermissionsRequest answered = null;
        for (String arg : System.getProperty(ARGS).split("\n")) {
            if (arg.isEmpty()) {
                continue;
            }
            int colon = arg.indexOf(':');
            Method method = publicMethod(colon < 0 ? arg : arg.substring(0, colon), colon >= 0);
            if (method == null) {
                activity.AfSdk_Event(arg);
            } else {
                try {
                    Object value = colon < 0 ? method.invoke(activity) : method.invoke(activity, arg.substring(colon + 1));
                    System.out.println(arg + " -> " + value);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            ShadowLooper.idleMainLooper();
            // The system's permission dialog: grant what was asked.
            PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
                int[] grants = new int[request.requestedPermissions.length];
                Arrays.fill(grants, PackageManager.PERMISSION_GRANTED);
                System.out.println("granted " + String.join(",", request.requestedPermissions));
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private static Method publicMethod(String name, boolean withArgument) {
        try {
            return withArgument ? MainActivity.class.getMethod(name, String.class) : MainActivity.class.getMethod(name);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
