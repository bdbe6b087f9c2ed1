package cern.gcs.panelgenerator.schema.wrappers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PanelsNavigation complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="PanelsNavigation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="panel_bar" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{}NavigationBar">
 *               &lt;/extension>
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
@XmlType(name = "PanelsNavigation", propOrder = {
    "panelBar"
})
public class PanelsNavigation {

    // Each bar is written as a repeated "panel_bar" element. The schema expects at least one, but
    // an empty list marshals without error.
    @XmlElement(name = "panel_bar", required = true)
    protected List<PanelsNavigation.PanelBar> panelBar;

    /**
     * Gets the value of the panelBar property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the panelBar property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getPanelBar().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PanelsNavigation.PanelBar }
     *
     *
     */
    public List<PanelsNavigation.PanelBar> getPanelBar() {
        // Created on first read, so callers can add bars straight to the returned list.
        if (panelBar == null) {
            panelBar = new ArrayList<PanelsNavigation.PanelBar>();
        }
        return this.panelBar;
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
     *     &lt;extension base="{}NavigationBar">
     *       &lt;attribute name="panel" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PanelBar
            extends NavigationBar {

        /**
         * Panel name of this bar. Its buttons come from the inherited NavigationBar list.
         */
        @XmlAttribute(name = "panel", required = true)
        protected String panel;

        /**
         * Gets the value of the panel property.
         *
         * @return possible object is {@link String }
         *
         */
        public String getPanel() {
            return panel;
        }

        /**
         * Sets the value of the panel property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setPanel(String value) {
            this.panel = value;
        }

    }

}
