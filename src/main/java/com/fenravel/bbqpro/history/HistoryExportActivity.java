/*
 * Exports a time range of the last-use history list to a CSV file, then shares it or opens it in
 * another app. onCreate takes the data bounds minTime and maxTime from the list's first and last
 * entries, swapping them when the list runs newest first, and seeds both calendars with them. The
 * date and time pickers move the calendars, and each dismissal calls changeConfirmButtonState to
 * refresh the labels and the buttons. doAction turns the chosen times into a sub-list range with
 * countIndex, writes that slice with makeFile, and passes the file to shareFile or openFile.
 */
package com.fenravel.bbqpro.history;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Session;
import com.fenravel.bbqpro.utils.ExcelUtils;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class HistoryExportActivity extends BaseActivity
{
    /**
     * Date and time pattern for both range labels; file names use the date only.
     */
    private static final String TIME_DATE_FROMAT = "yyyy/MM/dd  HH:mm";
    private Calendar mCalendarStart;
    private Calendar mCalendarEnd;

    TextView tvDateStart;
    TextView tvDateEnd;
    TextView tvTitle;
    Button btExport;
    Button btOpen;

    private List<History> historyList;

    /**
     * Data bounds in milliseconds. After onCreate, minTime is never above maxTime, and both stay 0
     * when the list is empty.
     */
    private long maxTime;
    private long minTime;

    private Session session;

    /**
     * Number of readings, used as the index scale in countIndex.
     */
    private int dataCount = 0;

    /**
     * When true, index 0 holds the newest reading and countIndex mirrors its indexes.
     */
    boolean isReverse = false;//最小值和最大值是否颠倒过来了

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_export);

        tvDateStart = findViewById(R.id.tvDateStart);
        tvDateEnd = findViewById(R.id.tvDateEnd);
        tvTitle = findViewById(R.id.tvTitle);
        btExport = findViewById(R.id.export);
        btOpen = findViewById(R.id.open);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText(R.string.history_export_csv);

        historyList = myApp.getLastUseHistoryList();

        mCalendarStart = Calendar.getInstance();
        mCalendarEnd = Calendar.getInstance();
        // With an empty list nothing else is set up: session stays null, the buttons get no
        // listeners and the calendars keep the current time.
        if (historyList.size() > 0) {
            session = myApp.getSessionBySessionID(historyList.get(0).getSessionID());

            minTime = historyList.get(0).getTime();
            maxTime = historyList.get(historyList.size() - 1).getTime();


            Log.d(TAG, "onCreate: min=" + minTime + "max=" + maxTime);
            // A last entry older than the first means the list runs newest first. The swap uses a
            // sum: with min 500 and max 200 the sum is 700, max becomes 700 - 200 = 500 and min
            // becomes 700 - 500 = 200.
            if (maxTime < minTime) {
                isReverse = true;
                                                            /*
                                                            把最大和最小的值交换
                                                             */
                long sum = minTime + maxTime;
                maxTime = sum - maxTime;
                minTime = sum - maxTime;
                Log.d(TAG, "onCreate: reverse->min=" + minTime + "\tmax=" + maxTime);
            }
            mCalendarStart.setTimeInMillis(minTime);
            mCalendarEnd.setTimeInMillis(maxTime);

            dataCount = historyList.size();

            changeConfirmButtonState();
            tvDateStart.setText(DateFormat.format(TIME_DATE_FROMAT, mCalendarStart));
            tvDateEnd.setText(DateFormat.format(TIME_DATE_FROMAT, mCalendarEnd));

            // Both buttons share doAction, which tells them apart by view id.
            btExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doAction(view);
                }
            });

            btOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    doAction(view);
                }
            });
        }
    }

    public void doAction(View view) {
        int minLevel;
        int maxLevel;
        // level[0] is the first index to export and level[1] the exclusive end, as subList
        // expects.
        int[] level = countIndex(mCalendarStart.getTimeInMillis(), mCalendarEnd.getTimeInMillis());
        minLevel = level[0];
        maxLevel = level[1];
        // An empty or inverted range is refused with a toast and no file is written.
        if (minLevel < maxLevel) {
            try {
                String fileName = makeFile(minLevel, maxLevel);
                if (view.getId() == R.id.export) {
                    shareFile(Uri.fromFile(new File(fileName)));
                } else if (view.getId() == R.id.open) {
                    openFile(Uri.fromFile(new File(fileName)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                illegalDate(e.getMessage());
            }
        } else {
            illegalDate("wrong date!");
        }
    }

    /**
     * 得到开始和结束的下标
     */
    private int[] countIndex(long startTime, long endTime) {
        // The chosen times are clamped to the data bounds, then mapped linearly onto 0..dataCount.
        // Example: bounds 1000 to 2000 with 11 readings; a start of 1500 gives (500 / 1000) * 11 =
        // 5.5, cut to 5, and an end of 2000 gives 11.
        startTime = Math.max(minTime, startTime);
        endTime = Math.min(endTime, maxTime);
        double scale = (double) (maxTime - minTime);
        int startIndex = (int) (((double) startTime - minTime) / scale * dataCount);
        int endIndex = (int) (((double) endTime - minTime) / scale * dataCount);
        // For a newest-first list the positions are mirrored from the other end: with 10 readings
        // and indexes 0 and 5, start becomes 10 - 5 = 5 and end becomes 10 - 0 = 10.
        if (isReverse) {
            int temp = dataCount - endIndex;
            endIndex = dataCount - startIndex;
            startIndex = temp;
        }

        // endIndex + 1 makes the end inclusive, capped at the list size so subList stays in
        // bounds; an end of 11 with 11 readings returns 11.
        return new int[]{startIndex, Math.min(historyList.size(), endIndex + 1)};
    }

    /**
     * return local path
     */
    private String makeFile(int minLevel, int maxLevel) {
        Log.d(TAG, "makeFile: startIndex =" + minLevel + " \tendIndex=" + maxLevel);

        // The name uses only the calendar dates: StartDate plus yyyyMMdd, an underscore, EndDate
        // plus yyyyMMdd, then .csv. Exports covering the same days therefore get the same path.
        String startDate = "StartDate" + DateFormat.format("yyyyMMdd", mCalendarStart);

        String sDate = "EndDate" + String.valueOf(DateFormat.format("yyyyMMdd", mCalendarEnd));

        String fileName;
        // API level 30 and above writes to the public Downloads folder; older levels use the app's
        // own documents folder on external storage.
        if (Build.VERSION.SDK_INT >= 30) {
            fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + startDate + "_" + sDate + ".csv";
        } else {
            fileName = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath() + File.separator + startDate + "_" + sDate + ".csv";
        }

        Log.d(TAG, "export: fileName->" + fileName);

        String[] title = {"time", "temperature"};
        Log.i(TAG, "export titleLength: " + title.length);
        Log.i(TAG, "export deviceType: " + session.getDeviceType());

        // Writes the rows from minLevel up to but not including maxLevel, under the columns time
        // and temperature.
        ExcelUtils.exportExcel(fileName, title, historyList.subList(minLevel, maxLevel), this);

        return fileName;
    }


    /**
     * Asks for a date first, then a time; the calendar changes only when a time is set, and then
     * all three fields change together.
     */
    public void chooseStartDate(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        TimePickerDialog timePickerDialog = new TimePickerDialog(picker.getContext(), TimePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                mCalendarStart.set(year, month, dayOfMonth);
                                mCalendarStart.set(Calendar.HOUR_OF_DAY, hour);
                                mCalendarStart.set(Calendar.MINUTE, minute);
                            }
                        }, mCalendarStart.get(Calendar.HOUR_OF_DAY),
                                mCalendarStart.get(Calendar.MINUTE), true);

                        // Dismissing the time picker, with or without a time set, refreshes the
                        // labels and the button state.
                        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                changeConfirmButtonState();
                            }
                        });
                        timePickerDialog.show();

                    }
                },
                mCalendarStart.get(Calendar.YEAR),
                mCalendarStart.get(Calendar.MONTH),
                mCalendarStart.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    /**
     * Same flow as chooseStartDate, but for mCalendarEnd.
     */
    public void chooseEndDate(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(view.getContext(), DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
                        TimePickerDialog timePickerDialog = new TimePickerDialog(picker.getContext(), TimePickerDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                                mCalendarEnd.set(year, month, dayOfMonth);
                                mCalendarEnd.set(Calendar.HOUR_OF_DAY, hour);
                                mCalendarEnd.set(Calendar.MINUTE, minute);
                            }
                        }, mCalendarEnd.get(Calendar.HOUR_OF_DAY),
                                mCalendarEnd.get(Calendar.MINUTE), true);

                        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                changeConfirmButtonState();
                            }
                        });
                        timePickerDialog.show();

                    }
                },
                mCalendarEnd.get(Calendar.YEAR),
                mCalendarEnd.get(Calendar.MONTH),
                mCalendarEnd.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    private void illegalDate(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void shareFile(Uri file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, file);
        // Sent with a spreadsheet MIME type; the chooser lets the user pick the receiving app.
        intent.setType("application/vnd.ms-excel");
        startActivity(Intent.createChooser(intent, "发送"));
    }


    private void openFile(Uri file) {
        Log.i(TAG, "openFile: " + file.getPath());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(file, "application/vnd.ms-excel");
        try {
            // When no app handles the intent, startActivity throws, and a toast reports it instead
            // of crashing.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "No App in your phone can open the CSV file", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Rewrites both labels, then returns the new enabled state of the buttons; only the open
     * button's text colour follows that state.
     */
    private boolean changeConfirmButtonState() {

        tvDateStart.setText(DateFormat.format(TIME_DATE_FROMAT, mCalendarStart));
        tvDateEnd.setText(DateFormat.format(TIME_DATE_FROMAT, mCalendarEnd));
        // Both buttons are enabled only when the end is after the start and after the first
        // reading; a start and end on the same minute disables them.
        if (mCalendarEnd.getTimeInMillis() > mCalendarStart.getTimeInMillis()
                && mCalendarEnd.getTimeInMillis() > minTime) {
            btExport.setEnabled(true);
            btOpen.setEnabled(true);
            btOpen.setTextColor(ActivityCompat.getColor(this, R.color.colorPrimary));
            return true;
        } else {
            btExport.setEnabled(false);
            btOpen.setEnabled(false);
            btOpen.setTextColor(ActivityCompat.getColor(this, R.color.lightGrey));
            return false;
        }

    }

}
