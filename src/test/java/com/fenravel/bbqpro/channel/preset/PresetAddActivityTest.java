/*
 * Drives a channel's preset screens through taps. chooseType opens the type dialog from the preset
 * list and confirms a peak or a range, and each test then follows the PresetAddActivity that the
 * list starts. The test fills in a name and temperatures and saves with tvRight. lastPreset reads
 * the newest entry of MyApp's preset list, which is where a save lands. The tests check the stored
 * preset and its row text. Once the preset is selected and the list is left, they also check the
 * thermometer's targets and the channel's image name.
 */
package com.fenravel.bbqpro.channel.preset;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.view.BeforeAddPresetDialog;

import org.junit.Test;

import java.util.List;

import support.ChannelTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** A peak or a range preset is added from a channel's preset list. */
public class PresetAddActivityTest extends ChannelTestBase {

    /** Taps the add icon and, in the type dialog, the given type's row and OK. */
    private static BeforeAddPresetDialog chooseType(PresetActivity presets, int typeRow) {
        click(presets.findViewById(R.id.vRight2));
        // The dialog only exists after the add icon's tap. Tapping a type row only picks a type,
        // and OK is what confirms it.
        BeforeAddPresetDialog dialog = (BeforeAddPresetDialog) dialog();
        click(dialog.findViewById(typeRow));
        click(dialog.findViewById(R.id.vOk));
        return dialog;
    }

    private static Preset lastPreset() {
        List<Preset> presets = MyApp.getInstance().getPresetList();
        // Assumes the list is not empty: on an empty list, size() - 1 is -1 and get throws.
        return presets.get(presets.size() - 1);
    }

    @Test
    public void anAddedRangePresetIsSelectedAndSetOnTheThermometer() throws Exception {
        PresetActivity presets = (PresetActivity) openFromRow(1, R.id.vChannel);
        chooseType(presets, R.id.vRange);
        PresetAddActivity add = (PresetAddActivity) follow(presets, nextStartedForResult(presets));

        ((EditText) add.findViewById(R.id.etPresetName)).setText("Brisket");
        pickTemp(add, R.id.vLowest, "90°");
        pickTemp(add, R.id.vHighest, "95°");
        assertEquals("90°", ((TextView) add.findViewById(R.id.tvLowest)).getText().toString());
        click(add.findViewById(R.id.tvRight));
        back(presets, add);

        Preset added = lastPreset();
        assertEquals("Brisket", added.getPresetName());
        // Type 1 is the stored type for the range chosen above with vRange.
        assertEquals(1, added.getPresetType());
        // A range row joins low and high with a tilde, after a leading space.
        assertEquals(" 90°~95°", ((TextView) presetRow(presets, "Brisket").findViewById(R.id.tvCookTemp)).getText().toString());
        click(presets.findViewById(R.id.vSelectPreset));
        back(current, presets);

        // Selecting the preset and leaving the list sends the picked 95° and 90° to channel 1 as
        // its high and low targets.
        assertEquals(95f, thermometer.getTargetHigh(1), 0.01f);
        assertEquals(90f, thermometer.getTargetLow(1), 0.01f);
        assertEquals("Costom", channel(1).getImgName());
    }

    @Test
    public void aPeakPickedInFahrenheitIsStoredInCelsius() throws Exception {
        // With Fahrenheit shown, the picker offers Fahrenheit values, but the preset is stored in
        // Celsius.
        MyApp.getInstance().setUnitCelsius(false);
        PresetActivity presets = (PresetActivity) openFromRow(1, R.id.vChannel);
        chooseType(presets, R.id.vPeak);
        PresetAddActivity add = (PresetAddActivity) follow(presets, nextStartedForResult(presets));
        // A new peak starts at 572°F, which is (572 - 32) × 5 / 9 = 300°C.
        assertEquals("572°", ((TextView) add.findViewById(R.id.tvHighest)).getText().toString());

        ((EditText) add.findViewById(R.id.etPresetName)).setText("Ribs");
        pickTemp(add, R.id.vHighest, "203°");
        click(add.findViewById(R.id.tvRight));

        PresetDetail detail = lastPreset().getPresetDetailList().get(0);
        assertEquals(2, detail.getTempType());
        // The pick of 203°F is stored as (203 - 32) × 5 / 9 = 95°C, with tempType 2 asserted for
        // this Fahrenheit pick.
        assertEquals(95f, detail.getHighestTemp(), 0.01f);
    }

    @Test
    public void theTypeDialogKeepsOneChoiceAndSaveWaitsForAName() {
        PresetActivity presets = (PresetActivity) openFromRow(1, R.id.vChannel);
        click(presets.findViewById(R.id.vRight2));
        BeforeAddPresetDialog dialog = (BeforeAddPresetDialog) dialog();
        // OK with no type chosen closes the dialog without opening the add screen.
        click(dialog.findViewById(R.id.vOk));
        assertFalse(dialog.isShowing());
        Intent started;
        // Drains every activity that the list started and checks that none of them is
        // PresetAddActivity.
        while ((started = shadowOf(presets).getNextStartedActivity()) != null) {
            assertNotEquals(PresetAddActivity.class.getName(), started.getComponent().getClassName());
        }

        click(presets.findViewById(R.id.vRight2));
        dialog = (BeforeAddPresetDialog) dialog();
        click(dialog.findViewById(R.id.vPeak));
        click(dialog.findViewById(R.id.vRange));
        // Choosing range after peak unchecks peak, so only one type stays chosen.
        assertFalse(((RadioButton) dialog.findViewById(R.id.rbPeak)).isChecked());
        click(dialog.findViewById(R.id.vOk));
        PresetAddActivity add = (PresetAddActivity) follow(presets, nextStartedForResult(presets));
        // The lowest field shows only for a range, so its visibility proves that range was taken.
        assertEquals(View.VISIBLE, add.findViewById(R.id.vLowest).getVisibility());

        int count = MyApp.getInstance().getPresetList().size();
        ((EditText) add.findViewById(R.id.etPresetName)).setText("   ");
        click(add.findViewById(R.id.tvRight));
        assertFalse(add.isFinishing());
        assertEquals(count, MyApp.getInstance().getPresetList().size());
    }
}
