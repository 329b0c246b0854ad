/*
 * Bottom-anchored popup for choosing a start and an end time for the history view. The constructor
 * binds the layout, takes the earliest and latest times from the first and last entries of the
 * app's last-used history list, and wires the controls. showAndSetParam clamps the requested
 * interval into that range, dims the activity through the alpha callback and shows the popup. Each
 * row opens a date picker followed by a time picker, and these write into the shared start or end
 * Calendar. The confirm button hands both times to the listener only when the end is after both
 * the start and the earliest history time.
 */
package com.fenravel.bbqpro.history.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.app.ActivityCompat;

import com.fenravel.bbqpro.MyApp;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Session;

import java.util.Calendar;
import java.util.List;

public class HistoryIntervalChooseDialog extends PopupWindow {

    /**
     * Used with DateFormat.format to fill the two date text views.
     */
    private static final String TIME_DATE_FROMAT = "yyyy/MM/dd  HH:mm";
    RelativeLayout rlStart;
    RelativeLayout rlEnd;
    TextView btExit;
    TextView btEnter;
    TextView tvDateStart;
    TextView tvDateEnd;

    private ActivityBackgroundAlphaChange alphaChange;
    private IntervalChooseSuccessListener intervalChooseSuccessListener;
    private Calendar mCalendarStart;
    private Calendar mCalendarEnd;
    private Session session;
    private List<History> historyList;
    /**
     * Earliest and latest history timestamps; they stay 0 when the history list is empty.
     */
    private long minTime;
    private long maxTime;

    public HistoryIntervalChooseDialog(Context context, long sessionId) {
        super(context);

        //加载布局
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_interval_choose, null));
        //设置宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setAnimationStyle(android.R.style.Animation_InputMethod);
        setBackgroundDrawable(new ColorDrawable());

        // These view ids must exist in dialog_interval_choose, or the listener calls below fail on
        // null views.
        rlStart = getContentView().findViewById(R.id.relativeLayout);
        rlEnd = getContentView().findViewById(R.id.relativeLayout2);
        btExit = getContentView().findViewById(R.id.textView6);
        btEnter = getContentView().findViewById(R.id.textView7);
        tvDateStart = getContentView().findViewById(R.id.tvDateStart);
        tvDateEnd = getContentView().findViewById(R.id.tvDateEnd);
        ((ImageView) getContentView().findViewById(R.id.btClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCalendarStart = Calendar.getInstance();
        mCalendarEnd = Calendar.getInstance();
        session = MyApp.getInstance().getSessionBySessionID(sessionId);
        //历史记录的时间设置为最小和最大值, 历史直接取最后使用的时间段
        this.historyList = MyApp.getInstance().getLastUseHistoryList();
        // The first list entry is taken as the range start and the last as the range end, and both
        // calendars start at those times.
        if (historyList.size() > 0) {
            minTime = historyList.get(0).getTime();
            maxTime = historyList.get(historyList.size() - 1).getTime();
            mCalendarStart.setTimeInMillis(minTime);
            mCalendarEnd.setTimeInMillis(maxTime);
        }
        rlStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseStartDate(v);
            }
        });
        rlEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndDate(v);
            }
        });

        btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        btEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //校验
                if (mCalendarEnd.getTimeInMillis() <= mCalendarStart.getTimeInMillis()
                        || mCalendarEnd.getTimeInMillis() <= minTime) {
                    btEnter.setBackgroundColor(ActivityCompat.getColor(btEnter.getContext(), R.color.colorBtnGreenA40));
                    return;
                }

                // Without a registered listener the tap does nothing and the popup stays open.
                if (intervalChooseSuccessListener != null) {
                    intervalChooseSuccessListener.onIntervalChooseSuccess(mCalendarStart.getTimeInMillis() , mCalendarEnd.getTimeInMillis());
                    dismiss();
                }
            }
        });

    }

    /**
     * Call this to show the popup. The start is raised to at least minTime and the end lowered to
     * at most maxTime before showing. Example: minTime 1000, maxTime 5000, start 500 and end 9000
     * give 1000 and 5000.
     */
    public void showAndSetParam(View rootView , long start , long end){
        mCalendarStart.setTimeInMillis(Math.max(minTime, start));
        mCalendarEnd.setTimeInMillis(Math.min(maxTime, end));
        HistoryIntervalChooseDialog.this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        if (alphaChange != null){
            alphaChange.onAlpha(0.5f);
        }
        // The dismiss listener undoes the 0.5 dimming applied above, whichever control closed the
        // popup.
        HistoryIntervalChooseDialog.this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (alphaChange != null){
                    alphaChange.onAlpha(1f);
                }
            }
        });
        //设置一遍确认按钮的状态
        changeConfirmButtonState();
    }

    public void setAlphaChange(ActivityBackgroundAlphaChange alphaChange) {
        this.alphaChange = alphaChange;
    }

    public void setIntervalChooseSuccessListener(IntervalChooseSuccessListener intervalChooseSuccessListener) {
        this.intervalChooseSuccessListener = intervalChooseSuccessListener;
    }

    /**
     * The date picker opens on the current start date; choosing a date opens a time picker, and
     * mCalendarStart changes only when a time is also set.
     */
    public void chooseStartDate(View view) {
        new DatePickerDialog(view.getContext(), DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                        TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(), DatePickerDialog.THEME_HOLO_DARK,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        //选择号日期之后记录然后赋值给对象
                                        mCalendarStart.set(year, month, dayOfMonth);
                                        // Calendar months are zero-based, like the month the
                                        // DatePicker reports, so the value is passed straight
                                        // through; seconds and milliseconds keep their earlier
                                        // values.
                                        mCalendarStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        mCalendarStart.set(Calendar.MINUTE, minute);
                                    }
                                }, mCalendarStart.get(Calendar.HOUR_OF_DAY), mCalendarStart.get(Calendar.MINUTE), true);
                        // The time picker is dismissed whether or not a time was set, so the texts
                        // and button colour are refreshed in both cases.
                        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                //点击完时间 弹出日期刷新UI
                                changeConfirmButtonState();
                            }
                        });
                        timePickerDialog.show();
                    }
                }, mCalendarStart.get(Calendar.YEAR),
                mCalendarStart.get(Calendar.MONTH), mCalendarStart.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Same date-then-time flow as chooseStartDate, but it writes into mCalendarEnd.
     */
    public void chooseEndDate(View view) {
        new DatePickerDialog(view.getContext(), DatePickerDialog.THEME_HOLO_DARK,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, final int year, final int month, final int dayOfMonth) {
                        TimePickerDialog timePickerDialog = new TimePickerDialog(view.getContext(), DatePickerDialog.THEME_HOLO_DARK,
                                new TimePickerDialog.OnTimeSetListener() {
                                    @Override
                                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                        //选择号日期之后记录然后赋值给对象
                                        mCalendarEnd.set(year, month, dayOfMonth);
                                        mCalendarEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                        mCalendarEnd.set(Calendar.MINUTE, minute);
                                    }
                                }, mCalendarEnd.get(Calendar.HOUR_OF_DAY), mCalendarEnd.get(Calendar.MINUTE), true);
                        timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                changeConfirmButtonState();
                            }
                        });
                        timePickerDialog.show();
                    }
                }, mCalendarEnd.get(Calendar.YEAR),
                mCalendarEnd.get(Calendar.MONTH), mCalendarEnd.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Shows both calendar times, then colours the confirm button by the same rule the confirm tap
     * checks; it returns true only when the end is later than both the start and minTime.
     */
    private boolean changeConfirmButtonState() {
        //首先更新要显示的值
        tvDateStart.setText(DateFormat.format(TIME_DATE_FROMAT, mCalendarStart));
        tvDateEnd.setText(DateFormat.format(TIME_DATE_FROMAT, mCalendarEnd));
        //校验
        if (mCalendarEnd.getTimeInMillis() <= mCalendarStart.getTimeInMillis()
                || mCalendarEnd.getTimeInMillis() <= minTime) {
            btEnter.setBackgroundColor(ActivityCompat.getColor(btEnter.getContext(), R.color.colorBtnGreenA40));
            return false;
        } else {
            btEnter.setBackgroundColor(ActivityCompat.getColor(btEnter.getContext(), R.color.colorBtnGreen));
            return true;
        }
    }

    public interface ActivityBackgroundAlphaChange {
        void onAlpha(float alpha);
    }

    public interface IntervalChooseSuccessListener {
        void onIntervalChooseSuccess(long start , long end);
    }

}
