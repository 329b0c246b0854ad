/*
 * Checks that the widget's list service, set up through Robolectric and asked for a factory with a
 * bare intent, reports one item per stored channel once a thermometer is paired.
 */
package com.fenravel.bbqpro.current;

import android.content.Intent;
import android.widget.RemoteViewsService;

import com.fenravel.bbqpro.MyApp;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.ProTestBase;

import static org.junit.Assert.assertEquals;

/** The widget's list of channels, bound by the widget host. */
public class MyRemoteViewsServiceTest extends ProTestBase {

    @Test
    public void aHostThatBindsFirstGetsAFactoryOfTheStoredChannels() {
        pairedThermometer();
        RemoteViewsService service = Robolectric.setupService(MyRemoteViewsService.class);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        // The expected count is read from the app's own channel list, so the test follows whatever
        // that list holds rather than a fixed number.
        assertEquals(MyApp.getInstance().getChannelList(false).size(), factory.getCount());
    }
}
