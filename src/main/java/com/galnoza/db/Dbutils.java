/*
 * Static helpers over the greenDAO session held by the application, covering game records, the
 * saved sort order and refresh setting, ads, a "more" URL, a rating record and a cross-version
 * row. Each method casts the context's application to VBAApplication, gets its DAO and runs one
 * query or one write. The sort order and refresh settings live in a single row with Id 1 that
 * InitDBs seeds, and SetSortOrder and SetRefresh only update that row, so InitDBs has to run
 * first. PickOneAds reads every ad, picks one by a weighted random draw from a priority group, and
 * records the show through SaveAdsDb.
 */
package com.galnoza.db;

import android.content.Context;

import com.galnoza.ImagineConst;
import com.galnoza.VBAApplication;
import com.galnoza.db.bean.AdsDb;
import com.galnoza.db.bean.ConfigDb;
import com.galnoza.db.bean.CrossVersionDb;
import com.galnoza.db.bean.GbaDb;
import com.galnoza.db.bean.OrderDb;
import com.galnoza.db.bean.RateDb;
import com.galnoza.db.bean.RefreshDb;
import com.galnoza.db.dao.AdsDbDao;
import com.galnoza.db.dao.ConfigDbDao;
import com.galnoza.db.dao.CrossVersionDbDao;
import com.galnoza.db.dao.GbaDbDao;
import com.galnoza.db.dao.OrderDbDao;
import com.galnoza.db.dao.RateDbDao;
import com.galnoza.db.dao.RefreshDbDao;
import com.galnoza.SDKUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.greendao.query.Query;

/**
 * Every method is static and reaches its DAO through getApplicationContext(), so the application
 * must be a VBAApplication or the cast throws ClassCastException.
 */
public class Dbutils
{

	/*
	 * 根据名称和类型查询和排序所有的信息
	 */

	public static List<GbaDb> GetGbaGames(Context mContext)
	{
		// Most recently opened games come first, which is the same order the sortType overload
		// uses for unknown values.
		Query<GbaDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao()
				.queryBuilder().orderDesc(GbaDbDao.Properties.MLastOpenTime).build();
		return notesQuery.list();
	}
	

	/**
	 * Maps sortType to one column and direction; any value not matched falls back to descending
	 * last-open time. NAME sorts names descending (Z to A), and the _INC variants sort the same
	 * columns ascending.
	 */
	public static List<GbaDb> GetGbaGames(Context mContext,int sortType)
	{
		Query<GbaDb> notesQuery;
		if(sortType == ImagineConst.OrderType.NAME)
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderDesc(GbaDbDao.Properties.MGameName).build();		
		}
		else if(sortType == ImagineConst.OrderType.LAST_OPENTIMES)
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderDesc(GbaDbDao.Properties.MLastOpenTime).build();
		}
		else if(sortType == ImagineConst.OrderType.OPENTIMES)
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderDesc(GbaDbDao.Properties.MOpenTimes).build();
		}
		else if(sortType == ImagineConst.OrderType.NAME_INC)
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderAsc(GbaDbDao.Properties.MGameName).build();
		}
		else if(sortType == ImagineConst.OrderType.LAST_OPENTIMES_INC)
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderAsc(GbaDbDao.Properties.MLastOpenTime).build();
		}
		else if(sortType == ImagineConst.OrderType.OPENTIMES_INC)
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderAsc(GbaDbDao.Properties.MOpenTimes).build();
		}
		else
		{
			notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().queryBuilder().orderDesc(GbaDbDao.Properties.MLastOpenTime).build();
		}
		return notesQuery.list();
	}


	/**
	 * Most-opened games come first; rows with equal counts come back in no defined order.
	 */
	public static List<GbaDb> GetGbaGamesSortOpentimes(Context mContext)
	{
		Query<GbaDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao()
				.queryBuilder().orderDesc(GbaDbDao.Properties.MOpenTimes).build();
		return notesQuery.list();
	}

	/**
	 * Matches the path exactly and returns an empty list when no row has it; UpdateOpenTimes
	 * relies on the first element being the most-opened match.
	 */
	public static List<GbaDb> GetGbaGamesByPath(Context mContext,String gamePath)
	{
		Query<GbaDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao()
				.queryBuilder().where(GbaDbDao.Properties.MGamePath.eq(gamePath)).orderDesc(GbaDbDao.Properties.MOpenTimes).build();
		return notesQuery.list();
	}

	/*
	 * 删除一条信息
	 */
	public static void DeleteDb(Context mContext, GbaDb delDb)
	{
		// Any exception from the delete is swallowed, so the caller gets no sign that it failed.
		try
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().delete(delDb);
		}
		catch (Exception e)
		{
		}
	}

	/*
	 * 保存一个APP信息
	 */
	public static void SaveGbaDb(Context mContext, GbaDb oneApp)
	{
		// A null Id marks an entity that was never inserted; greenDAO sets the key on insert, so
		// saving the same object again goes to update.
		if (oneApp.getId() == null)
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().insert(oneApp);
		}
		else
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getGbaDbDao().update(oneApp);
		}
	}

	/**
	 * Bumps the open count (for example 4 becomes 5) and stamps the current time on the first
	 * record for the path. When no record matches, get(0) throws IndexOutOfBoundsException, which
	 * is caught and printed, so nothing is saved.
	 */
	public static void UpdateOpenTimes(Context mContext,String gamePath)
	{
		try
		{
			GbaDb oneGbaDb = GetGbaGamesByPath(mContext, gamePath).get(0);
			oneGbaDb.setMOpenTimes(oneGbaDb.getMOpenTimes() + 1);
			oneGbaDb.setMLastOpenTime(System.currentTimeMillis());
			SaveGbaDb(mContext, oneGbaDb);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	
	/*
	 * 查询排序记录
	 */
	private static List<OrderDb> GetSortOrderDbs(Context mContext)
	{
		// Used by InitDBs only to find out whether the order table is empty.
		Query<OrderDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getOrderDbDao()
				.queryBuilder().orderDesc(OrderDbDao.Properties.Id).build();
		return notesQuery.list();
	}
	
	
	/*
	 * 查询刷新
	 */
	private static List<RefreshDb> GetRefreshDbs(Context mContext)
	{
		Query<RefreshDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRefreshDbDao()
				.queryBuilder().orderDesc(RefreshDbDao.Properties.Id).build();
		return notesQuery.list();
	}

	
	/*
	 * 查询当前的排序记录
	 */
	public static int GetSortOrder(Context mContext)
	{
		// OPENTIMES is only the fallback when no order row exists or the query throws; InitDBs
		// seeds LAST_OPENTIMES, so after initialisation the stored value is returned.
		int  order = ImagineConst.OrderType.OPENTIMES;
		try
		{
			Query<OrderDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getOrderDbDao()
					.queryBuilder().orderDesc(OrderDbDao.Properties.Id).build();
			// The highest-Id row holds the current setting; an empty table throws here and the
			// catch restores the fallback.
			OrderDb orderDb = notesQuery.list().get(0);
			order = orderDb.getMOrderType();
		}
		catch(Exception e)
		{
			order = ImagineConst.OrderType.OPENTIMES;
		}
		return order;
	}
	
	/*
	 * 查询当前的刷新设置
	 */
	public static int GetRefresh(Context mContext)
	{
		// MANUAL is the fallback for an empty table or a failed query; InitDBs seeds NONE, so the
		// two defaults differ.
		int  refresh = ImagineConst.RefreshType.MANUAL;
		try
		{
			Query<RefreshDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRefreshDbDao()
					.queryBuilder().orderDesc(RefreshDbDao.Properties.Id).build();
			RefreshDb refreshDb = notesQuery.list().get(0);
			refresh = refreshDb.getMRefreshType();
		}
		catch(Exception e)
		{
			refresh = ImagineConst.RefreshType.MANUAL;
		}
		return refresh;
	}
	
	public static void SetRefresh(Context mContext,int refresh)
	{
		// Always writes row Id 1, the row InitDBs inserts; update does not create a missing row.
		RefreshDb refreshDb = new RefreshDb(Long.valueOf(1), refresh);
		SetRefreshDb(mContext, refreshDb);
	}
	
	public static void SetRefreshDb(Context mContext,RefreshDb refreshDb)
	{
		((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRefreshDbDao().update(refreshDb);
	}
	
	private static void SetSortOrderDb(Context mContext,OrderDb order)
	{	
		((VBAApplication) mContext.getApplicationContext()).getDaoSession().getOrderDbDao().update(order);
	}


	public static void SetSortOrder(Context mContext,int order)
	{
		// Same single-row scheme as SetRefresh: row Id 1 is overwritten with the new order type.
		OrderDb orderDb = new OrderDb(Long.valueOf(1), order);
		SetSortOrderDb(mContext,orderDb);
	}
	
	/*
	 * 获取广告
	 */
	public static AdsDb GetAdsDbByAdid(Context mContext, String adid)
	{
		AdsDb ret = null;

		// Ordering by the filter column itself leaves the relative order of rows with the same
		// adid undefined, so the first match is arbitrary.
		Query<AdsDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getAdsDbDao().queryBuilder().where(AdsDbDao.Properties.Adid.eq(adid))
				.orderDesc(AdsDbDao.Properties.Adid).build();

		// Each list() call runs the query again, so this check and the read cost up to three
		// database reads; the result is null when no ad has this adid.
		if(notesQuery.list()!=null && notesQuery.list().size()!=0)
		{
			ret = notesQuery.list().get(0);
		}
		
		return ret;
	}

	/*
	 * 获取更多信息的网址
	 */
	public static ConfigDb GetConfigDbByMoreUrl(Context mContext, String moreurl)
	{
		ConfigDb ret = null;

		// Matches the URL exactly; when several rows match, the highest Id wins.
		Query<ConfigDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getConfigDbDao().queryBuilder().where(ConfigDbDao.Properties.MMoreUrl.eq(moreurl))
				.orderDesc(ConfigDbDao.Properties.Id).build();

		if(notesQuery.list()!=null && notesQuery.list().size()!=0)
		{
			ret = notesQuery.list().get(0);
		}
		
		return ret;
	}
	
	
	/*
	 * 删除一条信息
	 */
	public static void DeleteAdsDb(Context mContext, AdsDb ads)
	{
		// Errors from the delete are swallowed, as in DeleteDb.
		try
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getAdsDbDao().delete(ads);
		}
		catch (Exception e)
		{
		}
	}
	
	/*
	 * 删除所有数据
	 */
	public static void DeleteAdsDbAll(Context mContext)
	{
		try
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getAdsDbDao().deleteAll();
		}
		catch (Exception e)
		{
		}
	}
	
	/**
	 * Only updates the highest-Id row; if the table is empty, get(0) throws
	 * IndexOutOfBoundsException, because InitDBs only creates this table and never inserts a row.
	 */
	public static void SetCrossVersion(Context mContext,int newVersion)
	{
		Query<CrossVersionDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getCrossVersionDbDao().queryBuilder().orderDesc(CrossVersionDbDao.Properties.Id).build();
		List<CrossVersionDb> lists = notesQuery.list();
		CrossVersionDb version = lists.get(0);
		version.setVersion(newVersion);
		((VBAApplication) mContext.getApplicationContext()).getDaoSession().getCrossVersionDbDao().update(version);
	}
	
	public static int GetCrossVersion(Context mContext)
	{
		// Zero is returned when the table has no rows.
		int  version = 0;
		Query<CrossVersionDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getCrossVersionDbDao().queryBuilder().orderDesc(CrossVersionDbDao.Properties.Id).build();
		List<CrossVersionDb> lists = notesQuery.list();
		if(lists.size()>0)
		{
			version = lists.get(0).getVersion();
		}
		return version;
	}


	/*
	 * 获取所有的广告
	 */
	public static List<AdsDb> GetAdsDbs(Context mContext)
	{
		Query<AdsDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getAdsDbDao().queryBuilder().orderDesc(AdsDbDao.Properties.Id).build();
		return notesQuery.list();
	}
	
	/**
	 * Returns one ad or null. When isEc is set, it first draws among external-link ads that have
	 * been shown at most three times and never clicked, and returns any hit straight away.
	 * Otherwise it narrows to ads whose package is not installed, prefers forced ads, then ads not
	 * yet shown, draws by weight within that group, and saves an incremented show count.
	 */
	public static AdsDb PickOneAds(Context mContext,boolean isEc)
	{
		List<AdsDb> ads = GetAdsDbs(mContext);

		AdsDb retAds = null;
        List<AdsDb> __noInstallArray = new ArrayList<AdsDb>();
        List<AdsDb> __noShowedArray = new ArrayList<AdsDb>();
        List<AdsDb> __forceShowedArray = new ArrayList<AdsDb>();
        int __totalWeight = 0;
        
        if(isEc)
        {
        	/*
             *给默认的广告命中率
             *首选所有外链且未点击过的广告被选中
             */
        	List<AdsDb> __noPickedArrayEC = new ArrayList<AdsDb>();
            for (int i = 0; i < ads.size(); i++)
            {
                AdsDb oneAd = ads.get(i);             
                // The show-count limit is inclusive, so an ad with exactly 3 shows still
                // qualifies.
                if(oneAd.getIsEc()==true && oneAd.getShowTimes()<=3 && oneAd.getIsClicked()==false)
                {
                	__totalWeight += oneAd.getAdweight();  // 总幂
                	__noPickedArrayEC.add(oneAd);               	
                }
            }
            
            Random __randRandom = new Random();
            // Weighted draw: with weights 2, 3 and 5 the total is 10; a draw of 6.4 passes the
            // running sums 2 and 5 and stops at 10, picking the third ad. If every weight is 0,
            // the draw is 0 and the first candidate is taken because 0 >= 0.
            double __randWeight = __randRandom.nextDouble() * __totalWeight;
            int tmp = 0;
            for (int i = 0; i < __noPickedArrayEC.size(); i++)
            {
                tmp += __noPickedArrayEC.get(i).getAdweight();
                if (tmp >= __randWeight)
                {
                	retAds =  __noPickedArrayEC.get(i);
                    break;
                }
            }
            
            // An EC pick returns here and does not go through the show-count increment and save at
            // the end.
            if(retAds != null)
            {
            	return retAds;
            }
        }
        
        // The candidates are the ads whose package is not installed. An ad whose install check
        // throws is left out.
        if (ads.size() > 0)
        {
            /*
             *给默认的广告命中率
             */
            for (int i = 0; i < ads.size(); i++)
            {
                AdsDb onAd = ads.get(i);           
                try
                {
                    if (!SDKUtil.IsPackInstalled(mContext, onAd.getPackName()))
                    {
                        __noInstallArray.add(onAd);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }

            /*
             * 在未安装的广告中挑选
             */
            for (int i = 0; i < __noInstallArray.size(); i++)
            {
                AdsDb onAd =__noInstallArray.get(i);
                // The two groups are built independently, so an ad that is both unshown and forced
                // lands in both.
                if (onAd.getShowTimes() == 0)
                {
                    __noShowedArray.add(onAd);
                }
                if(onAd.getIsForce())
                {
                	__forceShowedArray.add(onAd);
                }
            }
            
            // Later assignments override earlier ones, giving the priority forced, then unshown,
            // then all uninstalled. For example, with 5 uninstalled ads, 2 unshown and 1 forced,
            // the single forced ad is chosen.
            List<AdsDb> __selectArray = __noInstallArray;
            if (__noShowedArray.size() > 0)
            {
                /*
                 * 大于0表示有未展示的，挑一个出来
                 */
            	__selectArray =  __noShowedArray;              
            }
            
            if (__forceShowedArray.size() > 0)
            {
                /*
                 * 大于0表示有必展示的，挑一个出来
                 */
            	__selectArray =  __forceShowedArray;             
            }
            

            if (__selectArray!= null)
            {
            	// A single candidate is taken without a draw. An empty group skips the draw loop,
            	// so retAds stays null.
            	if(__selectArray.size()==1)
            	{            		
            		retAds =  __selectArray.get(0);
            	}
            	else
            	{
            		// The draw is over the chosen group's own weight.
            		__totalWeight = 0;
            		for (AdsDb onAd : __selectArray)
            		{
            			__totalWeight += onAd.getAdweight();
            		}
            		// The draw works the same way as the EC draw above, but over the chosen
            		// group's own total.
            		Random __randRandom2 = new Random();
                    double __randWeight2 = __randRandom2.nextDouble() * __totalWeight;
                    int tmp2 = 0;
                    for (int i = 0; i < __selectArray.size(); i++)
                    {
                        tmp2 += __selectArray.get(i).getAdweight();
                        if (tmp2 >= __randWeight2)
                        {
                        	retAds =  __selectArray.get(i);
                            break;
                        }
                    }
            	}
            }
            
            
            // The picked ad was loaded from the database and has an Id, so SaveAdsDb updates it
            // rather than inserting.
            if (retAds != null)
            {
            	retAds.setShowTimes(retAds.getShowTimes() + 1);
            	SaveAdsDb(mContext,retAds);
            }
        }
  		
    	// Returns null when there are no ads, when every package is installed, or when the install
    	// check failed for all of them.
    	return retAds;
	}
	
	
	/*
	 * 保存一个APP信息
	 */
	public static void SaveAdsDb(Context mContext, AdsDb oneApp)
	{
		// Same rule as SaveGbaDb: a null Id inserts and any other Id updates.
		if (oneApp.getId() == null)
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getAdsDbDao().insert(oneApp);
		}
		else
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getAdsDbDao().update(oneApp);
		}
	}
	
	
	
	/**
	 * If no row holds this URL, row Id 1 is written with it, replacing any earlier URL. If one
	 * does, that row is rewritten.
	 */
	public static void SaveMore(Context mContext,String more)
	{
		ConfigDb db = GetConfigDbByMoreUrl(mContext, more);
		if(db==null)
		{
			db = new ConfigDb();
			db.setMMoreUrl(more);
			// insertOrReplace overwrites an existing row 1 instead of failing on the duplicate
			// key.
			db.setId((long) 1);
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getConfigDbDao().insertOrReplace(db);
		}
		else
		{
			db.setMMoreUrl(more);
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getConfigDbDao().update(db);
		}
	}
	
	
	public static String GetMoreUrl(Context mContext)
	{
		String url = null;
		// Returns the URL of the highest-Id config row, or null when the table is empty.
		Query<ConfigDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getConfigDbDao().queryBuilder().orderDesc(ConfigDbDao.Properties.Id).build();
		if(notesQuery.list()!=null && notesQuery.list().size()!=0)
		{
			ConfigDb db = notesQuery.list().get(0);
			url = db.getMMoreUrl();
		}	
		return url;
	}
	
	public static RateDb GetRateDb(Context mContext)
	{
		RateDb retDb = null;
		// Returns null when no rating row exists; InitDBs normally inserts one.
		Query<RateDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRateDbDao().queryBuilder().orderDesc(RateDbDao.Properties.Id).build();
		if(notesQuery.list()!=null && notesQuery.list().size()!=0)
		{
			retDb = notesQuery.list().get(0);
		}
		return retDb;
	}
	
	public static void SaveRateDb(Context mContext,RateDb rate)
	{
		// A new RateDb with no Id is inserted; one read back through GetRateDb is updated in
		// place.
		if(rate.getId()==null)
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRateDbDao().insert(rate);
		}
		else
		{
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRateDbDao().update(rate);
		}
	}
	
	public static void InitDBs(Context mContext)
	{
		// Seeds the order row at Id 1 with LAST_OPENTIMES only when the table is empty, so a value
		// already saved is kept.
		List<OrderDb> orders = GetSortOrderDbs(mContext);
		if(null==orders || orders.size() == 0)
		{
			OrderDb order = new OrderDb(Long.valueOf(1), ImagineConst.OrderType.LAST_OPENTIMES);
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getOrderDbDao().insert(order);
		}

		List<RefreshDb> refreshDbs = GetRefreshDbs(mContext);
		if(null==refreshDbs || refreshDbs.size()==0)
		{
			// The refresh row starts as NONE, unlike the MANUAL fallback in GetRefresh.
			RefreshDb refreshDb = new RefreshDb(Long.valueOf(1), ImagineConst.RefreshType.NONE);
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRefreshDbDao().insert(refreshDb);
		}

		List<RateDb> recordsDbs = null;
		try
		{
			// If the rating table does not exist yet, the query throws, recordsDbs stays null, and
			// the table-creation branch below runs.
			Query<RateDb> notesQuery = ((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRateDbDao().queryBuilder().orderDesc(RateDbDao.Properties.Id).build();
		    recordsDbs = notesQuery.list();
		}
		catch(Exception e){}
		
		if(null==recordsDbs || recordsDbs.size()==0)
		{
			/*
			 * 没有评分记录时创建所需的表并写入默认评分记录
			 */
			RateDbDao.createTable(((VBAApplication) mContext.getApplicationContext()).GetDb(), true);
			// The true flag makes each create skip a table that already exists, so these calls
			// keep existing tables and rows; they run only when no rating record is found.
			AdsDbDao.createTable(((VBAApplication) mContext.getApplicationContext()).GetDb(), true);
			ConfigDbDao.createTable(((VBAApplication) mContext.getApplicationContext()).GetDb(), true);
			RefreshDbDao.createTable(((VBAApplication) mContext.getApplicationContext()).GetDb(), true);
			CrossVersionDbDao.createTable(((VBAApplication) mContext.getApplicationContext()).GetDb(), true);
			
			// The default rating record is not yet rated, has a minimum star count of 4 and zero
			// quit times; its Id is null, so the insert assigns one.
			RateDb db = new RateDb();
			db.setMIsRated(false);
			db.setMMinStar(4);
			db.setMQuitTimes(0);
			((VBAApplication) mContext.getApplicationContext()).getDaoSession().getRateDbDao().insert(db);
		}
	}

}
