/*
 * Maps the XML document whose root element is tree onto Java objects for JAXB marshalling and
 * unmarshalling. A Tree holds three string fields, a flat list of FwTreeNode entries, one
 * Otherdevice and a byte version attribute. Each FwTreeNode may carry a Deviceconfiguration, which
 * holds at most one FwTrendingPage and any number of FwTrendingPlot elements. A FwTrendingPage
 * nests its page settings, with the Plots and PlotTemplateParams string lists, and ten navigation
 * links. All classes use field access, so JAXB reads and writes the fields directly and propOrder
 * fixes the element order on output, while list fields have no setters and are filled through
 * their lazily created getters.
 */
package cern.gcs.panelgenerator.schema.trendTreeWrappers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, the annotations on fields drive the mapping; JAXB does not call these getters
 * or setters, so logic added to them does not change what is read or written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"name", "treeparameters", "treemodes", "fwTreeNode", "otherdevice"})
@XmlRootElement(name = "tree")
public class Tree {

    // required=true only marks the element as mandatory for schema generation and validation; when
    // the input is not validated against a schema, a missing element simply leaves the field null.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String treeparameters;
    @XmlElement(required = true)
    protected String treemodes;
    // Each node is its own _FwTreeNode element directly under tree, with no wrapper element, so
    // three such elements unmarshal as a list of size three in document order.
    @XmlElement(name = "_FwTreeNode")
    protected List<Tree.FwTreeNode> fwTreeNode;
    @XmlElement(required = true)
    protected Tree.Otherdevice otherdevice;
    // Uses the Byte wrapper, so a missing version attribute reads as null rather than 0; present
    // values must fit the byte range -128 to 127.
    @XmlAttribute(name = "version")
    protected Byte version;

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getTreeparameters() {
        return this.treeparameters;
    }

    public void setTreeparameters(String value) {
        this.treeparameters = value;
    }

    public String getTreemodes() {
        return this.treemodes;
    }

    public void setTreemodes(String value) {
        this.treemodes = value;
    }

    // Creates the list on the first call and returns the live list itself, so callers add nodes to
    // it instead of using a setter; the result is never null.
    public List<Tree.FwTreeNode> getFwTreeNode() {
        if (this.fwTreeNode == null) {
            this.fwTreeNode = new ArrayList();
        }

        return this.fwTreeNode;
    }

    public Tree.Otherdevice getOtherdevice() {
        return this.otherdevice;
    }

    public void setOtherdevice(Tree.Otherdevice value) {
        this.otherdevice = value;
    }

    // May return null when the attribute was absent, and unboxing that into a byte throws a
    // NullPointerException.
    public Byte getVersion() {
        return this.version;
    }

    public void setVersion(Byte value) {
        this.version = value;
    }

    // A node's place in the hierarchy is held only in the strings parentname and children, not in
    // nested objects, so every node stays a flat sibling in Tree's list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"name", "parentname", "children", "devicedata", "userdata", "deviceconfiguration"})
    public static class FwTreeNode {

        @XmlElement(required = true)
        protected String name;
        @XmlElement(required = true)
        protected String parentname;
        @XmlElement(required = true)
        protected String children;
        @XmlElement(required = true)
        protected String devicedata;
        @XmlElement(required = true)
        protected String userdata;
        // Has no @XmlElement, so the element name is taken from the field and it is not flagged
        // required; nodes without a device configuration keep null here.
        protected Tree.FwTreeNode.Deviceconfiguration deviceconfiguration;

        public String getName() {
            return this.name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getParentname() {
            return this.parentname;
        }

        public void setParentname(String value) {
            this.parentname = value;
        }

        public String getChildren() {
            return this.children;
        }

        public void setChildren(String value) {
            this.children = value;
        }

        public String getDevicedata() {
            return this.devicedata;
        }

        public void setDevicedata(String value) {
            this.devicedata = value;
        }

        public String getUserdata() {
            return this.userdata;
        }

        public void setUserdata(String value) {
            this.userdata = value;
        }

        public Tree.FwTreeNode.Deviceconfiguration getDeviceconfiguration() {
            return this.deviceconfiguration;
        }

        public void setDeviceconfiguration(Tree.FwTreeNode.Deviceconfiguration value) {
            this.deviceconfiguration = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"fwTrendingPage", "fwTrendingPlot"})
        public static class Deviceconfiguration {

            // Not flagged required, so a configuration that holds only plots leaves this null.
            @XmlElement(name = "FwTrendingPage")
            protected Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage fwTrendingPage;
            // Each repeated FwTrendingPlot element becomes one entry, with no wrapper element
            // around the group.
            @XmlElement(name = "FwTrendingPlot")
            protected List<FwTrendingPlot> fwTrendingPlot;

            public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage getFwTrendingPage() {
                return this.fwTrendingPage;
            }

            public void setFwTrendingPage(Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage value) {
                this.fwTrendingPage = value;
            }

            // Lazily creates and returns the live list, the same pattern as Tree.getFwTreeNode.
            public List<FwTrendingPlot> getFwTrendingPlot() {
                if (this.fwTrendingPlot == null) {
                    this.fwTrendingPlot = new ArrayList();
                }

                return this.fwTrendingPlot;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"dpname", "pageconfiguration", "devicenavigation"})
            public static class FwTrendingPage {

                @XmlElement(required = true)
                protected String dpname;
                @XmlElement(required = true)
                protected Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration pageconfiguration;
                @XmlElement(required = true)
                protected Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation devicenavigation;

                public String getDpname() {
                    return this.dpname;
                }

                public void setDpname(String value) {
                    this.dpname = value;
                }

                public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration getPageconfiguration() {
                    return this.pageconfiguration;
                }

                public void setPageconfiguration(Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration value) {
                    this.pageconfiguration = value;
                }

                public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation getDevicenavigation() {
                    return this.devicenavigation;
                }

                public void setDevicenavigation(Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Devicenavigation value) {
                    this.devicenavigation = value;
                }

                // Holds ten fixed link slots rather than a list; propOrder writes them in numeric
                // order link1 to link10. An eleventh link would need a field, accessors and a
                // propOrder entry.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"link1", "link2", "link3", "link4", "link5", "link6", "link7", "link8", "link9", "link10"})
                public static class Devicenavigation {

                    @XmlElement(required = true)
                    protected String link1;
                    @XmlElement(required = true)
                    protected String link2;
                    @XmlElement(required = true)
                    protected String link3;
                    @XmlElement(required = true)
                    protected String link4;
                    @XmlElement(required = true)
                    protected String link5;
                    @XmlElement(required = true)
                    protected String link6;
                    @XmlElement(required = true)
                    protected String link7;
                    @XmlElement(required = true)
                    protected String link8;
                    @XmlElement(required = true)
                    protected String link9;
                    @XmlElement(required = true)
                    protected String link10;

                    public String getLink1() {
                        return this.link1;
                    }

                    public void setLink1(String value) {
                        this.link1 = value;
                    }

                    public String getLink2() {
                        return this.link2;
                    }

                    public void setLink2(String value) {
                        this.link2 = value;
                    }

                    public String getLink3() {
                        return this.link3;
                    }

                    public void setLink3(String value) {
                        this.link3 = value;
                    }

                    public String getLink4() {
                        return this.link4;
                    }

                    public void setLink4(String value) {
                        this.link4 = value;
                    }

                    public String getLink5() {
                        return this.link5;
                    }

                    public void setLink5(String value) {
                        this.link5 = value;
                    }

                    public String getLink6() {
                        return this.link6;
                    }

                    public void setLink6(String value) {
                        this.link6 = value;
                    }

                    public String getLink7() {
                        return this.link7;
                    }

                    public void setLink7(String value) {
                        this.link7 = value;
                    }

                    public String getLink8() {
                        return this.link8;
                    }

                    public void setLink8(String value) {
                        this.link8 = value;
                    }

                    public String getLink9() {
                        return this.link9;
                    }

                    public void setLink9(String value) {
                        this.link9 = value;
                    }

                    public String getLink10() {
                        return this.link10;
                    }

                    public void setLink10(String value) {
                        this.link10 = value;
                    }
                }

                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {"model", "pageTitle", "nColumns", "nRows", "plots", "controls", "plotTemplateParams"})
                public static class Pageconfiguration {

                    @XmlElement(required = true)
                    protected String model;
                    @XmlElement(required = true)
                    protected String pageTitle;
                    // Primitive ints without annotations still map to elements named after the
                    // fields, are always written, and read as 0 when absent; for example, a page
                    // with no nRows element reports getNRows() as 0.
                    protected int nColumns;
                    protected int nRows;
                    // Points to a wrapper object rather than to the list itself, so the XML has an
                    // outer plots element around the repeated entries.
                    @XmlElement(required = true)
                    protected Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots plots;
                    @XmlElement(required = true)
                    protected String controls;
                    @XmlElement(required = true)
                    protected Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams plotTemplateParams;

                    public String getModel() {
                        return this.model;
                    }

                    public void setModel(String value) {
                        this.model = value;
                    }

                    public String getPageTitle() {
                        return this.pageTitle;
                    }

                    public void setPageTitle(String value) {
                        this.pageTitle = value;
                    }

                    public int getNColumns() {
                        return this.nColumns;
                    }

                    public void setNColumns(int value) {
                        this.nColumns = value;
                    }

                    public int getNRows() {
                        return this.nRows;
                    }

                    public void setNRows(int value) {
                        this.nRows = value;
                    }

                    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots getPlots() {
                        return this.plots;
                    }

                    public void setPlots(Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.Plots value) {
                        this.plots = value;
                    }

                    public String getControls() {
                        return this.controls;
                    }

                    public void setControls(String value) {
                        this.controls = value;
                    }

                    public Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams getPlotTemplateParams() {
                        return this.plotTemplateParams;
                    }

                    public void setPlotTemplateParams(Tree.FwTreeNode.Deviceconfiguration.FwTrendingPage.Pageconfiguration.PlotTemplateParams value) {
                        this.plotTemplateParams = value;
                    }

                    // The outer plotTemplateParams element contains one inner plotTemplateParams
                    // child per string, so two parameters give a list of size two.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(
                            name = "",
                            propOrder = {"plotTemplateParams"}
                    )
                    public static class PlotTemplateParams {

                        // Has no annotation, so each inner element is named after this field, the
                        // same name as the wrapper element.
                        protected List<String> plotTemplateParams;

                        // Lazily creates the list; callers append parameters to the returned list.
                        public List<String> getPlotTemplateParams() {
                            if (this.plotTemplateParams == null) {
                                this.plotTemplateParams = new ArrayList();
                            }

                            return this.plotTemplateParams;
                        }
                    }

                    // Follows the same pattern as PlotTemplateParams: an outer plots element with
                    // inner plots children, so the children a and b unmarshal as the list [a, b].
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(
                            name = "",
                            propOrder = {"plots"}
                    )
                    public static class Plots {

                        protected List<String> plots;

                        public List<String> getPlots() {
                            if (this.plots == null) {
                                this.plots = new ArrayList();
                            }

                            return this.plots;
                        }
                    }
                }
            }
        }
    }

    // Collects FwTrendingPlot entries that sit directly under tree instead of under a tree node's
    // device configuration.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(
            name = "",
            propOrder = {"fwTrendingPlot"}
    )
    public static class Otherdevice {

        @XmlElement(name = "FwTrendingPlot")
        protected List<FwTrendingPlot> fwTrendingPlot;

        // Lazily creates and returns the live list, so it is never null and entries are added
        // through it.
        public List<FwTrendingPlot> getFwTrendingPlot() {
            if (this.fwTrendingPlot == null) {
                this.fwTrendingPlot = new ArrayList();
            }

            return this.fwTrendingPlot;
        }
    }
}
