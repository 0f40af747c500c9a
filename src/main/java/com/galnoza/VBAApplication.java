package com.galnoza;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.calmeza.aws.AwsAnalyticsHolder;
import com.calmeza.aws.AwsHolder;
import com.calmeza.aws.AwsLambdaHolder;
import com.calmeza.aws.AwsNotificationHolder;
import com.calmeza.aws.AwsPinpointHolder;
import com.calmeza.cross.CrossListener;
import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.AdsDb;
import com.galnoza.db.bean.CrossVersionDb;
import com.galnoza.db.dao.DaoMaster;
import com.galnoza.db.dao.DaoSession;
import com.galnoza.events.AnalyticsEvent;
import com.galnoza.events.RequestAwsEvent;
import com.galnoza.events.RequestStartupEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.database.Database;
import org.garranix.garranix.BuildConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the database, sizes the game grid and turns the remote config into stored ads and a
 * RequestStartupEvent. The onEvent handlers are EventBus subscribers.
 */
public class VBAApplication extends Application implements CrossListener
{
    /** Size of one grid cell in pixels, set in onCreate from the screen width. */
    public static int itemWidth;
    public static int itemHeight;

    private static final String FIRST_TIME_KEY = "first_connected_time";

    private Database mDb;
    private DaoSession mDaoSession;

    @Override
    public void onCreate()
    {
        super.onCreate();
        EventBus.getDefault().register(this);

        mDb = new DaoMaster.DevOpenHelper(this, BuildConfig.DB_NAME).getWritableDb();
        mDaoSession = new DaoMaster(mDb).newSession();
        Dbutils.InitDBs(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        itemWidth = dm.widthPixels / ImagineConst.columnsCount;
        itemHeight = itemWidth * 4 / 3;

        SharedPreferences sp = getSharedPreferences("first", MODE_PRIVATE);
        if (!sp.contains(FIRST_TIME_KEY))
        {
            sp.edit().putLong(FIRST_TIME_KEY, System.currentTimeMillis()).apply();
        }

        AwsPinpointHolder.GetInstance().Init(this);
        AwsNotificationHolder.GetInstance().Init(this, BuildConfig.GCM_SENDER_ID);
    }

    public DaoSession getDaoSession()
    {
        return mDaoSession;
    }

    public Database GetDb()
    {
        return mDb;
    }

    public boolean IsDebug()
    {
        return BuildConfig.IS_DEBUG;
    }

    public boolean IsMoneyFirst()
    {
        return BuildConfig.MONEY_FIRST;
    }

    /**
     * The time of the first launch, written once and kept.
     */
    public long GetFirstConnectedTime()
    {
        return getSharedPreferences("first", MODE_PRIVATE).getLong(FIRST_TIME_KEY, 0);
    }

    public String GetFullAdsId()
    {
        return BuildConfig.FULL_ADS_ID;
    }

    public String GetBannerAdsId()
    {
        return BuildConfig.BANNER_ADS_ID;
    }

    public String GetRewardAdsId()
    {
        return BuildConfig.REWARD_ADS_ID;
    }

    /**
     * Never null; an empty keyword setting gives an empty list.
     */
    public List<String> GetAdKeywords()
    {
        List<String> keywords = new ArrayList<String>();
        for (String word : BuildConfig.AD_KEYWORDS.split(","))
        {
            if (!word.trim().equals(""))
            {
                keywords.add(word.trim());
            }
        }
        return keywords;
    }

    /**
     * The Lambda call blocks, so it runs off the main thread; the raw config goes to the listener.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(RequestAwsEvent event)
    {
        AwsHolder.GetInstance().Init(event.mContext);
        String config = AwsLambdaHolder.GetInstance().DoLambda(event.mContext);
        event.mListener.OnResult(config);
    }

    /**
     * Parses the config before anything is saved, so an empty or broken config changes nothing
     * and posts nothing. Then the ads, the more url and the ad version are stored and the
     * startup event is posted.
     */
    @Override
    public void OnResult(String config)
    {
        JSONObject obj;
        try
        {
            obj = new JSONObject(config);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        JSONArray ads = obj.optJSONArray("ads");
        for (int i = 0; ads != null && i < ads.length(); i++)
        {
            JSONObject ad = ads.optJSONObject(i);
            if (ad != null)
            {
                SaveAd(ad);
            }
        }
        Dbutils.SaveMore(this, obj.optString("moreUrl"));
        SaveCrossVersion(obj.optInt("version"));

        EventBus.getDefault().post(new RequestStartupEvent(
                obj.optBoolean("isShowMore"),
                obj.optBoolean("isShowGameTab"),
                obj.optBoolean("isShowECTab"),
                obj.optString("moreUrl"),
                obj.optString("gameTabUrl"),
                obj.optString("ecTabUrl"),
                obj.optInt("freeTimes"),
                obj.optBoolean("isShowYoutubeTab"),
                obj.optString("youtueUrl"),
                obj.optInt("unlockHours"),
                obj.optBoolean("isMoneyFirst", true)));
    }

    /**
     * An ad already stored under its adid keeps its show count and clicked flag; a new one starts
     * unshown and unclicked.
     */
    private void SaveAd(JSONObject ad)
    {
        AdsDb adsDb = Dbutils.GetAdsDbByAdid(this, ad.optString("adid"));
        if (adsDb == null)
        {
            adsDb = new AdsDb();
            adsDb.setAdid(ad.optString("adid"));
            adsDb.setShowTimes(0);
            adsDb.setIsClicked(false);
            adsDb.setPickTime(System.currentTimeMillis());
        }
        adsDb.setAdweight(ad.optInt("adweight", 1));
        adsDb.setAdtype(ad.optString("adtype"));
        adsDb.setAdtitle(ad.optString("adtitle"));
        adsDb.setAdcontent(ad.optString("adcontent"));
        adsDb.setAdurl(ad.optString("adurl"));
        adsDb.setAppName(ad.optString("appName"));
        adsDb.setIconUrl(ad.optString("iconUrl"));
        adsDb.setBigUrl(ad.optString("bigUrl"));
        adsDb.setPackName(ad.optString("packName"));
        adsDb.setIsForce(ad.optBoolean("isForce"));
        adsDb.setIsEc(ad.optBoolean("isEc"));
        Dbutils.SaveAdsDb(this, adsDb);
    }

    /**
     * Dbutils.SetCrossVersion only updates an existing row, so the first version is inserted.
     */
    private void SaveCrossVersion(int version)
    {
        if (mDaoSession.getCrossVersionDbDao().count() == 0)
        {
            mDaoSession.getCrossVersionDbDao().insert(new CrossVersionDb(null, version));
        }
        else
        {
            Dbutils.SetCrossVersion(this, version);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(AnalyticsEvent event)
    {
        AwsAnalyticsHolder.GetInstance().LogEvent(event.category, event.category, event.values);
    }
}
