package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about inappropriate use of a generation rule by user.
 *
 */
public class EntityGeneratorException extends Exception {
	/**
	 * Thrown when a template rule is used in a way the generator cannot process.
	 */
	public EntityGeneratorException(String message) {
		super(message);
	}
}
