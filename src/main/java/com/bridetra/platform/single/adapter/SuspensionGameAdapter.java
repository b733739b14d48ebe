/*
 * Binds GameInfo entries to rows with an icon, a name, a download count line and an image button,
 * and reports button presses by position to an OnGameClickListener. Row views are inflated once
 * and reused through a SuspensionViewHolder kept in the view's tag. The list comes from setGames,
 * which the constructor also calls.
 */
package com.bridetra.platform.single.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetra.platform.single.config.ConfigSwitch;
import com.bridetra.platform.single.item.GameInfo;
import com.bridetra.platform.single.util.CommonUtil;
import com.bridetra.platform.single.util.ImageLoaderHolder;
import com.bridetra.platform.single.util.Logger;
import com.bridetra.platform.single.util.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SuspensionGameAdapter extends BaseAdapter {
	private Logger logger = Logger.getLogger(SuspensionGameAdapter.class.getSimpleName());

	private Context context;
	private LayoutInflater inflater;
	private List<GameInfo> games;
	/**
	 * Read at click time, so it may be set or replaced after rows are bound.
	 */
	OnGameClickListener listener;

	public SuspensionGameAdapter(Context context, List<GameInfo> games) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		setGames(games);
	}

	public List<GameInfo> getGames() {
		return games;
	}

	public void setOnGameClickListener(OnGameClickListener listener) {
		this.listener = listener;
	}

	class SuspensionViewHolder {
		ImageView iconView;
		TextView titleView;
		TextView describeView;
		ImageButton actionButton;
	}

	/**
	 * Null is stored as an empty list, so getCount and getView never see a null list. The adapter
	 * is not notified here, so a caller that swaps the list later must call notifyDataSetChanged
	 * itself.
	 */
	public void setGames(List<GameInfo> games) {
		this.games = games == null ? new ArrayList<GameInfo>() : games;

	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SuspensionViewHolder holder;
		View rView = convertView;
		if (rView == null) {
			holder = new SuspensionViewHolder();
			rView = inflater.inflate(
					R.getLayoutId(context, "dk_suspension_item"), null);
			View numView = rView.findViewById(R.getViewId(context,
					"dk_suspension_num_tv"));
			// Hidden only when the row is first inflated; reused rows stay hidden because nothing
			// else in this adapter shows this view.
			numView.setVisibility(View.GONE);

			holder.iconView = (ImageView) rView.findViewById(R.getViewId(context,
					"dk_suspension_item_iv"));

			holder.titleView = (TextView) rView.findViewById(R.getViewId(context,
					"dk_suspension_item_tv"));

			holder.describeView = (TextView) rView.findViewById(R.getViewId(context,
					"dk_suspension_item_describe_tv"));

			holder.actionButton = (ImageButton) rView.findViewById(R.getViewId(context,
					"dk_suspension_item_ib"));

			rView.setTag(holder);
		} else {
			holder = (SuspensionViewHolder) rView.getTag();
		}
		GameInfo common = this.games.get(position);
		logger.debug("------exit dialog common game info is ---"+common.toString());
		holder.titleView.setText(common.getName());

		// When loading is skipped, the reused row keeps its old icon.
		if (ConfigSwitch.isImageLoadEnabled()) {
			ImageLoader woniuImageLoader = ImageLoaderHolder.getInstance().getImageLoader();
			if (woniuImageLoader != null) {
				woniuImageLoader.displayImage(common.getIconUrl(),
						holder.iconView);
			}
		}

		try {

			// For example, 250000000 gives man 25000 and yi 2, shown as 2 with the first suffix;
			// 30000 gives man 3; 1500 shows 1500; a count of 1000 or less takes the last branch.
			int man = common.getDownloadCount() / 10000;
			int yi = man / 10000;
			if (yi > 0) {
				holder.describeView.setText(yi + "亿次下载");
			} else if (man > 0) {
				holder.describeView.setText(man + "万次下载");
			} else if (common.getDownloadCount() > 1000) {
				holder.describeView.setText(common.getDownloadCount() + "次下载");
			} else {
				int randnum = CommonUtil.getRandomDownloadCount();
				// Stored back into the GameInfo, so the entry keeps this value across binds unless
				// it is 1000 or less.
				common.setDownloadCount(randnum);
				holder.describeView.setText(randnum + "次下载");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reattached on each bind so the captured position matches the row now shown. The position
		// indexes the list that getGames returns, so the listener should look items up in that
		// same list.
		holder.actionButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onGameClick(position);
				}
			}
		});

		return rView;
	}

	public interface OnGameClickListener {
		public void onGameClick(int position);
	}

}
