package cern.gcs.panelgenerator.schema.wrappers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="{}trend"/>
 *         &lt;element ref="{}trend_page"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "trendOrTrendPage"
})
@XmlRootElement(name = "trends")
public class Trends {

    // Trends and trend pages share one ordered list. The element name picks the class, and
    // anything else in the list cannot be marshalled.
    @XmlElements({
        @XmlElement(name = "trend", type = Trends.Trend.class),
        @XmlElement(name = "trend_page", type = Trends.TrendPage.class)
    })
    protected List<Object> trendOrTrendPage;

    /**
     * Gets the value of the trendOrTrendPage property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the trendOrTrendPage property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTrendOrTrendPage().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Trends.Trend } {@link Trends.TrendPage }
     *
     *
     */
    public List<Object> getTrendOrTrendPage() {
        // Never returns null. The schema requires at least one entry, but an empty list is not
        // rejected here.
        if (trendOrTrendPage == null) {
            trendOrTrendPage = new ArrayList<Object>();
        }
        return this.trendOrTrendPage;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="plots">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="plot" maxOccurs="unbounded">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                           &lt;attribute name="curve" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                           &lt;attribute name="datapoint" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                           &lt;attribute name="label" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                         &lt;/restriction>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element ref="{}navigation" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "plots",
        "navigation"
    })
    public static class Trend {

        // plots is required and navigation optional, so getNavigation may return null.
        @XmlElement(required = true)
        protected Trends.Trend.Plots plots;
        // Uses the base NavigationBar type without a panel attribute, written under the
        // "navigation" element name.
        protected NavigationBar navigation;
        @XmlAttribute(name = "name", required = true)
        protected String name;

        /**
         * Gets the value of the plots property.
         *
         * @return possible object is {@link Trends.Trend.Plots }
         *
         */
        public Trends.Trend.Plots getPlots() {
            return plots;
        }

        /**
         * Sets the value of the plots property.
         *
         * @param value allowed object is {@link Trends.Trend.Plots }
         *
         */
        public void setPlots(Trends.Trend.Plots value) {
            this.plots = value;
        }

        /**
         * Gets the value of the navigation property.
         *
         * @return possible object is {@link NavigationBar }
         *
         */
        public NavigationBar getNavigation() {
            return navigation;
        }

        /**
         * Sets the value of the navigation property.
         *
         * @param value allowed object is {@link NavigationBar }
         *
         */
        public void setNavigation(NavigationBar value) {
            this.navigation = value;
        }

        /**
         * Gets the value of the name property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="plot" maxOccurs="unbounded">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;attribute name="curve" type="{http://www.w3.org/2001/XMLSchema}string" />
         *                 &lt;attribute name="datapoint" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *                 &lt;attribute name="label" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "plot"
        })
        public static class Plots {

            // The schema wants at least one "plot", but nothing here enforces it.
            @XmlElement(required = true)
            protected List<Trends.Trend.Plots.Plot> plot;

            /**
             * Gets the value of the plot property.
             *
             * <p>
             * This accessor method returns a reference to the live list, not a
             * snapshot. Therefore any modification you make to the returned
             * list will be present inside the JAXB object. This is why there is
             * not a <CODE>set</CODE> method for the plot property.
             *
             * <p>
             * For example, to add a new item, do as follows:
             *
             * <pre>
             * getPlot().add(newItem);
             * </pre>
             *
             *
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link Trends.Trend.Plots.Plot }
             *
             *
             */
            public List<Trends.Trend.Plots.Plot> getPlot() {
                // Lazy creation keeps the getter from returning null. The list it returns is the
                // one that is marshalled.
                if (plot == null) {
                    plot = new ArrayList<Trends.Trend.Plots.Plot>();
                }
                return this.plot;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content
             * contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;attribute name="curve" type="{http://www.w3.org/2001/XMLSchema}string" />
             *       &lt;attribute name="datapoint" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *       &lt;attribute name="label" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Plot {

                @XmlAttribute(name = "datapoint", required = true)
                protected String datapoint;
                @XmlAttribute(name = "label", required = true)
                protected String label;
                /**
                 * Optional, and null when absent.
                 */
                @XmlAttribute(name = "curve")
                protected String curve;

                /**
                 * Gets the value of the datapoint property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getDatapoint() {
                    return datapoint;
                }

                /**
                 * Sets the value of the datapoint property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setDatapoint(String value) {
                    this.datapoint = value;
                }

                /**
                 * Gets the value of the label property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getLabel() {
                    return label;
                }

                /**
                 * Sets the value of the label property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setLabel(String value) {
                    this.label = value;
                }

                /**
                 * Gets the value of the curve property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getCurve() {
                    // The "steps" default is visible only through this getter. Marshalling reads
                    // the field, so a missing curve stays missing.
                    if (curve == null) {
                        return "steps";
                    } else {
                        return curve;
                    }
                }

                /**
                 * Sets the value of the curve property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setCurve(String value) {
                    this.curve = value;
                }

            }

        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained
     * within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="trend_list">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="trend" maxOccurs="unbounded">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                           &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                         &lt;/restriction>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *         &lt;element ref="{}navigation" minOccurs="0"/>
     *       &lt;/sequence>
     *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "trendList",
        "navigation"
    })
    public static class TrendPage {

        // Element name "trend_list" differs from the field name. propOrder still uses the field
        // name.
        @XmlElement(name = "trend_list", required = true)
        protected Trends.TrendPage.TrendList trendList;
        // Optional. Null when the page has no navigation element.
        protected NavigationBar navigation;
        @XmlAttribute(name = "name", required = true)
        protected String name;

        /**
         * Gets the value of the trendList property.
         *
         * @return possible object is {@link Trends.TrendPage.TrendList }
         *
         */
        public Trends.TrendPage.TrendList getTrendList() {
            return trendList;
        }

        /**
         * Sets the value of the trendList property.
         *
         * @param value allowed object is {@link Trends.TrendPage.TrendList }
         *
         */
        public void setTrendList(Trends.TrendPage.TrendList value) {
            this.trendList = value;
        }

        /**
         * Gets the value of the navigation property.
         *
         * @return possible object is {@link NavigationBar }
         *
         */
        public NavigationBar getNavigation() {
            return navigation;
        }

        /**
         * Sets the value of the navigation property.
         *
         * @param value allowed object is {@link NavigationBar }
         *
         */
        public void setNavigation(NavigationBar value) {
            this.navigation = value;
        }

        /**
         * Gets the value of the name property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * <p>
         * Java class for anonymous complex type.
         *
         * <p>
         * The following schema fragment specifies the expected content
         * contained within this class.
         *
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="trend" maxOccurs="unbounded">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "trend"
        })
        public static class TrendList {

            // Refers to TrendList.Trend, a name-only entry that is not the same class as
            // Trends.Trend.
            @XmlElement(required = true)
            protected List<Trends.TrendPage.TrendList.Trend> trend;

            /**
             * Gets the value of the trend property.
             *
             * <p>
             * This accessor method returns a reference to the live list, not a
             * snapshot. Therefore any modification you make to the returned
             * list will be present inside the JAXB object. This is why there is
             * not a <CODE>set</CODE> method for the trend property.
             *
             * <p>
             * For example, to add a new item, do as follows:
             *
             * <pre>
             * getTrend().add(newItem);
             * </pre>
             *
             *
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link Trends.TrendPage.TrendList.Trend }
             *
             *
             */
            public List<Trends.TrendPage.TrendList.Trend> getTrend() {
                // Never returns null. The schema requires at least one trend, but an empty list is
                // accepted here.
                if (trend == null) {
                    trend = new ArrayList<Trends.TrendPage.TrendList.Trend>();
                }
                return this.trend;
            }

            /**
             * <p>
             * Java class for anonymous complex type.
             *
             * <p>
             * The following schema fragment specifies the expected content
             * contained within this class.
             *
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             *
             *
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Trend {

                /**
                 * Unlike the page's name, this attribute is optional and may be null.
                 */
                @XmlAttribute(name = "name")
                protected String name;

                /**
                 * Gets the value of the name property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getName() {
                    return name;
                }

                /**
                 * Sets the value of the name property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setName(String value) {
                    this.name = value;
                }

            }

        }

    }

}
