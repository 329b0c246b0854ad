/*
 * Draws the temperature graph for one probe from values passed in its arguments, and redraws it
 * when the service broadcasts new temperatures. onCreate reads screen size and arguments into
 * fields and registers a local-broadcast receiver. onCreateView draws with those fields.
 * GraphReceiver redraws with the same fields while the fragment is alive, and onDestroy
 * unregisters the receiver, matching the registration in onCreate.
 */
package com.example.bbqtemperature.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.bbqtemperature.entity.TempEntity;
import com.example.bbqtemperature.util.DrawGraph;
import com.example.bbqtemperature.util.Tools;

import java.util.List;

import evrilia.com.easybbq.R;

public class GraphFragment extends Fragment {
    private String TAG = getClass().getSimpleName();

    private DisplayMetrics metrics;
    private DrawGraph ivGraph;
    /**
     * The screen width in pixels and half the screen height are the canvas size handed to
     * DrawGraph.
     */
    private int windowsWidth;
    private int windowsHeight;
    private LocalBroadcastManager localBroadcastManager;
    private GraphReceiver mGraphReceiver;
    private boolean unitFlag;
    private String unitStr;
    private int id_2;
    /**
     * This list arrives through the arguments and is handed as-is to every drawBitmap call.
     */
    private List<TempEntity> tempList;
    private int targetTemp;
    private int targetLow;
    private boolean isData;
    private int meatType;
    private int ch;
    private long chuTimeMill;
    private String chuTime;

    public static final GraphFragment newInstance(Bundle arguments) {
        GraphFragment fragment = new GraphFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        metrics = new DisplayMetrics();
        localBroadcastManager = LocalBroadcastManager.getInstance(requireActivity());
        //获取屏幕宽高，用于画pic
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        windowsWidth = metrics.widthPixels;
        // Only half the screen height is used for the graph; a 1920-pixel-high display gives 960.
        windowsHeight = metrics.heightPixels / 2;
        //获取bundle数据
        Bundle args = getArguments();
        // These keys must match the ones used by whoever built the arguments Bundle. A missing key
        // yields the Bundle default: 0, false or null.
        ch = args.getInt("ch");
        chuTimeMill = args.getLong("chuTimeMill");
        chuTime = args.getString("chuTime");
        unitFlag = args.getBoolean("unitFlag");
        unitStr = args.getString("unitStr");
        id_2 = args.getInt("id");
        // Unchecked cast: the Serializable stored under "list" has to be a List of TempEntity.
        tempList = (List<TempEntity>) args.getSerializable("list");
        meatType = args.getInt("meatType");
        isData = args.getBoolean("isData");
        Log.e(TAG, "chuTime: " + chuTime);
        // When unitFlag is set, both targets pass through Tools.c2f before rounding; otherwise the
        // stored floats are rounded as they are. Math.round on a float gives an int, so 62.5
        // becomes 63.
        if (unitFlag) {
            targetLow = Math.round(Tools.c2f(args.getFloat("targetLow")));
            targetTemp = Math.round(Tools.c2f(args.getFloat("targetTemp")));
        } else {
            targetLow = Math.round(args.getFloat("targetLow"));
            targetTemp = Math.round(args.getFloat("targetTemp"));
        }
        mGraphReceiver = new GraphReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bbqtemperature.SERVICE_ALL");
        // The receiver is tied to onCreate/onDestroy rather than to the view lifecycle, and
        // unregistering in onDestroy is what stops further callbacks.
        localBroadcastManager.registerReceiver(mGraphReceiver, intentFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_graph, container, false);
        ivGraph = (DrawGraph) rootView.findViewById(R.id.ivGraph);
        // The first draw uses the fields gathered in onCreate; the receiver repeats this exact
        // call.
        ivGraph.drawBitmap(
                ch,
                unitFlag,
                chuTime,
                chuTimeMill,
                unitStr,
                id_2,
                tempList,
                targetLow,
                targetTemp,
                windowsWidth,
                windowsHeight,
                meatType,
                isData);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy() stops any further SERVICE_ALL deliveries to this
        // fragment.
        localBroadcastManager.unregisterReceiver(mGraphReceiver);
        super.onDestroy();
    }

    class GraphReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if ("com.example.bbqtemperature.SERVICE_ALL".equals(action)) {
                int[] temp = intent.getIntArrayExtra("com.example.bbqtemperature.TEMP_ARRAY");
                if (temp == null) {
                    return;
                }
                // Only the array slot for this fragment's probe matters, index id_2 - 1; id 3
                // reads temp[2]. The array value itself is not passed on, because drawBitmap gets
                // the same fields as in onCreateView.
                for (int i = 0; i < temp.length; i++) {
                    // A slot holding -128 triggers no redraw.
                    if (i == id_2 - 1 && temp[i] != -128) {
                        ivGraph.drawBitmap(
                                ch,
                                unitFlag,
                                chuTime,
                                chuTimeMill,
                                unitStr,
                                id_2,
                                tempList,
                                targetLow,
                                targetTemp,
                                windowsWidth,
                                windowsHeight,
                                meatType,
                                isData);
                    }
                }
            }
        }
    }
}
