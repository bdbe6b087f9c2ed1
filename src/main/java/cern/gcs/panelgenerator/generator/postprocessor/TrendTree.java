/*
 * Builds a trend tree from a text file with one node per line, in depth-first order, where each
 * line states how many following subtrees are its children. parseTrendTree consumes one line per
 * call and renames duplicates against the shared name list. It records the child's name on its
 * parent, recurses once per declared child, and only then stores the node, either in the tree list
 * or, when a partial selection is active, through PartialTrendTreeHelper.
 */
package cern.gcs.panelgenerator.generator.postprocessor;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.PartialTrendTreeHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrendTree {

	private static final Logger log = LoggerFactory.getLogger(TrendTree.class);

	private final String type;

	private final int childrenNumber;

	private final String trendName;

	private final String parent;

	private final List<String> children;

	private String name;

	public TrendTree(final String name, final String type,
			final String trendName, final String parent,
			final int childrenNumber) {
		this.name = name;
		this.type = type;
		this.childrenNumber = childrenNumber;
		this.trendName = trendName;
		this.parent = parent;

		children = new ArrayList<String>();
	}

	/**
	 * Reading "A|2", then "B|0", then "C|0" makes B and C children of A. The tree receives B, C,
	 * A, because a node is stored after its subtree. A null line at end of input adds nothing.
	 */
	public static void parseTrendTree(final TrendTree parentNode,
			List<TrendTree> tree, List<String> treeNames,
			final BufferedReader ttBR) {

		PartialTrendTreeHelper helper = PartialTrendTreeHelper.getInstance();

		try {
			String line = ttBR.readLine();
			String[] elements;
			TrendTree node;
			
			if (line != null) {

				// Without a split limit, trailing empty fields are dropped, so "a|2||" yields two
				// elements and a two-field node.
				elements = line
						.split(Pattern.quote("|"));

				node = null;
				
				int iterationCntr = 1;
				
				String originalName = elements[0];
				
				// Make duplicate names unique by prefixing a marker and a counter
				while(treeNames.contains(elements[0])) {
					// For example, a second "Valve" becomes "&0001Valve"; a third skips that taken
					// name and becomes "&0002Valve".
					elements[0] = (String.format("%s%04d%s", "&", iterationCntr, originalName));
					iterationCntr++;
				}
				
				treeNames.add(elements[0]);

				// Two fields give the name and child count, with empty type and trendName; four
				// fields add type and trendName. The count must parse as an int.
				if (elements.length == 2) {
					node = new TrendTree(elements[0], "", "", parentNode
							.getName(), Integer.parseInt(elements[1]));
				} else if (elements.length == 4) {
					node = new TrendTree(elements[0], elements[2], elements[3],
							parentNode.getName(), Integer.parseInt(elements[1]));
				} else {
					log.error(String.format(
							"Bad line found, %s not well formed", line));
					Generator.terminate(ConstantStore.NOTWELLFORMEDFILE);
				}

				parentNode.addChild(node.getName());

				if (node.getChildrenNumber() != 0) {
					for (int i = 0; i < node.getChildrenNumber(); i++) {
						parseTrendTree(node, tree, treeNames, ttBR);
					}
				}

				if (helper.isPartialSelected()) {
					helper.addNodeToSublist(parentNode, node);
				} else {
					tree.add(node);
				}
			}

		} catch (IOException e) {
			LogHelper.logException(log, e);
		}
	}

	public String getChildrenString() {
		final StringBuilder result = new StringBuilder();
		for (String child : children) {
			result.append(child);
			result.append(";");
		}

		return result.toString();
	}

	public void addChild(String child) {
		children.add(child);
	}

	public String getType() {
		return type;
	}

	public int getChildrenNumber() {
		return childrenNumber;
	}

	public String getTrendName() {
		return trendName;
	}

	public String getParent() {
		return parent;
	}

	public List<String> getChildren() {
		return children;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
