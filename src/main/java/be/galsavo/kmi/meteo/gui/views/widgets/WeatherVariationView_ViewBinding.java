/*
 * Binds the three image fields of a WeatherVariationView to views found under a source view, and
 * clears them again on unbind. ButterKnife.bind(target, source) goes through the two-argument
 * constructor, and the one-argument form uses the view itself as the source. Each lookup throws if
 * the id is missing or the view found is not an ImageView.
 */
package be.galsavo.kmi.meteo.gui.views.widgets;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import be.galsavo.kmi.meteo.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WeatherVariationView_ViewBinding implements Unbinder {
  private WeatherVariationView target;

  @UiThread
  public WeatherVariationView_ViewBinding(WeatherVariationView target) {
    this(target, target);
  }

  @UiThread
  public WeatherVariationView_ViewBinding(WeatherVariationView target, View source) {
    this.target = target;

    target.mWeatherTypeImageView = Utils.findRequiredViewAsType(source, R.id.mtb_layout_weather_variation_weather_type_image_view, "field 'mWeatherTypeImageView'", ImageView.class);
    target.mVariationImageView = Utils.findRequiredViewAsType(source, R.id.mtb_layout_weather_variation_variation_image_view, "field 'mVariationImageView'", ImageView.class);
    target.mWeatherTypeAltImageView = Utils.findRequiredViewAsType(source, R.id.mtb_layout_weather_variation_weather_type_alt_image_view, "field 'mWeatherTypeAltImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherVariationView target = this.target;
    // unbind may run only once, because target is cleared before the fields are nulled and a
    // second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeatherTypeImageView = null;
    target.mVariationImageView = null;
    target.mWeatherTypeAltImageView = null;
  }
}
