package com.fenravel.bbqpro.channel.preset;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;

import org.junit.Before;
import org.junit.Test;

import support.AppTestBase;
import support.ChannelScreens;

import static org.junit.Assert.assertEquals;
import static support.ChannelScreens.click;
import static support.ChannelScreens.pick;
import static support.ChannelScreens.row;

/** P6: a preset is edited or deleted, and the channels that use it follow. */
public class PresetEditActivityTest extends AppTestBase {

    @Before
    public void storeThermometer() {
        ChannelScreens.storeDevice("C2:11:22:33:44:02", 4);
        MyApp.getInstance().setUnitCelsius(true);
    }

    /** Sets the preset shown in this row on a channel, through its preset list. */
    private void setPreset(int channelNo, String presetName) {
        PresetActivity list = start(PresetActivity.class, ChannelScreens.forChannel(PresetActivity.class, channelNo));
        click(row(list.findViewById(R.id.rvPreset), R.id.tvPresetName, presetName));
        click(list.findViewById(R.id.vSelectPreset));
    }

    @Test
    public void anEditedPresetMovesTheChannelsThatUseIt() throws Exception {
        setPreset(1, "Pork");
        PresetActivity list = start(PresetActivity.class, ChannelScreens.forChannel(PresetActivity.class, 3));
        click(row(list.findViewById(R.id.rvPreset), R.id.tvPresetName, "Pork"));
        click(list.findViewById(R.id.vRight1));
        PresetEditActivity edit = start(PresetEditActivity.class, ChannelScreens.nextStartedForResult(list));
        assertEquals(View.GONE, edit.findViewById(R.id.vLowestView).getVisibility());

        click(edit.findViewById(R.id.vHighest));
        pick((NumberPicker) ChannelScreens.dialog().findViewById(R.id.np), "70°");
        click(ChannelScreens.dialog().findViewById(R.id.vOk));
        click(edit.findViewById(R.id.tvRight));
        ChannelScreens.returnResult(list, edit.getIntent(), edit);

        Channel channel = ChannelScreens.channel(1);
        assertEquals(70f, channel.getPresetDetail().getHighestTemp(), 0.01f);
        assertEquals("Done 70°", ((TextView) row(list.findViewById(R.id.rvPreset), R.id.tvPresetName, "Pork")
                .findViewById(R.id.tvCookTemp)).getText().toString());
    }
}
