/*
 * Shows the user's prioritised locales in a drag-and-sort list and saves each reorder through
 * UserLocaleManager.moveLocale. The adapter is filled from getPrioritisedLocales when the view is
 * created. The drop listener repeats each move in the adapter before saving it. On each pause, the
 * app locale captured in onCreate is compared with AppLocaleManager's current locale, and
 * setLocale is applied when the language differs.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.managers.ThemeManager;
import be.galsavo.kmi.meteo.common.managers.generals.AppLocaleManager;
import be.galsavo.kmi.meteo.common.managers.generals.UserLocaleManager;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment;

import butterknife.BindView;

import com.sellevex.toolkit.adapters.BaseListViewAdapter;
import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * Settings screen for ordering the preferred app languages by drag and drop.
 */
public class LanguagesFragment extends MenuFragment {

    @BindView(R.id.mto_fragment_languages_container)
    protected View mContainer;

    @BindView(R.id.mto_fragment_languages_drag_list)
    protected DragSortListView mDragSortListView;

    /**
     * The app locale when the fragment was created. It is never updated afterwards, so every pause
     * compares against this value.
     */
    private Locale mCurrentLocale;
    private CityDragAdapter mAdapter;

    public static LanguagesFragment newInstance() {
        return new LanguagesFragment();
    }

    @Override
    protected void applyTheme(ThemeManager.Theme theme) {
        mContainer.setBackgroundResource(theme.getBackgroundColor());
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.mto_settings_languages);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mto_fragment_languages;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentLocale = AppLocaleManager.getInstance().getCurrentLocale();
    }

    @Override
    public void onDestroyView() {
        // Detaching the drop listener before the view is torn down leaves the list holding no
        // reference to this fragment's listener.
        mDragSortListView.setDropListener(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only language codes are compared, so a change of country alone does not call setLocale.
        if (!mCurrentLocale.getLanguage().equals(AppLocaleManager.getInstance().getCurrentLocale().getLanguage())) {
            AppLocaleManager.getInstance().setLocale(getActivity(), AppLocaleManager.getInstance().getCurrentLocale());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new CityDragAdapter();
        mAdapter.setData(UserLocaleManager.getInstance().getPrioritisedLocales());
        mDragSortListView.setAdapter(mAdapter);
        mDragSortListView.setDropListener(onDrop);
        // Drags start only from the handle view in each row, swipe removal is off and sorting is
        // on.
        DragSortController controller = new DragSortController(mDragSortListView);
        controller.setDragHandleId(R.id.mto_item_drag_image_view);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(DragSortController.ON_DRAG);
        mDragSortListView.setFloatViewManager(controller);
        mDragSortListView.setOnTouchListener(controller);
        mDragSortListView.setDragEnabled(true);
    }

    private DragSortListView.DropListener onDrop =
            new DragSortListView.DropListener() {
                @Override
                public void drop(int from, int to) {
                    // Example: with [French, Dutch, English], drop(0, 2) takes French out to leave
                    // [Dutch, English], inserts it at 2 to give [Dutch, English, French], and then
                    // saves French at position 2. Dropping a row where it started does nothing.
                    if (from != to) {
                        Locale item = mAdapter.getItem(from);
                        mAdapter.remove(from);
                        mAdapter.insert(item, to);
                        UserLocaleManager.getInstance().moveLocale(getContext(), item, to);
                    }
                }
            };

    /**
     * Each row shows the locale's language named in that same language and capitalised, so a Dutch
     * locale reads "Nederlands". A new row view is inflated on every call and convertView is not
     * reused.
     */
    public static class CityDragAdapter extends BaseListViewAdapter<Locale> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mto_item_drag, parent, false);
            String name = getData().get(position).getDisplayLanguage(getData().get(position));
            TextView nameTextView = (TextView) v.findViewById(R.id.mto_item_drag_text_view);
            nameTextView.setText(StringUtils.capitalize(name));
            return v;
        }
    }
}
