package cern.gcs.panelgenerator.schema.wrappers;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * Both names use the empty namespace, matching the unqualified element refs in the schema.
     */
    private final static QName _Navigation_QNAME = new QName("", "navigation");
    private final static QName _Node_QNAME = new QName("", "node");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: cern.gcs.panelgenerator.schema.wrappers
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Trends }
     *
     */
    public Trends createTrends() {
        return new Trends();
    }

    /**
     * Create an instance of {@link NavigationBar }
     *
     */
    public NavigationBar createNavigationBar() {
        return new NavigationBar();
    }

    /**
     * Create an instance of {@link NavigationRef }
     *
     */
    public NavigationRef createNavigationRef() {
        return new NavigationRef();
    }

    /**
     * Create an instance of {@link Trends.TrendPage }
     *
     */
    public Trends.TrendPage createTrendsTrendPage() {
        return new Trends.TrendPage();
    }

    /**
     * Create an instance of {@link Trends.TrendPage.TrendList }
     *
     */
    public Trends.TrendPage.TrendList createTrendsTrendPageTrendList() {
        return new Trends.TrendPage.TrendList();
    }

    /**
     * Create an instance of {@link Trends.Trend }
     *
     */
    public Trends.Trend createTrendsTrend() {
        return new Trends.Trend();
    }

    /**
     * Create an instance of {@link Trends.Trend.Plots }
     *
     */
    public Trends.Trend.Plots createTrendsTrendPlots() {
        return new Trends.Trend.Plots();
    }

    /**
     * Create an instance of {@link TreeNode }
     *
     */
    public TreeNode createTreeNode() {
        return new TreeNode();
    }

    /**
     * Create an instance of {@link TreeNode.Children }
     *
     */
    public TreeNode.Children createTreeNodeChildren() {
        return new TreeNode.Children();
    }

    /**
     * Create an instance of {@link PanelsNavigation }
     *
     */
    public PanelsNavigation createPanelsNavigation() {
        return new PanelsNavigation();
    }

    /**
     * Create an instance of {@link NavigationBar.Button }
     *
     */
    public NavigationBar.Button createNavigationBarButton() {
        return new NavigationBar.Button();
    }

    /**
     * Create an instance of {@link NavigationRef.Dollar }
     *
     */
    public NavigationRef.Dollar createNavigationRefDollar() {
        return new NavigationRef.Dollar();
    }

    /**
     * Create an instance of {@link Trends.TrendPage.TrendList.Trend }
     *
     */
    public Trends.TrendPage.TrendList.Trend createTrendsTrendPageTrendListTrend() {
        return new Trends.TrendPage.TrendList.Trend();
    }

    /**
     * Create an instance of {@link Trends.Trend.Plots.Plot }
     *
     */
    public Trends.Trend.Plots.Plot createTrendsTrendPlotsPlot() {
        return new Trends.Trend.Plots.Plot();
    }

    /**
     * Create an instance of {@link TreeNode.Item }
     *
     */
    public TreeNode.Item createTreeNodeItem() {
        return new TreeNode.Item();
    }

    /**
     * Create an instance of {@link TreeNode.Children.Reference }
     *
     */
    public TreeNode.Children.Reference createTreeNodeChildrenReference() {
        return new TreeNode.Children.Reference();
    }

    /**
     * Create an instance of {@link PanelsNavigation.PanelBar }
     *
     */
    public PanelsNavigation.PanelBar createPanelsNavigationPanelBar() {
        return new PanelsNavigation.PanelBar();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PanelsNavigation }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "navigation")
    public JAXBElement<PanelsNavigation> createNavigation(PanelsNavigation value) {
        // The null scope makes "navigation" a global element, so a PanelsNavigation can be
        // marshalled under that name.
        return new JAXBElement<PanelsNavigation>(_Navigation_QNAME, PanelsNavigation.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TreeNode }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "node")
    public JAXBElement<TreeNode> createNode(TreeNode value) {
        // Declares the global "node" element that TreeNode.Children refers to for nested nodes.
        return new JAXBElement<TreeNode>(_Node_QNAME, TreeNode.class, null, value);
    }

}
