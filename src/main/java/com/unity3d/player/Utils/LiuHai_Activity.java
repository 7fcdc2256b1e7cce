/*
 * Detects whether the display has a cutout and records the safe margins around it, for the game to
 * query through GetLiuHai, GetSafeInsets and IsFullScreen. GetLiuHai runs detection lazily on its
 * first call. On API 28+ it first reads the window's DisplayCutout, and if that finds nothing it
 * falls back to a probe chosen from the manufacturer string. Each probe overwrites _iLiuHai,
 * mostly with 64 or 0. Separately, onAttachedToWindow records whether the window draws into the
 * short-edge cutout area and formats the four safe insets into _safeInsets. onCreate sets that
 * mode for one manufacturer and runs before the attach callback reads it.
 */
package com.unity3d.player.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.unity3d.player.MainActivity;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class LiuHai_Activity extends Photo_Activity {
    /**
     * A negative value means not yet detected, which is what makes GetLiuHai start detection;
     * afterwards it holds 0, 64, or, for one branch, a pixel height.
     */
    public int _iLiuHai=-1;
    boolean _isFullScreen = false;

    /**
     * Four comma-separated pixel values, left at this default whenever onAttachedToWindow returns
     * early or runs below API 28.
     */
    String _safeInsets="0,0,0,0";

    public int GetLiuHai()
    {
        // Setting 0 before detecting means that if StartScreenAdapation throws, the result stays 0
        // and detection is not retried on later calls.
        if(_iLiuHai<0){
            _iLiuHai=0;
            // Detection uses the static MainActivity.SdkActivity as its context, not this
            // instance.
            StartScreenAdapation(MainActivity.SdkActivity);
        }
        return _iLiuHai;
    }

	public String  GetSafeInsets(){
		return _safeInsets;
	}
    /**
     * 谷歌劉海屏適配
     *
     */
    public void GoogleAdaptation() {
        // Root insets and DisplayCutout only exist from API 28, so below that _iLiuHai keeps
        // whatever value it already had.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P/*28*/){
            return;
        }
        final View decorView = getWindow().getDecorView();

        // Root insets are read during the call, so _iLiuHai is set before this method returns.
        new Runnable() {
            @Override
            public void run() {
                try {
                    // May be null, for example before the view is attached; the method then
                    // returns and _iLiuHai is unchanged.
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    if (windowInsets == null) {
                        return;
                    }
                    // A window without a cutout makes requireNonNull throw; the catch only logs,
                    // so _iLiuHai is left as it was.
                    DisplayCutout cutout = Objects.requireNonNull(windowInsets.getDisplayCutout());
                    List<Rect> rects = cutout.getBoundingRects();
                    boolean isNotch = rects != null && rects.size() != 0;
                    // Only presence matters: any bounding rectangle gives the fixed value 64, not
                    // the cutout's real size.
                    _iLiuHai= isNotch?64:0;
                } catch (Exception e) {
                    Log.d("", "U3d.Java.LiuHai_Activity.hasNotchInScreen Exception");
                }
            }
        }.run();
    }

    /**
     * Set only in onAttachedToWindow, so it reads false before attachment and on API levels below
     * 28.
     */
    public boolean IsFullScreen()
    {
        return _isFullScreen;
    }
    /**
     * 三星劉海屏適配
     *
     * @param context
     */
    void SamsungScreenAdaptation(Context context) {

        try {
            /**
             * if the length of the resource string is 0 it means that the display does not have any cutouts
             */
            Resources resources = context.getResources();
            // getIdentifier returns 0 for an unknown resource name, in which case cutout stays
            // null.
            int identifier = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String cutout = null;
            if (identifier > 0) {
                cutout = resources.getString(identifier);
            }
            if (cutout != null && TextUtils.isEmpty(cutout)) {

            }

            // What is measured here is the status bar height in pixels, not a cutout flag; a
            // missing resource leaves 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId);
            }
            if (height < 0) {
                try {
                    Class<?> dimenClass = Class.forName(
                            "com.android.internal.R$dimen");
                    Object dimen = dimenClass
                            .newInstance();
                    int dimenId = Integer.parseInt(dimenClass
                            .getField("status_bar_height")
                            .get(dimen)
                            .toString());
                    height = context.getResources().getDimensionPixelSize(dimenId);
                } catch (Exception e1) {
                }
            }
            // Unlike the other probes, this stores the raw pixel height, so GetLiuHai can return
            // values other than 0 and 64 on this branch.
            _iLiuHai= height < 0 ? 64 : height;

        } catch (Exception e) {
            Log.d("","hasNotchInScreen Exception");
            // Any failure in the resource lookups reports no cutout.
            _iLiuHai = 0;
        }

    }

    /**
     * 劉海屏適配
     *
     */
    public void StartScreenAdapation(Context context) {
        // Only a positive platform result ends here, so a device whose cutout the platform does
        // not report still gets the vendor probe.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P/*28*/){
            GoogleAdaptation();
            if(_iLiuHai>0){
                return;
            }
        }
        // Matching is by substring on the upper-cased manufacturer, with Locale.ROOT so that the
        // conversion does not depend on the device language; the first matching branch wins.
        String BRAND =Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        if (BRAND.contains("HUAWEI")) {//华为
            huaWeiScreenAdaptation(context);
        } else if (BRAND.contains("XIAOMI")) {//小米
            xiaomiScreenAdaptation(context);
        } else if (BRAND.contains("OPPO")) {//OPPO手机
            oppoScreenAdaptation(context);
        } else if (BRAND.contains("VIVO")) {//步步高手机
            vivoScreenAdaptation(context);
        } else if (BRAND.contains("SAMSUNG")) {//三星手机
            SamsungScreenAdaptation(context);
        } else {
            // Other manufacturers get the platform check again; below API 28 it returns at once
            // and leaves _iLiuHai unchanged.
            GoogleAdaptation();
        }
    }

    /**
     * 华为劉海屏适配
     *
     */
    void huaWeiScreenAdaptation(Context context) {
        boolean isHuaWeiScreenAdaptation = false;
        try {
            // On builds that do not have this class, loadClass throws, the catch logs, and the
            // result is 0.
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            Object ret = get.invoke(HwNotchSizeUtil);
            if (ret != null) {
                //含有刘海屏
               isHuaWeiScreenAdaptation= ret.toString().toUpperCase().equals("TRUE");
            }
        } catch (Exception e) {
            Log.d("", "error hasNotchInScreen Exception:" + e.getMessage());
        }
        _iLiuHai= isHuaWeiScreenAdaptation ? 64 : 0;
    }
    /**
     * 小米劉海屏適配
     *
     */
    void xiaomiScreenAdaptation(Context context) {
        boolean isXiaomiScreenAdaptation = false;
        try {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //参数类型
            @SuppressWarnings("rawtypes")
            Class[] paramTypes = {String.class};
            @SuppressWarnings("unchecked")
            Method get = SystemProperties.getMethod("get",paramTypes);
            //参数
            Object[] params = {"ro.miui.notch"};
            Object invoke = get.invoke(SystemProperties,params);
            // Only the exact string "1" counts; any other value, including null, gives false.
            if("1".equals(invoke)) {
                //含有刘海屏
                isXiaomiScreenAdaptation= true;
            }
        } catch (Exception e) {
            Log.d("", "error hasNotchInScreen_Xiaomi Exception:" + e.getMessage());
        }
        _iLiuHai= isXiaomiScreenAdaptation ? 64 : 0;
    }
    /**
     * OPPO劉海屏適配
     *
     */
    void oppoScreenAdaptation(Context context) {
        PackageManager pm = context.getPackageManager();
        // This probe has no try block, so an exception here propagates up through
        // StartScreenAdapation to GetLiuHai.
        boolean isOppoScreenAdaptation = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        _iLiuHai= isOppoScreenAdaptation ? 64 : 0;
    }
    /**
     * VIVO劉海屏適配
     *
     */
    void vivoScreenAdaptation(Context context) {
        boolean isVIVOScreenAdaptation = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature =cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport",int.class);

            Object ret = get.invoke(FtFeature, 0x00000020);//是否有圆角屏
            // The second query runs only when the first returns null; a false from the first query
            // is final.
            if(ret==null) {
                ret = get.invoke(FtFeature, 0x00000008);//是否有刘海屏
            }
            if(ret!=null){
                //含有刘海屏
                isVIVOScreenAdaptation= ret.toString().toUpperCase().equals("TRUE");
            }
        } catch (Exception e) {
            Log.d("","hasNotchInScreen Exception");
        }
        _iLiuHai= isVIVOScreenAdaptation ? 64 : 0;
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Below API 28, both _isFullScreen and _safeInsets keep their defaults.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P/*28*/){
            Log.d("","U3d.Java.LiuHai_Activity.onAttachedToWindow.SDK_INT<P");
            return;
        }
        try {
			// Compares the window's cutout mode with short edges; onCreate, which runs earlier,
			// sets that mode for one manufacturer.
			_isFullScreen =
					getWindow().getAttributes().layoutInDisplayCutoutMode ==
							WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		}catch (Throwable e)
		{
				Log.d("","U3d.Java.LiuHai_Activity.onAttachedToWindow._isFullScreen:" + e.getMessage());
		}
		try {

			View decorView = getWindow().getDecorView();

			// A null here returns early and leaves the previous _safeInsets in place.
			WindowInsets windowInsets = decorView.getRootWindowInsets();
			if (windowInsets == null) {
                Log.d("","U3d.Java.LiuHai_Activity.onAttachedToWindow.rootWindowInsets=null");
				return;
			}
			DisplayCutout cutout = windowInsets.getDisplayCutout();
			if (cutout == null) {
                Log.d("","U3d.Java.LiuHai_Activity.onAttachedToWindow.displayCutout=null");
                return;
			}

			// Insets are read once per attach; nothing in this class recomputes them when the
			// device rotates later.
			int iPaddingLeft = cutout.getSafeInsetLeft();
			int iPaddingRight = cutout.getSafeInsetRight();
			int iPaddingTop = cutout.getSafeInsetTop();
			int iPaddingBottom = cutout.getSafeInsetBottom();
            int iOrientation =this.getResources().getConfiguration().orientation;
            int iRotation=getWindowManager().getDefaultDisplay().getRotation();
            // In portrait, top and bottom come first, swapped when rotation is 90 or 180, followed
            // by right then left. In landscape, left and right come first, swapped when rotation
            // is 180 or 270, followed by top then bottom. Example: landscape, ROTATION_270, left
            // 0, right 88, top 0, bottom 0 gives "88,0,0,0".
            if (iOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if(iRotation==Surface.ROTATION_0 || iRotation==Surface.ROTATION_270) {
                    _safeInsets = "" + iPaddingTop + "," + iPaddingBottom + "," + iPaddingRight + "," + iPaddingLeft;
                }else{
                    _safeInsets = "" + iPaddingBottom + "," + iPaddingTop + "," + iPaddingRight + "," + iPaddingLeft;
                }
            }else{
                if(iRotation==Surface.ROTATION_0 || iRotation==Surface.ROTATION_90) {
                    _safeInsets = "" + iPaddingLeft + "," + iPaddingRight + "," + iPaddingTop + "," + iPaddingBottom;
                }else{
                    _safeInsets = "" + iPaddingRight + "," + iPaddingLeft + "," + iPaddingTop + "," + iPaddingBottom;
                }
            }
            Log.d("","U3d.Java.LiuHai_Activity.onAttachedToWindow.orientation=" + iOrientation);
        } catch (Throwable e) {
            Log.d("","U3d.Java.LiuHai_Activity.onAttachedToWindow.GetSafeInsets:" + e.getMessage());
        }
    }
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		try   //“对于Android P ，为了支持长的屏幕，添加此代码
		{
			// Lets the window draw under the short-edge cutout, on API 28+ for one manufacturer
			// only; setting it in onCreate puts the attribute in place before onAttachedToWindow
			// reads it.
			if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P/*28*/) && "oppo".equalsIgnoreCase(Build.MANUFACTURER)) //android获取手机的厂商
			{
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
				getWindow().setAttributes(lp);
			}
		}
		catch (Exception e)
		{
			Log.d("","NotchSetFullScreen:" + e.getMessage());
		}
	}
}
