/*
 * Holds the generator's command-line settings. parseArgs walks a flag/value array and fills the
 * template, instance, output, partial, debug and tree-creation settings through the setters. It
 * also records whether every token was understood. isValid combines that flag with which settings
 * were supplied, so it only means something after parseArgs has run.
 */
package cern.gcs.panelgenerator.helper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Store parsed argument list, and based on the parsing and other stored values,
 * flips a bit if its valid or not.
 *
 */
public class ParsedArgumentsObject {

	private static final Logger log = LoggerFactory.getLogger(ParsedArgumentsObject.class);

	private boolean parsedCorrectly;

	private String template;

	private boolean isTemplateSet;

	private String instance;

	private boolean isInstanceSet;

	private String output;

	private boolean isOutputSet;

	private boolean debug;

	private boolean isPartial;

	private boolean onlyPostProcess;

	private String appName = "";

	public void setTemplate(final String value) {

		template = value;
		isTemplateSet = true;
	}

	public void setInstance(final String value) {

		instance = value;
		isInstanceSet = true;
	}

	public void setOutput(final String value) {

		output = value;
		isOutputSet = true;
	}

	public boolean isValid() {

		// Accepts exactly one mode: either template and instance are both set for generation, or
		// tree creation was requested, but not both. For "-t a -v b" generationValid is true and
		// onlyPostProcess is false, so the arguments are valid; adding "-ct X" makes both true and
		// the inequality fails.
		boolean generationValid = isTemplateSet && isInstanceSet;
		return parsedCorrectly && (generationValid || onlyPostProcess) && generationValid != onlyPostProcess;
	}

	public void setTreeCreation(final String experimentName) {

		// Tree creation switches the run to post-processing only, which isValid treats as
		// exclusive with template generation.
		this.appName = experimentName;
		this.onlyPostProcess = true;
	}

	public void parseArgs(final String[] args) {

		// Only 4 to 8 tokens are accepted. Any other count returns without touching
		// parsedCorrectly, which is false on a new object.
		if (args.length == 4 || args.length == 5 || args.length == 6 || args.length == 7 || args.length == 8) {
			// Steps by two, as most flags take a value; the valueless flags "-p" and "-d" step
			// back by one, so the argument after them is read as the next flag.
			for (int i = 0; i < args.length; i += 2) {
				// A token in flag position without a leading dash, such as a value with no flag
				// before it, ends parsing as failed.
				if (!args[i].startsWith("-")) {

					log.error(String.format("Bad argument: %s is not a valid argument.", args[i]));
					parsedCorrectly = false;
					return;
				}

				switch (args[i]) {
				case "-t":
				case "--template":
					// A value flag that is the last token has no value, so parsing fails instead
					// of reading past the array.
					if (i + 1 < args.length) {
						setTemplate(args[i + 1]);
					} else {
						parsedCorrectly = false;
						return;
					}
					break;

				case "-v":
				case "--variable":
					if (i + 1 < args.length) {
						setInstance(args[i + 1]);
					} else {
						parsedCorrectly = false;
						return;
					}
					break;

				case "-o":
				case "--output":
					if (i + 1 < args.length) {
						setOutput(args[i + 1]);
					} else {
						parsedCorrectly = false;
						return;
					}
					break;

				case "-p":
				case "--partial":
					setPartial(true);
					i--;
					break;

				case "-ct":
				case "--createtree":
					if (i + 1 < args.length) {
						setTreeCreation(args[i + 1]);
					} else {
						parsedCorrectly = false;
						return;
					}
					break;

				case "-d":
				case "--debug":
					debug = true;
					i--;
					break;

				default:
					parsedCorrectly = false;
					log.error(String.format("Bad argument: %s is not a valid argument.", args[i]));
					return;
				}
			}
			// Reached only when every token was consumed without an early return.
			parsedCorrectly = true;
		}
	}

	public String getTemplate() {
		return template;
	}

	public String getInstance() {
		return instance;
	}

	public String getOutput() {
		return output;
	}

	public boolean isOutputSet() {
		return isOutputSet;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setPartial(final boolean isPartial) {
		this.isPartial = isPartial;
	}

	public boolean isPartial() {
		return isPartial;
	}

	public boolean isOnlyPostProcess() {
		return onlyPostProcess;
	}

	public void setOnlyPostProcess(final boolean onlyPostProcess) {
		this.onlyPostProcess = onlyPostProcess;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(final String appName) {
		this.appName = appName;
	}
}
