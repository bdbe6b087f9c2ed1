/*
 * Models a trend with its plots, its child trends and a fixed number of navigation link slots,
 * each pairing a link with a display name.
 */
package cern.gcs.panelgenerator.generator.postprocessor;

import cern.gcs.panelgenerator.helper.ConstantStore;

import java.util.ArrayList;
import java.util.List;

public class Trend {

	private final String name;
	private final String type;
	/**
	 * Count given at construction; it is stored apart from childrenTrends and need not match its
	 * size.
	 */
	private final int childrenNumber;
	private String[] links;
	private String[] linkNames;
	private final List<Plot> plots;
	private final List<Trend> childrenTrends;

	public Trend(String name, String type, int childrenNumber) {
		this.name = name;
		this.type = type;
		this.childrenNumber = childrenNumber;
		links = new String[ConstantStore.NAVIGATIONBUTTONCOUNT];
		linkNames = new String[ConstantStore.NAVIGATIONBUTTONCOUNT];
		plots = new ArrayList<Plot>();
		childrenTrends = new ArrayList<Trend>();
	}

	public void addPlot(Plot plot) {
		plots.add(plot);
	}

	public void addTrend(Trend trend) {
		childrenTrends.add(trend);
	}

	/**
	 * Positions are 1-based with no range check, so position 0, or one above
	 * NAVIGATIONBUTTONCOUNT, throws ArrayIndexOutOfBoundsException.
	 */
	public void addLink(int position, String linkName, String link) {
		links[position - 1] = link;
		
		linkNames[position - 1] = linkName;
	}

	public String getLinkName(int position) {
		return linkNames[position - 1];
	}

	public String getLink(int position) {
		return links[position - 1];
	}

	/**
	 * Unlike the link accessors, this index is 0-based, following the order of addTrend calls.
	 */
	public String getChildTrendName(int position) {
		return childrenTrends.get(position).getName();
	}
	
	public int getChildrenTrendNumber() {
		return childrenTrends.size();
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public int getChildrenNumber() {
		return childrenNumber;
	}

	public List<Plot> getPlots() {
		return plots;
	}
}
