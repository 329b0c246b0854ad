/*
 * Keeps in-memory temperature histories for six probes, one list per probe, behind a single shared
 * instance. putData appends a reading stamped with the current time to the chosen probe's list,
 * deleteData and deleteAllData empty those lists in place, and getData and getLastTempByProbe read
 * them back. Probes are numbered 1 to 6, and the outer list holds the six inner lists in that
 * order, so index probe minus one reaches the same list the switch statements use.
 */
package com.example.bbqtemperature.manager;

import com.example.bbqtemperature.entity.TempEntity;

import java.util.ArrayList;

public class TempDataManager {


    private static final String TAG = TempDataManager.class.getSimpleName();
    /**
     * Declared volatile so the double-checked locking in getInstance never hands another thread a
     * reference to a partly built instance.
     */
    private static volatile TempDataManager saveTempDataManager;
    /**
     * Holds references to the six inner lists rather than copies, so readings added or cleared
     * through temp1 to temp6 show up here too.
     */
    private ArrayList<ArrayList<TempEntity>> list = new ArrayList<>();
    private ArrayList<TempEntity> temp1 = new ArrayList<>();
    private ArrayList<TempEntity> temp2 = new ArrayList<>();
    private ArrayList<TempEntity> temp3 = new ArrayList<>();
    private ArrayList<TempEntity> temp4 = new ArrayList<>();
    private ArrayList<TempEntity> temp5 = new ArrayList<>();
    private ArrayList<TempEntity> temp6 = new ArrayList<>();

    /**
     * The order of these adds is the probe mapping: index 0 is probe 1, index 5 is probe 6.
     */
    private TempDataManager() {
        list.add(temp1);
        list.add(temp2);
        list.add(temp3);
        list.add(temp4);
        list.add(temp5);
        list.add(temp6);
    }

    public static TempDataManager getInstance(){
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if(saveTempDataManager == null){
            synchronized (TempDataManager.class){
                if(saveTempDataManager == null){
                    saveTempDataManager = new TempDataManager();
                }
            }
        }
        return saveTempDataManager;
    }

    /**
     * A which value outside 1 to 6 matches no case, so the reading is dropped without error.
     */
    public void putData(int which, int temp){
        switch (which) {
            case 1:
                temp1.add(new TempEntity(temp, System.currentTimeMillis()));
                break;
            case 2:
                temp2.add(new TempEntity(temp, System.currentTimeMillis()));
                break;
            case 3:
                temp3.add(new TempEntity(temp, System.currentTimeMillis()));
                break;
            case 4:
                temp4.add(new TempEntity(temp, System.currentTimeMillis()));
                break;
            case 5:
                temp5.add(new TempEntity(temp, System.currentTimeMillis()));
                break;
            case 6:
                temp6.add(new TempEntity(temp, System.currentTimeMillis()));
                break;
        }
    }

    /**
     * Returns the live outer list, not a copy, so callers see later readings and can change it;
     * the refill only runs if a caller has emptied this returned list.
     */
    public ArrayList<ArrayList<TempEntity>> getData(){
        if (list.size() == 0){
            list.add(temp1);
            list.add(temp2);
            list.add(temp3);
            list.add(temp4);
            list.add(temp5);
            list.add(temp6);
        }
        return list;
    }

    /**
     * Clears each inner list in place so the outer list still points at the same six lists.
     */
    public void deleteAllData(){
        temp1.clear();
        temp2.clear();
        temp3.clear();
        temp4.clear();
        temp5.clear();
        temp6.clear();
    }

    public void deleteData(int which){
        switch (which) {
            case 1:
                temp1.clear();
                break;
            case 2:
                temp2.clear();
                break;
            case 3:
                temp3.clear();
                break;
            case 4:
                temp4.clear();
                break;
            case 5:
                temp5.clear();
                break;
            case 6:
                temp6.clear();
                break;
        }
    }

    /**
     * Probe is 1-based; 0 or 7 throws IndexOutOfBoundsException. For probe 3 holding readings 150
     * then 162, index 2 is used and 162 is returned; an empty history returns 0, which looks the
     * same as a real 0 reading.
     */
    public int getLastTempByProbe(int probe){
        if (list.get(probe - 1).size() == 0){
            return 0;
        }
        return list.get(probe - 1).get(list.get(probe - 1).size() - 1).getTemp();
    }
}
