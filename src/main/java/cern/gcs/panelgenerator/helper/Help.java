/*
 * Holds the usage text for help requests: generation needs template and instance files, while tree
 * creation needs an experiment name and an output path.
 */
package cern.gcs.panelgenerator.helper;

/**
 * Help class
 */
public final class Help {

	/**
	 * Printed text when user requests help text.
	 */
	public static final String HELPTEXT = "XML panels generator \n"
			+ " Usage for generation: \n java -jar generatorCore.jar -t|--template <template-file> "
			+ "-v|--variable <instance-file> [-o|--output <output-path>] [-p|--partial] \n"
			+ "Usage for tree creation: \n java -jar generatorCore.jar  -ct|--createtree ExperimentName -o|--output <output-path>"
			+ "\nTo debug use -d or --debug (and check the logging framework configuration)";

	/**
	 * Private, so this holder of static text is never instantiated.
	 */
	private Help() {
	}
}
