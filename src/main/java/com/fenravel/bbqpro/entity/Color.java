package com.fenravel.bbqpro.entity;

/**
 * A named probe colour. colorValue is the packed ARGB int that channels store as their colour.
 */
public class Color {
    private Long colorID;
    private String colorName;
    private int colorValue;

    /**
     * Leaves colorID null, so inserting it lets the database assign the key.
     */
    public Color(String colorName, int colorValue) {
        this.colorName = colorName;
        this.colorValue = colorValue;
    }

    public Color(Long colorID, String colorName, int colorValue) {
        this.colorID = colorID;
        this.colorName = colorName;
        this.colorValue = colorValue;
    }

    public Long getColorID() {
        return colorID;
    }

    public void setColorID(Long colorID) {
        this.colorID = colorID;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public int getColorValue() {
        return colorValue;
    }

    public void setColorValue(int colorValue) {
        this.colorValue = colorValue;
    }
}
