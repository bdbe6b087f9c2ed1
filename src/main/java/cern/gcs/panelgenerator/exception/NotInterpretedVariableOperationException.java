package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about missing implementation
 * of expression parser support for simple mathematical expressions e.g.
 * plus, minus, etc.
 *
 */
public class NotInterpretedVariableOperationException extends Exception {
	/**
	 * Thrown when an expression uses an operation the parser has no implementation for.
	 */
	public NotInterpretedVariableOperationException(String message) {
		super(message);
	}
}
