/*
 * Maps an XML document whose root element is tree onto Java objects through JAXB field access. The
 * root holds name, treeparameters and treemodes text, a version attribute and a flat list of
 * _FwTreeNode elements. Each node carries text fields and an optional deviceconfiguration, whose
 * _UnPanel names a panel and holds a devicenavigation block of ten link strings. Unmarshalling
 * fills the fields directly without calling the setters, so getters return whatever was read: null
 * for absent elements, except the node list, which is created empty on first access. On output,
 * element order follows each propOrder list.
 */
package cern.gcs.panelgenerator.schema.windowTreeWrappers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the fields rather than the getters. Every name in
 * propOrder must match a mapped field, so adding or renaming a field without updating the list
 * makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"name","treeparameters","treemodes","fwTreeNode"})
@XmlRootElement(name = "tree")
public class Tree {

    // The class is static nested so JAXB can instantiate it without an enclosing Tree. name = ""
    // makes it an anonymous type bound only to the element that holds it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "name","parentname","children","devicedata","userdata", "deviceconfiguration" })
    public static class FwTreeNode{

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"unPanel"})
        public static class Deviceconfiguration{

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = { "panelname","devicenavigation" })
            public static class UnPanel{
                
                // Holds exactly ten fixed link slots, written in order from link1 to link10. Extra
                // link elements have no field to land in, and absent ones leave their slot null.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = { "link1","link2","link3","link4","link5","link6","link7","link8","link9","link10" })
                public static class Devicenavigation{
                
                    // required = true marks the element as mandatory in a schema generated from
                    // these classes. Without schema validation, the unmarshaller leaves a missing
                    // link null instead of rejecting it.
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
                        return link1;
                    }

                    public void setLink1(String value) {
                        this.link1 = value;
                    }
                    
                    public String getLink2() {
                        return link2;
                    }

                    public void setLink2(String value) {
                        this.link2 = value;
                    }
                    
                    public String getLink3() {
                        return link3;
                    }

                    public void setLink3(String value) {
                        this.link3 = value;
                    }
                    
                    public String getLink4() {
                        return link4;
                    }

                    public void setLink4(String value) {
                        this.link4 = value;
                    }
                    
                    public String getLink5() {
                        return link5;
                    }

                    public void setLink5(String value) {
                        this.link5 = value;
                    }
                    
                    public String getLink6() {
                        return link6;
                    }

                    public void setLink6(String value) {
                        this.link6 = value;
                    }
                    
                    public String getLink7() {
                        return link7;
                    }

                    public void setLink7(String value) {
                        this.link7 = value;
                    }
                    
                    public String getLink8() {
                        return link8;
                    }

                    public void setLink8(String value) {
                        this.link8 = value;
                    }
                    
                    public String getLink9() {
                        return link9;
                    }

                    public void setLink9(String value) {
                        this.link9 = value;
                    }
                    
                    public String getLink10() {
                        return link10;
                    }

                    public void setLink10(String value) {
                        this.link10 = value;
                    }
                    
            }
                

                // The panel name is written before the navigation block, as propOrder requires.
                @XmlElement(required = true)
                protected String panelname;
                @XmlElement(required = true)
                protected Devicenavigation devicenavigation;

                public String getPanelname() {
                    return panelname;
                }

                public void setPanelname(String value) {
                    this.panelname = value;
                }    
                
                public Devicenavigation getDevicenavigation() {
                    return devicenavigation;
                }

                public void setDevicenavigation(Devicenavigation value) {
                    this.devicenavigation = value;
                }
                
            }
        
            // The element is named _UnPanel, with the leading underscore, so input spelled UnPanel
            // or unPanel is not bound and leaves this field null.
            @XmlElement(name = "_UnPanel", required = true)
            protected UnPanel unPanel;

            public UnPanel getUnPanel() {
                return unPanel;
            }

            public void setUnPanel(UnPanel value) {
                this.unPanel = value;
            }

        }

        @XmlElement(required = true)
        protected String name;
        @XmlElement(required = true)
        protected String parentname;
        // Children is kept as plain text, and these classes build no hierarchy from it; all nodes
        // sit side by side in the root's list.
        @XmlElement(required = true)
        protected String children;
        @XmlElement(required = true)
        protected String devicedata;
        @XmlElement(required = true)
        protected String userdata;
        // Without an annotation it still maps, under field access, to an element named
        // deviceconfiguration. It is optional, so getDeviceconfiguration can return null, and
        // callers must check it before reaching the panel.
        protected Deviceconfiguration deviceconfiguration;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getParentname() {
            return parentname;
        }

        public void setParentname(String value) {
            this.parentname = value;
        }

        public String getChildren() {
            return children;
        }

        public void setChildren(String value) {
            this.children = value;
        }

        public String getDevicedata() {
            return devicedata;
        }

        public void setDevicedata(String value) {
            this.devicedata = value;
        }

        public String getUserdata() {
            return userdata;
        }

        public void setUserdata(String value) {
            this.userdata = value;
        }

        public Deviceconfiguration getDeviceconfiguration() {
            return deviceconfiguration;
        }

        public void setDeviceconfiguration(Deviceconfiguration value) {
            this.deviceconfiguration = value;
        }

        
    }

    // These unannotated fields map to elements named after the fields, written ahead of the node
    // list in propOrder order.
    protected String name;
    protected String treeparameters;
    protected String treemodes;
    // Each _FwTreeNode element becomes one list entry in document order, and duplicate nodes are
    // kept as separate entries.
    @XmlElement(name = "_FwTreeNode")
    protected List<FwTreeNode> fwTreeNode;

    // Version is an attribute on tree, held as a Byte, so it fits only values from -128 to 127. It
    // stays null when the attribute is absent.
    @XmlAttribute(name = "version")
    protected Byte version;

    // JAXB needs this no-argument constructor to create the root while unmarshalling; it sets
    // nothing, so every field starts null.
    public Tree() {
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

    public String getTreeparameters() {
        return treeparameters;
    }

    public void setTreeparameters(String value) {
        this.treeparameters = value;
    }

    public String getTreemodes() {
        return treemodes;
    }

    public void setTreemodes(String value) {
        this.treemodes = value;
    }

    /**
     * @return list of sub treenodes
     */
    public List<FwTreeNode> getFwTreeNode() {
        // Creating the list on the first call means callers always get a usable list, even for a
        // tree read without nodes. Because there is no setter, nodes are added through this
        // returned live list.
        if (fwTreeNode == null) {
            fwTreeNode = new ArrayList<FwTreeNode>();
        }
        return this.fwTreeNode;
    }

    public Byte getVersion() {
        return version;
    }

    public void setVersion(Byte value) {
        this.version = value;
    }

}
