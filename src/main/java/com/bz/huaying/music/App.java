/*
 * Sets up app-wide defaults and holds process-wide session state for the app. A static block
 * registers the default pull-to-refresh header and footer before any refresh layout is built.
 * onCreate stores the singleton, tracks which activity is in front, and loads the saved driver
 * info. saveUserInfoStr writes the driver JSON to a private preferences file and then calls
 * getUserInfoStr, which parses it into the cached DriverInfoData. The getters read that cache,
 * while the token and phone come from SpUtils instead. Both ad SDKs are initialised only when
 * stored driver info exists, both at startup and after every save.
 */
package com.bz.huaying.music;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.bz.huaying.music.widget.ad.TTAdManagerHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.lmlibrary.base.BaseApplication;
import com.lmlibrary.bean.DriverInfoData;
import com.lmlibrary.utils.GsonUtils;
import com.lmlibrary.utils.SpUtils;
import com.qq.e.comm.managers.GDTADManager;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class App extends BaseApplication {

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Sets the header to the theme's primary colour with white as the accent colour.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
                return new WaterDropHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }


    /**
     * Static fields shared by every component in the process; they keep their defaults (for
     * example userType 1, the empty strings, 0 for the ints) until other code assigns them.
     */
    public static double myLatitude;
    public static double myLongitude;
    public static String provinceName = "";//省份
    public static String cityName = "";//城市名称
    public static String cityCode = "";//城市code
    public static String areaName = "";//区县名称
    public static String areaCode = "";//区县code
    public static String myUUID = "";
    public static String myAID = "";
    public static String myID = "";
    public static String myHeadURL = "";
    public static String myName = "";
    public static String currentGroupId = "";
    public static int userType = 1;
    public static int driverStatus = 0;
    public static int carSeatNum = 0;
    public static String talkUserUUID;
    public static int is_shake = 0;//是否震动
    public static int is_ring = 0;//是否响铃
    public static Activity currentActivity;
    public static IWXAPI sApi;
    public static String place_address;

    /**
     * Assigned in onCreate; getInstance returns null if it is called before the application object
     * is created.
     */
    private static App instance;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MultiDex.install(this);
        registerActivityLifecycle();
        getUserInfoStr();
    }


    private void registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Holds the most recently resumed activity until that activity is destroyed.
                currentActivity = activity;
            }


            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Clears the reference only when the destroyed activity is the one recorded, so a
                // late destroy of an older activity does not wipe out a newer one.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }


    public static App getInstance() {
        return instance;
    }


    /**
     * Cached parse of the stored driver JSON; it stays null when nothing has been saved, and each
     * getter then returns "".
     */
    private DriverInfoData data = null;

    public DriverInfoData getDriverInfo() {
        if (data == null) {
            return null;
        }
        return data;
    }

    public String getToken() {
        // The token is read from the SpUtils store, not from the driverinfo file, so saving driver
        // info does not change it.
        return (String) SpUtils.getInstance().get("token", "");
    }

    public String getUuid() {
        if (data == null) {
            return "";
        }
        return data.getData().getUuid();
    }

    public String getHeadimg() {
        if (data == null) {
            return "";
        }
        return data.getData().getHeadimg();
    }

    public String getName() {
        if (data == null) {
            return "";
        }
        return data.getData().getName();
    }

    public String getPhone() {
        return (String) SpUtils.getInstance().get("phone", "");
    }

    public String getAid() {
        if (data == null) {
            return "";
        }
        // String.valueOf turns the stored aid into text, whatever type getAid returns.
        return String.valueOf(data.getData().getAid());
    }

    //保存司机信息
    public void saveUserInfoStr(String userInfoStr) {
        SharedPreferences.Editor editor = getSharedPreferences("driverinfo", MODE_PRIVATE).edit();
        editor.putString("driver", userInfoStr);
        // apply updates the in-memory preferences at once and writes to disk later, so the reload
        // on the next line already sees the new string.
        editor.apply();
        getUserInfoStr();
    }

    public void getUserInfoStr() {
        SharedPreferences preferences = getSharedPreferences("driverinfo", MODE_PRIVATE);
        String userInfoStr = preferences.getString("driver", null);
        // Null means the key was never written; resetting data here makes every getter fall back
        // to an empty result.
        if (userInfoStr == null) {
            data = null;
        } else {
            data = GsonUtils.gsonIntance().gsonToBean(userInfoStr, DriverInfoData.class);
            //广告初始化
            TTAdManagerHolder.init(getContext());
            GDTADManager.getInstance().initWith(getContext(), "YOUR_GDT_APP_ID");
        }
    }

}
