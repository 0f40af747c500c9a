/*
 * Builds one DAO per entity class over a shared Database and registers each one, so the greenDAO
 * session can route entity operations to it. For each DAO, the constructor clones the DaoConfig
 * from the supplied map and gives the clone an identity scope of the requested type. It then wraps
 * the clone in its DAO together with this session and registers that DAO against its entity class.
 * clear() empties those per-DAO identity scopes, so cached entities are dropped. The getters
 * return the same DAO instances for the whole life of the session.
 */
package com.galnoza.db.dao;

import com.galnoza.db.bean.AdsDb;
import com.galnoza.db.bean.ConfigDb;
import com.galnoza.db.bean.CrossVersionDb;
import com.galnoza.db.bean.GbaDb;
import com.galnoza.db.bean.OrderDb;
import com.galnoza.db.bean.RateDb;
import com.galnoza.db.bean.RefreshDb;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session clones of the shared configs; each holds the identity scope that clear()
     * empties.
     */
    private final DaoConfig gbaDbDaoConfig;
    private final DaoConfig orderDbDaoConfig;
    private final DaoConfig refreshDbDaoConfig;
    private final DaoConfig crossVersionDbDaoConfig;
    private final DaoConfig adsDbDaoConfig;
    private final DaoConfig configDbDaoConfig;
    private final DaoConfig rateDbDaoConfig;

    private final GbaDbDao gbaDbDao;
    private final OrderDbDao orderDbDao;
    private final RefreshDbDao refreshDbDao;
    private final CrossVersionDbDao crossVersionDbDao;
    private final AdsDbDao adsDbDao;
    private final ConfigDbDao configDbDao;
    private final RateDbDao rateDbDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope set up on the next line out of the map's config and out of any
        // other session cloned from the same map. If a DAO class is missing from the map, get
        // returns null and the clone call throws NullPointerException.
        gbaDbDaoConfig = daoConfigMap.get(GbaDbDao.class).clone();
        gbaDbDaoConfig.initIdentityScope(type);

        orderDbDaoConfig = daoConfigMap.get(OrderDbDao.class).clone();
        orderDbDaoConfig.initIdentityScope(type);

        refreshDbDaoConfig = daoConfigMap.get(RefreshDbDao.class).clone();
        refreshDbDaoConfig.initIdentityScope(type);

        crossVersionDbDaoConfig = daoConfigMap.get(CrossVersionDbDao.class).clone();
        crossVersionDbDaoConfig.initIdentityScope(type);

        adsDbDaoConfig = daoConfigMap.get(AdsDbDao.class).clone();
        adsDbDaoConfig.initIdentityScope(type);

        configDbDaoConfig = daoConfigMap.get(ConfigDbDao.class).clone();
        configDbDaoConfig.initIdentityScope(type);

        rateDbDaoConfig = daoConfigMap.get(RateDbDao.class).clone();
        rateDbDaoConfig.initIdentityScope(type);

        // Each DAO receives its own scoped clone, so it caches entities only in that scope, and it
        // also receives this session.
        gbaDbDao = new GbaDbDao(gbaDbDaoConfig, this);
        orderDbDao = new OrderDbDao(orderDbDaoConfig, this);
        refreshDbDao = new RefreshDbDao(refreshDbDaoConfig, this);
        crossVersionDbDao = new CrossVersionDbDao(crossVersionDbDaoConfig, this);
        adsDbDao = new AdsDbDao(adsDbDaoConfig, this);
        configDbDao = new ConfigDbDao(configDbDaoConfig, this);
        rateDbDao = new RateDbDao(rateDbDaoConfig, this);

        // registerDao maps each entity class to its DAO. Session-level calls that take an entity
        // or its class, such as insert or load, use this mapping to find the right DAO.
        registerDao(GbaDb.class, gbaDbDao);
        registerDao(OrderDb.class, orderDbDao);
        registerDao(RefreshDb.class, refreshDbDao);
        registerDao(CrossVersionDb.class, crossVersionDbDao);
        registerDao(AdsDb.class, adsDbDao);
        registerDao(ConfigDb.class, configDbDao);
        registerDao(RateDb.class, rateDbDao);
    }
    
    /**
     * Empties every identity scope. Objects already handed out are no longer cached, so later
     * loads read rows instead of returning those cached instances.
     */
    public void clear() {
        gbaDbDaoConfig.clearIdentityScope();
        orderDbDaoConfig.clearIdentityScope();
        refreshDbDaoConfig.clearIdentityScope();
        crossVersionDbDaoConfig.clearIdentityScope();
        adsDbDaoConfig.clearIdentityScope();
        configDbDaoConfig.clearIdentityScope();
        rateDbDaoConfig.clearIdentityScope();
    }

    public GbaDbDao getGbaDbDao() {
        return gbaDbDao;
    }

    public OrderDbDao getOrderDbDao() {
        return orderDbDao;
    }

    public RefreshDbDao getRefreshDbDao() {
        return refreshDbDao;
    }

    public CrossVersionDbDao getCrossVersionDbDao() {
        return crossVersionDbDao;
    }

    public AdsDbDao getAdsDbDao() {
        return adsDbDao;
    }

    public ConfigDbDao getConfigDbDao() {
        return configDbDao;
    }

    public RateDbDao getRateDbDao() {
        return rateDbDao;
    }

}
