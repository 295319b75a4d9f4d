/*
 * Settings row that pairs a text label with a Switch for one notification category item. setItem
 * stores the item, shows its localised label and sets the switch from the item's boolean value,
 * while getItem and getSwitch hand the stored item and the bound switch to callers. init must have
 * inflated and bound the views before setItem runs.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategoryItem;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SwitchView extends RelativeLayout {

	/**
	 * Null until setItem is first called, and getItem returns that null too.
	 */
	private DynamicNotificationCategoryItem mItem;
	@BindView(R.id.mto_view_switcher_text_view)
	protected TextView mTextView;
	@BindView(R.id.mto_view_switcher_switch)
	protected Switch mSwitch;
	/**
	 * Keeps init from inflating again as constructors chain; the one-argument constructor reaches
	 * init three times.
	 */
	private boolean mIsInit;

	public SwitchView(Context context) {
		this(context, null);
		init();
	}

	public SwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init();
	}

	public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@Nullable
	public DynamicNotificationCategoryItem getItem() {
		return mItem;
	}

	public Switch getSwitch() {
		return mSwitch;
	}

	private void init() {
		if (!mIsInit) {
			LayoutInflater.from(getContext()).inflate(R.layout.mto_view_switcher, this, true);
			ButterKnife.bind(this);
			mIsInit = true;
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setItem(@NonNull DynamicNotificationCategoryItem item) {
		mItem = item;
		// The label must be non-null; its localised text is read at this moment and not refreshed
		// later.
		mTextView.setText(mItem.getLabel().getTextLocalised());
		// setChecked notifies any change listener already on the switch if the state actually
		// changes.
		mSwitch.setChecked(mItem.getBooleanUserValue());
	}

}
