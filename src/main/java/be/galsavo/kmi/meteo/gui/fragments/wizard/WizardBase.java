/*
 * Empty abstract base type in the wizard package, declaring no members.
 */
package be.galsavo.kmi.meteo.gui.fragments.wizard;

public abstract class WizardBase {
}
