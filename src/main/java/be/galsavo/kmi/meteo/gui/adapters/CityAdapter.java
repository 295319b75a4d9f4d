/*
 * Binds a list of City items to mto_item_city rows that show only the city name. createHolderView
 * inflates the row, and CityViewHolder looks up its name text and add icon once. bindViewHolder
 * fills in the name and hides the add icon on every row.
 */
package be.galsavo.kmi.meteo.gui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galsavo.kmi.meteo.R;
import be.galsavo.kmi.meteo.common.models.City;

import com.sellevex.toolkit.adapters.BaseInternalRecyclerAdapter;
import com.sellevex.toolkit.adapters.BaseRecyclerListAdapter;

public class CityAdapter extends BaseRecyclerListAdapter<CityAdapter.CityViewHolder, City> {
    @Override
    public void bindViewHolder(CityViewHolder viewHolder, Context context, int position) {
        City city = getItem(position);
        CityViewHolder.getNameTextView(viewHolder).setText(city.getName());
        // Hiding the add icon on each bind keeps it out of recycled rows too.
        CityViewHolder.getAddImageView(viewHolder).setVisibility(View.GONE);
    }

    @Override
    public CityViewHolder createHolderView(Context context, ViewGroup parent, int viewType) {
        return new CityViewHolder(LayoutInflater.from(context).inflate(R.layout.mto_item_city, parent, false));
    }

    /**
     * The views are found once per holder, and the adapter reaches them through the static
     * accessors.
     */
    public static class CityViewHolder extends BaseInternalRecyclerAdapter.BaseItemViewHolder {

        private final TextView nameTextView;
        private final ImageView addImageView;

        public CityViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.mto_item_city_name_text_view);
            addImageView = itemView.findViewById(R.id.mto_item_city_add_image_view);
        }

        static ImageView getAddImageView(CityViewHolder viewHolder) {
            return viewHolder.addImageView;
        }

        static TextView getNameTextView(CityViewHolder viewHolder) {
            return viewHolder.nameTextView;
        }
    }


}
