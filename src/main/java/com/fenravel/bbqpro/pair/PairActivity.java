/*
 * Runs BLE discovery for devices named xBBQ and walks pairing through fragments: a scan screen,
 * then a connect or device-list screen, then a completed screen. Scanning starts two seconds after
 * onCreate through a Handler. Each qualifying result is handled on the UI thread, where new
 * addresses are appended to devices and the first hit swaps in ConnectFragment. Outside list mode,
 * the first connectable device is selected automatically. Selecting a device stops the scan, saves
 * the device and one probe record per reported probe, and then shows CompletedFragment.
 */
package com.fenravel.bbqpro.pair;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.fenravel.bbqpro.current.CurrentActivity;

import java.util.ArrayList;
import java.util.List;

import ble.BleUtils;
import common.ContainerIds;
import common.FragmentBaseActivity;
import common.LayoutIds;
import model.BleDevice;
import model.ProbeInfo;
import model.ProbeRecord;
import pairing.CompletedFragment;
import pairing.ConnectFragment;
import pairing.DeviceListFragment;
import pairing.ScanFragment;

public class PairActivity extends FragmentBaseActivity {

    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        // Find devices
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Unnamed devices are skipped here, before the name comparison.
            if (device.getName()==null) return;
            if (device.getName().equals("xBBQ")) {
                Log.i(tag, "onLeScan: name: " + device.getName());
                // Builds a two-digit hex dump of the advertisement that is used only for the debug
                // log. For example, byte -1 masks to 255 and is written as " ff".
                String sss = "";
                for (byte x : scanRecord) {
                    int hex = 0;
                    hex = 0xFF & x;
                    if (Integer.toHexString(hex).length() == 2) {
                        sss = sss + " " + Integer.toHexString(hex);
                    } else {
                        sss = sss + " 0" + Integer.toHexString(hex);
                    }
                }
                final String name = device.getAddress();
                Log.d(tag, "onLeScan: scanRecord: " + sss);
                // A negative offset rejects the device before anything is added to the list.
                int offset = BleUtils.findOffset(scanRecord);
                if (offset < 0) {
                    Log.e(tag, "onLeScan: ", new Exception("unavailable device: " + device.getName() + ": " + device.getAddress()));
                    return;
                }
                // The device list and fragments are touched only here, on the UI thread, because
                // scan results may arrive off it.
                runOnUiThread(() -> {
                // Devices are matched by address, ignoring case, so repeated advertisements from
                // one device reuse its entry.
                int i = indexOfDevice(name);
                final BleDevice device2;
                if ( i >= 0 ) {
                    device2 = devices.get(i);
                } else {
                    device2 = new BleDevice(name, BleUtils.extractCode(scanRecord, offset));
                    // The probe count is derived from the byte at offset. For example, a value of
                    // 17 gives (17-11)/2 = 3 probes, and integer division turns 16 into 2.
                    device2.setCount((scanRecord[offset] - 11)/2);
                    Log.i(tag, "onLeScan device2: " + device2);
                    devices.add(device2);
                    // In list mode the adapter is told the new size so the visible list grows.
                    if ( listMode ) {
                        listFragment.getDeviceAdapter().setDeviceCount(devices.size());
                    }
                }
                runOnUiThread(() -> markListShown());
                // Auto-selection happens only outside list mode and only for a connectable
                // advertisement, and selectDevice lets through just the first selection.
                if ( BleUtils.isConnectable(scanRecord, offset) && ! listMode ) {
                    runOnUiThread(() -> selectDevice(device2));
                } else {
                    Log.e(tag, "onLeScan: " + BleUtils.isConnectable(scanRecord, offset));
                    Log.e(tag, "onLeScan: " + !listMode);
                }
                });



            }
        }

        private void markListShown() {
            if (! fragmentShown) {
                showConnectFragment();
                fragmentShown = true;
            }
        }

        private void selectDevice(BleDevice device) {
            if (deviceSelected) return;
            onDeviceSelected(device);
        }

    };

    /**
     * Discovered devices in arrival order. The list is created in onCreate, and cancelPairing
     * clears it.
     */
    private List<BleDevice> devices;
    private DeviceListFragment listFragment;
    /**
     * Set once ConnectFragment has been shown for the first result, so later results do not
     * replace the fragment again.
     */
    private boolean fragmentShown = false;
    /**
     * True while DeviceListFragment is shown. showConnectFragment resets it, which re-enables
     * auto-selection.
     */
    private boolean listMode = false;
    /**
     * Set on the first selection and never reset in this class.
     */
    private boolean deviceSelected = false;

    /**
     * Returns -1 when the list has not been created yet or when the address is not in it.
     */
    private int indexOfDevice(String address) {
        if (devices == null) return -1;
        for (int i = 0; i < devices.size(); i++) {
            BleDevice bleDevice = devices.get(i);
            if (bleDevice.getAddress().toLowerCase().equals(address.toLowerCase())) {
                return i;
            }
        }
        return -1;
    }

    private Handler handler = new Handler();
    private Runnable startScanTask = new Runnable() {
        @Override
        public void run() {
            bluetoothAdapter.startLeScan(scanCallback);
        }
    };

    /**
     * The flag is set before scanning stops, so selectDevice refuses any results still in flight.
     */
    public void onDeviceSelected(BleDevice device) {
        deviceSelected = true;
        bluetoothAdapter.stopLeScan(scanCallback);

        try {
            database.saveDevice(device);

            // Probe records are numbered 1..count, and each takes the probe id at the same
            // position in getProbeInfos; a count of 3 uses the first three. Any exception is only
            // printed, and the completed screen is shown anyway.
            for(int i = 1; i <= device.getCount(); i++) {
                List<ProbeInfo> pis = database.getProbeInfos();
                ProbeRecord pr = new ProbeRecord(i, pis.get(i-1).getProbeId(), i, -1L,0, 0, -1L, "Default", 0);
                database.saveProbe(pr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        CompletedFragment completedFragment = new CompletedFragment();
        fragmentManager().beginTransaction().replace(ContainerIds.fragmentContainer, completedFragment).commit();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        bluetoothAdapter.stopLeScan(scanCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(tag, "onCreate: ");
        setContentView(LayoutIds.activityPair);
        setupViews();
        devices = new ArrayList<>();
        ScanFragment fragment = new ScanFragment();
        fragmentManager().beginTransaction().add(ContainerIds.fragmentContainer, fragment).commit();

        // Scanning starts after a 2000 ms delay. onDestroy removes the pending task, so a
        // destroyed activity does not start a scan.
        handler.postDelayed(startScanTask, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(startScanTask);
        // Stopping the scan here keeps the callback from touching this activity after it is
        // destroyed.
        bluetoothAdapter.stopLeScan(scanCallback);
    }

    public List<BleDevice> getDevices() {
        return devices;
    }

    /**
     * A single DeviceListFragment is reused across calls, and entering list mode turns off
     * auto-selection.
     */
    public void showDeviceList() {
        listMode = true;
        if (listFragment == null) {
            listFragment = new DeviceListFragment();
        }
        fragmentManager().beginTransaction().replace(ContainerIds.fragmentContainer, listFragment).commit();
    }

    public void showConnectFragment() {
        listMode = false;
        fragmentManager().beginTransaction().replace(ContainerIds.fragmentContainer, new ConnectFragment()).commit();
    }

    /**
     * Stops scanning and empties the list before closing the pairing flow.
     */
    public void cancelPairing() {
        bluetoothAdapter.stopLeScan(scanCallback);
        devices.clear();
        finish();
    }

    /**
     * Finishes this activity before starting CurrentActivity, with an extra marking that it was
     * opened from pairing.
     */
    public void openCurrentActivity() {
        finish();
        Intent intent = new Intent(this, CurrentActivity.class);
        intent.putExtra("extra_name_is_from_pair", true);
        startActivity(intent);
    }

}
