package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about failed operation.
 *
 */
public class NotSupportedOperationException extends Exception {
	/**
	 * Thrown when a requested operation cannot be carried out.
	 */
	public NotSupportedOperationException(String message) {
		super(message);
	}
}
