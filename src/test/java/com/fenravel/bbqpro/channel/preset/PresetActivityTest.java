package com.fenravel.bbqpro.channel.preset;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.view.CookieTypePickerDialog;

import org.junit.Before;
import org.junit.Test;

import support.AppTestBase;
import support.ChannelScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.ChannelScreens.click;
import static support.ChannelScreens.row;

/** P4: a channel's preset is selected from the list (with its cook type) or removed. */
public class PresetActivityTest extends AppTestBase {

    @Before
    public void storeThermometer() {
        ChannelScreens.storeDevice("C2:11:22:33:44:02", 4);
        MyApp.getInstance().setUnitCelsius(true);
    }

    private PresetActivity open(int channelNo) {
        return start(PresetActivity.class, ChannelScreens.forChannel(PresetActivity.class, channelNo));
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rvPreset);
    }

    @Test
    public void aCookTypeOfAPresetIsSetOnTheChannel() {
        PresetActivity screen = open(2);
        assertEquals("Probe 2", ((TextView) screen.findViewById(R.id.tvSubTitle)).getText().toString());

        click(row(list(screen), R.id.tvPresetName, "Smoke").findViewById(R.id.vCook));
        Dialog picker = ChannelScreens.dialog();
        assertTrue(picker instanceof CookieTypePickerDialog);
        ViewGroup cookTypes = picker.findViewById(R.id.vgCook);
        assertEquals(3, cookTypes.getChildCount());
        assertEquals("Hot", ((TextView) cookTypes.getChildAt(1)).getText().toString());
        click(cookTypes.getChildAt(1));

        assertEquals("Hot 52°~80°", ((TextView) row(list(screen), R.id.tvPresetName, "Smoke")
                .findViewById(R.id.tvCookTemp)).getText().toString());
        click(screen.findViewById(R.id.vSelectPreset));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        Channel channel = ChannelScreens.channel(2);
        assertEquals(channel.getChannelID().longValue(), result.getLongExtra("extra_name_channel_id", 0));
        assertEquals(3, channel.getPresetTempType());
        assertEquals(80f, channel.getPresetDetail().getHighestTemp(), 0.01f);
        assertEquals(52f, channel.getPresetDetail().getLowestTemp(), 0.01f);
        assertEquals("Smoke", channel.getImgName());
    }
}
