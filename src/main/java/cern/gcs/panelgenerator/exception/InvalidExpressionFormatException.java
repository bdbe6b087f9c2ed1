package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about invalid expressions which makes expression
 * parser impossible to interpret it.
 *
 */
public class InvalidExpressionFormatException extends Exception {
	/**
	 * Thrown when an expression cannot be parsed into a form the parser understands.
	 */
	public InvalidExpressionFormatException(String message) {
		super(message);
	}
}
