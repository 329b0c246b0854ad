/*
 * Describes one meat preset: its name, target temperature, optional lower bound, type, group, cook
 * text and custom flag. getName fetches Resources from the BbqThermometer singleton and compares
 * the stored name with fixed lists of names in several languages. On a match it returns the string
 * resource for the app's current locale, so a preset saved under one language shows in the
 * language now in use. Names outside the lists, and a null name, come back exactly as stored. The
 * other members are plain accessors with no validation.
 */
package com.example.bbqtemperature.entity;

import android.content.res.Resources;
import android.util.Log;

import com.example.bbqtemperature.service.BbqThermometer;

import java.io.Serializable;

import evrilia.com.easybbq.R;

/**
 * 肉类属性
 */
public class MeatEntity implements Serializable {

    public MeatEntity() {
    }
    private int id;
    private String name;
    private float temp;
    private int type;
    private int groupId;
    public String getCook() {
        return cook;
    }
    public void setCook(String cook) {
        this.cook = cook;
    }
    /**
     * Starts as "" rather than null, so getCook returns non-null text for objects built by
     * constructors without a cook argument, unless setCook(null) is called.
     */
    private String cook="";
    /**
     * Stays -300 for the default constructor and for the three-argument one. Every other
     * constructor replaces it.
     */
    private float low=-300;

    /**
     * Leaves low at -300, groupId at 0 and cook at "".
     */
    public MeatEntity(String name, float temp, int type) {
        this.name = name;
        this.temp = temp;
        this.type = type;
    }


    /**
     * The int temp and low are widened to float. type and groupId stay 0 and cook stays "".
     */
    public MeatEntity(int id, String name, int temp, int low) {
        this.id = id;
        this.name = name;
        this.temp = temp;
        this.low = low;
    }
    public MeatEntity(String name, float temp, float low, int type) {
        this.name = name;
        this.temp = temp;
        this.low = low;
        this.type = type;
    }
    /**
     * This constructor sets every field except id and isCustom.
     */
    public MeatEntity(String name, float temp, float low, int type, int groupId, String cook) {
        this.name = name;
        this.temp = temp;
        this.low = low;
        this.type = type;
        this.groupId = groupId;
        this.cook = cook;
    }
    public float getLow() {
        return low;
    }
    public void setLow(float low) {
        this.low = low;
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Names are compared with String.equals, so matching is exact and case-sensitive: "beef" or
     * "Beef " with a trailing space match nothing and are returned as stored. The groups are tried
     * top to bottom and the first match wins. Example: "Porc" fails the beef, veal and lamb lists,
     * matches the pork list, and returns the pork string for the current locale. Every call with a
     * non-null name writes a log line, and a beef match writes two more.
     */
    public String getName(){
        // Resources are fetched before the null check. BbqThermometer.getInstance() must therefore
        // return an object even when name is null; if it returns null, this line throws
        // NullPointerException.
        Resources res = BbqThermometer.getInstance().getResources();
        if (this.name!=null) {
            Log.i("MeatEntity", "getMeat: " + this.name);
            if (this.name.equals("Beef") || this.name.equals("Okse") || this.name.equals("Pihvi") ||
                    this.name.equals("Biff") || this.name.equals("Rind") || this.name.equals("Bœuf") ||
                    this.name.equals("Manzo") || this.name.equals("Bœuf") || this.name.equals("Rindfleisch") ||
                    this.name.equals("Manzo") || this.name.equals("Vaca") || this.name.equals("Rundvlees") ||
                    this.name.equals("Nötkött") || this.name.equals("Storfekjøtt")){
                Log.i("MeatEntity", "getMeat real: " + res.getString(com.fenravel.bbqpro.R.string.beef));
                Log.i("MeatEntity", "getMeat language: " + res.getConfiguration().locale.getLanguage());
                // The result depends on the locale in the Resources configuration, not on which
                // language the stored name came from, so "Okse" and "Rind" both give the same beef
                // string.
                return res.getString(com.fenravel.bbqpro.R.string.beef);
            }else if (this.name.equals("Veal") || this.name.equals("Vasikka") || this.name.equals("Kalv") ||
                    this.name.equals("Kalb") || this.name.equals("Veau") || this.name.equals("Vitello") ||
                    this.name.equals("Veau") || this.name.equals("Kalbfleisch") || this.name.equals("Vitello") ||
                    this.name.equals("Ternero") || this.name.equals("Kalfsvlees") || this.name.equals("Kalvkött") ||
                    this.name.equals("Kalvekjøtt")){
                return res.getString(com.fenravel.bbqpro.R.string.veal);
            }else if (this.name.equals("Lamb") || this.name.equals("Lammas") || this.name.equals("Lam") ||
                    this.name.equals("Lamm") || this.name.equals("Agneau") || this.name.equals("Qgneau") || this.name.equals("Agnello") ||
                    this.name.equals("Mouton") || this.name.equals("Lamm") || this.name.equals("Agnello") ||
                    this.name.equals("Cordero") || this.name.equals("Lamsvlees") || this.name.equals("Lamm") ||
                    this.name.equals("Lam")){
                return res.getString(com.fenravel.bbqpro.R.string.lamb);
            }else if (this.name.equals("Pork") || this.name.equals("Gris") || this.name.equals("Porsaanliha") ||
                    this.name.equals("Svin") || this.name.equals("Schwein") || this.name.equals("Porc") ||
                    this.name.equals("Maiale") || this.name.equals("Porc") || this.name.equals("Schweinefleisch") ||
                    this.name.equals("Maiale") || this.name.equals("Cerdo") || this.name.equals("Varkensvlees") ||
                    this.name.equals("Fläskkött") || this.name.equals("Svinekjøtt")){
                return res.getString(com.fenravel.bbqpro.R.string.pork);
            }else if (this.name.equals("Chicken") || this.name.equals("Kyckling") || this.name.equals("Kana") ||
                    this.name.equals("Kylling") || this.name.equals("Huhn") || this.name.equals("Poulet") ||
                    this.name.equals("Pollo") || this.name.equals("Poulet") || this.name.equals("Hähnchen") ||
                    this.name.equals("Pollo") || this.name.equals("Pollo") || this.name.equals("Kip") ||
                    this.name.equals("Kyckling") || this.name.equals("Kylling")){
                return res.getString(com.fenravel.bbqpro.R.string.chicken);
            }else if (this.name.equals("Turkey") || this.name.equals("Kalkon") || this.name.equals("Kalkkuna") ||
                    this.name.equals("Kalkun") || this.name.equals("Truthahn") || this.name.equals("Dinde") ||
                    this.name.equals("Tacchino") || this.name.equals("Dinde") || this.name.equals("Truthahn") ||
                    this.name.equals("Tacchino") || this.name.equals("Pavo") || this.name.equals("Kalkoen") ||
                    this.name.equals("Kalkon") || this.name.equals("Kalkun")){
                return res.getString(com.fenravel.bbqpro.R.string.turkey);
            }else if (this.name.equals("Fish") || this.name.equals("Fisk") || this.name.equals("Fisch") ||
                    this.name.equals("Poisson") || this.name.equals("Pesce") || this.name.equals("Poisson") ||
                    this.name.equals("Fisch") || this.name.equals("Pesce") || this.name.equals("Pescado") ||
                    this.name.equals("Vis") || this.name.equals("Fisk") || this.name.equals("Fisk")){
                return res.getString(com.fenravel.bbqpro.R.string.fish);
            }else if (this.name.equals("Hamburger") || this.name.equals("Hamburger") || this.name.equals("Hamburger") ||
                    this.name.equals("Hamburger") || this.name.equals("Hamburger") || this.name.equals("Hamburger") ||
                    this.name.equals("Hamburger") || this.name.equals("Hamburger") || this.name.equals("Hamburgesa") ||
                    this.name.equals("Hamburger") || this.name.equals("Hamburgare") || this.name.equals("Hamburger")){
                return res.getString(com.fenravel.bbqpro.R.string.hamburger);
            }else if (this.name.equals("BBQ Smoke") || this.name.equals("BBQ røkt") || this.name.equals("BBQ Räuchern") ||
                    this.name.equals("Fumage au BBQ") || this.name.equals("BBQ affumicato") ||
                    this.name.equals("Fumage BBQ") || this.name.equals("BBQ Rauch") || this.name.equals("Affumicatura Barbecue") ||
                    this.name.equals("Ahumado BBQ") || this.name.equals("Roken BBQ") || this.name.equals("BBQ Smoking") ||
                    this.name.equals("BBQ-rökning") || this.name.equals("BBQ-røkt")){
                return res.getString(com.fenravel.bbqpro.R.string.bbq_smoke);
            }else if (this.name.equals("Hot Smoke") || this.name.equals("Varmrøkt") || this.name.equals("Heiß räuchern") ||
                    this.name.equals("Fumage à chaud") || this.name.equals("Affumicazione a caldo") ||
                    this.name.equals("Fumage à chaud") || this.name.equals("Heißer Rauch") ||
                    this.name.equals("Affumicatura a caldo") || this.name.equals("Ahumado al calor") ||
                    this.name.equals("Roken Heet") || this.name.equals("Heißraeuchern") ||
                    this.name.equals("Varmrökt") || this.name.equals("Varmrøkt")){
                return res.getString(com.fenravel.bbqpro.R.string.hot_smoke);
            }else if (this.name.equals("Cold Smoke") || this.name.equals("Kaldrøkt") || this.name.equals("Kalt räuchern") ||
                    this.name.equals("Fumage à froid") || this.name.equals("Affumicazione a freddo") ||
                    this.name.equals("Fumage à froid") || this.name.equals("Kalter Rauch") ||
                    this.name.equals("Affumicatura a freddo") || this.name.equals("Ahumado en frío") ||
                    this.name.equals("Roken Koud") || this.name.equals("Kaltraeuchern") ||
                    this.name.equals("Kallrökt") || this.name.equals("Kaldrøkt")){
                return res.getString(com.fenravel.bbqpro.R.string.cold_smoke);
            }else if (this.name.equals("Wild Game") || this.name.equals("Riista") || this.name.equals("Vildtkød") ||
                    this.name.equals("Viltkött") || this.name.equals("Villtkjøtt")){
                // This group and the ones below resolve through evrilia.com.easybbq.R, while the
                // groups above use com.fenravel.bbqpro.R. Each string id must exist in the R
                // class its branch names.
                return res.getString(R.string.wild_game);
            }else if (this.name.equals("Roasts") || this.name.equals("Steg") || this.name.equals("Paisti") ||
                    this.name.equals("Stek")){
                return res.getString(R.string.roasts);
            }else if (this.name.equals("Cod") || this.name.equals("Turska") || this.name.equals("Torsk")){
                return res.getString(R.string.cod);
            }else if (this.name.equals("Salmon") || this.name.equals("Lohi") ||
                    this.name.equals("Lax") || this.name.equals("Laks")){
                return res.getString(R.string.salmon);
            }else if (this.name.equals("Halibut") || this.name.equals("Helleflynder") || this.name.equals("Ruijanpallas") ||
                    this.name.equals("Hälleflundra") || this.name.equals("Kveite")){
                return res.getString(R.string.halibut);
            }else
                return this.name;
        }
        // Reached only when name is null, so the method returns null here.
        return this.name;
    }

    /**
     * Stores the raw text. Translation happens only when getName is read, so the stored and
     * displayed values can differ.
     */
    public void setName(String name) {
        this.name = name;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    /**
     * No constructor sets this flag, so it is false until setCustom(true) is called.
     */
    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean custom) {
        isCustom = custom;
    }

    private boolean isCustom;
}
