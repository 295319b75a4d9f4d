/*
 * Compound row widget that inflates a picker layout into itself, binds a text view and an arrow
 * image through ButterKnife, and exposes setters for the label text, its colour and the arrow's
 * visibility. The label can also come from XML: init reads the first attribute of the
 * mto_PickerView styleable and hands it to setTextLabel, so the bound views must exist before that
 * call.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PickerView extends RelativeLayout {

	@BindView(R.id.mto_view_picker_text_view)
	protected TextView mTextView;
	@BindView(R.id.mto_view_picker_arrow)
	protected ImageView mArrow;

	/**
	 * Set once init has inflated and bound the layout; later init calls from chained constructors
	 * see it and return without inflating a second copy.
	 */
	private boolean mIsInit;

	public PickerView(Context context) {
		this(context, null);
		init(null);
	}

	public PickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		init(attrs);
	}

	public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public PickerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	/**
	 * Every constructor calls this, and the one-argument constructor reaches it three times
	 * through the chain, so the guard keeps the children inflated only once.
	 */
	private void init(@Nullable AttributeSet attrs) {
		if (!mIsInit) {
			LayoutInflater.from(getContext()).inflate(R.layout.mto_view_picker, this, true);
			ButterKnife.bind(this);

			if (null != attrs) {
				// Index 0 is the first attribute of the mto_PickerView styleable; the TypedArray
				// is recycled right after reading and must not be used after that.
				TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.mto_PickerView);
				setTextLabel(a.getString(0));
				a.recycle();
			}

			mIsInit = true;
		}

	}

	public void hideArrow() {
		// GONE rather than INVISIBLE, so the arrow also stops taking space in the RelativeLayout.
		mArrow.setVisibility(GONE);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	public void setTextColor(@ColorInt int color) {
		mTextView.setTextColor(color);
	}

	public void setTextLabel(String label) {
		mTextView.setText(label);
	}

	public void showArrow() {
		mArrow.setVisibility(VISIBLE);
	}


}
