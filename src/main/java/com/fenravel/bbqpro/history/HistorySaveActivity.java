/*
 * Lets the user save part of a recorded temperature history as a memories record, or rename a
 * memories record that already exists. The intent flag read in onCreate picks the mode. In story
 * mode an existing memories and its history are loaded, and only the description can change. In
 * channel mode a new Memories is built from the channel's preset and session, and the user picks a
 * from/to time. save() turns those times into indices into historyList and copies that slice under
 * the new memories ID. The two calendars, historyList and memories are set in onCreate and then
 * read by the picker, edit and save methods.
 */
package com.fenravel.bbqpro.history;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.Channel;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.entity.Memories;
import com.fenravel.bbqpro.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HistorySaveActivity extends BaseActivity implements View.OnClickListener
{
    
    TextView tvTitle, tvSubject, tvDateFrom, tvDateTo, tvPreset;
    LinearLayout root;
    
    /**
     * Start of the range to save. It defaults to the first sample's time, or to now when there is
     * no history, and only the from picker changes it.
     */
    private Calendar mCalendarFrom;
    /**
     * End of the range to save. It defaults to the last sample's time, or to now when there is no
     * history.
     */
    private Calendar mCalendarTo;
    private PopupWindow popupWindowNoteInput;
    /**
     * Chooses the mode for the whole activity: onClick ignores the date fields when this is true,
     * and save() branches on it.
     */
    private boolean isFromStory;
    private Memories memories;
    /**
     * save() treats this list as one sample per minute, with index 0 as the earliest sample.
     */
    private List<History> historyList;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.history_save);
        
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvSubject = (TextView) findViewById(R.id.tvSubject);
        tvDateFrom = (TextView) findViewById(R.id.tvDateFrom);
        tvDateTo = (TextView) findViewById(R.id.tvDateTo);
        tvPreset = (TextView) findViewById(R.id.tvPreset);
        root = (LinearLayout) findViewById(R.id.root);
        
        View vBack, vSubject, vDateFrom, vDateTo, vSave;
        
        vBack = findViewById(R.id.ivBack);
        vSubject = findViewById(R.id.vSubject);
        vDateFrom = findViewById(R.id.vDateFrom);
        vDateTo = findViewById(R.id.vDateTo);
        vSave = findViewById(R.id.vSave);
        
        vBack.setOnClickListener(this);
        vSubject.setOnClickListener(this);
        vDateFrom.setOnClickListener(this);
        vDateTo.setOnClickListener(this);
        vSave.setOnClickListener(this);
        
        tvTitle.setText(R.string.history_cooking_memories);
        
        // Without the extra this is false, so the activity opens in channel mode.
        isFromStory = getIntent().getBooleanExtra("extra_name_is_from_story", false);
        if (isFromStory)
        {
            long memoriesID = getIntent().getLongExtra("extra_name_memories_id", 0);
            // Story mode reloads the stored record and its history by ID, so save() can update
            // that record in place.
            memories = myApp.getMemoriesByMemoriesID(memoriesID);
            historyList = myApp.getHistoryByMemoriesID(memoriesID);
            tvSubject.setText(memories.getMemoriesDesc());
            if (memories.getHavePreset())
            {
                // Shows the localized preset name and cook type through the format string, then
                // adds the value text built from temp type, highest and lowest.
                tvPreset.setText(String.format(getString(R.string.preset_name_with_point),
                        Utils.presetNameTrans(this, memories.getPresetName()),
                        Utils.cookTypeToString(this, memories.getPresetCookType())) + Utils.getPresetValueStr(memories.getTempType(),
                        memories.getPresetHighest(), memories.getPresetLowest()));
            }
            else
            {
                tvPreset.setText(R.string.no_preset);
            }
        }
        else
        {
            // Channel mode reads history by the channel's session, so every sample of the current
            // session is a candidate.
            long channelID = getIntent().getLongExtra("extra_name_channel_id", 0);
            Channel channel = myApp.getChannelByID(channelID);
            historyList = myApp.getHistoryBySessionID(channel.getSessionID());
            // A nonzero preset temp type means the channel has a preset, so the memories takes the
            // preset's name, cook type and limits with the have-preset flag set.
            if (channel.getPresetTempType() != 0)
            {
                memories = new Memories(myApp.getDeviceType(), channel.getSessionID(), channel.getChannelNo(),
                        channel.getPresetDetail().getPresetName(), channel.getPresetDetail().getCookType(), channel
                        .getPresetDetail().getTempType(), channel.getPresetDetail().getHighestTemp(), channel
                        .getPresetDetail().getLowestTemp(), true, channel.getImgName());
                if (memories.getHavePreset())
                {
                    tvPreset.setText(String.format(getString(R.string.preset_name_with_point),
                            Utils.presetNameTrans(this, memories.getPresetName()),
                            Utils.cookTypeToString(this, memories.getPresetCookType())) + Utils.getPresetValueStr(
                            memories.getTempType(), memories.getPresetHighest(), memories.getPresetLowest()));
                }
                else
                {
                    tvPreset.setText(R.string.no_preset);
                }
            }
            else
            {
                tvPreset.setText(R.string.no_preset);
                // With no preset the memories gets empty or zero preset values and the flag set to
                // false, and the screen shows the no-preset text.
                memories = new Memories(myApp.getDeviceType(), channel.getSessionID(), channel.getChannelNo(), "", 0, 0,
                        0, 0, false, channel.getImgName());
            }
            
        }
        
        mCalendarFrom = Calendar.getInstance();
        mCalendarTo = Calendar.getInstance();
        
        // With an empty list both calendars stay at the current time, and save() later rejects the
        // empty list anyway.
        if (historyList.size() > 0)
        {
            mCalendarFrom.setTimeInMillis(historyList.get(0).getTime());
            mCalendarTo.setTimeInMillis(historyList.get(historyList.size() - 1).getTime());
        }
        
        tvDateFrom.setText(android.text.format.DateFormat.format("yyyy/MM/dd HH:mm", mCalendarFrom));
        tvDateTo.setText(android.text.format.DateFormat.format("yyyy/MM/dd HH:mm", mCalendarTo));
    }
    
    /**
     * The time dialog opens only after a date is picked, so cancelling either dialog leaves
     * mCalendarFrom as it was.
     */
    public void chooseFromDate()
    {
        new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                // Calendar.set with these five fields keeps the old seconds and milliseconds, so
                // the default keeps the first sample's seconds, which save() then uses in its
                // index math.
                mCalendarFrom.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
                tvDateFrom.setText(android.text.format.DateFormat.format("yyyy/MM/dd HH:mm", mCalendarFrom));
            }, mCalendarFrom.get(Calendar.HOUR_OF_DAY), mCalendarFrom.get(Calendar.MINUTE), true).show();
        }, mCalendarFrom.get(Calendar.YEAR), mCalendarFrom.get(Calendar.MONTH), mCalendarFrom
                .get(Calendar.DAY_OF_MONTH)).show();
    }
    
    public void chooseToDate()
    {
        new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            new TimePickerDialog(this, (view1, hourOfDay, minute) -> {
                mCalendarTo.set(year, monthOfYear, dayOfMonth, hourOfDay, minute);
                tvDateTo.setText(android.text.format.DateFormat.format("yyyy/MM/dd HH:mm", mCalendarTo));
            }, mCalendarTo.get(Calendar.HOUR_OF_DAY), mCalendarTo.get(Calendar.MINUTE), true).show();
        }, mCalendarTo.get(Calendar.YEAR), mCalendarTo.get(Calendar.MONTH), mCalendarTo.get(Calendar.DAY_OF_MONTH))
                .show();
    }
    
    /**
     * Story mode updates only the description and returns the memories ID with RESULT_OK. Channel
     * mode checks the range, adds a new memories and copies the chosen samples.
     */
    public void save()
    {
        if (isFromStory)
        {
            memories.setMemoriesDesc(tvSubject.getText().toString());
            myApp.updateMemories(memories);
            Intent i = new Intent();
            i.putExtra("extra_name_memories_id", memories.getMemoriesID());
            setResult(RESULT_OK, i);
            finish();
        }
        else
        {
            // This order check runs before the empty check, so a reversed range shows the same
            // toast even when there is no history.
            if (mCalendarFrom.getTimeInMillis() > mCalendarTo.getTimeInMillis())
            {
                illegalDate();
                return;
            }
            if (historyList.isEmpty())
            {
                illegalDate();
                return;
            }
            
            long masterStartTime = historyList.get(0).getTime();
            // The division is long integer division, so floor and ceil get a whole number and the
            // index is the minute offset truncated toward zero. Example: a from time 90000 ms
            // after the first sample gives 1, and 30000 ms before it gives 0.
            int startIndex = (int) Math.floor((mCalendarFrom.getTimeInMillis() - masterStartTime) / 60000L);
            int endIndex = (int) Math.ceil((mCalendarTo.getTimeInMillis() - masterStartTime) / 60000L);
            if (startIndex < 0)
            { startIndex = 0; }
            // Because of truncation this is only hit when the to time is at least one full minute
            // before the first sample, e.g. -60000 ms gives -1.
            if (endIndex < 0)
            {    // to time is before the history
                illegalDate();
                return;
            }
            // A from time past the last sample is pulled back to the last index, and the
            // startIndex >= endIndex check below then rejects it.
            if (startIndex > historyList.size() - 1)
            {    // from time is not within history
                startIndex = historyList.size() - 1;
            }
            if (endIndex > historyList.size() - 1)
            {    // to time is not within history
                endIndex = historyList.size() - 1;
            }
            
            Log.i(TAG, "export: startIndex: " + startIndex);
            Log.i(TAG, "export: endIndex: " + endIndex);
            Log.i(TAG, "save: time 0: " + historyList.get(0).getTime());
            Log.i(TAG, "save: time 1: " + historyList.get(historyList.size() - 1).getTime());
            
            // Reached after clamping, so this also rejects a range that collapses onto one sample.
            // At least two samples are copied when it passes.
            if (startIndex >= endIndex)
            {    // start date is not before end date
                illegalDate();
                return;
            }
            
            // Start and end times come from the clamped samples, not from the calendars, so they
            // always match times that really exist in the history.
            memories.setMemoriesDesc(tvSubject.getText().toString());
            memories.setStartTime(historyList.get(startIndex).getTime());
            memories.setEndTime(historyList.get(endIndex).getTime());
            
            Log.i(TAG, "save: startTime: " + memories.getStartTime());
            Log.i(TAG, "save: endTime: " + memories.getEndTime());
            
            // The returned ID links every copied sample to this new memories.
            long memoriesID = myApp.addMemories(memories);
            
            List<History> newHistoryList = new ArrayList<>();
            // The copied samples run from startIndex to endIndex inclusive, matching the memories
            // start and end times above.
            List<History> subHistory = historyList.subList(startIndex, endIndex + 1);
            for (History item : subHistory)
            {
                // Each copy keeps its session, temperature and time but points at the new
                // memories. The session samples themselves are only read here.
                newHistoryList.add(new History(item.getSessionID(), memoriesID, item.getTemp(), item.getTime()));
            }
            myApp.saveMemoriesAndHistory(newHistoryList);
            finish();
        }
    }
    
    private void illegalDate()
    {
        Toast.makeText(this, R.string.wrong_date, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Builds a focusable bottom popup with a text field. OK writes the text to both tvSubject and
     * memories, and Cancel just dismisses it.
     */
    public void editMemoriesDesc()
    {
        View view = LayoutInflater.from(HistorySaveActivity.this).inflate(R.layout.note_input, null, false);
        EditText etInput = (EditText) view.findViewById(R.id.etInput);
        etInput.setHint(R.string.memories_hint);
        
        view.findViewById(R.id.vOk).setOnClickListener(v -> {
            // The popup field is assigned further down, before the popup is shown, so by the time
            // a button is tapped it normally holds this popup.
            if (popupWindowNoteInput != null)
            {
                tvSubject.setText(etInput.getText().toString());
                memories.setMemoriesDesc(etInput.getText().toString());
                popupWindowNoteInput.dismiss();
            }
        });
        
        view.findViewById(R.id.vCancel).setOnClickListener(v -> {
            if (popupWindowNoteInput != null)
            { popupWindowNoteInput.dismiss(); }
        });
        
        popupWindowNoteInput = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindowNoteInput.setContentView(view);
        
        // The dismiss listener calls setAlpha(1f) to undo this and hides the keyboard, whichever
        // button closed the popup or if it was dismissed from outside.
        setAlpha(0.5f);
        popupWindowNoteInput.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindowNoteInput.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        popupWindowNoteInput.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindowNoteInput.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            public void onDismiss()
            {
                setAlpha(1f);
                InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }
        });
        
        // The keyboard is shown only when the field actually takes focus.
        if (etInput.requestFocus())
        {
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(1000, InputMethodManager.SHOW_FORCED);
        }
        // The existing description is pre-filled with the cursor placed at its end, so the user
        // edits it instead of retyping it.
        if (memories.getMemoriesDesc().length() > 0)
        {
            etInput.setText(memories.getMemoriesDesc());
            etInput.setSelection(memories.getMemoriesDesc().length());
        }
    }
    
    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.ivBack) {
                finish();
        } else if (id == R.id.vSubject) {
                editMemoriesDesc();
        } else if (id == R.id.vDateFrom) {
                // The range is fixed in story mode, so the date fields do nothing there.
                if (!isFromStory)
                {
                    chooseFromDate();
                }
        } else if (id == R.id.vDateTo) {
                if (!isFromStory)
                {
                    chooseToDate();
                }
        } else if (id == R.id.vSave) {
                save();
        }
    }
}
