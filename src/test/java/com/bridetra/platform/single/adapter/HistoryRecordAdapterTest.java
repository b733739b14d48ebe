/*
 * Robolectric test of HistoryRecordAdapter: four records cover the statuses 0, 1 and 2 plus a
 * status-0 record of type 5. Each row's title, time text, button label, text colour and background
 * are checked, then a button click.
 */
package com.bridetra.platform.single.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bridetra.platform.single.item.RewardRecord;
import com.elveza.squirrels.baidu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecordAdapterTest {

	private static RewardRecord record(int status, int type) {
		RewardRecord record = new RewardRecord();
		record.setTitle("reward" + status + type);
		record.setStatus(status);
		record.setType(type);
		// The day is 10 plus the status, so each status gets a distinct time text.
		record.setTime("2026-12-" + (10 + status));
		return record;
	}

	@Test
	public void rowsFollowTheStatusAndTheButtonReportsTheRecord() {
		final List<RewardRecord> records = new ArrayList<RewardRecord>();
		records.add(record(0, 1));
		records.add(record(1, 1));
		records.add(record(0, 5));
		records.add(record(2, 1));
		HistoryRecordAdapter adapter = new HistoryRecordAdapter(RuntimeEnvironment.getApplication(), records);
		final List<Object> reported = new ArrayList<Object>();
		adapter.setOnItemActionListener((position, record) -> {
			reported.add(position);
			reported.add(record);
		});
		// Status decides the time prefix, and status 0 keeps one prefix whatever its type; status
		// 2 gets its own prefix and an empty button.
		String[] times = {"有效期:2026-12-10", "领奖时间:2026-12-11", "有效期:2026-12-10", "失效期:2026-12-12"};
		// Type 5 gives a status-0 record the label and colour of status 1 instead of its own.
		String[] buttons = {"领取", "查看", "查看", ""};
		int[] colors = {Color.parseColor("#f88a21"), Color.parseColor("#448bdc"), Color.parseColor("#448bdc")};
		for (int i = 0; i < records.size(); i++) {
			View row = adapter.getView(i, null, null);
			Button button = (Button) row.findViewById(R.id.id_btn_exe);
			assertEquals(records.get(i).getTitle(), ((TextView) row.findViewById(R.id.id_tv_title)).getText().toString());
			assertEquals(times[i], ((TextView) row.findViewById(R.id.id_tv_validtime)).getText().toString());
			assertEquals(buttons[i], button.getText().toString());
			// Rows that are still open use the selector background, while the status-2 row uses a
			// fixed drawable.
			assertEquals(i < 3 ? R.drawable.dk_draw_historyrecord_btn_selector : R.drawable.dk_draw_icon_timepassed,
					shadowOf(button.getBackground()).getCreatedFromResId());
			if (i < 3) {
				assertEquals(colors[i], button.getCurrentTextColor());
			}
		}
		adapter.getView(1, null, null).findViewById(R.id.id_btn_exe).performClick();
		assertEquals(2, reported.size());
		assertEquals(1, reported.get(0));
		// The listener gets the row's own record object, not a copy.
		assertSame(records.get(1), reported.get(1));
	}
}
