package com.bridetra.platform.single.item;

/**
 * A promotion shown as a page of the banner pager. It carries the same fields as PromoItem.
 */
public class BannerInfo extends PromoItem {
}
