/*
 * Registers the window tree classes with JAXB and builds an empty instance of each nested type,
 * from the root Tree down to Devicenavigation. Each method only calls that type's no-argument
 * constructor.
 */
package cern.gcs.panelgenerator.schema.windowTreeWrappers;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    
    
    public Tree createTree() {
        return new Tree();
    }

    public Tree.FwTreeNode createTreeFwTreeNode() {
        return new Tree.FwTreeNode();
    }

    public Tree.FwTreeNode.Deviceconfiguration createTreeFwTreeNodeDeviceconfiguration() {
        return new Tree.FwTreeNode.Deviceconfiguration();
    }
    
    public Tree.FwTreeNode.Deviceconfiguration.UnPanel createTreeFwTreeNodeDeviceconfigurationUnPanel() {
        return new Tree.FwTreeNode.Deviceconfiguration.UnPanel();
    }
    
    public Tree.FwTreeNode.Deviceconfiguration.UnPanel.Devicenavigation createTreeFwTreeNodeDeviceconfigurationUnPanelDevicenavigation() {
        return new Tree.FwTreeNode.Deviceconfiguration.UnPanel.Devicenavigation();
    }

}
