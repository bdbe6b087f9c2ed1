/*
 * Holds a named single character. The constructor keeps only the first character of the text,
 * while setValue sends later text through the "char" transformer and passes any failure to
 * Generator.terminate with the bad-character code. Only equality and inequality against another
 * CharVariable are evaluated. Other operators, other operand types and negation raise checked
 * exceptions.
 */
package cern.gcs.panelgenerator.variables;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotInterpretedVariableOperationException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.variables.transformers.Transformer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharVariable extends GenerationVariable {
    private static final Logger log = LoggerFactory.getLogger(CharVariable.class);
    protected char value;
    public CharVariable(String variableName, String variableValue) {
        this.name = variableName;
        // Only the first character is kept, so "abc" stores 'a'. An empty string makes charAt
        // throw StringIndexOutOfBoundsException.
        this.value =variableValue.charAt(0);
        type = CHAR;
    }

    /**
     * The base argument is ignored. The three-argument form lets createVariable use this
     * constructor as a TriFunction reference.
     */
    public CharVariable(String variableName, String variableValue, String variableBase) {
        this(variableName,variableValue);

    }

    @Override
    public Character getValue() {
        return value;
    }

    @Override
    public void setValue(String valueExpression) {
        // The later path parses through the transformer, unlike the constructor, and both
        // exception kinds end at the same terminate code.
        Transformer transformer = getTransformer("char");
        try {
            value=(Character)transformer.transform(valueExpression);
        } catch (InvalidExpressionFormatException e) {
            log.error(String.format("%s CharVariable value not well formed!",valueExpression));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.BADCHARACTERVALUE);
        } catch (NotSupportedOperationException e) {
            log.error(String.format("%s CharVariable value not well formed!",valueExpression));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.BADCHARACTERVALUE);
        }
    }

    @Override
    public boolean evaluate(String op, GenerationVariable rv) throws NotSupportedOperationException, InvalidExpressionFormatException {
        if(rv instanceof CharVariable) {
            switch (op){
                case "==":
                    // Unboxes the right value and compares char codes, so case matters: 'A' does
                    // not equal 'a'.
                    return this.value==(Character)rv.getValue();
                case "!=":
                    return this.value!=(Character)rv.getValue();
                default:
                    throw new NotSupportedOperationException(String.format("%s operation not supported with char variable",op));
            }
        }else{
            throw new InvalidExpressionFormatException(String.format("No common operator between %s %s %s",this.getTypeName(),op,rv.getTypeName()));
        }
    }

    @Override
    public GenerationVariable copyVariable() {

        // Character.toString gives a one-character string, and the constructor reads it back as
        // the same char.
        return new CharVariable(name,Character.toString(value));
    }

    @Override
    public void negate() throws NotInterpretedVariableOperationException {
        throw new NotInterpretedVariableOperationException("Negation on char is not interpreted!");
    }


}
