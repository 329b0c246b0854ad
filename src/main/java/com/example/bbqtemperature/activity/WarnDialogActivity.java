/*
 * Shows one alarm at a time in a dialog-sized window that fills 75% of the screen width and 65% of
 * its height. The alarm comes in as a serialized AlarmEntity in the intent, and each later intent
 * from onNewIntent is added to a local list and shown in its place. OK cancels the shown alarm
 * through AlarmManager, "more" opens AlarmActivity, and back cancels every alarm. Local cancel
 * broadcasts either close the dialog or drop one matching entry from the list. The running
 * instance is kept in a static field that getInstance returns until onDestroy clears it.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.bbqtemperature.entity.AlarmEntity;
import com.example.bbqtemperature.manager.AlarmManager;

import java.util.ArrayList;

import evrilia.com.easybbq.R;

public class WarnDialogActivity extends Activity
{
	private TextView rare;
	private TextView meat;
	private TextView time;
	private ImageView ivIcon;
	private TextView ch;
	private TextView content;
	private TextView ok;
	private RelativeLayout more;
	private TextView warnTitle;
	private TextView hint;
	private String TAG = getClass().getSimpleName();
	/**
	 * Saved color index for each channel, read from preferences in setViews; -1 means none is
	 * saved. The starting values here are always overwritten.
	 */
	private int cc1 = 0;
	private int cc2 = 1;
	private int cc3 = 2;
	private int cc4 = 3;
	private int cc5 = 4;
	private int cc6 = 5;
	private AlarmManager mAlarmManager;
	private AlarmEntity currentAlarm;
	private String[] titles;
	private TextView tvCount;
	private LocalBroadcastManager localBroadcastManager;
	private AlarmReceiver receiver;
	private ArrayList<AlarmEntity> list;
	private SharedPreferences shared;

	/**
	 * Icons indexed by alarm type, 0 to 2, in the same order as the titles built in onCreate.
	 */
	public static final int[] ivs = { R.drawable.disconnect_alarm_icon_title,
			R.drawable.temp_alarm_icon_title,
			R.drawable.time_alarm_icon_title
	};

	// 定义所有报警背景的资源
	public static final int[] alcs = { R.drawable.al_c1,
			R.drawable.al_c2,
			R.drawable.al_c3,
			R.drawable.al_c4,
			R.drawable.al_c5,
			R.drawable.al_c6
	};

	/**
	 * Text colors matched index for index with alcs, so one saved index picks both the badge
	 * background and its text color.
	 */
	public static final int[] ctcs = { Color.parseColor("#ffd942"),
			Color.parseColor("#ff9b42"),
			Color.parseColor("#f94947"),
			Color.parseColor("#73b6ff"),
			Color.parseColor("#9be26b"),
			Color.parseColor("#ed7cce"),
	};

	private static WarnDialogActivity warnActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_warn_dialog);
		localBroadcastManager = LocalBroadcastManager.getInstance(this);
		titles = new String[] { getString(com.fenravel.bbqpro.R.string.alarm_disconnection_title), getString(com.fenravel.bbqpro.R.string.alarm_temp_reached_title), getString(com.fenravel.bbqpro.R.string.alarm_timer_ended_title) };
		mAlarmManager = AlarmManager.getInstance(this);
		warnActivity = this;
		// Must be assigned before setViews, which reads the channel colors from it.
		shared = getSharedPreferences("SHAR_DATA_BBQ_120", MODE_PRIVATE);
		currentAlarm = (AlarmEntity) getIntent().getSerializableExtra("INTENT_ALARM_ENTITY");
		list = new ArrayList<>();
		list.add(currentAlarm);
		setViews();
		initAlarm(currentAlarm);
		// Cancels only the alarm now shown; earlier entries in the list are not passed to
		// AlarmManager here.
		ok.setOnClickListener(view -> {
			mAlarmManager.cancelAlarm(currentAlarm);
			WarnDialogActivity.this.finish();
		});

		more.setOnClickListener(view -> {
			startActivity(new Intent(WarnDialogActivity.this, AlarmActivity.class));
			WarnDialogActivity.this.finish();
		});
		//background dialog
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		lp.width = (int) (dm.widthPixels * 0.75);
		lp.height = (int) (dm.heightPixels * 0.65);
		window.setAttributes(lp);
		receiver = new AlarmReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.example.bbqtemperature.CANCLE_ALARM");
		filter.addAction("com.example.bbqtemperature.CANCEL_ALL_ALARM");
		localBroadcastManager.registerReceiver(receiver, filter);
	}

	private void setViews()
	{
		rare = (TextView) findViewById(R.id.tv_al_rare);
		meat = (TextView) findViewById(R.id.tv_al_meat);
		time = (TextView) findViewById(R.id.al_time_tv);
		ivIcon = (ImageView) findViewById(R.id.iv_al_flag);
		ch = (TextView) findViewById(R.id.ch_al_flag);
		content = (TextView) findViewById(R.id.tv_al_content);
		ok = (TextView) findViewById(R.id.al_ok);
		tvCount = (TextView) findViewById(R.id.al_count);
		more = (RelativeLayout) findViewById(R.id.al_more);
		hint = (TextView) findViewById(R.id.tv_al_hint);
		warnTitle = findViewById(R.id.warn_title);
		// A channel with no saved color falls back in initAlarm to its own default slot, channel n
		// using index n - 1.
		cc1 = shared.getInt("CH_COLOR_1", -1);// 获取当前通道1的色块的index
		cc2 = shared.getInt("CH_COLOR_2", -1);
		cc3 = shared.getInt("CH_COLOR_3", -1);
		cc4 = shared.getInt("CH_COLOR_4", -1);
		cc5 = shared.getInt("CH_COLOR_5", -1);
		cc6 = shared.getInt("CH_COLOR_6", -1);
	}

	/**
	 * Type 0, the disconnection alarm, hides the channel, meat, doneness and hint views; any other
	 * type shows them and fills them in.
	 */
	private void initAlarm(AlarmEntity entity)
	{
		refreshAlarmCount();
		// The type indexes titles directly, so it has to be 0, 1 or 2.
		warnTitle.setText(titles[entity.getType()]);
		if (entity.getType() == 0)
		{
			ch.setVisibility(View.GONE);
			meat.setVisibility(View.INVISIBLE);
			rare.setVisibility(View.INVISIBLE);
			hint.setVisibility(View.INVISIBLE);
			time.setText(entity.getTime());
			ivIcon.setImageResource(ivs[0]);
			content.setText(com.fenravel.bbqpro.R.string.phone_disconnected);
		} else
		{
			ch.setVisibility(View.VISIBLE);
			meat.setVisibility(View.VISIBLE);
			rare.setVisibility(View.VISIBLE);
			hint.setVisibility(View.VISIBLE);
			ivIcon.setImageResource(ivs[entity.getType()]);
			ch.setText(entity.getCh() + "");
			time.setText(entity.getTime());
			// Without a meat preset the view shows the "no preset" text and the doneness view
			// stays hidden.
			if (entity.getMeat() == null)
			{
				meat.setText(com.fenravel.bbqpro.R.string.main_no_preset);
				rare.setVisibility(View.INVISIBLE);
			} else
			{
				meat.setText(entity.getMeat() + "");
				rare.setText(entity.getRare() + "");
			}
			// E.g. channel 3 with saved index 5 takes alcs[5] and ctcs[5]; with no saved index it
			// takes alcs[2] and ctcs[2]. Channels outside 1 to 6 keep the badge style they had.
			switch (entity.getCh())
			{
				case 1:
					if (cc1 != -1)
					{
						ch.setBackgroundResource(alcs[cc1]);
						ch.setTextColor(ctcs[cc1]);
					} else
					{
						ch.setBackgroundResource(alcs[0]);
						ch.setTextColor(ctcs[0]);
					}
					break;
				case 2:
					if (cc2 != -1)
					{
						ch.setBackgroundResource(alcs[cc2]);
						ch.setTextColor(ctcs[cc2]);
					} else
					{
						ch.setBackgroundResource(alcs[1]);
						ch.setTextColor(ctcs[1]);
					}
					break;
				case 3:
					if (cc3 != -1)
					{
						ch.setBackgroundResource(alcs[cc3]);
						ch.setTextColor(ctcs[cc3]);
					} else
					{
						ch.setBackgroundResource(alcs[2]);
						ch.setTextColor(ctcs[2]);
					}
					break;
				case 4:
					if (cc4 != -1)
					{
						ch.setBackgroundResource(alcs[cc4]);
						ch.setTextColor(ctcs[cc4]);
					} else
					{
						ch.setBackgroundResource(alcs[3]);
						ch.setTextColor(ctcs[3]);
					}
					break;
				case 5:
					if (cc5 != -1)
					{
						ch.setBackgroundResource(alcs[cc5]);
						ch.setTextColor(ctcs[cc5]);
					} else
					{
						ch.setBackgroundResource(alcs[4]);
						ch.setTextColor(ctcs[4]);
					}
					break;
				case 6:
					if (cc6 != -1)
					{
						ch.setBackgroundResource(alcs[cc6]);
						ch.setTextColor(ctcs[cc6]);
					} else
					{
						ch.setBackgroundResource(alcs[5]);
						ch.setTextColor(ctcs[5]);
					}
					break;
			}

			content.setText(entity.getTitle());
			hint.setText(entity.getHint());
		}
	}

	private void refreshAlarmCount()
	{
		// The badge counts the alarms besides the one shown: 3 pending shows "2", and with 1 or
		// none the badge is hidden.
		int count = mAlarmManager.getAlarmCount();
		if (count > 1)
		{
			tvCount.setVisibility(View.VISIBLE);
			tvCount.setText(String.valueOf(count - 1));
		} else
		{
			tvCount.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// A new alarm replaces the shown one and is added to the list; the older ones stay in the
		// list.
		currentAlarm = (AlarmEntity) intent.getSerializableExtra("INTENT_ALARM_ENTITY");
		list.add(currentAlarm);
		initAlarm(currentAlarm);
		super.onNewIntent(intent);
	}

	public static WarnDialogActivity getInstance()
	{
		return warnActivity;
	}

	@Override
	protected void onDestroy()
	{
		localBroadcastManager.unregisterReceiver(receiver);
		// After this, getInstance returns null.
		warnActivity = null;
		super.onDestroy();
	}

	class AlarmReceiver extends BroadcastReceiver
	{
		private int alarmType = -1;

		@Override
		public void onReceive(Context context, Intent intent)
		{
			String actionString = intent.getAction();
			// The type extra is compared with channel indexes in dealCancelAlarm; a missing extra
			// is read as -1.
			if (actionString.equals("com.example.bbqtemperature.CANCLE_ALARM"))
			{
				alarmType = intent.getIntExtra("INTENT_ALARM_TYPE", -1);
				dealCancelAlarm(alarmType);
			} else if (actionString.equals("com.example.bbqtemperature.CANCEL_ALL_ALARM"))
			{
				WarnDialogActivity.this.finish();
			}
		}
	}

	/**
	 * The broadcast type is matched against max(0, channel - 1), so channels 0 and 1 both match
	 * type 0. With one entry, a match closes the dialog. Otherwise the list is scanned from the
	 * newest entry, and the first match is removed and the method returns, so each broadcast
	 * removes at most one entry.
	 */
	private void dealCancelAlarm(int type)
	{
		if (list.size() == 1)
		{
			if (Math.max(0, list.get(0).getCh() - 1) == type)
			{
				WarnDialogActivity.this.finish();
			}
		} else
		{
			for (int i = list.size() - 1; i >= 0; i--)
			{
				if (Math.max(0, list.get(i).getCh() - 1) == type)
				{
					list.remove(i);
					// True only when the removed entry was the last, shown one; the new last entry
					// is then displayed, and initAlarm also refreshes the count.
					if (i == list.size())
					{
						currentAlarm = list.get(list.size() - 1);
						initAlarm(currentAlarm);
						return;
					}
					// An older entry was removed, so only the badge count is updated.
					refreshAlarmCount();
					return;
				}
			}
		}

	}

	@Override
	public void onBackPressed()
	{
		// Cancels all alarms before the default back handling closes the activity.
		mAlarmManager.cancelAllAlarm();
		super.onBackPressed();
	}
}
