/*
 * Connects an EntInfoFragment to its inflated view and later releases it. The constructor looks up
 * each of the 25 row ids in the source view and stores the ContentItemView in the matching
 * fragment field. unbind nulls the same fields and its own target reference. The two must be
 * called in that order, and unbind only once, since a second call finds target already null and
 * throws.
 */
package com.rk.android.module_fuelgas.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.ui.view.ContentItemView;

public class EntInfoFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; unbind checks it to detect a repeated call.
	 */
	public EntInfoFragment target;

	/**
	 * Must run on the main thread, with source being the fragment's inflated layout.
	 */
	@UiThread
	public EntInfoFragment_ViewBinding(EntInfoFragment target, View source) {
		this.target = target;

		// Each lookup throws an exception carrying the quoted field description if the id is
		// absent from source or is not a ContentItemView, so a layout change that drops or retypes
		// a row fails here rather than later at setItemVal.
		target.itemEntName = Utils.findRequiredViewAsType(source, R.id.itemEntName, "field 'itemEntName'", ContentItemView.class);
		target.itemAddress = Utils.findRequiredViewAsType(source, R.id.itemAddress, "field 'itemAddress'", ContentItemView.class);
		target.itemRgTime = Utils.findRequiredViewAsType(source, R.id.itemRgTime, "field 'itemRgTime'", ContentItemView.class);
		target.itemZcbj = Utils.findRequiredViewAsType(source, R.id.itemZcbj, "field 'itemZcbj'", ContentItemView.class);
		target.itemBh = Utils.findRequiredViewAsType(source, R.id.itemBh, "field 'itemBh'", ContentItemView.class);
		target.itemPostcode = Utils.findRequiredViewAsType(source, R.id.itemPostcode, "field 'itemPostcode'", ContentItemView.class);
		target.itemLicensekey = Utils.findRequiredViewAsType(source, R.id.itemLicensekey, "field 'itemLicensekey'", ContentItemView.class);
		target.itemKeyPeriod = Utils.findRequiredViewAsType(source, R.id.itemKeyPeriod, "field 'itemKeyPeriod'", ContentItemView.class);
		target.itemGyzqk = Utils.findRequiredViewAsType(source, R.id.itemGyzqk, "field 'itemGyzqk'", ContentItemView.class);
		target.itemRqlx = Utils.findRequiredViewAsType(source, R.id.itemRqlx, "field 'itemRqlx'", ContentItemView.class);
		target.itemJyqy = Utils.findRequiredViewAsType(source, R.id.itemJyqy, "field 'itemJyqy'", ContentItemView.class);
		target.itemWh = Utils.findRequiredViewAsType(source, R.id.itemWh, "field 'itemWh'", ContentItemView.class);
		target.itemFddbr = Utils.findRequiredViewAsType(source, R.id.itemFddbr, "field 'itemFddbr'", ContentItemView.class);
		target.itemSqfzr = Utils.findRequiredViewAsType(source, R.id.itemSqfzr, "field 'itemSqfzr'", ContentItemView.class);
		target.itemPhone = Utils.findRequiredViewAsType(source, R.id.itemPhone, "field 'itemPhone'", ContentItemView.class);
		target.itemZcNumber1 = Utils.findRequiredViewAsType(source, R.id.itemZcNumber1, "field 'itemZcNumber1'", ContentItemView.class);
		target.itemZcNumber2 = Utils.findRequiredViewAsType(source, R.id.itemZcNumber2, "field 'itemZcNumber2'", ContentItemView.class);
		target.itemZcNumber3 = Utils.findRequiredViewAsType(source, R.id.itemZcNumber3, "field 'itemZcNumber3'", ContentItemView.class);
		target.itemZcNumber4 = Utils.findRequiredViewAsType(source, R.id.itemZcNumber4, "field 'itemZcNumber4'", ContentItemView.class);
		target.itemZcNumber5 = Utils.findRequiredViewAsType(source, R.id.itemZcNumber5, "field 'itemZcNumber5'", ContentItemView.class);
		target.itemAqNumber1 = Utils.findRequiredViewAsType(source, R.id.itemAqNumber1, "field 'itemAqNumber1'", ContentItemView.class);
		target.itemAqNumber2 = Utils.findRequiredViewAsType(source, R.id.itemAqNumber2, "field 'itemAqNumber2'", ContentItemView.class);
		target.itemAqNumber3 = Utils.findRequiredViewAsType(source, R.id.itemAqNumber3, "field 'itemAqNumber3'", ContentItemView.class);
		target.itemAqNumber4 = Utils.findRequiredViewAsType(source, R.id.itemAqNumber4, "field 'itemAqNumber4'", ContentItemView.class);
		// Every row field of EntInfoFragment is assigned here and cleared in unbind; a row added
		// to one list needs a matching entry in the other.
		target.itemRecord = Utils.findRequiredViewAsType(source, R.id.itemRecord, "field 'itemRecord'", ContentItemView.class);
	}

	/**
	 * Subclasses overriding this must call it, or the fragment keeps its view references.
	 */
	@Override
	@CallSuper
	public void unbind() {
		EntInfoFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields means a second unbind throws instead of repeating the
		// work.
		this.target = null;

		// Dropping every row reference lets the old view be collected once it is destroyed; code
		// touching these fields afterwards gets a NullPointerException.
		target.itemEntName = null;
		target.itemAddress = null;
		target.itemRgTime = null;
		target.itemZcbj = null;
		target.itemBh = null;
		target.itemPostcode = null;
		target.itemLicensekey = null;
		target.itemKeyPeriod = null;
		target.itemGyzqk = null;
		target.itemRqlx = null;
		target.itemJyqy = null;
		target.itemWh = null;
		target.itemFddbr = null;
		target.itemSqfzr = null;
		target.itemPhone = null;
		target.itemZcNumber1 = null;
		target.itemZcNumber2 = null;
		target.itemZcNumber3 = null;
		target.itemZcNumber4 = null;
		target.itemZcNumber5 = null;
		target.itemAqNumber1 = null;
		target.itemAqNumber2 = null;
		target.itemAqNumber3 = null;
		target.itemAqNumber4 = null;
		target.itemRecord = null;
	}
}
