/*
 * A base fragment for the preset screens. onCreate caches the host activity, cast to
 * PresetActivity, and the MyApp singleton, and onDestroy clears myApp, so subclasses may use myApp
 * only between those two calls.
 */
package com.fenravel.bbqpro.channel.preset;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fenravel.bbqpro.BaseFragment;
import com.fenravel.bbqpro.MyApp;

public class PresetBaseFragment extends BaseFragment {
    protected PresetActivity mActivity;
    protected MyApp myApp;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (PresetActivity) getActivity();
        myApp = MyApp.getInstance();
    }

    @Override
    public void onDestroy() {
        myApp = null;
        super.onDestroy();
    }
}
