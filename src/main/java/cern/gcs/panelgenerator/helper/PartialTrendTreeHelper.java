/*
 * Keeps one shared selection state for building only part of a trend tree. While a tree is walked,
 * addNodeToSublist collects nodes into a pending list, and each time a direct child of the root
 * arrives, that list is stored as the child's subtree. Root children are then picked by position
 * through processChosen or by reference through selectChild. getSelectedTree returns the stored
 * subtrees in selection order. setRoot must be called before addNodeToSublist, which compares
 * against the root's name.
 */
package cern.gcs.panelgenerator.helper;

import cern.gcs.panelgenerator.generator.postprocessor.TrendTree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton helper class to program partial trend tree creation.
 *
 */
public class PartialTrendTreeHelper {
	private static PartialTrendTreeHelper instance;
	TrendTree root;
	boolean isPartialSelected;
	private List<TrendTree> rootChildren = new ArrayList<TrendTree>();
	private final List<TrendTree> selected = new ArrayList<TrendTree>();
	private final HashMap<TrendTree, List<TrendTree>> childrenSubTrees = new HashMap<TrendTree, List<TrendTree>>();

	private List<TrendTree> temporarySubTree = new ArrayList<TrendTree>();

	protected PartialTrendTreeHelper() {

	}

	/**
	 * Created on the first call and shared by every later caller.
	 */
	public static PartialTrendTreeHelper getInstance() {
		if (instance == null) {
			instance = new PartialTrendTreeHelper();
		}
		return instance;
	}

	public boolean selectChild(final TrendTree child) {
		// Only root children can be selected; selecting the same child twice adds it twice, so its
		// subtree appears twice in getSelectedTree.
		if (rootChildren.contains(child)) {
			selected.add(child);
			return true;
		}
		return false;
	}

	public boolean unselectChild(final TrendTree child) {
		if (selected.contains(child)) {
			selected.remove(child);
			return true;
		}
		return false;
	}

	public void addNodeToSublist(final TrendTree childsParent, final TrendTree child) {

		temporarySubTree.add(child);

		// A node becomes a root child when its parent has the root's name. The pending list, which
		// already holds this node, is then closed off as its subtree, so descendants must be added
		// before their root child.
		if (childsParent.getName().equals(this.getRoot().getName()) && !childrenSubTrees.containsKey(childsParent)) {
			addRootChild(child);
		}
	}

	public void addRootChild(final TrendTree child) {
		if (!rootChildren.contains(child)) {

			rootChildren.add(child);
			if (!childrenSubTrees.containsKey(child)) {
				final List<TrendTree> tree = new ArrayList<TrendTree>(temporarySubTree);
				childrenSubTrees.put(child, tree);
				temporarySubTree = new ArrayList<TrendTree>();

			}
		}
	}

	public void revertLists() {
		// Subtrees are collected with the root child last; reversing each list in place puts it
		// first.
		childrenSubTrees.forEach((trendTree, trendTreeList) -> Collections.reverse(trendTreeList));
	}

	public List<List<TrendTree>> getSelectedTree() {
		final List<List<TrendTree>> result = new ArrayList<List<TrendTree>>();
		for (final TrendTree selectedTrend : selected) {
			result.add(childrenSubTrees.get(selectedTrend));
		}
		return result;
	}

	public boolean processChosen(final String chosen) {
		if (chosen.length() == 0) {
			return false;
		}

		final String[] parts = chosen.split(";");

		for (int i = 0; i < parts.length; i++) {

			// Positions are 1-based and separated by ';', so "2;3" selects the second and third
			// root children. An out-of-range entry returns false, but entries before it stay
			// selected.
			final int index = Integer.parseInt(parts[i]) - 1;

			if (index >= rootChildren.size() || index < 0) {
				return false;
			} else {

				selected.add(rootChildren.get(index));
			}

		}

		return true;
	}

	public String getName(final String originalName) {
		String name = originalName;
		if (name.startsWith("&")) {
			name = name.substring(5, name.length());
		}

		return name;
	}

	public String getNameSelectedSubtree(final int index) {

		return getName(selected.get(index).getName());
	}

	public void setRoot(final TrendTree root) {
		this.root = root;
	}

	public TrendTree getRoot() {
		return root;
	}

	public void setPartialSelected(final boolean isPartialSelected) {
		this.isPartialSelected = isPartialSelected;
	}

	public boolean isPartialSelected() {
		return isPartialSelected;
	}

	public void setRootChildren(final List<TrendTree> rootChildren) {
		this.rootChildren = rootChildren;
	}

	public List<TrendTree> getRootChildren() {
		return rootChildren;
	}
}
