/*
 * Mutable holder for one promotion, filled through setters, and each field stays null or 0 until
 * it is set. BannerInfo reuses it for banner pages, and PromoManager keeps one instance for its
 * next download.
 */
package com.bridetra.platform.single.item;

/**
 * A promotion, and where it leads: an app to launch or download (target*) or a link (linkType, linkUrl).
 */
public class PromoItem {
	private String adId;
	private String imageUrl;
	private String summaryUrl;
	private String summary;
	private String title;
	private String markId;
	private int sortId;
	private String queryId;
	private String markName;
	private String contentSummary;
	private int contentFlag;
	private int imageFlag;
	private int markType;
	/**
	 * PromoManager.launchApp uses a target id only in its debug log.
	 */
	private String targetId;
	/**
	 * Package that launchApp looks up with the package manager; when it is empty or not installed
	 * there is no launch, and the click falls back to downloading targetUrl.
	 */
	private String targetPackage;
	/**
	 * Optional activity class inside targetPackage; when it is empty, launchApp asks the package
	 * manager for the package's launch intent instead.
	 */
	private String targetActivity;
	/**
	 * URL that startDownload hands to the system DownloadManager; when it is null or empty,
	 * nothing is enqueued.
	 */
	private String targetUrl;
	/**
	 * Becomes the title of the download request.
	 */
	private String targetName;
	/**
	 * A click with linkType 2 opens linkUrl in a viewer, or opens nothing when linkUrl is empty; 3
	 * opens SdkConfig's threePageUrl; the unset 0 launches or downloads the target.
	 */
	private int linkType;
	private String linkUrl;

	public String getAdId() {
		return adId;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getSummaryUrl() {
		return summaryUrl;
	}

	public void setSummaryUrl(String summaryUrl) {
		this.summaryUrl = summaryUrl;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMarkId() {
		return markId;
	}

	public void setMarkId(String markId) {
		this.markId = markId;
	}

	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public String getMarkName() {
		return markName;
	}

	public void setMarkName(String markName) {
		this.markName = markName;
	}

	public String getContentSummary() {
		return contentSummary;
	}

	public void setContentSummary(String contentSummary) {
		this.contentSummary = contentSummary;
	}

	public int getContentFlag() {
		return contentFlag;
	}

	public void setContentFlag(int contentFlag) {
		this.contentFlag = contentFlag;
	}

	public int getImageFlag() {
		return imageFlag;
	}

	public void setImageFlag(int imageFlag) {
		this.imageFlag = imageFlag;
	}

	public int getMarkType() {
		return markType;
	}

	public void setMarkType(int markType) {
		this.markType = markType;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getTargetPackage() {
		return targetPackage;
	}

	public void setTargetPackage(String targetPackage) {
		this.targetPackage = targetPackage;
	}

	public String getTargetActivity() {
		return targetActivity;
	}

	public void setTargetActivity(String targetActivity) {
		this.targetActivity = targetActivity;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	public int getLinkType() {
		return linkType;
	}

	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
