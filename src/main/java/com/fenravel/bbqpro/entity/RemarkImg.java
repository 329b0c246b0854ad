/*
 * Links one image file name to a history record by historyID, with its own boxed remarkImgID that
 * is null until assigned. The two-argument constructor builds an entry without an ID, and the
 * three-argument one supplies all fields.
 */
package com.fenravel.bbqpro.entity;

public class RemarkImg {
    private Long remarkImgID;
    private long historyID;
    private String imgName;

    public RemarkImg(long historyID, String imgName) {
        this.historyID = historyID;
        this.imgName = imgName;
    }

    public RemarkImg() {
    }

    public RemarkImg(Long remarkImgID, long historyID, String imgName) {
        this.remarkImgID = remarkImgID;
        this.historyID = historyID;
        this.imgName = imgName;
    }

    public Long getRemarkImgID() {
        return remarkImgID;
    }

    public void setRemarkImgID(Long remarkImgID) {
        this.remarkImgID = remarkImgID;
    }

    public long getHistoryID() {
        return historyID;
    }

    public void setHistoryID(long historyID) {
        this.historyID = historyID;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

}
