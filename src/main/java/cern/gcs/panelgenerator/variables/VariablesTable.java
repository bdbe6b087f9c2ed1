/*
 * Keeps generation variables by name and resolves both plain names and indexed names such as
 * "a[2]" or "a[i]". Lookups try the "local__var_"-prefixed key first, then the plain name. An
 * indexed read takes one list element and wraps it in a new string variable. Setters check whether
 * the name holds a bracketed index: an indexed set writes into the stored list in place, and a
 * plain set updates the stored entry or replaces it. cloneVariablesTable builds an independent
 * table by copying each entry.
 */
package cern.gcs.panelgenerator.variables;

import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.helper.LogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VariablesTable {

    private static final Logger log = LoggerFactory.getLogger(VariablesTable.class);

    private static final String INDEX_DELIMITER_LEFT = "\\[";
    private static final String INDEX_DELIMITER_RIGHT = "\\]";
    /**
     * Lazily captures the first bracketed part of a name, so "a[2]" matches "[2]" and "a[1][2]"
     * matches only "[1]".
     */
    private static final Pattern INDEX_PATTERN = Pattern.compile(INDEX_DELIMITER_LEFT + "(.*?)" + INDEX_DELIMITER_RIGHT);
    /**
     * A regex matching either bracket, used to strip both brackets from a match.
     */
    private static final String INDEX_DELIMITERS = INDEX_DELIMITER_LEFT + "|" + INDEX_DELIMITER_RIGHT;

    private final HashMap<String, GenerationVariable> table = new HashMap<>();

    /**
     * The first variable stored under a name wins; a later add with the same name is ignored,
     * unlike setVariable, which overwrites.
     */
    public void addVariablesIfNotExists(StringVariable variable) {
        if (!table.containsKey(variable.getName())) {
            table.put(variable.getName(), variable);
        }
    }

    public boolean isVariable(String name) {
        // A name counts as a variable whether it is stored plainly or under the local prefix; an
        // indexed name such as "a[0]" is not split here, so it only matches a key stored with its
        // brackets.
        return table.containsKey(name) || table.containsKey(String.format("%s%s", "local__var_", name));
    }

    public GenerationVariable getVariableByName(String name) {
        Matcher matcher = INDEX_PATTERN.matcher(name);
        // find() detects a bracket pair anywhere in the name, which routes the name to the list
        // path.
        if (matcher.find()) {
            return getListVariableByName(name, matcher);
        }
        return getPrimitiveVariableByName(name);
    }

    //region private get
    private GenerationVariable getListVariableByName(String name, Matcher matcher) {
        // The index is resolved before the base variable; a non-numeric index is itself looked up
        // as a variable.
        int index = getListIndex(matcher);
        String nameWithoutIndex = getVariableNameWithoutIndex(name);
        GenerationVariable response = resolveVariableByName(nameWithoutIndex);
        if (response != null) {
            if (response.type == GenerationVariable.LIST) {
                try {
                    // If "a" holds the list [5, 7], "a[1]" yields a new string variable named
                    // "a[1]" with value "7"; an index outside the list makes List.get throw
                    // IndexOutOfBoundsException.
                    return GenerationVariable.createVariable("string", name, String.valueOf(((List<Object>) response.getValue()).get(index)), "string");
                } catch (BooleanVariableCreationException e) {
                    log.error(String.format("Boolean option processing failure. '%s' = '%s' not valid.", nameWithoutIndex, response.getValue()));
                    if (log.isDebugEnabled()) log.debug(String.format("Exception: %s", e));
                }
            } else if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
                log.debug(String.format("%s variable is not list", nameWithoutIndex));
            }
        }
        // When the element can't be wrapped, or the base is not a list, the base variable itself
        // is returned rather than an element; null means the base name was not found.
        return response;
    }

    private String getVariableNameWithoutIndex(String name) {
        // Keeps everything before the first "[", so "a[1]" becomes "a"; split takes a regex, hence
        // the escaped delimiter.
        return name.split(INDEX_DELIMITER_LEFT)[0];
    }

    private int getListIndex(Matcher matcher) {
        // group(0) is the whole match including brackets, so "[i]" becomes "i".
        String index = matcher.group(0).replaceAll(INDEX_DELIMITERS, "");
        if (StringUtils.isNumeric(index))
            return Integer.parseInt(index);
        // For "a[i]" with i holding 2, "i" is resolved through getVariableByName and its value "2"
        // is parsed to 2.
        return Integer.parseInt(String.valueOf(getVariableByName(index).getValue()));
    }

    private GenerationVariable resolveVariableByName(String name) {
        // The local key is tried first, so a local variable shadows a global one of the same name.
        GenerationVariable response = resolveLocalVariableByName(name);
        if (response == null) {
            response = table.get(name);
        }
        if (response == null && log.isDebugEnabled() && LogHelper.getInstance().isDebug()) {
            log.debug(String.format("%s variable not found", name));
        }
        return response;
    }

    private GenerationVariable resolveLocalVariableByName(String name) {
        String localName = String.format("%s%s", "local__var_", name);
        return table.get(localName);
    }

    //endregion

    private GenerationVariable getPrimitiveVariableByName(String name) {
        return resolveVariableByName(name);
    }

    public void setVariable(GenerationVariable variable) {
        Matcher matcher = INDEX_PATTERN.matcher(variable.getName());
        if (matcher.find()) { //list setter region
            setListVariable(variable, matcher);
        } else { //primitive setter region
            setPrimitiveVariable(variable);
        }
    }

    // region private set
    private void setListVariable(GenerationVariable variable, Matcher matcher) {
        // The base name is looked up without the local prefix; if nothing is stored under it, the
        // indexed variable is stored under its full name, e.g. "a[1]", rather than creating a
        // list.
        GenerationVariable storedVariable = table.get(getVariableNameWithoutIndex(variable.getName()));
        if (storedVariable == null) {
            createVariable(variable);
        } else {
            updateListVariable(variable, storedVariable, matcher);
        }
    }

    private void updateListVariable(GenerationVariable variable, GenerationVariable storedVariable, Matcher matcher) {
        if (storedVariable.type == GenerationVariable.LIST) {
            // List.set replaces an existing element and never grows the list, so the index must
            // already exist.
            int index = getListIndex(matcher);
            ((ListVariable) storedVariable).getValue().set(index, variable.getValue());
        } else {
            // A non-list base is left unchanged and the attempt is only logged.
            log.info(String.format("%s variable must be list type", getVariableNameWithoutIndex(variable.getName())));
        }
    }

    private void setPrimitiveVariable(GenerationVariable variable) {
        // The name has no bracket on this path, so stripping leaves it unchanged.
        GenerationVariable storedVariable = table.get(getVariableNameWithoutIndex(variable.getName()));
        if (storedVariable == null)
            createVariable(variable);
        else
            updatePrimitiveVariable(variable, storedVariable);
    }

    private void updatePrimitiveVariable(GenerationVariable variable, GenerationVariable storedVariable) {
        // Same scalar type: the stored object keeps its identity and takes the new value as a
        // string. A list, or a different type: the new variable replaces it.
        if (storedVariable.getType() == variable.getType() && !(variable instanceof ListVariable)) {
            storedVariable.setValue(variable.getValue().toString());
        } else {
            table.put(variable.getName(), variable);
        }
    }

    private void createVariable(GenerationVariable variable) {
        table.put(variable.getName(), variable);
    }
    // endregion

    public VariablesTable cloneVariablesTable() {
        // Each variable is copied and stored under its own key, so the clone holds no references
        // to this table's variables.
        VariablesTable cloneTable = new VariablesTable();
        table.forEach((s, generationVariable) -> {
            cloneTable.table.put(s, generationVariable.copyVariable());
        });
        return cloneTable;
    }

    public void removeVariable(String variableName) {
        // Removes only the exact key; a local variable must be named with its prefix to be
        // removed.
        table.remove(variableName);
    }
}
