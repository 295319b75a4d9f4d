/*
 * A text view whose text color is set once, when it is built, from the resolved theme: the white
 * resource under NIGHT and the black resource otherwise. Every constructor calls init after super,
 * so this color replaces any textColor given in XML or a style.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;

public class ThemeAwareTextView extends AppCompatTextView {

    public ThemeAwareTextView(Context context) {
        super(context);
        init();
    }

    private void init() {
        ThemeManager.Theme theme = ThemeManager.getInstance().getTheme().resolve();
        // A later setTextColor call from code still overrides this, and the color is not
        // recomputed if the theme changes while the view exists.
        setTextColor(theme == ThemeManager.Theme.NIGHT ? getResources().getColor(R.color.mto_white) : getResources().getColor(R.color.mto_black));
    }

    public ThemeAwareTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeAwareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ThemeAwareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
