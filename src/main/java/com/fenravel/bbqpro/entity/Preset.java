package com.fenravel.bbqpro.entity;

import com.fenravel.bbqpro.db.DaoSession;
import com.fenravel.bbqpro.db.PresetDetailDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * A preset groups the PresetDetail rows that carry its PRESET_ID. presetType holds
 * PresetDetail.TYPE_SYSTEM or TYPE_CUSTOM, and currentPresetDetailID names the detail in use.
 */
public class Preset {
    private Long presetID;
    private String presetName;
    private int presetType;
    /**
     * 0 until a detail has been stored and chosen as the current one.
     */
    private long currentPresetDetailID;

    /**
     * Loaded on first access and then kept. Changes to this list are not written back; details are
     * stored through their own DAO.
     */
    private List<PresetDetail> presetDetailList;

    /**
     * Set by PresetDao when the preset is loaded or inserted. Needed to load presetDetailList.
     */
    private transient DaoSession daoSession;

    /**
     * Leaves presetID null and currentPresetDetailID 0.
     */
    public Preset(String presetName, int presetType) {
        this.presetName = presetName;
        this.presetType = presetType;
    }

    public Preset(Long presetID, String presetName, int presetType, long currentPresetDetailID) {
        this.presetID = presetID;
        this.presetName = presetName;
        this.presetType = presetType;
        this.currentPresetDetailID = currentPresetDetailID;
    }

    public Long getPresetID() {
        return presetID;
    }

    public void setPresetID(Long presetID) {
        this.presetID = presetID;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getPresetType() {
        return presetType;
    }

    public void setPresetType(int presetType) {
        this.presetType = presetType;
    }

    public long getCurrentPresetDetailID() {
        return currentPresetDetailID;
    }

    public void setCurrentPresetDetailID(long currentPresetDetailID) {
        this.currentPresetDetailID = currentPresetDetailID;
    }

    /**
     * To-many relationship, resolved on first access: every PresetDetail whose presetID is this
     * preset's ID. The same list is returned afterwards, so callers may add to it to keep it in
     * step with details they store.
     */
    public List<PresetDetail> getPresetDetailList() {
        if (presetDetailList == null) {
            final DaoSession daoSession = this.daoSession;
            // A preset that was never inserted or loaded has no session to query with.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            PresetDetailDao targetDao = daoSession.getPresetDetailDao();
            List<PresetDetail> presetDetailListNew = targetDao._queryPreset_PresetDetailList(presetID);
            synchronized (this) {
                if (presetDetailList == null) {
                    presetDetailList = presetDetailListNew;
                }
            }
        }
        return presetDetailList;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
