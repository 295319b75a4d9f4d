/*
 * Settings row that shows a notification category item's localised label beside a value text
 * derived from the item's stored user value. setItem stores the item and calls getUserValue, which
 * chooses the text by item type: a city name through CityManager, a comma-spaced list, the raw
 * string, a short time from the numeric value, or a placeholder when no communes are saved.
 * getUserValue reads mItem, so it relies on setItem assigning it first.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.CityManager;
import be.galsavo.kmi.meteo.common.models.City;
import be.galsavo.kmi.meteo.common.models.settings.DynamicNotificationCategoryItem;
import be.galsavo.kmi.meteo.common.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TextValueView extends RelativeLayout {

	private DynamicNotificationCategoryItem mItem;
	@BindView(R.id.mto_view_text_view)
	protected TextView mTextView;
	@BindView(R.id.mto_view_value_text_view)
	protected TextView mValueTextView;
	/**
	 * Guards init against the repeated calls the chained constructors make.
	 */
	private boolean mIsInit;

	public TextValueView(Context context) {
		this(context, null);
		init();
	}

	public TextValueView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init();
	}

	public TextValueView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public TextValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	@Nullable
	public DynamicNotificationCategoryItem getItem() {
		return mItem;
	}

	private String getUserValue(DynamicNotificationCategoryItem.Type type) {

		// A commune list with no chosen value and no saved cities (current location excluded)
		// shows the placeholder; with saved cities it falls through to the checks below.
		if (type == DynamicNotificationCategoryItem.Type.LIST_MY_COMMUNE && mItem.getStringUserValue() == null) {

			if (CityManager.getInstance().getSavedCitiesNoCurrentLocation().isEmpty()) {
				return getContext().getString(R.string.mto_notifications_daily_city_placeholder);
			}
		}

		// The string value wins over the numeric one; the number is read only when the string is
		// null.
		if (mItem.getStringUserValue() != null) {
			// Multi-value list types
			if (type == DynamicNotificationCategoryItem.Type.MULTIPLE_LIST) {
				// "a,b,c" becomes "a, b, c".
				return split(mItem.getStringUserValue());

			} else if (type == DynamicNotificationCategoryItem.Type.LIST_MY_COMMUNE) {
				// The stored string is a city id; an id CityManager cannot resolve shows empty
				// text instead of the raw id.
				City city = CityManager.getInstance().getCityFromId(mItem.getStringUserValue());
				if (city != null) {
					return city.getName();
				} else {
					return "";
				}
				// OTHER
			} else {
				return mItem
						.getStringUserValue();
			}
		} else if (mItem.getNumberUserValue() != null) {
			// A number value is treated as a time and formatted by DateUtils.printTimeShort after
			// conversion to long.
			return DateUtils.printTimeShort(mItem.getNumberUserValue().longValue());
		} else {
			// With neither value set, the value text is empty.
			return "";
		}

	}

	private void init() {
		if (!mIsInit) {
			LayoutInflater.from(getContext()).inflate(R.layout.mto_view_text, this, true);
			ButterKnife.bind(this);
			mIsInit = true;
		}
	}

	private String split(String s) {
		return s.replace(",", ", ");
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setItem(@NonNull DynamicNotificationCategoryItem item) {
		mItem = item;
		mTextView.setText(mItem.getLabel().getTextLocalised());
		// The label is set before the value, and the value's case is chosen from the item's own
		// type.
		mValueTextView.setText(getUserValue(mItem.getType()));
	}

}
