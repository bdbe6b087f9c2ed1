package cern.gcs.panelgenerator.helper;

import org.w3c.dom.Node;

/**
 * Cares about child searching in case that expected the children name has to be
 * unique.
 *
 */
public class UniqueChildSearcherHelper {

	/**
	 * Represent the uniqueness of the dataset.
	 */
	private boolean unique;

	/**
	 * Node, which children is wanted to look after.
	 */
	private final Node node;

	/**
	 * The result of the search. After search is successful node keeps the
	 * reference, otherwise stay null.
	 */
	private Node result;

	/**
	 * Name of the wanted node.
	 */
	private final String name;

	/**
	 * Base constructor
	 *
	 * @param node
	 *            parent node, which children is targeted
	 * @param name
	 *            of the wanted node
	 */
	public UniqueChildSearcherHelper(final Node node, final String name) {
		// The search begins as unique with no result; both change only through setResult or
		// notUnique.
		unique = true;
		result = null;
		this.node = node;
		this.name = name;
	}

	private int resultSetNumber;

	/**
	 * Set unique false, because was not unique
	 */
	public void notUnique() {
		unique = false;
	}

	/**
	 * Store node into result. If result was already set, clear the result and set
	 * unique to false. (deny multiple node set)
	 *
	 * @param node
	 *            expected location of the wanted node
	 */
	public void setResult(final Node node) {
		// Counts every match, so a second match clears the result and marks the search not unique,
		// and later matches keep it that way.
		resultSetNumber++;
		if (resultSetNumber > 1) {
			result = null;
			notUnique();
		} else {
			result = node;
		}
	}

	/**
	 *
	 * @return uniqueness of the search result.
	 */
	public boolean isUnique() {
		return unique;
	}

	/**
	 *
	 * @return parent node of the node, which search is targeted
	 */
	public Node getNode() {
		return node;
	}

	/**
	 *
	 * @return found node
	 */
	public Node getResult() {
		return result;
	}

	/**
	 *
	 * @return expected name of the targeted node
	 */
	public String getName() {
		return name;
	}
}
