/*
 * Edits, resets and deletes presets through PresetEditActivity. The edit helper opens it from a
 * channel's preset list after tapping the preset's row. Each test first ties a preset to channel
 * 1, then works on it from a list that may belong to another channel. It checks that channel 1's
 * target on the thermometer follows the change, while channels without that preset keep no target.
 */
package com.fenravel.bbqpro.channel.preset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;

import org.junit.Test;

import support.ChannelTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A preset is edited, reset or deleted, and the channels that use it follow. */
public class PresetEditActivityTest extends ChannelTestBase {

    /** Opens a channel's preset list, taps the preset's row and its edit icon. */
    private PresetEditActivity edit(PresetActivity presets, String presetName) {
        // The row is tapped before the edit icon, so the editor opens on that row's preset.
        click(presetRow(presets, presetName));
        click(presets.findViewById(R.id.vRight1));
        return (PresetEditActivity) follow(presets, nextStartedForResult(presets));
    }

    private static String shown(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void anEditedPresetMovesTheChannelsThatUseIt() throws Exception {
        setPreset(1, "Pork");
        // 62.7 is the Pork done target as it reaches the thermometer before any edit.
        assertEquals(62.7f, thermometer.getTargetHigh(1), 0.01f);
        // The list is opened from channel 3, yet the edit below moves channel 1, which uses Pork,
        // and leaves channel 3 with no target.
        PresetActivity presets = (PresetActivity) openFromRow(3, R.id.vChannel);
        PresetEditActivity edit = edit(presets, "Pork");
        assertEquals("Pork Done", shown(edit.getWindow().getDecorView(), R.id.tvTitle));
        // Pork is a single-target preset, so the lowest row stays hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.vLowestView).getVisibility());

        pickTemp(edit, R.id.vHighest, "70°");
        click(edit.findViewById(R.id.tvRight));
        back(presets, edit);

        assertEquals(70f, thermometer.getTargetHigh(1), 0.01f);
        assertNull(thermometer.getTargetHigh(3));
        assertEquals("Done 70°", shown(presetRow(presets, "Pork"), R.id.tvCookTemp));
    }

    @Test
    public void aResetPresetGoesBackToItsOriginal() throws Exception {
        setPreset(1, "Chicken");
        PresetActivity presets = (PresetActivity) openFromRow(1, R.id.vChannel);
        PresetEditActivity edit = edit(presets, "Chicken");
        pickTemp(edit, R.id.vHighest, "80°");
        click(edit.findViewById(R.id.tvRight));
        back(presets, edit);
        assertEquals(80f, thermometer.getTargetHigh(1), 0.01f);

        edit = edit(presets, "Chicken");
        // The editor shows the edited 80°, not the preset's built-in value.
        assertEquals("80°", shown(edit.getWindow().getDecorView(), R.id.tvHighest));
        click(edit.findViewById(R.id.vReset));
        // Reset brings back the built-in value, 74° on screen, which reaches the thermometer as
        // 73.8 once saved.
        assertEquals("74°", shown(edit.getWindow().getDecorView(), R.id.tvHighest));
        click(edit.findViewById(R.id.tvRight));
        back(presets, edit);
        assertEquals(73.8f, thermometer.getTargetHigh(1), 0.01f);
    }

    @Test
    public void aDeletedCustomPresetLeavesItsChannelsAndItsList() throws Exception {
        PresetActivity presets = (PresetActivity) openFromRow(1, R.id.vChannel);
        click(presets.findViewById(R.id.vRight2));
        click(dialog().findViewById(R.id.vPeak));
        click(dialog().findViewById(R.id.vOk));
        PresetAddActivity add = (PresetAddActivity) follow(presets, nextStartedForResult(presets));
        ((EditText) add.findViewById(R.id.etPresetName)).setText("Ribs");
        // A custom peak preset is saved, selected for channel 1 and left, so channel 1 carries its
        // 95 target.
        pickTemp(add, R.id.vHighest, "95°");
        click(add.findViewById(R.id.tvRight));
        back(presets, add);
        click(presets.findViewById(R.id.vSelectPreset));
        back(current, presets);
        assertEquals(95f, thermometer.getTargetHigh(1), 0.01f);

        // The delete happens from channel 2's list, yet channel 1, which used the preset, is
        // cleared as well.
        presets = (PresetActivity) openFromRow(2, R.id.vChannel);
        PresetEditActivity edit = edit(presets, "Ribs");
        // A custom preset has no built-in value to go back to, so Reset is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.vReset).getVisibility());
        click(edit.findViewById(R.id.vDelete));
        back(presets, edit);

        // After a delete, the preset list screen itself finishes.
        assertTrue(presets.isFinishing());
        assertNull(thermometer.getTargetHigh(1));
        // Channel 1 falls back to preset type 0 and the Default image.
        assertEquals(0, channel(1).getPresetTempType());
        assertEquals("Default", channel(1).getImgName());
        for (Preset preset : MyApp.getInstance().getPresetList()) {
            assertNotEquals("Ribs", preset.getPresetName());
        }
    }
}
