/*
 * Checked exception that carries only a text message and adds no other state.
 */
package cern.gcs.panelgenerator.exception;

public class VariableNotFoundException extends Exception {
    public VariableNotFoundException(String message) {
        super(message);
    }
}
