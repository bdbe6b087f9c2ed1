package cern.gcs.panelgenerator.schema.wrappers;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NavigationBar", propOrder = {
    "button"
})
@XmlSeeAlso({
    PanelsNavigation.PanelBar.class
})
public class NavigationBar {

    // Each button is written as a repeated "button" element with no wrapper. It is null until
    // getButton is called.
    protected List<Button> button;

    /**
     * Gets the value of the button property.
     * @return 
     *     possible object is
     *     {@link List }
     *     
     */
    public List<Button> getButton() {
        // Lazy creation means callers always get a live list. Adding to it changes this bar.
        if (button == null) {
            button = new ArrayList<Button>();
        }
        return this.button;
    }

    // A navigation entry with a visible label. It inherits the target and the named "$" values
    // from NavigationRef.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Button
            extends NavigationRef {

        @XmlAttribute(name = "label", required = true)
        protected String label;
        /**
         * "positiveInteger" only shapes the generated schema. Nothing here rejects zero or
         * negative values, and the attribute is optional, so this may be null.
         */
        @XmlAttribute(name = "number")
        @XmlSchemaType(name = "positiveInteger")
        protected BigInteger number;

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
         * Gets the value of the number property.
         *
         * @return possible object is {@link BigInteger }
         *
         */
        public BigInteger getNumber() {
            return number;
        }

        /**
         * Sets the value of the number property.
         *
         * @param value allowed object is {@link BigInteger }
         *
         */
        public void setNumber(BigInteger value) {
            this.number = value;
        }

    }

}
