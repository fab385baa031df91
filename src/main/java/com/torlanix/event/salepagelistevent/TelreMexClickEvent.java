package com.torlanix.event.salepagelistevent;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Description: 商品點擊事件類
 *
 */
public class TelreMexClickEvent {

	/**
	 * 商品項目
	 */
	public SalePageShort mItem;
	/**
	 * 商品項目View
	 */
	public View mView;

	/**
	 * 商品點擊事件類，帶入商品資訊
	 * @param itemData 商品資料物件
	 * @param view 執行的View
	 * @param itemPos 在列表的位置
	 */
	public TelreMexClickEvent(SalePageShort itemData, View view, int itemPos) {
		// itemPos is accepted but not stored, so a handler cannot learn the clicked row's position
		// from this event.
		mItem = itemData;
		mView = view;
	}
}
