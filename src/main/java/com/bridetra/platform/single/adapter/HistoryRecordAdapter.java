/*
 * Shows reward records in a list. Each row has a title, a time line whose label depends on status,
 * and an action button whose look depends on status and type. Rows reuse views through a
 * HistoryViewHolder kept in the view's tag. A button press is passed, with its position and
 * record, to the OnItemActionListener given to setOnItemActionListener.
 */
package com.bridetra.platform.single.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bridetra.platform.single.item.RewardRecord;
import com.bridetra.platform.single.util.R;

import java.util.List;

public class HistoryRecordAdapter extends BaseAdapter {

	private Context context;// 运行上下文
	private List<RewardRecord> items;// 记录列表
	private LayoutInflater inflater;

	// 类的构造方法
	public HistoryRecordAdapter(Context context, List<RewardRecord> recordslist) {
		this.context = context;
		this.items = recordslist;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder = null;
		if (convertView == null) {
			holder = new HistoryViewHolder();
			convertView = inflater.inflate(R.getLayoutId(context,
					"dk_draw_historyrecord_listitem"), null);
			holder.titleView = (TextView) convertView.findViewById(R.getViewId(context,
					"id_tv_title"));
			holder.validTimeView = (TextView) convertView.findViewById(R.getViewId(
					context, "id_tv_validtime"));
			holder.actionButton = (Button) convertView.findViewById(R.getViewId(context,
					"id_btn_exe"));
			convertView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
			Log.d("adapter", "convertView id:" + convertView.hashCode());
		}
		final RewardRecord item = items.get(position);

		holder.titleView.setText(item.getTitle());
		// Statuses 0 and 1 get their own labels; every other status, not only 2, gets the last
		// label.
		switch (item.getStatus()) {
		case 0:// 有效期
			holder.validTimeView.setText("有效期:" + item.getTime());
			break;
		case 1:// 领奖时间
			holder.validTimeView.setText("领奖时间:" + item.getTime());
			break;
		default:// 失效期
			holder.validTimeView.setText("失效期:" + item.getTime());
			break;
		}

		switch (item.getStatus()) {
		case 0:
			// Only status 0 with a type other than 5 gets the orange "领取" button. Type 5 has no
			// break here, so it falls through into case 1 and gets the blue "查看" button.
			if (item.getType() != 5) {
				holder.actionButton.setText("领取");
				holder.actionButton.setTextColor(Color.parseColor("#f88a21"));
				holder.actionButton.setBackgroundResource(R.getDrawableId(context,
						"dk_draw_historyrecord_btn_selector"));
				break;
			}
			// 类型为5时按“查看”显示
		case 1:
			holder.actionButton.setText("查看");
			holder.actionButton.setTextColor(Color.parseColor("#448bdc"));
			holder.actionButton.setBackgroundResource(R.getDrawableId(context,
					"dk_draw_historyrecord_btn_selector"));
			break;
		case 2:
			// Only the text and background are set here, so the text colour stays as the reused
			// row last had it.
			holder.actionButton.setText(null);
			holder.actionButton.setBackgroundResource(R.getDrawableId(context,
					"dk_draw_icon_timepassed"));
			break;
		// Statuses other than 0, 1 and 2 leave the button as the reused row last showed it.
		default:
			break;
		}

		// A new listener is attached on every bind and captures this row's position and record, so
		// a reused button reports the row it now shows.
		holder.actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemAction(position, item);
				}
			}
		});
		return convertView;
	}

	public void setOnItemActionListener(OnItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Read when the button is pressed, not when the row is bound, so setting it after the list is
	 * shown still takes effect.
	 */
	OnItemActionListener listener;

	class HistoryViewHolder {
		private TextView titleView;// 标题视图
		private TextView validTimeView; // 有效期
		private Button actionButton;// 相关操作按钮
	}

	public interface OnItemActionListener {
		public void onItemAction(int position, RewardRecord record);
	}

}
