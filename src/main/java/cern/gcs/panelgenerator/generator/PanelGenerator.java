/*
 * Builds an output panel by loading a template panel, cloning it into resultPanel, and applying
 * XML rule nodes to that clone. load must run before any rule, because every handler edits
 * resultPanel, which load creates; save then writes resultPanel to a file. Each handler first
 * checks its required attributes and passes missing or malformed input to Generator.terminate with
 * a ConstantStore code. It then removes items or references, sets properties and dollar
 * parameters, or rewrites event scripts and parameter values by regex. The rack_group rule gathers
 * group and symbol data into two map fields and fills placeholders in the ScopeLib event from
 * them.
 */
package cern.gcs.panelgenerator.generator;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.generator.panel.AddSymbolObject;
import cern.gcs.panelgenerator.generator.panel.DollarParam;
import cern.gcs.panelgenerator.generator.panel.DollarParamsList;
import cern.gcs.panelgenerator.generator.panel.WinCCItem;
import cern.gcs.panelgenerator.generator.panel.WinCCPanel;
import cern.gcs.panelgenerator.generator.panel.WinCCPosition;
import cern.gcs.panelgenerator.generator.panel.WinCCReference;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.XmlHelper;
import cern.gcs.panelgenerator.variables.GenerationVariable;
import cern.gcs.panelgenerator.variables.IntegerVariable;
import cern.gcs.panelgenerator.variables.StringVariable;
import cern.gcs.panelgenerator.variables.transformers.StringToBool;
import cern.gcs.panelgenerator.variables.transformers.Transformer;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Adds panel-specific rules on top of TemplateBasedGenerator; rule names it does not know go back
 * to the base class.
 */
public class PanelGenerator extends TemplateBasedGenerator {


    private static final Logger log = LoggerFactory.getLogger(PanelGenerator.class);
    /**
     * Rack count per group, keyed by the add_group number attribute while a rack_group rule's
     * children are read. The counts are later joined in key order 1..groupNumber into the
     * racksInGroup placeholder.
     */
    private final HashMap<Integer, Integer> rackNumbersPerGroup = new HashMap<Integer, Integer>();
	/**
	 * Symbols to add, keyed by group 1..numberOfGroups. processRuleRackGroup creates the empty
	 * lists before it reads its children, so an add_symbol can only land in a group created that
	 * way.
	 */
	private final HashMap<Integer, List<AddSymbolObject>> addSymbolObjects = new HashMap<Integer, List<AddSymbolObject>>();
    /**
     * The panel that every rule edits and that save writes; load sets it from
     * templatePanel.clonePanel().
     */
    protected WinCCPanel resultPanel;
    protected DollarParamsList dollarParams;
    /**
     * The loaded template; after load the rules work on resultPanel, not on this panel.
     */
    private WinCCPanel templatePanel;

    /**
     * The numberOfGroups value of the last rack_group rule processed.
     */
    private int groupNumber;

    /**
     * Loads the template file, registers its base name as the template_file variable, and sets
     * resultPanel to a clone. Because addVariablesIfNotExists is used, an existing template_file
     * variable keeps its earlier value.
     */
    @Override
    protected void load(String templateFileName) {
        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
            log.debug("Load Panel");
        }
        templatePanel = new WinCCPanel();
        templatePanel.load(templateFileName);
        variables.addVariablesIfNotExists(new StringVariable("template_file", getFileNameWithoutExtension(templateFileName)));
        resultPanel = templatePanel.clonePanel();
    }

    /**
     * Returns the last path element with its last extension removed. For example,
     * "panels/rack.main.xml" gives "rack.main", "README" stays "README", and ".pnl" gives "".
     * getFileName returns null for a path with no name elements, such as a root, and then the
     * result is "".
     */
    private String getFileNameWithoutExtension(String templateFileName) {
        Path filePath = Paths.get(templateFileName).getFileName();
        String fileName = "";
        if (filePath != null) fileName = filePath.toString();
        int lastDot = fileName.lastIndexOf('.');
        if (lastDot == -1) lastDot = fileName.length();
        fileName = fileName.substring(0, lastDot);
        return fileName;
    }

    /**
     * Dispatches on the rule element's name; display_template_name is handled exactly like
     * add_modul, apart from the warning. Debug lines here depend only on the LogHelper flag, and
     * the rack_group messages are logged every time.
     */
    @Override
    protected void processRule(Node ruleNode) {
        boolean debug = LogHelper.getInstance().isDebug();
        switch (ruleNode.getNodeName()) {
            case "rename_dollar_param":
                if (debug) log.debug("Process 'rename_dollar_param' panel rule ");
                processRuleRenameDollar(ruleNode);
                break;
            case "remove":
                if (debug) log.debug("Process 'remove' panel rule ");
                processRuleRemove(ruleNode);
                break;
            case "remove_options":
                if (debug) log.debug("Process 'remove_options' panel rule ");
                processRuleRemoveOptions(ruleNode);
                break;
            case "set_property":
                if (debug) log.debug("Process 'set_property' panel rule ");
                processRuleSetProperty(ruleNode);
                break;
            case "set_dollar":
                if (debug) log.debug("Process 'set_dollar' panel rule ");
                processRuleSetDollar(ruleNode);
                break;
            case "process_event":
                if (debug) log.debug("Process 'process_event' panel rule ");
                processRuleProcessEvent(ruleNode);
                break;
            case "display_template_name":
                log.warn("DEPRECATED! Process 'display_template_name' panel rule ");
                processRuleAddModule(ruleNode);
                break;
            case "rack_group":
				log.warn("DEPRECATED! Process 'rack_group' panel rule ");
				log.debug("Process 'rack_group'  rule ");
				processRuleRackGroup(ruleNode);
				break;
            case "add_modul":
                if (debug) log.debug("Process 'add_modul' panel rule ");
                processRuleAddModule(ruleNode);
                break;
            default:
                super.processRule(ruleNode);
                break;
        }
    }

    /**
     * Adds a reference to resultPanel from the reference attribute, named by the optional name
     * attribute, and places it at the "x,y" position attribute. The reference is added before the
     * position is parsed, so a bad position is reported after the panel already holds it.
     */
    private void processRuleAddModule(Node ruleNode) {
        WinCCReference reference = null;
        Node positionNode = ruleNode.getAttributes().getNamedItem("position");
        if (positionNode == null) {
            log.error("Missing position attribute in system_overview_panel tag");
            Generator.terminate(ConstantStore.MISSINGATTRIBUTE);
        }

        Node referenceNode = ruleNode.getAttributes().getNamedItem("reference");
        if (referenceNode == null) {
            log.error("Missing reference attribute in add_modul tag");
            Generator.terminate(ConstantStore.MISSINGATTRIBUTE);
        }
        Node referenceNameNode = ruleNode.getAttributes().getNamedItem("name");
        if (referenceNameNode == null) {
            reference = resultPanel.addReference(referenceNode.getNodeValue());
        } else {
            String referenceName = referenceNameNode.getNodeValue();
            reference = resultPanel.addReference(referenceNode.getNodeValue(), referenceName);
        }

        // split(",") must give exactly two parts. "120,45" gives x = 120 and y = 45, while "120"
        // or "1,2,3" leads to INVALIDTEMPLATEFILE.
        String[] posArray = positionNode.getNodeValue().split(",");
        if (posArray.length != 2) {
            log.error(String.format("Bad position format: %s", positionNode.getNodeValue()));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }
        try {
            // Each part is converted through an integer GenerationVariable. Any exception from the
            // conversion or from setLocation is logged and leads to MALFORMATEDELEMENT.
            int x = (int) GenerationVariable.createVariable("integer", "x", posArray[0], "integer").getValue();
            int y = (int) GenerationVariable.createVariable("integer", "y", posArray[1], "integer").getValue();
            reference.setLocation(new WinCCPosition(x, y));
        } catch (Exception ex) {
            LogHelper.logException(log, ex);
            log.error(String.format("Error during set the position [%s,%s] to %s", posArray[0], posArray[1], referenceNode.getNodeValue()));
            Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
        }
    }

    /**
     * Requires the event, match and replace attributes and rewrites the named event's script
     * through replaceStringInEvent.
     */
    private void processRuleProcessEvent(Node ruleNode) {
        if (!XmlHelper.hasAttribute(ruleNode, "event")) {
            log.error(String.format("process_event rule not well formed, missing 'event' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        if (!XmlHelper.hasAttribute(ruleNode, "match")) {
            log.error(String.format("process_event rule not well formed, missing 'match' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        if (!XmlHelper.hasAttribute(ruleNode, "replace")) {
            log.error(String.format("process_event rule not well formed, missing 'replace' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        String event = XmlHelper.getAttributeValue(ruleNode, "event");
        String matchString = XmlHelper.getAttributeValue(ruleNode, "match");
        String replaceString = XmlHelper.getAttributeValue(ruleNode, "replace");

        replaceStringInEvent(event, matchString, replaceString);
    }

    /**
     * Reads the event's script from resultPanel, replaces every match of the regex matchString
     * with replaceString, and stores the result under the same name. Matcher.replaceAll does the
     * replacing, so "$n" inserts a captured group and a backslash escapes the next character. A
     * caller whose text may hold a literal '$' must quote it, as the symbolDollars placeholder
     * does. A pattern that matches nowhere leaves the script as it was.
     */
    private void replaceStringInEvent(String eventName, String matchString, String replaceString) {
        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
            log.debug(String.format("Processing event %s", eventName));
        }

        //Read current event content
        String result = resultPanel.getEvents().getEventValueByName(eventName);

        //Prepare regex and replace string
        Pattern pattern = Pattern.compile(matchString);
        Matcher matcher = pattern.matcher(result);

        //Process replacement
        result = matcher.replaceAll(replaceString);
        if (log.isTraceEnabled() && LogHelper.getInstance().isDebug()) {
            log.trace(String.format("New event value %s %n Wished value: %s", eventName, result));
        }
        resultPanel.getEvents().setEventValueByName(eventName, result);
        if (log.isTraceEnabled() && LogHelper.getInstance().isDebug()) {
            log.trace(String.format("New event value %s", resultPanel.getEvents().getEventValueByName(eventName)));
        }
    }

    /**
     * Sets a property on every resultPanel item whose name equals the item attribute, using the
     * element's text as the value. Finding no item is treated as an error (INVALIDTEMPLATEFILE),
     * not as a no-op.
     */
    private void processRuleSetProperty(Node ruleNode) {
        if (!XmlHelper.hasAttribute(ruleNode, "item")) {
            log.error(String.format("set_property rule not well formed, missing 'item' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        if (!XmlHelper.hasAttribute(ruleNode, "prop")) {
            log.error(String.format("set_property rule not well formed, missing 'prop' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        // The value is read with getTextContent, so the rule must count as a text element by
        // XmlHelper.isTextElement.
        if (!XmlHelper.isTextElement(ruleNode)) {
            log.error(String.format("set_property rule not well formed, it is not a text node. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        String itemString = XmlHelper.getAttributeValue(ruleNode, "item");
        String property = XmlHelper.getAttributeValue(ruleNode, "prop");
        String newValue = ruleNode.getTextContent();

        List<WinCCItem> itemsList = resultPanel.getItemsByName(itemString);
        if (itemsList.isEmpty()) {
            log.error(String.format("Invalid <set_property> rule, cannot find any item with name '%s'", itemString));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }
        itemsList.forEach(item -> {
            // "Text" is a localized property: its en_US.iso88591 and en_US.utf8 subproperties both
            // get the same value. Any other property name is set directly.
            if (!property.equals("Text")) {
                item.getProperties().getSubProperty(property).setValue(newValue);
            } else {
                item.getProperties().getSubProperty(property).getSubProperty("en_US.iso88591").setValue(newValue);
                item.getProperties().getSubProperty(property).getSubProperty("en_US.utf8").setValue(newValue);
            }
        });
    }

    /**
     * Sets the dollar parameter named by the name attribute to the element's text on every
     * reference named by ref. No matching reference is an error (INVALIDTEMPLATEFILE).
     */
    private void processRuleSetDollar(Node ruleNode) {
        if (!XmlHelper.hasAttribute(ruleNode, "ref")) {
            log.error(String.format("set_dollar rule not well formed, missing 'ref' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }
        if (!XmlHelper.hasAttribute(ruleNode, "name")) {
            log.error(String.format("set_dollar rule not well formed, missing 'name' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }
        String referenceName = XmlHelper.getAttributeValue(ruleNode, "ref");
        String dollarName = XmlHelper.getAttributeValue(ruleNode, "name");
        String dollarValue = ruleNode.getTextContent();
        List<WinCCItem> referenceList = resultPanel.getReferencesByName(referenceName);

        if (referenceList.isEmpty()) {
            log.error(String.format("Invalid <set_dollar> rule, cannot find any reference with name '%s'", referenceName));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        // Each entry from getReferencesByName is cast to WinCCReference to reach its dollar
        // parameters.
        referenceList.forEach(ref -> {

            ((WinCCReference) ref).getDollarParams().setDollarParam(dollarName, dollarValue);
            if (log.isDebugEnabled() && LogHelper.getInstance().isDebug())
                log.debug(String.format("%s dollar param value added to reference %s", dollarName, ref.getProperties().getName()));
        });

    }


    /**
     * Requires param_name, match and replace; the optional ref attribute limits the rename to
     * references of that name.
     */
    private void processRuleRenameDollar(Node ruleNode) {
        if (!XmlHelper.hasAttribute(ruleNode, "param_name")) {
            log.error(String.format("rename_dollar_param rule not well formed, missing 'param_name' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        if (!XmlHelper.hasAttribute(ruleNode, "match")) {
            log.error(String.format("rename_dollar_param rule not well formed, missing 'match' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        if (!XmlHelper.hasAttribute(ruleNode, "replace")) {
            log.error(String.format("rename_dollar_param rule not well formed, missing 'replace' attribute. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        String paramName = XmlHelper.getAttributeValue(ruleNode, "param_name");
        String matchString = XmlHelper.getAttributeValue(ruleNode, "match");
        String replaceString = XmlHelper.getAttributeValue(ruleNode, "replace");
        String reference = XmlHelper.getAttributeValue(ruleNode, "ref");

        renameDollar(paramName, matchString, replaceString, reference);
    }

    /**
     * Rewrites the value of every dollar parameter whose whole name matches the regex paramName.
     * Because matches() is used, "dp" does not match "dp1" but "dp.*" does. Example: param_name
     * "dp.*", match "^OLD_(.*)" and replace "NEW_{$1}" turn the value "OLD_pump" into "NEW_pump".
     */
    private void renameDollar(String paramName, String matchString, String replaceString, String referenceName) {
        //Compile pattern
        Pattern paramNamePattern = Pattern.compile(paramName);
        Pattern matchPattern = Pattern.compile(matchString);

        //Apply to all (or specified) references
        List<WinCCItem> referenceList;
        // Without a "ref" attribute (read as "") the rename applies to every reference in the panel.
        if (referenceName == null || referenceName.isEmpty()) {
            referenceList = resultPanel.getReferences();
        } else {
            referenceList = resultPanel.getReferencesByName(referenceName);
        }

        referenceList.forEach(ref ->
                ((WinCCReference) ref).getDollarParams().getDollarParamList().forEach(param -> {
                            // Parameters whose names do not match keep their values unchanged.
                            if (paramNamePattern.matcher(param.getName()).matches()) {
                                String preparedReplacementString = preprocessPattern(replaceString);
                                String newValue = renameDollarMatchAndReplace(matchPattern, param, preparedReplacementString);
                                //Apply new value to the parameter
                                param.setValue(newValue);
                            }
                        }
                ));
    }

    /**
     * Prepares text for Matcher.replaceAll. Every '{' and '}' is removed, so "${1}" becomes "$1",
     * and each "$$" becomes "\$", which replaceAll writes as a single literal '$'. Example:
     * "{$1}_$$" becomes "$1_\$", and with group 1 equal to "A" the output is "A_$". The contains
     * checks test the original string, not the string after braces are stripped.
     */
    private String preprocessPattern(String replaceString) {
        String preparedReplacementString = replaceString;

        //Strip braces
        if (replaceString.contains("{")) preparedReplacementString = preparedReplacementString.replaceAll("\\{", "");
        if (replaceString.contains("}")) preparedReplacementString = preparedReplacementString.replaceAll("\\}", "");

        //Turn "$$" into an escaped literal "$"
        if (replaceString.contains("$$")) preparedReplacementString = preparedReplacementString.replaceAll("\\$\\$", "\\\\\\$");

        return preparedReplacementString;
    }

    /**
     * Public entry to the same match-and-replace that rename_dollar_param uses. It compiles
     * matchPatternString and applies it to param's value, and the replacement still goes through
     * preprocessPattern.
     */
    public String testRenameDollar(String matchPatternString, DollarParam param, String preparedReplacementString) {
        Pattern matchPattern = Pattern.compile(matchPatternString);

        return renameDollarMatchAndReplace(matchPattern, param, preparedReplacementString);
    }

    /**
     * Returns param's value with every match replaced; the parameter itself is not changed here,
     * because renameDollar stores the result.
     */
    private String renameDollarMatchAndReplace(Pattern matchPattern, DollarParam param, String replacementString) {
        Matcher p = matchPattern.matcher(param.getValue());

        String preparedReplacementString = preprocessPattern(replacementString);

        String response = p.replaceAll(preparedReplacementString);

        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
            log.debug(String.format("PreparedStatement for replacing: %s", preparedReplacementString));
            log.debug(String.format("Result %s", response));
        }
        return response;
    }


    /**
     * For each comma-separated option name, removes the items matched by the pattern attribute
     * when that option evaluates to false. Example: options "hasFan,!hasPump" with pattern
     * "{{}}_.*" remove items matching "hasFan_.*" when hasFan is false. They remove items matching
     * "hasPump_.*" when hasPump is true.
     */
    private void processRuleRemoveOptions(Node ruleNode) {
        if (log.isTraceEnabled() && LogHelper.getInstance().isDebug()) {
            log.trace(String.format("Processing remove_options rule"));
        }

        NamedNodeMap attributes = ruleNode.getAttributes();
        Node optionsNode = attributes.getNamedItem("options");
        if (optionsNode == null) {
            log.error(String.format("remove_options rule not well formed, the 'options' attribute is missing. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        Node patternNode = attributes.getNamedItem("pattern");
        if (patternNode == null) {
            log.error(String.format("remove_options rule not well formed, the 'pattern' attribute is missing. Template: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        // String.split drops trailing empty strings, so "a,b," gives two options. An empty entry
        // in the middle, as in "a,,b", reaches processOption as "" and is skipped there.
        List<String> options = Arrays.asList(optionsNode.getNodeValue().split(","));
        options.forEach(currentItem -> processOption(patternNode, currentItem));
    }

    /**
     * A leading '!' inverts the option. The rest must name an existing integer or boolean
     * variable; otherwise terminate is called with VARIABLENOTFOUND or VARIABLETYPEERROR.
     */
    private void processOption(Node patternNode, String currentItemValue) {
        if (log.isTraceEnabled() && LogHelper.getInstance().isDebug()) {
            log.trace(String.format("Current option: %s", currentItemValue));
        }
        String currentItem = currentItemValue;

        if (currentItem.length() <= 0) {
            if (log.isTraceEnabled() && LogHelper.getInstance().isDebug())
                log.trace(String.format("The option was empty, skipping."));
            return;
        }

        boolean negate = false;
        if (currentItem.charAt(0) == '!') {
            negate = true;
            currentItem = currentItem.substring(1);
        }
        GenerationVariable optionVariable = variables.getVariableByName(currentItem);
        if (optionVariable == null) {
            log.error(String.format("%s variable not found during option processing, so can not processed! ", currentItem));
            Generator.terminate(ConstantStore.VARIABLENOTFOUND);
        }

        // Starts as true, so that only a value actually read as false can lead to removal.
        boolean value = true;
        //Decide if it is valid format (integer or boolean)
        if (optionVariable.getType() == GenerationVariable.INTEGER) {
            value = readValueFromIntegerVariable(negate, optionVariable);
        } else if (optionVariable.getType() == GenerationVariable.BOOLEAN) {
            value = readValueFromBooleanVariable(negate, optionVariable);
        } else {
            log.error(String.format("remove_options processing error: %s in not boolean (or integer) type. Template: %s", currentItem, templatePath));
            Generator.terminate(ConstantStore.VARIABLETYPEERROR);
        }
        // Removal happens on false: a plain option removes its items when the variable is false,
        // and a negated one when it is true.
        if (!value) {
            removeItemsByNodePattern(patternNode, optionVariable);
        }
    }

    /**
     * Casts the stored value directly to boolean, then applies the negation.
     */
    private boolean readValueFromBooleanVariable(boolean negate, GenerationVariable optionVariable) {
        boolean value = (boolean) optionVariable.getValue();
        if (negate) value = ! value;
        return value;
    }

    /**
     * StringToBool turns the string form of an integer option's value into a boolean. A malformed
     * value or an unsupported operation leads to COMPLEXVARIABLEVALUEERROR.
     */
    private boolean readValueFromIntegerVariable(boolean negate, GenerationVariable optionVariable) {
        //Check if it is an expression
        Transformer<String,Boolean> transformer = new StringToBool();
        try {
            boolean value = transformer.transform(optionVariable.getValue().toString());
            if (negate) value = !value;
            return value;
        } catch (InvalidExpressionFormatException e) {
            LogHelper.logException(log, e);
            log.error("{} IntegerVariable value not well formed!", optionVariable.getValue().toString());
            Generator.terminate(ConstantStore.COMPLEXVARIABLEVALUEERROR);
        } catch (NotSupportedOperationException e) {
            LogHelper.logException(log, e);
            log.error("{} IntegerVariable value not well formed!, unsupported operation found", optionVariable.getValue().toString());
            Generator.terminate(ConstantStore.COMPLEXVARIABLEVALUEERROR);
        }
        return true;
    }

    /**
     * Builds the removal regex from the pattern attribute. Doubled braces are collapsed first,
     * then every "{}" is replaced as literal text by the option variable's name.
     */
    private void removeItemsByNodePattern(Node patternNode, GenerationVariable optionVariable) {
        //Check brace errors and fix that error
        String pattern = makeSingleBrace(patternNode.getNodeValue());
        pattern = pattern.replace("{}", optionVariable.getName());
        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug())
            log.debug(String.format("%s will be removed", pattern));
        removeItems(pattern, true);
    }

    /**
     * Collapses each "{{" to "{" and each "}}" to "}", so "rack_{{}}" becomes "rack_{}"; single
     * braces stay as they are.
     */
    private String makeSingleBrace(String input) {
        String output = input;
        if (output.contains("{{")) {
            output = output.replaceAll("\\{\\{", "\\{");
        }
        if (output.contains("}}")) {
            output = output.replaceAll("\\}\\}", "\\}");
        }
        return output;
    }

    /**
     * Removes the items named by the item attribute. With regex="yes" the value is a regular
     * expression, otherwise an exact name; finding no item is not an error here.
     */
    private void processRuleRemove(Node ruleNode) {
        if (!XmlHelper.hasAttribute(ruleNode, "item")) {
            log.error(String.format("Rule error: No 'item' element in the remove rule: %s", templatePath));
            Generator.terminate(ConstantStore.INVALIDTEMPLATEFILE);
        }

        String itemName = ruleNode.getAttributes().getNamedItem("item").getNodeValue();
        removeItems(itemName, XmlHelper.isAttribute(ruleNode, "regex", "yes"));
    }

    /**
     * Collects all matching items first, then calls remove on each; an empty list removes nothing.
     */
    private void removeItems(String pattern, boolean regexp) {
        List<WinCCItem> items;
        if (regexp) {
            items = resultPanel.getItemsByRegexp(pattern);
        } else {
            items = resultPanel.getItemsByName(pattern);
        }
        items.forEach(i -> i.remove());
    }

    /**
     * Reads a rack_group rule and writes its data into placeholders of the ScopeLib event. These
     * are the group count, racks per group, start position, rack and frame templates, and
     * per-group symbol paths, positions and dollar lists. Each placeholder is replaced by regex,
     * so the rule only has an effect on a ScopeLib script that still contains them.
     */
    private void processRuleRackGroup(Node ruleNode) {
		Node groupNumberNode = ruleNode.getAttributes().getNamedItem("numberOfGroups");
		if(groupNumberNode == null) {
			log.error("No numberOfGroups attribute found in rack_group tag");
			Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
		}

		String value = groupNumberNode.getNodeValue();

		// Integer.parseInt throws NumberFormatException for a non-numeric numberOfGroups; a value
		// of zero or below creates no groups.
		groupNumber = Integer.parseInt(value);

		// The group lists must exist before the children are read, because processAddSymbol only
		// accepts a group that already has a list here.
		for(int j = 0; j < groupNumber; j++)
		{
			addSymbolObjects.put(j+1, new LinkedList<AddSymbolObject>());
		}

		// Children are read in document order; text and comment nodes are skipped, and an unknown
		// element is only logged.
		NodeList childNodes = ruleNode.getChildNodes();

		for(int i = 0; i < childNodes.getLength(); i++)
		{
			Node currentNode = childNodes.item(i);
			if(currentNode.getNodeType() == Node.ELEMENT_NODE) {
                String elementName = currentNode.getNodeName();
				switch (elementName) {
				case "add_group":
					processAddGroup(currentNode);
					break;
				case "add_symbol":
					processAddSymbol(currentNode);
					break;
				default:
					log.error(String.format("Not allowed element in rack_group rule: %s", elementName));
					break;
				}
			}
		}

		//Replace group count value in ScopeLib event
		replaceStringInEvent("ScopeLib", "__groupCntr_TEMPLATE_PLACEHOLDER__", Integer.toString(groupNumber));

		//Replace racksInGroup value in ScopeLib event
		StringBuilder rackNumbers = new StringBuilder();
		// Joins the rack counts of groups 1..groupNumber with commas, so counts 3 and 4 give
		// "3,4". A group with no add_group entry is appended as the text null.
		for(int i = 1; i <= groupNumber; i++) {
			rackNumbers.append(rackNumbersPerGroup.get(i));
			if (i != groupNumber) rackNumbers.append(',');
		}
		replaceStringInEvent("ScopeLib", "__racksInGroup_TEMPLATE_PLACEHOLDER__", rackNumbers.toString());

		//Replace initial X and Y positions in ScopeLib event
		Node initialPosNode = ruleNode.getAttributes().getNamedItem("position");
		// Without a position attribute, the start position comes from the xPos and yPos variables,
		// which are cast to IntegerVariable.
		if ( initialPosNode == null ) {
			/* Search for xPos, yPos in global variables */
			log.info("No position tag found, trying to search for xPos, yPos variables");
			if ( variables.getVariableByName("xPos") != null ) {
				int xPos = ((IntegerVariable) variables.getVariableByName("xPos")).getValue();
				replaceStringInEvent("ScopeLib", "__initialXpos_TEMPLATE_PLACEHOLDER__", Integer.toString(xPos));
			} else {
				log.error(String.format("xPos variable not found!"));
				Generator.terminate(ConstantStore.VARIABLENOTFOUND);
			}
			if ( variables.getVariableByName("yPos") != null ) {
				int yPos = ((IntegerVariable) variables.getVariableByName("yPos")).getValue();
				replaceStringInEvent("ScopeLib", "__initialYpos_TEMPLATE_PLACEHOLDER__", Integer.toString(yPos));
			} else {
				log.error(String.format("yPos variable not found!"));
				Generator.terminate(ConstantStore.VARIABLENOTFOUND);
			}
        } else {
			// The two parts of "x,y" are inserted as written, without the number conversion that
			// add_modul applies.
			final String[] initialPosition = initialPosNode.getNodeValue().split(",");
			if(initialPosition.length != 2) {
				log.error(String.format("Bad position value, parsing isn't possible: %s", initialPosNode.getNodeValue()));
				Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
			}

			replaceStringInEvent("ScopeLib", "__initialXpos_TEMPLATE_PLACEHOLDER__", initialPosition[0]);
			replaceStringInEvent("ScopeLib", "__initialYpos_TEMPLATE_PLACEHOLDER__", initialPosition[1]);
		}

		//Replace rack_template in ScopeLib event
		Node rackTemplateNode = ruleNode.getAttributes().getNamedItem("rack_template");
		// rack_template and frame_template must both be present and non-empty.
		if(rackTemplateNode == null) {
			log.error("No rack template found.");
			Generator.terminate(ConstantStore.MISSINGATTRIBUTE);
		}
        String rackTemplate = rackTemplateNode.getNodeValue();
		if(rackTemplate.isEmpty()) {
			log.error("No rack template found.");
			Generator.terminate(ConstantStore.MISSINGATTRIBUTE);
		}
		replaceStringInEvent("ScopeLib", "__rack_template_TEMPLATE_PLACEHOLDER__", rackTemplate);

		Node frameTemplateNode  = ruleNode.getAttributes().getNamedItem("frame_template");
		if(frameTemplateNode == null) {
			log.error("No frame template found.");
			Generator.terminate(ConstantStore.MISSINGATTRIBUTE);
		}

        String frameTemplate = frameTemplateNode.getNodeValue();

		if(frameTemplate.isEmpty()) {
			log.error("No frame template found.");
			Generator.terminate(ConstantStore.MISSINGATTRIBUTE);
		}

		replaceStringInEvent("ScopeLib", "__frameRefPanel_TEMPLATE_PLACEHOLDER__", frameTemplate);

		//Build the add_symbol lists for the ScopeLib event
		final StringBuilder addSymbolPathSB = new StringBuilder();
		final StringBuilder addSymbolPositionsSB = new StringBuilder();
		final StringBuilder addSymbolDollarSB = new StringBuilder();
		// Each group becomes one makeDynString(...) holding its entries, and groups are joined
		// with commas, so the three lists stay parallel by index. Example: group 1 with templates
		// A and B and group 2 with C give the path list makeDynString("A","B"),makeDynString("C").
		for(int index = 1; index <= addSymbolObjects.size(); index++) {
			final List<AddSymbolObject> groupList = addSymbolObjects.get(index);
			if(groupList != null) {
				addSymbolPathSB.append("makeDynString(");
				addSymbolPositionsSB.append("makeDynString(");
				addSymbolDollarSB.append("makeDynString(");
				for(int i = 0; i < groupList.size(); i++) {
					final AddSymbolObject so = groupList.get(i);
					// Only template paths are wrapped in double quotes; positions and dollar
					// strings go in as AddSymbolObject formats them.
					addSymbolPathSB.append("\"" + so.getTemplate() + "\"");
					addSymbolPositionsSB.append(so.getPosInString());
					addSymbolDollarSB.append(so.getDollarParamsString());
					if(i < groupList.size() - 1) {
						addSymbolPathSB.append(',');
						addSymbolPositionsSB.append(',');
						addSymbolDollarSB.append(',');
					}
				}
				addSymbolPathSB.append(')');
				addSymbolPositionsSB.append(')');
				addSymbolDollarSB.append(')');

				// A comma between groups is added only when another group follows, so the list has
				// no trailing separator.
				if(index < addSymbolObjects.size()) {
					addSymbolPathSB.append(',');
					addSymbolPositionsSB.append(',');
					addSymbolDollarSB.append(',');
				}
			}
			else
				log.error("Group is missing or badly indexed");
		}

		replaceStringInEvent("ScopeLib", "__addSymbolPaths_TEMPLATE_PLACEHOLDER__", addSymbolPathSB.toString());
		replaceStringInEvent("ScopeLib", "__symbolLocations_TEMPLATE_PLACEHOLDER__", addSymbolPositionsSB.toString());
		// The dollar list goes through Matcher.quoteReplacement, so any '$' or '\' in it is
		// inserted literally rather than read by replaceAll as a group reference.
		replaceStringInEvent("ScopeLib", "__symbolDollars_TEMPLATE_PLACEHOLDER__", Matcher.quoteReplacement(addSymbolDollarSB.toString()));

	}

	/**
	 * Builds an AddSymbolObject from the template, position, dollars and optional group attributes
	 * and appends it to its group's list. Symbols in one group keep the order of their add_symbol
	 * elements, and that order is used in the ScopeLib lists.
	 */
	private void processAddSymbol(Node currentNode) {
		final Node templateNode = currentNode.getAttributes().getNamedItem("template");
		if(templateNode == null) {
			log.error("No template attribute found in add_symbol tag");
			Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
		}

		final String addSymbolTemplate = templateNode.getNodeValue();

		final Node positionNode = currentNode.getAttributes().getNamedItem("position");
		if(positionNode == null) {
			log.error("No positionOffset attribute found in add_symbol tag");
			Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
		}

		final String positionString = positionNode.getNodeValue();

		final Node dollarsNode = currentNode.getAttributes().getNamedItem("dollars");
		if(dollarsNode == null) {
			log.error("No dollars attribute found in add_symbol tag");
			Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
		}

		// "a,b,c" gives three dollar entries; trailing empty entries are dropped by split.
		final String[] dollars = dollarsNode.getNodeValue().split(",");

		Integer group = null;
		Node groupNode = currentNode.getAttributes().getNamedItem("group");
		if(groupNode != null) {
			group = Integer.parseInt(groupNode.getNodeValue());
		}

		AddSymbolObject object = new AddSymbolObject();
		object.setDollarParams(Arrays.asList(dollars));
		object.setPosFromString(positionString);
		object.setTemplate(addSymbolTemplate);
		object.setGroup(group);

		// The group must be one of 1..numberOfGroups for a list to exist here.
		final List<AddSymbolObject> groupList = addSymbolObjects.get(object.getGroup());
		if(groupList == null) {
			log.error(String.format("Missing or bad group attribute in add_symbol tag: %s", group));
			Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
		}
		groupList.add(object);
	}

	/**
	 * Records the rack count of one group. Both attributes are required and parsed with
	 * Integer.parseInt, and a repeated number overwrites the earlier count.
	 */
	private void processAddGroup(Node currentNode) {

		if(currentNode.getAttributes().getNamedItem("number") == null ||
				currentNode.getAttributes().getNamedItem("value") == null)
		{
			log.error("add_group elements attributes are missing");
			Generator.terminate(ConstantStore.MALFORMATEDELEMENT);
		}
		String groupNumberValue = currentNode.getAttributes().getNamedItem("number").getNodeValue();
		String rackNumberValue = currentNode.getAttributes().getNamedItem("value").getNodeValue();

		rackNumbersPerGroup.put(Integer.parseInt(groupNumberValue), Integer.parseInt(rackNumberValue));
	}

    /**
     * Writes resultPanel, with all applied rules, to the given file.
     */
    @Override
    protected void save(String filename) {
        resultPanel.save(filename);
    }

    /**
     * Returns the panel edited by the rules, the same object that save writes.
     */
    public WinCCPanel getResultPanel() {
        return resultPanel;
    }
}
