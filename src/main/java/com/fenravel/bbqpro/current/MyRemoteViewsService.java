package com.fenravel.bbqpro.current;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

import com.fenravel.bbqpro.MyApp;

public class MyRemoteViewsService extends RemoteViewsService {
    private static final String TAG = "MyRemoteViewsService";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d(TAG, "onGetViewFactory: ");
        // A host may bind before any factory was made, e.g. after the process restarts.
        MyRemoteViewsFactory factory = MyRemoteViewsFactory.getInstance();
        return factory != null ? factory : MyRemoteViewsFactory.getInstance(getApplication(), MyApp.getInstance(getApplication()).getChannelList(false));
    }
}
