package com.unity3d.player;

import android.os.Bundle;

import com.unity3d.player.Utils.MainBaseActivity;

/**
 * The activity that Android starts and Unity calls by name.
 */
public class MainActivity extends MainBaseActivity {

    /** The running activity, the Context that the Utils classes use. */
    public static MainActivity SdkActivity;

    @Override
    protected void onCreate(Bundle bundle) {
        SdkActivity = this;
        super.onCreate(bundle);
    }
}
