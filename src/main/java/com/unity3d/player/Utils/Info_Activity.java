/*
 * Declares an activity type that adds nothing to what LiuHai_Activity provides.
 */
package com.unity3d.player.Utils;

public class Info_Activity extends LiuHai_Activity {
}
