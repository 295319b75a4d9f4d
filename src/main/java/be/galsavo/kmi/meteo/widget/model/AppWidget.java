/*
 * Holds one home-screen widget's host id, size type and city id, and maps each size type to the
 * string sent as the API mode and to the widget provider class. create builds instances, with -1
 * as the id when the host id is not yet known. Equality and hashing use the id alone, so the type
 * and city do not affect whether two instances match. The class is Serializable so instances can
 * be stored or passed as a whole.
 */
package be.galsavo.kmi.meteo.widget.model;

import be.galsavo.kmi.meteo.widget.provider.LargeSize1WidgetProvider;
import be.galsavo.kmi.meteo.widget.provider.LargeSize2WidgetProvider;
import be.galsavo.kmi.meteo.widget.provider.MediumWidgetProvider;
import be.galsavo.kmi.meteo.widget.provider.SmallWidgetProvider;

import java.io.Serializable;
import java.util.Objects;

public class AppWidget implements Serializable {

    public enum Type {
        /**
         * LARGE_SIZE_1 and LARGE_SIZE_2 share apiMode "widget3" and differ only in their provider
         * class.
         */
        SMALL("widget1", SmallWidgetProvider.class),
        MEDIUM("widget2", MediumWidgetProvider.class),
        LARGE_SIZE_1("widget3", LargeSize1WidgetProvider.class),
        LARGE_SIZE_2("widget3", LargeSize2WidgetProvider.class);

        private final String apiMode;
        /**
         * Stored as java.lang.reflect.Type rather than Class, so getProviderClassName relies on
         * getTypeName.
         */
        private final java.lang.reflect.Type providerClass;

        Type(String apiMode, java.lang.reflect.Type clazz) {
            this.apiMode = apiMode;
            this.providerClass = clazz;
        }

        public String getApiMode() {
            return apiMode;
        }

        public java.lang.reflect.Type getProviderClass() {
            return providerClass;
        }

        /**
         * For a top-level class this is the fully qualified name, e.g.
         * "be.galsavo.kmi.meteo.widget.provider.SmallWidgetProvider".
         */
        public String getProviderClassName() {
            return providerClass.getTypeName();
        }
    }

    public int id;
    public Type type;
    public String cityId;

    public static AppWidget create(Type type, String cityId) {
        // -1 marks a widget whose host id is not known yet, as when it is about to be pinned.
        return create(-1, type, cityId);
    }

    public static AppWidget create(int id, Type type, String cityId) {
        AppWidget widget = new AppWidget();
        widget.setId(id);
        widget.setType(type);
        widget.setCityId(cityId);
        return widget;
    }

    @Override
    public boolean equals(Object o) {
        // Only id is compared: widgets (5, SMALL, "a") and (5, LARGE_SIZE_2, "b") are equal, and
        // two instances both made by the two-argument create share id -1 and are also equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppWidget appWidget = (AppWidget) o;
        return id == appWidget.id;
    }

    public String getCityId() {
        return cityId;
    }

    public int getId() {
        return id;
    }

    public Type getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashing only id keeps hashCode consistent with equals, so hash sets and maps treat equal
        // ids as one widget.
        return Objects.hash(id);
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
