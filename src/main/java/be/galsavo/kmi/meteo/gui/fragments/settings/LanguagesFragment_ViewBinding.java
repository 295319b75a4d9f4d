/*
 * Binds a LanguagesFragment to its layout. The constructor finds the container and the drag-sort
 * list by id and assigns them to the fragment, failing if the list has the wrong type. unbind
 * nulls both fields.
 */
package be.galsavo.kmi.meteo.gui.fragments.settings;

import android.view.View;

import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.gui.fragments.MenuFragment_ViewBinding;

import butterknife.internal.Utils;

import com.mobeta.android.dslv.DragSortListView;

public class LanguagesFragment_ViewBinding extends MenuFragment_ViewBinding {

    private LanguagesFragment target;

    @UiThread
    public LanguagesFragment_ViewBinding(LanguagesFragment target, View source) {
        super(target, source);
        this.target = target;

        target.mContainer = Utils.findRequiredView(source, R.id.mto_fragment_languages_container, "field 'mContainer'");
        target.mDragSortListView = Utils.findRequiredViewAsType(source, R.id.mto_fragment_languages_drag_list, "field 'mDragSortListView'", DragSortListView.class);
    }

    @Override
    public void unbind() {
        LanguagesFragment target = this.target;
        // A second unbind throws, since the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mDragSortListView = null;

        super.unbind();
    }
}
