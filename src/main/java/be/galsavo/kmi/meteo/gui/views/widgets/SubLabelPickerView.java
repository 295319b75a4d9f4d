/*
 * LinearLayout widget with a main label and an optional sub-label. The sub-label starts hidden
 * after init, and each setSubLabel call shows it only when the text it sets is non-empty; the
 * two-argument form can also insert a space after each comma first. getSubLabel reads back
 * whatever text the sub-label currently holds.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class SubLabelPickerView extends LinearLayout {

	@BindView(R.id.mto_view_picker_view_sub_label_label_text_view)
	protected TextView mLabelTextView;
	@BindView(R.id.mto_view_picker_view_sub_label_sub_label_text_view)
	protected TextView mSubLabelTextView;

	/**
	 * Guards init so the constructor chain inflates the layout once.
	 */
	private boolean mIsInit;

	public SubLabelPickerView(Context context) {
		this(context, null);
		// The chained constructor has already run init, so this call returns at the guard.
		init(null);
	}

	public SubLabelPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SubLabelPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public SubLabelPickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	private void init(@Nullable AttributeSet attrs) {
		if (!mIsInit) {
			LayoutInflater.from(getContext()).inflate(R.layout.mto_view_picker_view_sub_label, this, true);
			ButterKnife.bind(this);
			// Hidden until a non-empty sub-label arrives, so an unset sub-label takes no space.
			mSubLabelTextView.setVisibility(GONE);
			mIsInit = true;
		}
	}

	private String split(String s) {
		// Each comma gains a trailing space: "A,B,C" becomes "A, B, C".
		return s.replace(",", ", ");
	}

	@Nullable
	public String getSubLabel() {
		if (mSubLabelTextView.getText() != null) {
			return mSubLabelTextView.getText().toString();
		}
		return null;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setLabel(String label) {
		mLabelTextView.setText(label);
	}

	public void setSubLabel(String subLabel) {
		// TextUtils.isEmpty treats both null and "" as empty, so either hides the sub-label.
		boolean isSet = !TextUtils.isEmpty(subLabel);
		mSubLabelTextView.setText(subLabel);
		mSubLabelTextView.setVisibility(isSet ? VISIBLE : GONE);
	}

	public void setSubLabel(String subLabel, boolean isSplitRequired) {
		// Null is turned into "" first so isEmpty below cannot fail; a null sub-label is never
		// split.
		if (subLabel == null) {
			subLabel = "";
		} else if (isSplitRequired) {
			subLabel = split(subLabel);
		}
		mSubLabelTextView.setText(subLabel);
		mSubLabelTextView.setVisibility(!subLabel.isEmpty() ? VISIBLE : GONE);
	}

}
