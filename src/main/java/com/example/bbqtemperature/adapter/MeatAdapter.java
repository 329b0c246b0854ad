/*
 * Backs a ListView of MeatTypeEntity rows with single-choice check marks kept in a parallel
 * boolean list, where index 0 starts checked. getView shows each row's name and default
 * temperature, plus a checked or unchecked image read from that list. changeState moves the check
 * to a tapped row and redraws the list. lastPosition can also be set from outside through
 * setLastPosition or the public field.
 */
package com.example.bbqtemperature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.bbqtemperature.entity.MeatTypeEntity;

import java.util.ArrayList;
import java.util.List;

import evrilia.com.easybbq.R;

public class MeatAdapter extends BaseAdapter {
	private List<MeatTypeEntity> list;

	/**
	 * Sized once in the constructor, so it stays aligned with list only while list's size does not
	 * change.
	 */
	private List<Boolean> list_isChoosen;

	private Context context;

	private LayoutInflater inflater;

	public int lastPosition = 0;

	public MeatAdapter(Context context, List<MeatTypeEntity> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		list_isChoosen = new ArrayList<>();
		list_isChoosen.add(true);
		for (int i = 1; i < list.size(); i++) {
			list_isChoosen.add(false);
		}
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Child views are inflated and cached only for a new row; a recycled row reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_desir, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.meat_name);
			viewHolder.ivIsChoosen = (ImageView) convertView.findViewById(R.id.meat_choose);
			viewHolder.temp = (TextView) convertView.findViewById(R.id.meat_temp);
			convertView.setTag(viewHolder);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		String name = list.get(position).getName();
		if (list_isChoosen.get(position)) {
			viewHolder.ivIsChoosen.setImageResource(R.drawable.checked);
		} else {
			viewHolder.ivIsChoosen.setImageResource(R.drawable.unckecked);
		}
		viewHolder.tvName.setText(name);
		viewHolder.temp.setText(list.get(position).getDefaultTemp());
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
		ImageView ivIsChoosen;
		TextView temp;
	}

	public void setLastPosition(int position) {
		this.lastPosition = position;
	}

	/**
	 * 
	 * @param position 新被点击的position
	 */
	public void changeState(int position) {
		// 取消上一个选中
		this.list_isChoosen.set(lastPosition, false);
		// 切换新位置的选中状态
		this.list_isChoosen.set(position, !list_isChoosen.get(position));
		// Clearing the old index first means a repeat tap keeps a row checked: with lastPosition
		// 2, tapping 2 sets it false and then toggles it back to true. Tapping 4 instead unchecks
		// 2 and checks 4.
		this.lastPosition = position;
		// Redraws every row so getView re-reads the check images.
		this.notifyDataSetChanged();
	}
}
