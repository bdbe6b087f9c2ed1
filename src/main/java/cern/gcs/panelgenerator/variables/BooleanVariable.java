/*
 * Holds a named boolean variable that is parsed from text. Construction accepts a fixed set of
 * spellings and throws on anything else. Later calls to setValue send the text through the
 * "boolean" transformer from GenerationVariable, and a failure there goes to Generator.terminate
 * with the bad-boolean code. evaluate compares against another BooleanVariable, and negate flips
 * the stored value in place.
 */
package cern.gcs.panelgenerator.variables;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.variables.transformers.Transformer;

import org.apache.commons.lang3.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BooleanVariable extends GenerationVariable{
    private static final Logger log = LoggerFactory.getLogger(BooleanVariable.class);
    protected boolean value;

    /**
     * Matching ignores case because of toLowerCase, so "TRUE", "T" and "1" all give true and
     * "False" gives false. Anything else, such as "yes", is logged and thrown as
     * BooleanVariableCreationException.
     */
    public BooleanVariable(String variableName, String variableValue) throws BooleanVariableCreationException {
        name=variableName;
        switch (variableValue.toLowerCase()){
            case "0":case "n": case "f": case "false":
                value=false;
                break;
            case "1": case "y": case "t": case "true":
                value=true;
                break;
            default:
                log.error(String.format("Bad boolean value ( %s ) from %s, it must be '0 | n | f' or '1 | t | y'",variableValue, variableName));
                throw new BooleanVariableCreationException(String.format("Bad boolean value ( %s ) from %s, it must be '0 | n | f' or '1 | t | y'",variableValue, variableName));
        }
        type=BOOLEAN;
    }

    /**
     * The base argument is ignored. The three-argument form lets createVariable use this
     * constructor as a TriFunction reference.
     */
    public BooleanVariable(String variableName, String variableValue, String variableBase) throws BooleanVariableCreationException {
        this(variableName,variableValue);
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public void setValue(String valueExpression) {
        // Unlike the constructor, this path uses the registered "boolean" transformer, so what it
        // accepts is decided by that transformer. value is assigned only when the transform
        // succeeds.
        Transformer transformer = getTransformer("boolean");
        try {
            this.value=(Boolean) transformer.transform(valueExpression);
        } catch (InvalidExpressionFormatException e) {
            handleBooleanCreationException(valueExpression, e,"%s BooleanVariable value not well formed!");
        } catch (NotSupportedOperationException e) {
            handleBooleanCreationException(valueExpression, e,"%s BooleanVariable value not well formed, unsupported operation found!");
        }
    }

    /**
     * Shared failure path for both exception kinds in setValue. It logs the message with the
     * offending text filled in, logs the exception, then calls Generator.terminate with the
     * bad-boolean code.
     */
    private void handleBooleanCreationException(String valueExpression, Exception e, String message) {
        log.error(String.format(message,valueExpression));
        LogHelper.logException(log, e);
        Generator.terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
    }

    /**
     * Works only when the right operand is another BooleanVariable. Any other operand, or an
     * operator outside the four handled ones, throws the unchecked NotImplementedException.
     * Operators are matched exactly, so "AND" is not the same as "and". For example, true "and"
     * false gives false, and true "or" false gives true.
     */
    @Override
    public boolean evaluate(String operator, GenerationVariable rightVariable) {
        if(rightVariable instanceof BooleanVariable){
            switch (operator){
                case "==":
                    return this.value==(Boolean)rightVariable.getValue();
                case "!=":
                    return this.value!=(Boolean)rightVariable.getValue();
                case "and":
                    return this.value && (Boolean)rightVariable.getValue();
                case "or":
                    return this.value || (Boolean)rightVariable.getValue();
                default:
                    log.info(String.format("%s not implemented operation.",operator));
                    throw new NotImplementedException(String.format("%s not implemented operation.",operator));
            }
        }else{
            log.info(String.format("%s not implemented operation.",operator));
            throw new NotImplementedException(String.format("%s not implemented operation.",operator));
        }
    }

    @Override
    public GenerationVariable copyVariable() {
        try {
            // Boolean.toString yields "true" or "false", and the constructor accepts both, so the
            // copy keeps the same name and value.
            return new BooleanVariable(name,Boolean.toString(value));
        } catch (BooleanVariableCreationException e) {
            log.error(String.format("Error during BooleanVariable copyVariable. Variable: %s",getName()));
            LogHelper.logException(log,e);
            Generator.terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
        }return null;
    }

    /**
     * Flips in place, so a true value becomes false.
     */
    @Override
    public void negate() {
        this.value=!this.value;
    }
}
