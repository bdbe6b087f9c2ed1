package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about issues related creation of Boolean variable.
 *
 */
public class BooleanVariableCreationException extends GenerationVariableException {
	/**
	 * Thrown when a Boolean variable cannot be created from its definition.
	 */
	public BooleanVariableCreationException(String message) {
		super(message);
	}
}
