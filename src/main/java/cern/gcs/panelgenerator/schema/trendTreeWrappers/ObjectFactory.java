/*
 * Provides the JAXB registry for this package: a JAXBContext built for the package finds this
 * class and learns every bound type from the return types of its factory methods. Each method
 * takes no arguments and returns a new, empty instance of one class from the Tree and
 * FwTrendingPlot hierarchies. Nothing is cached or shared between calls. Callers fill the returned
 * object through its setters and list getters before marshalling it.
 */
package cern.gcs.panelgenerator.schema.trendTreeWrappers;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Marks the class that JAXB scans for factory methods; without it, nested types reachable only
 * through this package might not be registered.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB instantiates the registry reflectively, so a public no-argument constructor must stay
     * available.
     */
    public ObjectFactory() {
    }

    /**
     * Creates the root object; its list fields stay null until their getters first run, and its
     * scalar fields start null.
     */
    public Tree createTree() {
        return new Tree();
    }

    /**
     * FwTrendingPlot is the element type used both in a device configuration's plot list and in
     * Otherdevice, so this one factory serves both places.
     */
    public FwTrendingPlot createFwTrendingPlot() {
        return new FwTrendingPlot();
    }

    /**
     * Method names join each enclosing class name with the nested class name, so
     * FwTrendingPlot.Plotconfiguration becomes createFwTrendingPlotPlotconfiguration; a renamed
     * nested class needs a matching method here.
     */
    public FwTrendingPlot.Plotconfiguration createFwTrendingPlotPlotconfiguration() {
        return new FwTrendingPlot.Plotconfiguration();
    }

    public Tree.FwTreeNode createTreeFwTreeNode() {
        return new Tree.FwTreeNode();
    }

    public Tree.FwTreeNode.Deviceconfiguration createTreeFwTreeNodeDeviceconfiguration() {
        return new Tree.FwTreeNode.Deviceconfiguration();
    }

    /**
     * Returns a page with dpname, pageconfiguration and devicenavigation all null, even though the
     * schema flags mark them required.
     */
    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage createTreeFwTreeNodeDeviceconfigurationFwTrendingPage() {
        return new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage();
    }

    /**
     * The page configuration's nColumns and nRows start at 0 because they are primitive ints.
     */
    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration createTreeFwTreeNodeDeviceconfigurationFwTrendingPagePageconfiguration() {
        return new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration();
    }

    public Tree.Otherdevice createTreeOtherdevice() {
        return new Tree.Otherdevice();
    }

    public FwTrendingPlot.Devicenavigation createFwTrendingPlotDevicenavigation() {
        return new FwTrendingPlot.Devicenavigation();
    }

    /**
     * The factories for Plotconfiguration's nested classes from here to AlarmLimitsVisible are the
     * only place in these files that lists them.
     */
    public FwTrendingPlot.Plotconfiguration.XDpes createFwTrendingPlotPlotconfigurationXDpes() {
        return new FwTrendingPlot.Plotconfiguration.XDpes();
    }

    public FwTrendingPlot.Plotconfiguration.Dpes createFwTrendingPlotPlotconfigurationDpes() {
        return new FwTrendingPlot.Plotconfiguration.Dpes();
    }

    public FwTrendingPlot.Plotconfiguration.XLegendTexts createFwTrendingPlotPlotconfigurationXLegendTexts() {
        return new FwTrendingPlot.Plotconfiguration.XLegendTexts();
    }

    public FwTrendingPlot.Plotconfiguration.LegendTexts createFwTrendingPlotPlotconfigurationLegendTexts() {
        return new FwTrendingPlot.Plotconfiguration.LegendTexts();
    }

    public FwTrendingPlot.Plotconfiguration.Colors createFwTrendingPlotPlotconfigurationColors() {
        return new FwTrendingPlot.Plotconfiguration.Colors();
    }

    public FwTrendingPlot.Plotconfiguration.XAxii createFwTrendingPlotPlotconfigurationXAxii() {
        return new FwTrendingPlot.Plotconfiguration.XAxii();
    }

    public FwTrendingPlot.Plotconfiguration.Axii createFwTrendingPlotPlotconfigurationAxii() {
        return new FwTrendingPlot.Plotconfiguration.Axii();
    }

    public FwTrendingPlot.Plotconfiguration.CurvesHidden createFwTrendingPlotPlotconfigurationCurvesHidden() {
        return new FwTrendingPlot.Plotconfiguration.CurvesHidden();
    }

    public FwTrendingPlot.Plotconfiguration.XRangeMin createFwTrendingPlotPlotconfigurationXRangeMin() {
        return new FwTrendingPlot.Plotconfiguration.XRangeMin();
    }

    public FwTrendingPlot.Plotconfiguration.XRangeMax createFwTrendingPlotPlotconfigurationXRangeMax() {
        return new FwTrendingPlot.Plotconfiguration.XRangeMax();
    }

    public FwTrendingPlot.Plotconfiguration.YRangeMin createFwTrendingPlotPlotconfigurationYRangeMin() {
        return new FwTrendingPlot.Plotconfiguration.YRangeMin();
    }

    public FwTrendingPlot.Plotconfiguration.YRangeMax createFwTrendingPlotPlotconfigurationYRangeMax() {
        return new FwTrendingPlot.Plotconfiguration.YRangeMax();
    }

    public FwTrendingPlot.Plotconfiguration.CurveTypes createFwTrendingPlotPlotconfigurationCurveTypes() {
        return new FwTrendingPlot.Plotconfiguration.CurveTypes();
    }

    public FwTrendingPlot.Plotconfiguration.AxiiPos createFwTrendingPlotPlotconfigurationAxiiPos() {
        return new FwTrendingPlot.Plotconfiguration.AxiiPos();
    }

    public FwTrendingPlot.Plotconfiguration.AxiiLink createFwTrendingPlotPlotconfigurationAxiiLink() {
        return new FwTrendingPlot.Plotconfiguration.AxiiLink();
    }

    public FwTrendingPlot.Plotconfiguration.XAxiiFormat createFwTrendingPlotPlotconfigurationXAxiiFormat() {
        return new FwTrendingPlot.Plotconfiguration.XAxiiFormat();
    }

    public FwTrendingPlot.Plotconfiguration.YAxiiFormat createFwTrendingPlotPlotconfigurationYAxiiFormat() {
        return new FwTrendingPlot.Plotconfiguration.YAxiiFormat();
    }

    public FwTrendingPlot.Plotconfiguration.LegendValuesFormat createFwTrendingPlotPlotconfigurationLegendValuesFormat() {
        return new FwTrendingPlot.Plotconfiguration.LegendValuesFormat();
    }

    public FwTrendingPlot.Plotconfiguration.AlarmLimitsVisible createFwTrendingPlotPlotconfigurationAlarmLimitsVisible() {
        return new FwTrendingPlot.Plotconfiguration.AlarmLimitsVisible();
    }

    /**
     * The page's Devicenavigation is a different class from FwTrendingPlot.Devicenavigation above;
     * both are registered separately.
     */
    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation createTreeFwTreeNodeDeviceconfigurationFwTrendingPageDevicenavigation() {
        return new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation();
    }

    /**
     * The Plots wrapper starts with no list; calling getPlots on it creates an empty one.
     */
    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots createTreeFwTreeNodeDeviceconfigurationFwTrendingPagePageconfigurationPlots() {
        return new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots();
    }

    /**
     * The PlotTemplateParams wrapper behaves like Plots: its string list is created on the first
     * call to its getter.
     */
    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams createTreeFwTreeNodeDeviceconfigurationFwTrendingPagePageconfigurationPlotTemplateParams() {
        return new Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams();
    }

}
