/*
 * ImageView whose measurement scales to the drawable's aspect ratio. onMeasure picks one of four
 * cases from the layout params and the parent's sizes, and any exception during that falls back to
 * ImageView's own measuring.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RatioImageView extends ImageView {

	public RatioImageView(Context context) {
		this(context, null);
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(attrs);
	}

	private void init(@Nullable AttributeSet attrs) {


	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			Drawable d = getDrawable();

			// No drawable means nothing to scale, so the view takes no space.
			if (d == null) {
				setMeasuredDimension(0, 0);
			} else {
				ViewGroup.LayoutParams lp = getLayoutParams();
				int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
				int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
				// With both dimensions wrap_content there is no size to scale from, so the view
				// measures 0 by 0.
				if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
					setMeasuredDimension(0, 0);
				} else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
					// Height follows the width: parent width 300 with a 200x100 drawable gives
					// 300*100/200 = 150; integer division truncates any remainder.
					int height = parentWidth * d.getIntrinsicHeight() / d.getIntrinsicWidth();
					setMeasuredDimension(parentWidth, height);
				} else if (parentWidth == 0) {
					int width = parentHeight * d.getIntrinsicWidth() / d.getIntrinsicHeight();
					setMeasuredDimension(width, parentHeight);
				} else {
					setMeasuredDimension(parentWidth, parentHeight);
				}
			}
		} catch (Exception e) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
