package com.fenravel.bbqpro.current;

import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViewsService;

public class MyRemoteViewsService extends RemoteViewsService {
    private static final String TAG = "MyRemoteViewsService";

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        Log.d(TAG, "onGetViewFactory: ");
        return MyRemoteViewsFactory.getInstance();
    }
}
