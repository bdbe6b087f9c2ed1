/*
 * Builds the window tree from a text file of lines "name|childCount" or
 * "name|childCount|type|panelName", in depth-first order with each node's children following it.
 * parseWindowTree reads one line per call and renames a name already in the shared name list. It
 * adds the final name to its parent's children, recurses once per declared child so they consume
 * the following lines, and appends the node to the tree list after its whole subtree.
 */
package cern.gcs.panelgenerator.generator.postprocessor;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WindowTree {

	private static final Logger log = LoggerFactory
			.getLogger(WindowTree.class);

	private final String name;

	private final int childrenNumber;

	private final String type;

	private final String panelName;

	private final List<String> children;

	private String parent;

	public WindowTree(String name, int childrenNumber, String type,
			String panelName, String parent) {
		this.name = name;
		this.childrenNumber = childrenNumber;
		this.type = type;
		this.parent = parent;
		this.panelName = panelName;

		children = new ArrayList<String>();
	}

	/**
	 * Each parsed node's parent field holds parentNode's name at that moment. This method never
	 * adds parentNode itself to tree.
	 */
	public static void parseWindowTree(final WindowTree parentNode,
			List<WindowTree> tree, List<String> treeNodes,
			BufferedReader wtBR) {
		try {
			String line = wtBR.readLine();
			String[] elements;
			WindowTree node;

			if (line != null) {
				// splitLine keeps inner empty fields, so "a|0|||" gives ["a","0","",""] and a
				// four-field node with empty type and panelName.
				elements = splitLine(line);

				node = null;

				int iterationCntr = 1;

				String originalName = elements[0];

				// Make duplicate names unique by prefixing a marker and a counter
				while (treeNodes.contains(elements[0])) {
					// With this scheme, "Main" seen twice becomes "&0001Main" the second time.
					elements[0] = (String.format("%s%04d%s",
							"&", iterationCntr,
							originalName));
					iterationCntr++;
				}

				treeNodes.add(elements[0]);

				if (elements.length == 2) {
					node = new WindowTree(elements[0],
							Integer.parseInt(elements[1]), "", "", parentNode
									.getName());
				} else if (elements.length == 4) {
					node = new WindowTree(elements[0],
							Integer.parseInt(elements[1]), elements[2],
							elements[3], parentNode.getName());
				} else {
					log.error(String.format(
							"Bad line found, %s not well formed", line));
					Generator.terminate(ConstantStore.NOTWELLFORMEDFILE);
				}

				parentNode.addChild(node.getName());

				// Each recursive call consumes one line plus its subtree, so "A|2" must be
				// followed by exactly two subtrees. If the file ends first, the missing children
				// are simply absent.
				if (node.getChildrenNumber() != 0) {
					for (int i = 0; i < node.getChildrenNumber(); i++) {
						parseWindowTree(node, tree, treeNodes, wtBR);
					}
				}
				
				tree.add(node);
			}

		} catch (IOException e) {
			log.error(String.format("WindowTree file can not read!"));
			LogHelper.logException(log, e);
		} 
	}

	// Splits on '|', dropping the empty element produced by a trailing separator
	private static String[] splitLine(String line) {
		String[] elements = line.split(Pattern
				.quote("|"), -1);

		// An empty line gives [""]. Only one trailing empty field is dropped: "a|2||" gives
		// ["a","2",""].
		if (!line.isEmpty() && line.charAt(line.length() - 1) == '|') {
			String[] result = new String[elements.length - 1];
			System.arraycopy(elements, 0, result, 0, elements.length - 1);
			elements = result;
		}

		return elements;
	}

	public void addChild(String child) {
		children.add(child);
	}

	public String getChildrenString() {
		// Joins the child names, each followed by ";", for example "B;C;". With no children the
		// result is "".
		final StringBuilder result = new StringBuilder();
		for (String child : children) {
			result.append(child);
			result.append(";");
		}

		return result.toString();
	}

	public String getName() {
		return name;
	}

	public int getChildrenNumber() {
		return childrenNumber;
	}

	public String getType() {
		return type;
	}

	public String getPanelName() {
		return panelName;
	}

	public List<String> getChildren() {
		return children;
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}
}
