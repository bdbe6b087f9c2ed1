/*
 * Immutable value holding one plot's description, dpe and type strings, set once in the
 * constructor and exposed through getters.
 */
package cern.gcs.panelgenerator.generator.postprocessor;

public class Plot {
	private final String description;
	private final String dpe;
	private final String type;
	
	public Plot(String description, String dpe, String type) {
		this.description = description;
		this.dpe = dpe;
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public String getDpe() {
		return dpe;
	}

	public String getType() {
		return type;
	}
}
