/*
 * Holds one symbol placement: a template, its dollar parameters as a list of strings, an x/y
 * position and an optional group number. The position can be read from and written to a quoted
 * "x,y" string. The parameters are joined into one quoted, comma-separated string.
 */
package cern.gcs.panelgenerator.generator.panel;

import java.util.List;

public class AddSymbolObject {
	String template;
	List<String> dollarParams;
	int xpos;
	int ypos;
	Integer group;
	
	/**
	 * Returns false and changes nothing unless the text splits into exactly two comma parts, so
	 * "10,20" sets x=10 and y=20. A part that is not a plain integer, such as " 20" with a leading
	 * space, makes Integer.parseInt throw NumberFormatException.
	 */
	public boolean setPosFromString (String pos) {
		String posStrings[] = pos.split(",");
		if (posStrings.length != 2) {
			return false;
		}
		xpos = Integer.parseInt(posStrings[0]);
		ypos = Integer.parseInt(posStrings[1]);
		
		return true;
	}
	
	public String getPosInString() {
		// Writes the coordinates in the comma form that setPosFromString reads, inside quotes, so
		// x=10, y=20 gives "\"10,20\"".
		return String.format("\"%s,%s\"", xpos, ypos);
	}
	
	/**
	 * Commas go only between elements, so ["a","b"] gives "\"a,b\"" and an empty list gives just
	 * the two quotes. dollarParams must have been set before this is called.
	 */
	public String getDollarParamsString() {
		StringBuilder result = new StringBuilder();
		result.append('"');
		for (int i = 0; i<dollarParams.size(); i++) {
			String element = dollarParams.get(i);
			result.append(element);
			if(i<dollarParams.size() -1) {
				result.append(',');
			}
		}
		result.append('"');
		return result.toString();
		
	}
	
	public void setTemplate(String template) {
		this.template = template;
	}
	public String getTemplate() {
		return template;
	}
	public void setDollarParams(List<String> dollarParams) {
		this.dollarParams = dollarParams;
	}
	public List<String> getDollarParams() {
		return dollarParams;
	}
	public void setXpos(int xpos) {
		this.xpos = xpos;
	}
	public int getXpos() {
		return xpos;
	}
	public void setYpos(int ypos) {
		this.ypos = ypos;
	}
	public int getYpos() {
		return ypos;
	}

	public void setGroup(Integer group) {
		this.group = group;
	}

	public Integer getGroup() {
		return group;
	}

}
