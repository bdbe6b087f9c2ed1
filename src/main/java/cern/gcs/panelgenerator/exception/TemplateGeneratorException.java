package cern.gcs.panelgenerator.exception;

/**
 * Exception used to give information about inappropriate use of a generation rule by user.
 *
 */
public class TemplateGeneratorException extends Exception {
	/**
	 * Thrown when a template-driven generation step receives unusable input.
	 */
	public TemplateGeneratorException(String message) {
		super(message);
	}
}
