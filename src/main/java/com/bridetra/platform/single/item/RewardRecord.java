/*
 * One entry of the reward history; the history adapter derives each row's time prefix, button
 * label, colour and background from status and type.
 */
package com.bridetra.platform.single.item;

public class RewardRecord {
	private String title;
	private int status;
	private String time;
	private int type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
