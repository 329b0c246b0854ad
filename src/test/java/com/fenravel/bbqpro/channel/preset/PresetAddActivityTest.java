package com.fenravel.bbqpro.channel.preset;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Preset;
import com.fenravel.bbqpro.entity.PresetDetail;
import com.fenravel.bbqpro.view.BeforeAddPresetDialog;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import support.AppTestBase;
import support.ChannelScreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.ChannelScreens.click;
import static support.ChannelScreens.pick;

/** P5: a peak or a range preset is added from the preset list. */
public class PresetAddActivityTest extends AppTestBase {

    @Before
    public void storeThermometer() {
        ChannelScreens.storeDevice("C2:11:22:33:44:02", 4);
    }

    /** Opens the preset list of channel 1 and the add screen of the type chosen in the dialog. */
    private PresetAddActivity openAdd(PresetActivity list, int typeRow) {
        click(list.findViewById(R.id.vRight2));
        BeforeAddPresetDialog dialog = (BeforeAddPresetDialog) ChannelScreens.dialog();
        click(dialog.findViewById(typeRow));
        click(dialog.findViewById(R.id.vOk));
        return start(PresetAddActivity.class, ChannelScreens.nextStartedForResult(list));
    }

    private void pickTemp(Activity screen, int row, String shown) throws Exception {
        click(screen.findViewById(row));
        NumberPicker picker = ChannelScreens.dialog().findViewById(R.id.np);
        pick(picker, shown);
        click(ChannelScreens.dialog().findViewById(R.id.vOk));
    }

    @Test
    public void aRangePresetIsAddedAndSelected() throws Exception {
        MyApp.getInstance().setUnitCelsius(true);
        PresetActivity list = start(PresetActivity.class, ChannelScreens.forChannel(PresetActivity.class, 1));
        PresetAddActivity add = openAdd(list, R.id.vRange);

        ((EditText) add.findViewById(R.id.etPresetName)).setText("Brisket");
        pickTemp(add, R.id.vLowest, "90°");
        pickTemp(add, R.id.vHighest, "95°");
        assertEquals("90°", ((TextView) add.findViewById(R.id.tvLowest)).getText().toString());
        click(add.findViewById(R.id.tvRight));
        ChannelScreens.returnResult(list, add.getIntent(), add);

        List<Preset> presets = MyApp.getInstance().getPresetList();
        Preset added = presets.get(presets.size() - 1);
        assertEquals("Brisket", added.getPresetName());
        assertEquals(1, added.getPresetType());
        PresetDetail detail = MyApp.getInstance().getPresetDetailByID(added.getCurrentPresetDetailID());
        assertEquals(3, detail.getTempType());
        assertEquals(95f, detail.getHighestTemp(), 0.01f);
        assertEquals(90f, detail.getLowestTemp(), 0.01f);
        assertEquals(added.getPresetID(), list.getSelectedPresetDetail().getPresetID());
    }

    @Test
    public void aPeakPickedInFahrenheitIsStoredInCelsius() throws Exception {
        MyApp.getInstance().setUnitCelsius(false);
        PresetActivity list = start(PresetActivity.class, ChannelScreens.forChannel(PresetActivity.class, 1));
        PresetAddActivity add = openAdd(list, R.id.vPeak);
        assertEquals("572°", ((TextView) add.findViewById(R.id.tvHighest)).getText().toString());

        ((EditText) add.findViewById(R.id.etPresetName)).setText("Ribs");
        pickTemp(add, R.id.vHighest, "203°");
        click(add.findViewById(R.id.tvRight));

        List<Preset> presets = MyApp.getInstance().getPresetList();
        PresetDetail detail = presets.get(presets.size() - 1).getPresetDetailList().get(0);
        assertEquals(2, detail.getTempType());
        assertEquals(95f, detail.getHighestTemp(), 0.01f);
    }

    @Test
    public void theTypeDialogKeepsOneChoiceAndSaveWaitsForAName() {
        PresetActivity list = start(PresetActivity.class, ChannelScreens.forChannel(PresetActivity.class, 1));
        click(list.findViewById(R.id.vRight2));
        BeforeAddPresetDialog dialog = (BeforeAddPresetDialog) ChannelScreens.dialog();
        click(dialog.findViewById(R.id.vOk));
        assertNull(shadowOf(list).getNextStartedActivityForResult());

        click(list.findViewById(R.id.vRight2));
        dialog = (BeforeAddPresetDialog) ChannelScreens.dialog();
        click(dialog.findViewById(R.id.vPeak));
        click(dialog.findViewById(R.id.vRange));
        assertFalse(((RadioButton) dialog.findViewById(R.id.rbPeak)).isChecked());
        click(dialog.findViewById(R.id.vOk));
        PresetAddActivity add = start(PresetAddActivity.class, ChannelScreens.nextStartedForResult(list));
        assertEquals(View.VISIBLE, add.findViewById(R.id.vLowest).getVisibility());

        int presets = MyApp.getInstance().getPresetList().size();
        ((EditText) add.findViewById(R.id.etPresetName)).setText("   ");
        click(add.findViewById(R.id.tvRight));
        assertFalse(add.isFinishing());
        assertEquals(presets, MyApp.getInstance().getPresetList().size());
    }
}
