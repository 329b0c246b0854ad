/*
 * Builds five samples across a midnight, opens the history table and exercises what a row leads
 * to. The table lists newest first, with a date label row before each day that shows that day's
 * max/min. Each sample row shows a trend against the sample before it, even across a label.
 * Tapping a row opens the remark screen, where typed text is stored at once and a picture is added
 * through the popup, permission request and gallery result. The result is then handed back to the
 * table. The picture strip opens a pager that deletes pictures, and the standalone viewer drops
 * pages and finishes. Picture files are real PNGs, so storing and Glide decoding can be observed.
 */
package com.fenravel.bbqpro.history;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.RemarkImg;
import com.fenravel.bbqpro.history.remark.HistoryRemarkActivity;
import com.fenravel.bbqpro.utils.Utils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import standin.StandInThermometer;
import support.HistoryTestBase;
import support.RemarkPictureLinux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The history table, a sample's note and pictures. */
@Config(shadows = RemarkPictureLinux.class)
public class HistoryFormActivityTest extends HistoryTestBase {

    /** The charts of five samples from 23:58 two days ago to 00:02 yesterday. */
    private HistoryActivity openCharts() throws Exception {
        // Today's midnight moved back one day is yesterday's 00:00; the charts start three minutes
        // before it. With temps 30, 32, 31, 35, 35 the samples read 23:58=30, 23:59=32, 00:00=31,
        // 00:01=35, 00:02=35.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        midnight.add(Calendar.DAY_OF_MONTH, -1);
        pairedThermometer();
        return openChartsFrom(midnight.getTimeInMillis() - 3 * MINUTE, 30, 32, 31, 35, 35);
    }

    private HistoryFormActivity openTable(HistoryActivity charts) {
        charts.findViewById(R.id.vRight1).performClick();
        HistoryFormActivity form = (HistoryFormActivity) follow(charts);
        // Drawing after the table opens lays out the RecyclerView, so row() finds view holders for
        // the positions used below.
        draw(form.getWindow().getDecorView(), 480, 1600);
        return form;
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows not laid out, so callers must draw the
     * table first.
     */
    private static View row(Activity form, int position) {
        RecyclerView rv = form.findViewById(R.id.rvHistoryForm);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int trend(View row) {
        // The result is compared with R.drawable ids of the trend icons.
        return drawable(row.findViewById(R.id.vTrend));
    }

    /**
     * Writes a real 40x30 PNG so decoding and copying the picture have actual content.
     */
    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aRowOfTheTableTakesANoteAndAPicture() throws Exception {
        HistoryFormActivity form = openTable(openCharts());
        History sample = MyApp.getInstance().getLastUseHistoryList().get(2);
        // Position 3 is sample index 2 because of newest-first order and the label at position 0:
        // label, 00:02, 00:01, 00:00.
        assertEquals("00:00", text(row(form, 3), R.id.tvTime));

        row(form, 3).performClick();
        // The request intent is kept so the remark screen's result can be handed back to the table
        // at the end.
        Intent opened = shadowOf(form).peekNextStartedActivityForResult().intent;
        HistoryRemarkActivity remark = (HistoryRemarkActivity) follow(form);
        ((EditText) remark.findViewById(R.id.etRemark)).setText("rested");
        // The remark is stored as the text changes, without any save action.
        assertEquals("rested", MyApp.getInstance().getHistoryByID(sample.getHistoryID()).getRemark());

        // The add tile opens the picture popup; the gallery asks for the camera permission first.
        RecyclerView strip = remark.findViewById(R.id.vgImgs);
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tvGallery).performClick();
        // Robolectric only records the permission request. The test grants the permission and
        // calls onRequestPermissionsResult itself so the gallery intent gets started.
        ShadowActivity.PermissionsRequest asked = shadowOf(remark).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        remark.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(remark).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery result carries a file Uri to the PNG in the cache folder.
        shadowOf(remark).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(app.getCacheDir(), "pick.png"))));
        // The picture is stored on a thread of its own while a progress dialog shows.
        Dialog saving = ShadowDialog.getLatestDialog();
        // Polls at most 300 times, so a save that never ends fails the assertion below instead of
        // hanging the test.
        for (int k = 0; k < 300 && saving.isShowing(); k++) {
            StandInThermometer.settle(20);
        }
        assertFalse(saving.isShowing());

        RemarkImg stored = MyApp.getInstance().getHistoryByID(sample.getHistoryID()).getRemarkImgs().get(0);
        // The stored name refers to a non-empty file in the app's files folder, so the picture was
        // copied there.
        assertTrue(new File(app.getFilesDir(), stored.getImgName()).length() > 0);
        draw(remark.getWindow().getDecorView(), 480, 800);
        // Two items: the stored picture at position 0 and the add tile.
        assertEquals(2, strip.getAdapter().getItemCount());
        ImageView shown = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRemark);
        for (int k = 0; k < 60 && shown.getDrawable() == null; k++) {
            StandInThermometer.settle(50);   // Glide decodes on its own threads
        }
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);

        remark.onBackPressed();
        ShadowActivity closed = shadowOf(remark);
        // The remark screen's result code and intent are delivered to the table through the intent
        // kept earlier, so the table refreshes the row.
        shadowOf(form).receiveResult(opened, closed.getResultCode(), closed.getResultIntent());
        draw(form.getWindow().getDecorView(), 480, 1600);
        // A note with a picture is shown with the "[Picture]" prefix before its text.
        assertEquals("[Picture]rested", text(row(form, 3), R.id.tvRemark));
    }

    @Test
    public void eachDayHasALabelWithItsRangeAndTrendsSkipTheLabel() throws Exception {
        HistoryFormActivity form = openTable(openCharts());
        java.util.List<History> samples = MyApp.getInstance().getLastUseHistoryList();
        // Newest first: a label for yesterday, 00:02 .. 00:00, a label for the day before, 23:59, 23:58.
        assertEquals(7, ((RecyclerView) form.findViewById(R.id.rvHistoryForm)).getAdapter().getItemCount());
        assertEquals(DateFormat.format("yyyy-MM-dd", samples.get(4).getTime()).toString(), text(row(form, 0), R.id.tvDate));
        // Yesterday holds 31, 35, 35, so its label reads max 35 / min 31; the day before holds 30
        // and 32.
        assertEquals(Utils.showTemp(35) + "/" + Utils.showTemp(31), text(row(form, 0), R.id.tvTempRange));
        assertEquals(Utils.showTemp(32) + "/" + Utils.showTemp(30), text(row(form, 4), R.id.tvTempRange));

        // 00:02 (35) against 00:01 (35) is unchanged, and 00:01 (35) against 00:00 (31) is up.
        assertEquals(R.drawable.ic_trend_no_change, trend(row(form, 1)));
        assertEquals(R.drawable.ic_trend_up, trend(row(form, 2)));
        // 00:00 (31) against 23:59 (32) of the day before, across its label
        assertEquals(R.drawable.ic_trend_down, trend(row(form, 3)));
        // 23:59 (32) against 23:58 (30) is up. 23:58 is the first sample and has nothing before
        // it, so it shows no change.
        assertEquals(R.drawable.ic_trend_up, trend(row(form, 5)));
        assertEquals(R.drawable.ic_trend_no_change, trend(row(form, 6)));
    }

    @Test
    public void thePictureGalleryDeletesAPictureOfTheNote() throws Exception {
        HistoryActivity charts = openCharts();
        History sample = MyApp.getInstance().getLastUseHistoryList().get(4);
        // The picture file and its RemarkImg row are stored before the table opens, for sample
        // index 4, the 00:02 row at position 1.
        picture(app.getFilesDir(), "note1");
        MyApp.getInstance().addRemarkImg(new RemarkImg(sample.getHistoryID(), "note1"));
        HistoryFormActivity form = openTable(charts);

        row(form, 1).performClick();
        HistoryRemarkActivity remark = (HistoryRemarkActivity) follow(form);
        RecyclerView strip = remark.findViewById(R.id.vgImgs);
        // With one picture, position 0 is that picture, and tapping it opens the pager over the
        // stored pictures.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        StandInThermometer.settle();
        ViewPager pager = remark.findViewById(R.id.vp);
        assertEquals(1, pager.getAdapter().getCount());

        ((View) pager.getParent()).findViewById(R.id.vRight).performClick();
        StandInThermometer.settle();
        // Deleting from the pager removes the RemarkImg row, takes the pager out of the view tree
        // and leaves only the add tile in the strip.
        assertEquals(0, MyApp.getInstance().getHistoryByID(sample.getHistoryID()).getRemarkImgs().size());
        assertEquals(null, remark.findViewById(R.id.vp));
        assertEquals(1, strip.getAdapter().getItemCount());
    }

    @Test
    public void thePictureViewerDropsPagesAndGoesBack() throws Exception {
        File one = picture(app.getCacheDir(), "one.png");
        File two = picture(app.getCacheDir(), "two.png");
        Intent intent = new Intent(app, com.fenravel.bbqpro.history.remark.HistoryRemarkImgActivity.class);
        // The viewer reads its picture paths as a String array under this extra key.
        intent.putExtra("extra_name_remark_img_path", new String[]{one.getPath(), two.getPath()});
        Activity viewer = start(com.fenravel.bbqpro.history.remark.HistoryRemarkImgActivity.class, intent);
        ViewPager pager = viewer.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());

        viewer.findViewById(R.id.vRight).performClick();
        // vRight drops the current page and sets RESULT_OK; ivBack then finishes the viewer.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        viewer.findViewById(R.id.ivBack).performClick();
        assertTrue(viewer.isFinishing());
    }
}
