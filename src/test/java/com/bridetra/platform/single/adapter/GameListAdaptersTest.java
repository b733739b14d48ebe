/*
 * Robolectric tests that bind both game list adapters through one shared check: each row shows the
 * game's name, hands its icon URL to the shared image loader and writes the download count in
 * words. The suspension list's button is also checked.
 */
package com.bridetra.platform.single.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetra.platform.single.item.GameInfo;
import com.bridetra.platform.single.util.ImageLoaderHolder;
import com.elveza.squirrels.baidu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameListAdaptersTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<GameInfo> games = new ArrayList<GameInfo>();

	public GameListAdaptersTest() {
		// One count per display range: 123456789 is shown in units of a hundred million as 1,
		// 56000 in units of ten thousand as 5 (5.6 truncated), and 5000 in full.
		int[] counts = {123456789, 56000, 5000, 1000};
		for (int i = 0; i < counts.length; i++) {
			GameInfo game = new GameInfo();
			game.setName("game" + i);
			// These files don't exist, so nothing is decoded, yet the loader still records which
			// URI each icon view is loading.
			game.setIconUrl("file:///no/such/icon" + i + ".png");
			game.setDownloadCount(counts[i]);
			games.add(game);
		}
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Binds every row and checks its name, the icon URL the loader got and the count in words. The
	 * last game's count of 1000 is replaced by a random one that a rebind shows again.
	 */
	private void checkRows(BaseAdapter adapter, int titleId, int iconId, int countId) {
		String[] counts = {"1亿次下载", "5万次下载", "5000次下载"};
		for (int i = 0; i < games.size(); i++) {
			View row = adapter.getView(i, null, null);
			assertEquals("game" + i, text(row, titleId));
			// The application's start has set this loader up; it keys each view's load as the URI,
			// an underscore and the target size, hence the prefix check.
			String loading = ImageLoaderHolder.getInstance().getImageLoader()
					.getLoadingUriForView((ImageView) row.findViewById(iconId));
			assertTrue(loading, loading.startsWith(games.get(i).getIconUrl() + "_"));
			if (i < counts.length) {
				assertEquals(counts[i], text(row, countId));
			} else {
				// The adapter stores its random count back into the game, so the expected text is
				// read from there.
				int random = games.get(i).getDownloadCount();
				assertTrue(random > 1000 && random < 10000);
				assertEquals(random + "次下载", text(row, countId));
				// Rebinding with the row as convertView shows the same number, not a new random
				// draw.
				assertEquals(random + "次下载", text(adapter.getView(i, row, null), countId));
			}
		}
	}

	@Test
	public void exitRecommendListShowsEachGame() {
		checkRows(new ExitRecommendAdapter(context, games), R.id.dk_recommend_game_title,
				R.id.dk_recommend_game_icon, R.id.dk_recommend_game_num_tv);
	}

	@Test
	public void suspensionListShowsEachGameAndReportsItsButton() {
		SuspensionGameAdapter adapter = new SuspensionGameAdapter(context, games);
		checkRows(adapter, R.id.dk_suspension_item_tv, R.id.dk_suspension_item_iv,
				R.id.dk_suspension_item_describe_tv);
		final List<Integer> clicked = new ArrayList<Integer>();
		adapter.setOnGameClickListener(clicked::add);
		View row = adapter.getView(2, null, null);
		assertEquals(View.GONE, row.findViewById(R.id.dk_suspension_num_tv).getVisibility());
		// Pressing row 2's button reports position 2 to the listener.
		row.findViewById(R.id.dk_suspension_item_ib).performClick();
		assertEquals(java.util.Arrays.asList(2), clicked);
	}
}
