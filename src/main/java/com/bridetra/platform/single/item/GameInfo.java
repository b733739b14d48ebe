/*
 * Mutable holder for one game row: its name, the icon URL for the image loader, and a download
 * count that the list adapters may replace when the row is shown.
 */
package com.bridetra.platform.single.item;

public class GameInfo {
	private String name;
	private String iconUrl;
	private int downloadCount;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}
}
