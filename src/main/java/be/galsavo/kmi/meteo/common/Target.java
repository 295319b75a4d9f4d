/*
 * Allowed target strings RMI and KNMI; with source retention, @StringDef lets lint check annotated
 * strings against these two.
 */
package be.galsavo.kmi.meteo.common;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        Target.RMI,
        Target.KNMI
})
@Retention(RetentionPolicy.SOURCE)
public @interface Target {
    String RMI = "RMI";
    String KNMI = "KNMI";
}
