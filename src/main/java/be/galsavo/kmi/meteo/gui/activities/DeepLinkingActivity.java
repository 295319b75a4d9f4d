/*
 * An activity that adds nothing to AppCompatActivity, with no layout or behaviour of its own.
 */
package be.galsavo.kmi.meteo.gui.activities;

import androidx.appcompat.app.AppCompatActivity;

public class DeepLinkingActivity extends AppCompatActivity {
}
