/*
 * Feeds a ViewPager banner from two parallel lists, ImageViews and BannerInfo entries at matching
 * positions, and routes taps by link type. instantiateItem adds the image, tags it with a
 * PromoItem built from the matching BannerInfo, and makes this adapter its click listener. onClick
 * reads the tag back and then opens a URL, asks SdkManager for user info, or launches or downloads
 * the promoted app. It then notifies the PagerCallback.
 */
package com.bridetra.platform.single.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bridetra.platform.single.item.BannerInfo;
import com.bridetra.platform.single.item.PromoItem;
import com.bridetra.platform.single.item.SdkConfig;
import com.bridetra.platform.single.manager.SdkManager;
import com.bridetra.platform.single.promo.PromoManager;
import com.bridetra.platform.single.util.ClickUtil;
import com.bridetra.platform.single.util.CommonUtil;
import com.bridetra.platform.single.util.Constants;
import com.bridetra.platform.single.view.PagerCallback;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

	private Context context;
	/**
	 * getCount uses this list's size, so items must hold at least as many entries, or List.get
	 * throws in toPromoItem for the missing positions.
	 */
	private List<ImageView> images;
	private List<BannerInfo> items;
	private PagerCallback callback;

	public BannerPagerAdapter(Context context, List<ImageView> images,
			List<BannerInfo> items, PagerCallback callback) {
		super();
		this.context = context;
		this.images = images;
		this.items = items;
		this.callback = callback;
	}

	/**
	 * Built on each instantiateItem call, so a page carries the BannerInfo values as they were
	 * when that page was created.
	 */
	private PromoItem toPromoItem(List<BannerInfo> bannerInfos, int position) {
		PromoItem promo = new PromoItem();
		promo.setAdId(bannerInfos.get(position).getAdId());
		promo.setImageUrl(bannerInfos.get(position).getImageUrl());
		promo.setSummaryUrl(bannerInfos.get(position).getSummaryUrl());
		promo.setSummary(bannerInfos.get(position).getSummary());
		promo.setTitle(bannerInfos.get(position).getTitle());
		promo.setMarkId(bannerInfos.get(position).getMarkId());
		promo.setSortId(bannerInfos.get(position).getSortId());
		promo.setQueryId(bannerInfos.get(position).getQueryId());
		promo.setMarkName(bannerInfos.get(position).getMarkName());
		promo.setContentSummary(bannerInfos.get(position).getContentSummary());
		promo.setContentFlag(bannerInfos.get(position).getContentFlag());
		promo.setImageFlag(bannerInfos.get(position).getImageFlag());
		promo.setMarkType(bannerInfos.get(position).getMarkType());
		promo.setTargetId(bannerInfos.get(position).getTargetId());
		promo.setTargetPackage(bannerInfos.get(position).getTargetPackage());
		promo.setTargetActivity(bannerInfos.get(position).getTargetActivity());
		promo.setTargetUrl(bannerInfos.get(position).getTargetUrl());
		promo.setTargetName(bannerInfos.get(position).getTargetName());
		promo.setLinkType(bannerInfos.get(position).getLinkType());
		promo.setLinkUrl(bannerInfos.get(position).getLinkUrl());
		return promo;
	}

	/**
	 * When launchApp returns true nothing more happens; otherwise the item becomes the promo item
	 * and a download starts.
	 */
	private void handleClick(PromoItem item) {
		PromoManager manager = PromoManager.getInstance();
		if (manager.launchApp(context, item.getTargetId(), item.getTargetPackage(),
				item.getTargetActivity(), item.getTargetUrl(),
				item.getTargetName(), Constants.BANNER_PROMO_SOURCE)) {
		} else {
			manager.setPromoItem(null, item, false);
			manager.startDownload(context);
		}
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ImageView imageView = images.get(position);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		((ViewPager) container).addView(imageView);
		PromoItem item = toPromoItem(items, position);
		imageView.setTag(item);
		imageView.setOnClickListener(this);
		// Returning the ImageView itself as the page key is what lets isViewFromObject compare by
		// identity and lets destroyItem remove it directly.
		return images.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() instanceof PromoItem) {
			// When ClickUtil.isFastClick(500L) returns true the tap is dropped before any branch
			// runs, and the PagerCallback is not notified.
			if (ClickUtil.isFastClick(500L)) {
				return;
			}
			PromoItem item = (PromoItem) v.getTag();
			switch (item.getLinkType()) {
			case 2:
				if (item.getLinkUrl() != null && !"".equals(item.getLinkUrl())) {
					CommonUtil.openUrl(item.getLinkUrl(), context,
							"popularize_url");
				}
				break;
			// Link type 3 does nothing, not even handleClick, when SdkManager has no config; mode
			// 2 opens the configured page URL instead of the banner's own target.
			case 3:
				if (SdkManager.getInstance().getSdkConfig() != null) {
					SdkConfig sdkConfig = SdkManager.getInstance().getSdkConfig();
					if (sdkConfig.getThreePageMode() == 2) {
						CommonUtil.openUrl(sdkConfig.getThreePageUrl(), context,
								"su_three_pageurl");
						break;
					} else {
						handleClick(item);
						break;
					}
				}
				break;
			case 4:
				SdkManager.getInstance().requestUserInfo(new BannerUserInfoCallback(this));
				break;

			default:
				handleClick(item);
				break;
			}
			// Reached after every branch, including a type 2 item with an empty URL or a type 3
			// tap with no config, so the callback fires even when nothing opened.
			if (callback != null) {
				callback.onBannerClick();
			}
		}
	}
}
