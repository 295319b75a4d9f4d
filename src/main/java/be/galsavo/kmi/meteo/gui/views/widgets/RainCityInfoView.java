/*
 * Frame that inflates a two-text layout and shows a city name and a date string, each set directly
 * by its setter.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RainCityInfoView extends FrameLayout {

	@BindView(R.id.cityNameTextView)
	TextView cityNameTextView;
	@BindView(R.id.dateTextView)
	TextView dateTextView;

	public RainCityInfoView(Context context) {
		this(context, null);
	}

	public RainCityInfoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RainCityInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The one- and two-argument constructors chain down here, so init runs once per instance
		// without needing a guard flag.
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RainCityInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	private void init(@Nullable AttributeSet attrs) {
		// Attaching to this frame puts the layout inside it; ButterKnife.bind must follow the
		// inflate because it searches these children for both ids.
		LayoutInflater.from(getContext()).inflate(R.layout.mto_layout_rain_city_info, this, true);
		ButterKnife.bind(this);
	}

	public void setCityName(String cityName) {
		cityNameTextView.setText(cityName);
	}

	/**
	 * Takes text already formatted by the caller; no date parsing happens here.
	 */
	public void setDate(String date) {
		dateTextView.setText(date);
	}
}
