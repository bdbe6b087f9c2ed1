package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about exceptions related to variable itself.
 *
 */
public class GenerationVariableException extends Exception {
	/**
	 * Base type for failures tied to a generation variable.
	 */
	public GenerationVariableException(String message) {
		super(message);
	}
}
