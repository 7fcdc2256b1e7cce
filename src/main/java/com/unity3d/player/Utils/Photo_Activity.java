/*
 * Declares a plain Android Activity subclass with no members of its own.
 */
package com.unity3d.player.Utils;

import android.app.Activity;

public class Photo_Activity extends Activity {
}
