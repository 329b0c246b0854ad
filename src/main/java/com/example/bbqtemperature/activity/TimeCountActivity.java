/*
 * Lets the user set a countdown of up to 240 minutes and 59 seconds for one probe, plus an
 * optional alarm message, for the ChEntity looked up from BbqThermometer by the id in the
 * launching intent. Start and cancel are both sent to TimerService as an int array in an intent
 * extra. Both also write the entity's timer fields and message, then return result code 207 with
 * the probe id to BbqMainActivity. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, resets the entity when a finish broadcast names this probe.
 */
package com.example.bbqtemperature.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.service.TimerService;

import evrilia.com.easybbq.R;

public class TimeCountActivity extends BaseActivity
{
	private TextView timeFinish;
	private NumberPicker pv_minute;
	private NumberPicker pv_second;
	private TextView timeBack;
	private EditText etMsg;
	private TextView start;
	private int minute;
	private int second;
	private TextView textSizeCount;
	/**
	 * Caps the message at 200 characters and keeps the "n/200" counter current; it is attached
	 * only when the device is not QTECH.
	 */
	private TextWatcher mTextWatcher = new TextWatcher()
	{
		private CharSequence temp;
		private int editStart;
		private int editEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
			// Keeps the sequence passed in before an edit so that afterTextChanged can measure it.
			temp = s;
		}

		@Override
		public void afterTextChanged(Editable s)
		{
			editStart = etMsg.getSelectionStart();
			editEnd = etMsg.getSelectionEnd();
			// When over the limit, removes from one character before the selection start up to the
			// selection end, then rewrites the field and puts the cursor back at the old start.
			if (temp.length() > 200)
			{
				s.delete(editStart - 1, editEnd);
				int tempSelection = editStart;
				etMsg.setText(s);
				etMsg.setSelection(tempSelection);

			}
			// The counter shows the length of the sequence kept in beforeTextChanged, e.g.
			// "57/200".
			int size = temp.length();
			textSizeCount.setText(size + "/200");
		}
	};
	/**
	 * Static label tables for the pickers, refilled by setListeners: index 0 to 240 for minutes
	 * and 0 to 59 for seconds.
	 */
	private static String[] minutes = new String[241];
	private static String[] seconds = new String[60];
	private int totalSecond;
	private ChEntity ch;
	private TimeCountReceiver timeReceiver;
	private LocalBroadcastManager localBroadcastManager;
	/**
	 * Holds the entity's id and is sent as the second element of every TimerService array.
	 */
	private int type = -1;
	private TextView timeCountTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_time_count);
		// With no extra, id 0 is used for the lookup.
		int data = getIntent().getIntExtra("INTENT_DATA_KEY", 0);
		BbqThermometer mb = BbqThermometer.getInstance();
		ch = mb.getChEntityById(data);
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		type = ch.getId();
		setViews();
		setListeners();
		String warnMsg = ch.getWarnMsg();
		if (warnMsg != null)
		{
			etMsg.setText(warnMsg);
		}
		timeReceiver = new TimeCountReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN");
		filter.addAction("com.example.bbqtemperature.INTENT_TIME_FINISH");
		// Only ids 1 to 6 get a per-probe countdown action and a "probe n" title; any other id
		// keeps the two common actions and the layout's title.
		switch (type)
		{
			case 1:
				filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_1");
				timeCountTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " 1");
				break;
			case 2:
				filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_2");
				timeCountTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " 2");
				break;
			case 3:
				filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_3");
				timeCountTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " 3");
				break;
			case 4:
				filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_4");
				timeCountTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " 4");
				break;
			case 5:
				filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_5");
				timeCountTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " 5");
				break;
			case 6:
				filter.addAction("com.example.bbqtemperature.ACTION_COUNTDOWN_6");
				timeCountTitle.setText(getString(com.fenravel.bbqpro.R.string.probe) + " 6");
				break;
		}
		// Must stay paired with the unregister call in onDestroy.
		localBroadcastManager.registerReceiver(timeReceiver, filter);
	}

	private void setListeners()
	{
		// Zero-pads to at least two digits: 5 becomes "05", 240 stays "240".
		for (int i = 0; i < 241; i++)
		{
			String min = i < 10 ? "0" + i : "" + i;
			minutes[i] = min;
		}
		for (int i = 0; i < 60; i++)
		{
			String second = i < 10 ? "0" + i : "" + i;
			seconds[i] = second;
		}
		// The range 0 to 240 must match the 241 display strings, or setDisplayedValues gets too
		// few labels.
		pv_minute.setMaxValue(240);
		pv_minute.setMinValue(0);
		pv_minute.setDisplayedValues(minutes);
		pv_minute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
		{

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal)
			{
				// minute and second change only through these listeners, so pickers the user never
				// moves leave both at 0.
				minute = newVal;

			}
		});

		pv_second.setMaxValue(59);
		pv_second.setMinValue(0);
		pv_second.setDisplayedValues(seconds);
		pv_second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener()
		{

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal)
			{
				second = newVal;

			}
		});
		start.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// With 0:00 no timer is started, but the message is still saved and the result
				// still says a time was set.
				if (!(minute == 0 && second == 0))
				{
					// E.g. 3 minutes and 20 seconds give 3 * 60 + 20 = 200.
					totalSecond = minute * 60 + second;
					//发送倒计时
					int[] dataTime = { 1, type, totalSecond };
					ch.setTotalTime(totalSecond);
					ch.setPauseTime(totalSecond);
					ch.setCount(true);
					Intent serviceIntent = new Intent(TimeCountActivity.this, TimerService.class);
					serviceIntent.putExtra("INTENT_DATA_KEY", dataTime);
					startService(serviceIntent);
				}

				// An empty field stores "" rather than leaving the old message in place.
				if (!TextUtils.isEmpty(etMsg.getText().toString()))
				{
					ch.setWarnMsg(etMsg.getText().toString());
				} else
				{
					ch.setWarnMsg("");
				}
				// Result 207 carries the probe id and INTENT_HAS_TIME, true here and false in the
				// cancel path.
				Intent intent = new Intent(TimeCountActivity.this, BbqMainActivity.class);
				intent.putExtra("INTENT_DATA_TIME", ch.getId());
				intent.putExtra("INTENT_HAS_TIME", true);
				setResult(207, intent);
				finish();
			}
		});

		timeBack.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Clears the message on every press, but reaches TimerService and resets the
				// pickers only when the entity is counting.
				ch.setWarnMsg("");
				//区分需要取消
				if (ch.isCount())
				{
					int[] dataTime = { 0, type };
					pv_minute.setValue(0);
					pv_second.setValue(0);
					minute = 0;
					second = 0;
					ch.setCount(false);
					Intent serviceIntent = new Intent(TimeCountActivity.this, TimerService.class);
					serviceIntent.putExtra("INTENT_DATA_KEY", dataTime);
					startService(serviceIntent);
				}

				Intent intent = new Intent(TimeCountActivity.this, BbqMainActivity.class);
				intent.putExtra("INTENT_DATA_TIME", ch.getId());
				intent.putExtra("INTENT_HAS_TIME", false);
				setResult(207, intent);
				finish();
			}
		});
		// Greys the label on press and whitens it on release; returning false lets the click
		// listener still fire.
		start.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				{
					((TextView) view).setTextColor(Color.rgb(190, 190, 190));
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					((TextView) view).setTextColor(Color.rgb(255, 255, 255));
				}

				return false;
			}
		});
		timeBack.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				{
					((TextView) view).setTextColor(Color.rgb(190, 190, 190));
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					((TextView) view).setTextColor(Color.rgb(255, 255, 255));
				}

				return false;
			}
		});
		// On QTECH devices there is no length limit or counter update, matching the hidden counter
		// in setViews.
		BbqThermometer mbs = BbqThermometer.getInstance();
		if (!mbs.isQTECH())
		{
			etMsg.addTextChangedListener(mTextWatcher);
		}
		// Closes without setResult, so no timer, message or result is written.
		timeFinish.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		timeFinish.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
				{
					((TextView) view).setTextColor(Color.rgb(190, 190, 190));
				} else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
				{
					((TextView) view).setTextColor(Color.rgb(255, 255, 255));
				}

				return false;
			}
		});
	}

	private void setViews()
	{
		timeFinish = (TextView) findViewById(R.id.time_finish);
		pv_minute = (NumberPicker) findViewById(R.id.pv_minute);
		pv_second = (NumberPicker) findViewById(R.id.pv_second);
		timeBack = (TextView) findViewById(R.id.time_count_back);
		etMsg = (EditText) findViewById(R.id.et_time_count);
		start = (TextView) findViewById(R.id.time_start);
		textSizeCount = (TextView) findViewById(R.id.textCounts);
		timeCountTitle = (TextView) findViewById(R.id.time_count_title);
		// QTECH devices hide the title and keep the counter's space in the layout while not
		// showing it.
		if(BbqThermometer.getInstance().isQTECH()){
			timeCountTitle.setVisibility(View.GONE);
			textSizeCount.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onDestroy()
	{
		// Stops the receiver from touching this activity's views after it is gone.
		localBroadcastManager.unregisterReceiver(timeReceiver);
		super.onDestroy();
	}

	/**
	 * 显示分-秒
	 */
	private void getShenMinute(int shen)
	{
		// Splits a count of seconds for the pickers: 125 gives 2 minutes and 5 seconds.
		minute = shen / 60; // 分
		second = shen % 60;// 秒
		pv_minute.setValue(minute);
		pv_second.setValue(second);
	}

	class TimeCountReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// Only the finish action does anything; the countdown actions in the filter pass
			// through with no effect.
			if (action.equals("com.example.bbqtemperature.INTENT_TIME_FINISH"))
			{
				int id = intent.getIntExtra("INTENT_DATA_ID", 0);
				// Finish broadcasts for other probes are ignored, and a missing id is read as 0.
				if (id == ch.getId())
				{
					//时间清零
					ch.setCount(false);
					ch.setPauseTime(0);
					pv_second.setValue(0);
					start.setText(com.fenravel.bbqpro.R.string.start);
				}
			}
		}
	}
}
