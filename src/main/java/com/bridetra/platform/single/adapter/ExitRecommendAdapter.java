/*
 * Binds a list of GameInfo entries to rows that show a name, an icon loaded through the shared
 * ImageLoader, and a formatted download count. getView inflates the row layout only when no view
 * is passed in for reuse. It keeps the child views in a RecommendViewHolder stored as the view's
 * tag, so reused rows skip the lookups.
 */
package com.bridetra.platform.single.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetra.platform.single.config.ConfigSwitch;
import com.bridetra.platform.single.item.GameInfo;
import com.bridetra.platform.single.util.CommonUtil;
import com.bridetra.platform.single.util.ImageLoaderHolder;
import com.bridetra.platform.single.util.Logger;
import com.bridetra.platform.single.util.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ExitRecommendAdapter extends BaseAdapter {
	private Logger logger = Logger.getLogger(ExitRecommendAdapter.class.getSimpleName());

	private Context context;
	private LayoutInflater inflater;
	private List<GameInfo> games;

	public ExitRecommendAdapter(Context context, List<GameInfo> games) {
		this.context = context;
		this.games = games;
		this.inflater = LayoutInflater.from(context);
	}

	class RecommendViewHolder {
		ImageView iconView;
		TextView titleView;
		TextView countView;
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
		RecommendViewHolder holder;
		View rView = convertView;
		if (rView == null) {
			holder = new RecommendViewHolder();
			rView = inflater.inflate(
					R.getLayoutId(context, "dk_exit_recommend_game_item"), null);
			holder.iconView = (ImageView) rView.findViewById(R.getViewId(context,
					"dk_recommend_game_icon"));
			holder.titleView = (TextView) rView.findViewById(R.getViewId(context,
					"dk_recommend_game_title"));
			holder.countView = (TextView) rView.findViewById(R.getViewId(context,
					"dk_recommend_game_num_tv"));
			rView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) rView.getTag();
		}
		GameInfo common = this.games.get(position);
		logger.debug("------exit dialog common game info is ---" + common.toString());
		holder.titleView.setText(common.getName());

		// When image loading is off or no loader is available, the icon stays as the reused row
		// last showed it.
		if (ConfigSwitch.isImageLoadEnabled()) {
			ImageLoader woniuImageLoader = ImageLoaderHolder.getInstance().getImageLoader();
			if (woniuImageLoader != null) {
				woniuImageLoader.displayImage(common.getIconUrl(),
						holder.iconView);
			}
		}

		try {

			// Integer division truncates. For example, 123456789 gives man 12345 and yi 1, shown
			// as 1 with the first suffix; 56000 gives man 5; 5000 shows the raw count; a count of
			// exactly 1000 or less falls to the last branch.
			int man = common.getDownloadCount() / 10000;
			int yi = man / 10000;
			if (yi > 0) {
				holder.countView.setText(yi + "亿次下载");
			} else if (man > 0) {
				holder.countView.setText(man + "万次下载");
			} else if (common.getDownloadCount() > 1000) {
				holder.countView.setText(common.getDownloadCount() + "次下载");
			} else {
				int randnum = CommonUtil.getRandomDownloadCount();
				// Written back into the GameInfo, so a later bind of the same entry reuses this
				// value unless it is 1000 or less.
				common.setDownloadCount(randnum);
				holder.countView.setText(randnum + "次下载");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rView;
	}

}
