/*
 * Plain holder for a meat type's name, rare string, default temperature and isCooks flag. It is
 * built with the three-argument constructor, or with the empty one followed by the setters.
 */
package com.example.bbqtemperature.entity;

public class MeatTypeEntity {

    private String rare;
    private String name;
    private boolean isCooks;
    private int defaultTemp;
    public String getRare() {
        return rare;
    }
    public void setRare(String rare) {
        this.rare = rare;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public boolean getIsCooks() {
        return isCooks;
    }
    public void setCooks(boolean cooks) {
        isCooks = cooks;
    }
    public int getDefaultTemp() {
        return defaultTemp;
    }
    public void setDefaultTemp(int defaultTemp) {
        this.defaultTemp = defaultTemp;
    }

    /**
     * The arguments come as name, defaultTemp, isCooks, which is not the field order. rare stays
     * null.
     */
    public MeatTypeEntity(String name, int defaultTemp, boolean isCooks) {
        this.name=name;
        this.isCooks=isCooks;
        this.defaultTemp=defaultTemp;
    }

    public MeatTypeEntity() {
    }
}
