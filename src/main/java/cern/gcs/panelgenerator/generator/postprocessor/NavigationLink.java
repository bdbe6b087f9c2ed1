/*
 * Holds a named set of navigation button slots, each storing a link and its label, addressed by
 * 1-based position up to ConstantStore.NAVIGATIONBUTTONCOUNT.
 */
package cern.gcs.panelgenerator.generator.postprocessor;

import cern.gcs.panelgenerator.helper.ConstantStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationLink {

	private static final Logger log = LoggerFactory
			.getLogger(NavigationLink.class);

	private String name;

	private String[] links;

	private String[] names;

	public NavigationLink(String name) {
		this.name = name;

		links = new String[ConstantStore.NAVIGATIONBUTTONCOUNT];

		names = new String[ConstantStore.NAVIGATIONBUTTONCOUNT];
	}

	/**
	 * Position p maps to array index p-1. Outside 1..count, for example 0, it logs a warning and
	 * returns null. It also returns null for a slot that was never set.
	 */
	public String getLink(int position) {
		if (position >= 1 && position <= ConstantStore.NAVIGATIONBUTTONCOUNT) {
			return links[position - 1];
		}

		log.warn(String.format("Index (%s) out of bound!", position));

		return null;
	}

	public String getLinkName(int position) {
		if (position >= 1 && position <= ConstantStore.NAVIGATIONBUTTONCOUNT) {
			return names[position - 1];
		}

		log.warn(String.format("Index (%s) out of bound!", position));

		return null;
	}

	/**
	 * Writes the link and its label into the same slot together. When the position is out of range
	 * it logs a warning, stores nothing and returns false.
	 */
	public boolean setLink(int position, String name, String link) {
		if (position >= 1 && position <= ConstantStore.NAVIGATIONBUTTONCOUNT) {
			links[position - 1] = link;

			names[position - 1] = name;

			return true;
		}

		log.warn(String.format("Link not saved, index (%s) out of bound!",
				position));

		return false;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
