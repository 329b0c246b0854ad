/*
 * Built from the config map that DaoMaster registered, one DAO for each of the ten entity types.
 * The constructor runs three passes in a fixed order: it clones each config and gives the clone an
 * identity scope, builds each DAO on its clone and this session, and then registers each DAO under
 * its entity class. The getters hand out those same DAO instances for as long as the session
 * lives. Each DAO then caches only its own rows, in the scope its own config holds.
 */
package com.fenravel.bbqpro.db;

import com.fenravel.bbqpro.entity.Alarm;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.Color;
import com.fenravel.bbqpro.entity.Device;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.entity.RemarkImg;
import com.fenravel.bbqpro.entity.Session;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, all on the same database and each with its own identity scope.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per entity, each holding that DAO's identity scope. Because the clone
     * belongs to this session, entities cached here are not shared with another session built from
     * the same master.
     */
    private final DaoConfig alarmDaoConfig;
    private final DaoConfig channelDaoConfig;
    private final DaoConfig colorDaoConfig;
    private final DaoConfig deviceDaoConfig;
    private final DaoConfig historyDaoConfig;
    private final DaoConfig memoriesDaoConfig;
    private final DaoConfig presetDaoConfig;
    private final DaoConfig presetDetailDaoConfig;
    private final DaoConfig remarkImgDaoConfig;
    private final DaoConfig sessionDaoConfig;

    /**
     * Created once in the constructor and never replaced, so repeated getter calls return the same
     * DAO and the same cached entities.
     */
    private final AlarmDao alarmDao;
    private final ChannelDao channelDao;
    private final ColorDao colorDao;
    private final DeviceDao deviceDao;
    private final HistoryDao historyDao;
    private final MemoriesDao memoriesDao;
    private final PresetDao presetDao;
    private final PresetDetailDao presetDetailDao;
    private final RemarkImgDao remarkImgDao;
    private final SessionDao sessionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The session works on the database handed over by DaoMaster; every DAO built below uses
        // it through its config.
        super(db);

        // The master's configs are cloned so that identity scopes belong to this session only.
        alarmDaoConfig = daoConfigMap.get(AlarmDao.class).clone();
        // The scope is set on the clone before any DAO is built, because the DAO takes its
        // identity scope from the config when it is constructed. Passing IdentityScopeType.None
        // leaves that DAO with no entity cache.
        alarmDaoConfig.initIdentityScope(type);

        // Each map key must have been registered in DaoMaster; a missing DAO class gives a null
        // from get, and the clone call then throws.
        channelDaoConfig = daoConfigMap.get(ChannelDao.class).clone();
        channelDaoConfig.initIdentityScope(type);

        colorDaoConfig = daoConfigMap.get(ColorDao.class).clone();
        colorDaoConfig.initIdentityScope(type);

        deviceDaoConfig = daoConfigMap.get(DeviceDao.class).clone();
        deviceDaoConfig.initIdentityScope(type);

        historyDaoConfig = daoConfigMap.get(HistoryDao.class).clone();
        historyDaoConfig.initIdentityScope(type);

        memoriesDaoConfig = daoConfigMap.get(MemoriesDao.class).clone();
        memoriesDaoConfig.initIdentityScope(type);

        presetDaoConfig = daoConfigMap.get(PresetDao.class).clone();
        presetDaoConfig.initIdentityScope(type);

        presetDetailDaoConfig = daoConfigMap.get(PresetDetailDao.class).clone();
        presetDetailDaoConfig.initIdentityScope(type);

        remarkImgDaoConfig = daoConfigMap.get(RemarkImgDao.class).clone();
        remarkImgDaoConfig.initIdentityScope(type);

        sessionDaoConfig = daoConfigMap.get(SessionDao.class).clone();
        sessionDaoConfig.initIdentityScope(type);

        // Each DAO gets its own cloned config and a back reference to this session.
        alarmDao = new AlarmDao(alarmDaoConfig, this);
        channelDao = new ChannelDao(channelDaoConfig, this);
        colorDao = new ColorDao(colorDaoConfig, this);
        deviceDao = new DeviceDao(deviceDaoConfig, this);
        historyDao = new HistoryDao(historyDaoConfig, this);
        memoriesDao = new MemoriesDao(memoriesDaoConfig, this);
        presetDao = new PresetDao(presetDaoConfig, this);
        presetDetailDao = new PresetDetailDao(presetDetailDaoConfig, this);
        remarkImgDao = new RemarkImgDao(remarkImgDaoConfig, this);
        sessionDao = new SessionDao(sessionDaoConfig, this);

        // Maps each entity class to its DAO, so generic session calls such as insert(entity) or
        // load(Channel.class, key) find the DAO from the entity's class.
        registerDao(Alarm.class, alarmDao);
        registerDao(Channel.class, channelDao);
        registerDao(Color.class, colorDao);
        registerDao(Device.class, deviceDao);
        registerDao(History.class, historyDao);
        registerDao(Memories.class, memoriesDao);
        registerDao(Preset.class, presetDao);
        registerDao(PresetDetail.class, presetDetailDao);
        registerDao(RemarkImg.class, remarkImgDao);
        registerDao(Session.class, sessionDao);
    }

    /**
     * Same instance on every call.
     */
    public AlarmDao getAlarmDao() {
        return alarmDao;
    }

    public ChannelDao getChannelDao() {
        return channelDao;
    }

    public ColorDao getColorDao() {
        return colorDao;
    }

    public DeviceDao getDeviceDao() {
        return deviceDao;
    }

    public HistoryDao getHistoryDao() {
        return historyDao;
    }

    public MemoriesDao getMemoriesDao() {
        return memoriesDao;
    }

    public PresetDao getPresetDao() {
        return presetDao;
    }

    public PresetDetailDao getPresetDetailDao() {
        return presetDetailDao;
    }

    public RemarkImgDao getRemarkImgDao() {
        return remarkImgDao;
    }

    public SessionDao getSessionDao() {
        return sessionDao;
    }

}
