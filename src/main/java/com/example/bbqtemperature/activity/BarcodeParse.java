/*
 * Validates a 12-digit code and derives a device name from it. parse removes spaces and requires
 * exactly 12 characters, all digits, with the last digit equal to the sum of the first eleven mod
 * 10. It then splits out brand (chars 0–2), equip (chars 3–4) and beacon (chars 6–10). Only equip
 * values 6 to 11 produce deviceName "bbq" + beacon, and only then does parse return true. The
 * getters return the fields set by the last parse that got past the checks.
 */
package com.example.bbqtemperature.activity;

import android.content.Context;

public class BarcodeParse {
    String TAG = "BarcodeParse 12";
    private String bbq = "bbq";
    private Context context;

    public BarcodeParse() {
    }

    public BarcodeParse(Context context) {
        this.context = context;

    }

    /**
     * Example: "000060123451" has digit sum 21 for its first eleven digits, and 21 mod 10 matches
     * the last digit 1. equip is then 6 and beacon is "12345", so deviceName is "bbq12345" and
     * parse returns true.
     */
    public boolean parse(String barcode) {
        String tempCode = removeSpace(barcode);
        // An early false return leaves the fields as set by any previous successful parse.
        if (tempCode.length() != 12) {
            return false;
        } else if (!cheackInput(tempCode)) {
            return false;
        }
        parseContent(tempCode);
        if (deviceName != null) {
            return true;
        } else {
            return false;
        }
    }

    private void parseContent(String s) {
        brand = s.substring(0, 3);
        equip = Integer.parseInt(s.substring(3, 5));//吧string 转化成int
        beacon = s.substring(6, 11);
        parseDeviceName(equip);
    }

    private void parseDeviceName(int equip) {
        switch (equip) {
            // 06 and 07 are octal literals, equal to decimal 6 and 7, so the accepted range is 6
            // through 11.
            case 06:
            case 07:
            case 8:
            case 9:
            case 10:
            case 11:
                deviceName = bbq + beacon;
                break;
            default:
                deviceName = null;
                break;
        }
    }
    public String getDeviceName(){
        return deviceName;
    }
    public String getBrand(){
        return brand;
    }
    public int getEquip(){
        return equip;
    }
    public String getBeacon(){
        return beacon;
    }
    private String removeSpace(String s) {
        //去除空格
        return s.replace(" ", "");
    }

    private boolean cheackInput(String s) {
        //计算校验码部分
        int[] tempCode;
        try {
            tempCode = stringtoInt(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return sum(tempCode) == verify(tempCode);
    }

    private int[] stringtoInt(String s) {
        // Sized for 12 digits; parse only calls this after confirming the length is 12.
        int[] tempCode = new int[12];//数组存储
        for (int i = 0; i < s.length(); i++) {
            // A non-digit character throws NumberFormatException, which cheackInput turns into
            // false.
            tempCode[i] = Integer.valueOf(s.substring(i, i + 1));
        }
        return tempCode;
    }

    private int sum(int[] tempCode) {
        int sum = 0;
        for (int i = 0; i < tempCode.length - 1; i++) {
            sum = sum + tempCode[i];
        }
        // Only the last digit of the sum is kept, so 21 becomes 1.
        return sum % 10;
    }

    private int verify(int[] tempCode) {
        int verifyCode = tempCode[tempCode.length-1];
        return verifyCode;
    }
    public String brand;//品牌编号
    public int equip;//设备分类
    public String beacon;//beacon ID或者机器编码
    public String deviceName;
}
