package com.fenravel.bbqpro.entity;

import com.fenravel.bbqpro.db.DaoSession;
import com.fenravel.bbqpro.db.RemarkImgDao;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One temperature sample of a session at a point in time. A sample copied into a memory keeps its
 * session ID and also carries the memory's ID. The remark text and pictures are attached to a
 * single sample.
 */
public class History {
    private Long historyID;
    private long sessionID;
    /**
     * 0 for a sample recorded live; set only on the copies saved into a memory.
     */
    private long memoriesID;
    private float temp;
    private long time;
    private String remark;

    /**
     * Loaded on first access and then kept. Pictures are stored through RemarkImgDao; callers add
     * or remove them here as well to keep this list in step.
     */
    private List<RemarkImg> remarkImgs;

    /**
     * Set by HistoryDao when the sample is loaded or inserted. Needed to load remarkImgs.
     */
    private transient DaoSession daoSession;

    public History() {
    }

    /**
     * A live sample: historyID null, memoriesID 0 and no remark.
     */
    public History(long sessionID, float temp, long time) {
        this.sessionID = sessionID;
        this.temp = temp;
        this.time = time;
    }

    /**
     * A sample copied into the memory memoriesID. historyID stays null so it is inserted as a new
     * row.
     */
    public History(long sessionID, long memoriesID, float temp, long time) {
        this.sessionID = sessionID;
        this.memoriesID = memoriesID;
        this.temp = temp;
        this.time = time;
    }

    public History(Long historyID, long sessionID, long memoriesID, float temp, long time, String remark) {
        this.historyID = historyID;
        this.sessionID = sessionID;
        this.memoriesID = memoriesID;
        this.temp = temp;
        this.time = time;
        this.remark = remark;
    }

    public Long getHistoryID() {
        return historyID;
    }

    public void setHistoryID(Long historyID) {
        this.historyID = historyID;
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    public long getMemoriesID() {
        return memoriesID;
    }

    public void setMemoriesID(long memoriesID) {
        this.memoriesID = memoriesID;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * To-many relationship, resolved on first access: every RemarkImg whose historyID is this
     * sample's ID. The same list is returned afterwards.
     */
    public List<RemarkImg> getRemarkImgs() {
        if (remarkImgs == null) {
            final DaoSession daoSession = this.daoSession;
            // A sample that was never inserted or loaded has no session to query with.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RemarkImgDao targetDao = daoSession.getRemarkImgDao();
            List<RemarkImg> remarkImgsNew = targetDao._queryHistory_RemarkImgs(historyID);
            synchronized (this) {
                if (remarkImgs == null) {
                    remarkImgs = remarkImgsNew;
                }
            }
        }
        return remarkImgs;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
