/*
 * Opens PresetActivity from a channel row of the current screen and checks what choosing or
 * removing a preset writes back. Picking a cook type in CookieTypePickerDialog changes the row's
 * temperature range. Selecting the preset sends its high and low targets to the thermometer and
 * stores the preset type and image name on the channel. Removing the preset clears both targets
 * and resets the channel to type 0 and Default, and the current screen's row shows the no-preset
 * text.
 */
package com.fenravel.bbqpro.channel.preset;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.view.CookieTypePickerDialog;

import org.junit.Test;

import support.ChannelTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A channel's preset is selected from the list (with its cook type) or removed. */
public class PresetActivityTest extends ChannelTestBase {

    private PresetActivity openPresets(int channelNo) {
        return (PresetActivity) openFromRow(channelNo, R.id.vChannel);
    }

    @Test
    public void aCookTypeOfAPresetIsWrittenToTheThermometer() {
        PresetActivity presets = openPresets(2);
        assertEquals("Probe 2", ((TextView) presets.findViewById(R.id.tvSubTitle)).getText().toString());

        click(presetRow(presets, "Smoke").findViewById(R.id.vCook));
        Dialog picker = dialog();
        assertTrue(picker instanceof CookieTypePickerDialog);
        ViewGroup cookTypes = picker.findViewById(R.id.vgCook);
        // The picker offers three cook types, and the second, Hot, is clicked.
        assertEquals(3, cookTypes.getChildCount());
        assertEquals("Hot", ((TextView) cookTypes.getChildAt(1)).getText().toString());
        click(cookTypes.getChildAt(1));
        // The Smoke row now shows Hot with 52° to 80°, which reach the thermometer below as the
        // low and high targets.
        assertEquals("Hot 52°~80°", ((TextView) presetRow(presets, "Smoke")
                .findViewById(R.id.tvCookTemp)).getText().toString());

        click(presets.findViewById(R.id.vSelectPreset));
        // The checks run once back has returned from the presets to the current screen.
        back(current, presets);

        assertEquals(80f, thermometer.getTargetHigh(2), 0.01f);
        assertEquals(52f, thermometer.getTargetLow(2), 0.01f);
        Channel channel = channel(2);
        // The channel stores preset type 3 and the Smoke image for this choice.
        assertEquals(3, channel.getPresetTempType());
        assertEquals("Smoke", channel.getImgName());
        assertEquals("Smoke Hot", text(row(2), R.id.tvPresetName));
    }

    @Test
    public void removingThePresetClearsItOnTheThermometer() {
        PresetActivity presets = openPresets(1);
        click(presetRow(presets, "Pork"));
        click(presets.findViewById(R.id.vSelectPreset));
        back(current, presets);
        // A plain Pork selection sets a high target of 62.7, which the removal below must clear.
        assertEquals(62.7f, thermometer.getTargetHigh(1), 0.01f);

        presets = openPresets(1);
        click(presets.findViewById(R.id.vRemovePreset));
        back(current, presets);

        // Both targets are null, so the thermometer holds no bound for probe 1.
        assertNull(thermometer.getTargetHigh(1));
        assertNull(thermometer.getTargetLow(1));
        Channel channel = channel(1);
        assertEquals(0, channel.getPresetTempType());
        assertEquals("Default", channel.getImgName());
        assertEquals("-- No preset", text(row(1), R.id.tvPresetName));
    }
}
