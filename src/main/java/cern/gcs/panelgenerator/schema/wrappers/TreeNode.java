package cern.gcs.panelgenerator.schema.wrappers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TreeNode complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="TreeNode">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}item" minOccurs="0"/>
 *         &lt;element name="children" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;choice maxOccurs="unbounded" minOccurs="0">
 *                   &lt;element ref="{}node"/>
 *                   &lt;element ref="{}reference"/>
 *                 &lt;/choice>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="label" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TreeNode", propOrder = {
    "item",
    "children"
})
public class TreeNode {

    // item and children are both optional, so either may be null. A node with neither is only a
    // label.
    protected TreeNode.Item item;
    // Nodes nest through Children, so the tree can be of any depth.
    protected TreeNode.Children children;
    // Required in the schema, but only the generated schema and validation enforce it.
    @XmlAttribute(name = "label", required = true)
    protected String label;

    /**
     * Gets the value of the item property.
     *
     * @return possible object is {@link TreeNode.Item }
     *
     */
    public TreeNode.Item getItem() {
        return item;
    }

    /**
     * Sets the value of the item property.
     *
     * @param value allowed object is {@link TreeNode.Item }
     *
     */
    public void setItem(TreeNode.Item value) {
        this.item = value;
    }

    /**
     * Gets the value of the children property.
     *
     * @return possible object is {@link TreeNode.Children }
     *
     */
    public TreeNode.Children getChildren() {
        return children;
    }

    /**
     * Sets the value of the children property.
     *
     * @param value allowed object is {@link TreeNode.Children }
     *
     */
    public void setChildren(TreeNode.Children value) {
        this.children = value;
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
     *       &lt;choice maxOccurs="unbounded" minOccurs="0">
     *         &lt;element ref="{}node"/>
     *         &lt;element ref="{}reference"/>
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
        "nodeOrReference"
    })
    public static class Children {

        // The element name decides the Java type: "node" becomes a TreeNode and "reference"
        // becomes a Reference. Document order is kept in one mixed list.
        @XmlElements({
            // Putting any other type in the list cannot be marshalled, because only these two are
            // mapped.
            @XmlElement(name = "node", type = TreeNode.class),
            @XmlElement(name = "reference", type = TreeNode.Children.Reference.class)
        })
        protected List<Object> nodeOrReference;

        /**
         * Gets the value of the nodeOrReference property.
         *
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the nodeOrReference property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         *
         * <pre>
         * getNodeOrReference().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link TreeNode } {@link TreeNode.Children.Reference }
         *
         *
         */
        public List<Object> getNodeOrReference() {
            // Never returns null. An empty list writes an empty "children" element if Children
            // itself is set.
            if (nodeOrReference == null) {
                nodeOrReference = new ArrayList<Object>();
            }
            return this.nodeOrReference;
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
         *       &lt;attribute name="file" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         *
         *
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Reference {

            /**
             * A reference names a file in place of an inline node.
             */
            @XmlAttribute(name = "file", required = true)
            protected String file;

            /**
             * Gets the value of the file property.
             *
             * @return possible object is {@link String }
             *
             */
            public String getFile() {
                return file;
            }

            /**
             * Sets the value of the file property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setFile(String value) {
                this.file = value;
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
     *     &lt;extension base="{}NavigationRef">
     *       &lt;attribute name="type" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Item
            extends NavigationRef {

        /**
         * Stays null when the attribute is absent, and the field is what gets marshalled.
         */
        @XmlAttribute(name = "type")
        protected String type;

        /**
         * Default is panel item
         *
         * @return possible object is {@link String }
         *
         */
        public String getType() {
            // The "panel" default is applied only here, not written back, so an absent type is
            // still absent after marshalling.
            if (type == null) {
                return "panel";
            } else {
                return type;
            }
        }

        /**
         * Sets the value of the type property.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setType(String value) {
            this.type = value;
        }

    }

}
