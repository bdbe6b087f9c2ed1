/*
 * Reads one XML variable element into fields: its name, type, basic_type and overwrite attributes,
 * its text, and for lists a typed value list built from its "value" children. All parsing happens
 * in the constructor, so the getters only return what was read then. A list is built when type is
 * "list" or when only basic_type is given. Each child value passes through the transformer for the
 * base type. A malformed value or an unknown base type ends the run through Generator.terminate.
 */
package cern.gcs.panelgenerator.variables.helper;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.variables.transformers.ListTransformerHelper;
import cern.gcs.panelgenerator.variables.transformers.StringToBool;
import cern.gcs.panelgenerator.variables.transformers.Transformer;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VariableHelper {
    private static final Logger log = LoggerFactory.getLogger(VariableHelper.class);

    Node variableNode;

    Boolean hasName = false;
    String name;

    Boolean hasType = false;
    String type;

    Boolean hasBaseType = false;
    String baseType;

    Boolean overWrite = false;

    String value;
    List valueList;
    NodeList childNodeList;
    int childNumber;

    public VariableHelper(Node variableNode) {
        this.variableNode = variableNode;
        // The child list and its length are captured once here; createValueList walks them by
        // index.
        this.childNodeList = variableNode.getChildNodes();
        this.childNumber = childNodeList.getLength();
        // Must run after childNodeList and childNumber are set, because building a value list
        // reads them.
        processNode(this.variableNode);
    }

    private void processNode(Node variablenode) {
        // A missing attribute leaves its has-flag false and its string null.
        if (variablenode.getAttributes().getNamedItem("name") != null) {
            name = variablenode.getAttributes().getNamedItem("name").getNodeValue();
            hasName = true;
        }
        if (variablenode.getAttributes().getNamedItem("type") != null) {
            type = variablenode.getAttributes().getNamedItem("type").getNodeValue();
            hasType = true;
        }
        if (variablenode.getAttributes().getNamedItem("basic_type") != null) {
            baseType = variablenode.getAttributes().getNamedItem("basic_type").getNodeValue();
            hasBaseType = true;
        }

        if (variablenode.getAttributes().getNamedItem("overwrite") != null) {
            // The overwrite attribute is converted by StringToBool; without it the flag stays
            // false.
            overWrite = new StringToBool().transform(variablenode.getAttributes().getNamedItem("overwrite").getNodeValue());
        }

        // getTextContent joins the text of all descendants, so for a list element this also
        // includes the text of every value child.
        value = variablenode.getTextContent();

        if (hasType && type.equals("list")) {
            valueList = createValueList();
        }
        // An element that gives basic_type but no type is also read as a list.
        if (!hasType && hasBaseType) {
            valueList = createValueList();
        }
    }

    public Boolean isValid() {
        // Only an element named "variable" with a name attribute is valid, and a list also needs
        // basic_type.
        if (!"variable".equals(this.variableNode.getNodeName())) return false;

        if (!hasName) return false;

        if (hasType && type.equals("list")) {
            if (!hasBaseType)
                return false;
        }
        return true;

    }

    private List createValueList() {

        // An invalid node gives an empty list instead of failing, e.g. a list element without a
        // name.
        if (!isValid()) return new LinkedList();

        List localValueList = createBaseTypeList();

        Transformer transformer = ListTransformerHelper.getTransformer(getBaseType());

        for (int i = 0; i < childNumber; i++) {
            Node valueNode = childNodeList.item(i);
            // Only children named "value" contribute, so whitespace text nodes between them are
            // skipped; the values keep document order.
            if ("value".equals(valueNode.getNodeName())) {
                String v = valueNode.getTextContent();
                try {
                    localValueList.add(transformer.transform(v));
                } catch (InvalidExpressionFormatException e) {
                    log.error(String.format("%s %sVariable value not well formed!", getBaseType(), v));
                    if (log.isDebugEnabled()) log.debug(String.format("Exception: %s", e));
                    Generator.terminate(ConstantStore.VARIABLEERROR);
                } catch (NotSupportedOperationException e) {
                    log.error(String.format("%s %sVariable value not well formed!", getBaseType(), v));
                    if (log.isDebugEnabled()) log.debug(String.format("Exception: %s", e));
                    Generator.terminate(ConstantStore.VARIABLEERROR);
                }
            }
        }



        return localValueList;
    }

    private List createBaseTypeList() {
        List localValueList = null;
        // Both callers reach this only when basic_type is present, so the switch never sees a null
        // base type.
        switch (getBaseType()) {
            case "integer":
                localValueList = new LinkedList<Integer>();
                break;
            case "string":
                localValueList = new LinkedList<String>();
                break;
            case "boolean":
                localValueList = new LinkedList<Boolean>();
                break;
            case "char":
                localValueList = new LinkedList<Character>();
                break;
            default:
                log.error(String.format("List not created, because %s type in not known", getBaseType()));
                // Any base type name other than the four listed ends the run with the type-error
                // code.
                Generator.terminate(ConstantStore.VARIABLETYPEERROR);
        }
        return localValueList;
    }

    /**
     * @return the variableNode
     */
    public Node getVariableNode() {
        return variableNode;
    }

    /**
     * @return the hasName
     */
    public Boolean getHasName() {
        return hasName;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @return the hasType
     */
    public Boolean getHasType() {
        return hasType;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @return the hasBaseType
     */
    public Boolean getHasBaseType() {
        return hasBaseType;
    }

    /**
     * @return the baseType
     */
    public String getBaseType() {
        return baseType;
    }

    /**
     * @return the overWrite
     */
    public Boolean getOverWrite() {
        return overWrite;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @return the valueList
     */
    public List getValueList() {
        return valueList;
    }


}
