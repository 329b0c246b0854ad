/*
 * Supplies a RemoteViews collection whose count is the size of a Channel list. It is held as one
 * static instance that the two-argument getInstance replaces and the no-argument getInstance
 * reads. The factory keeps the list object it was given, so its count follows later changes to
 * that list.
 */
package com.fenravel.bbqpro.current;

import android.content.Context;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.fenravel.bbqpro.entity.Channel;

import java.util.List;

class MyRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    private static final String TAG = "MyRemoteViewsFactory";

    private static MyRemoteViewsFactory instance;

    /**
     * Returns null until the two-argument overload has run at least once.
     */
    public static MyRemoteViewsFactory getInstance() {
        return instance;
    }

    /**
     * Each call builds a new factory and overwrites the shared one, so earlier holders keep the
     * old instance.
     */
    public static MyRemoteViewsFactory getInstance(Context context, List<Channel> channelList) {
        instance = new MyRemoteViewsFactory(context, channelList);
        return instance;
    }

    private Context mContext;

    private List<Channel> channelList;

    private MyRemoteViewsFactory(Context context, List<Channel> channelList) {
        mContext = context;
        this.channelList = channelList;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return  channelList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        Log.d(TAG, "getViewAt: " + position);
        return null;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
