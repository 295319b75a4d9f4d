/*
 * Groups two-letter country code strings; source retention means the annotation itself is dropped
 * at compile time.
 */
package be.galsavo.kmi.meteo.common.models;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Country {
    String LUXEMBOURG   = "LU";
    String BELGIUM      = "BE";
    String NETHERLANDS  = "NL";
}
