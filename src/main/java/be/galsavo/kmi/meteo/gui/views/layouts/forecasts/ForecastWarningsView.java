/*
 * Lists forecast warnings as tappable WarningView rows in a vertical layout and reports the
 * Warning of a tapped row to one registered listener. setWarnings rebuilds the rows, stores each
 * Warning as its row's tag, and makes this view the click handler of every row. onClick reads the
 * tag back and forwards it. Each setOnWarningClickListener call replaces the stored listener.
 */
package be.galsavo.kmi.meteo.gui.views.layouts.forecasts;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.forecast.Warning;
import be.galsavo.kmi.meteo.gui.views.layouts.warnings.WarningView;

import java.util.List;

public class ForecastWarningsView extends LinearLayout implements View.OnClickListener{

    public interface OnWarningClickListener{
        void onWarningClick(Warning warning);
    }

    /**
     * Receives taps from every row; the view holds only one listener at a time.
     */
    private OnWarningClickListener mOnWarningClickListener;

    public ForecastWarningsView(Context context) {
        this(context, null);
    }

    /**
     * Builds a full-width gap whose height is the mto_margin_m dimension in whole pixels.
     * setWarnings adds one of these after each warning row.
     */
    private View createSpaceView() {
        View view = new View(getContext());
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.mto_margin_m);
        view.setLayoutParams(layoutParams);

        return view;
    }

    private void init(@Nullable AttributeSet attrs) {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View v) {
        // The tag set in setWarnings is the only link from a clicked row back to its Warning, so
        // this cast holds for rows built there.
        Warning warning  = (Warning) v.getTag();
        mOnWarningClickListener.onWarningClick(warning);
    }

    public void setOnWarningClickListener(OnWarningClickListener onWarningClickListener) {
        mOnWarningClickListener = onWarningClickListener;
    }

    /**
     * Every call rebuilds all rows from scratch. A null or empty list hides the view. A non-empty
     * list makes it visible.
     */
    public void setWarnings(List<Warning> warningList) {
        removeAllViews();

        if (warningList == null || warningList.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            for (int i = 0; i < warningList.size(); i++) {
                Warning warning = warningList.get(i);

                WarningView warningView = new WarningView(getContext());
                warningView.setWarning(warning);
                warningView.setTag(warning);
                warningView.setOnClickListener(this);
                addView(warningView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // A gap follows every row, the last one included, so 2 warnings give 4 children:
                // row, gap, row, gap.
                addView(createSpaceView());
            }
        }
    }

    public ForecastWarningsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForecastWarningsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ForecastWarningsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(attrs);
    }

}
