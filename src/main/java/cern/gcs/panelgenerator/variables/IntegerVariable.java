/*
 * Holds a named integer parsed from text through the "integer" transformer, both when constructed
 * and on later setValue calls. Any parse failure goes to Generator.terminate with the integer
 * parse code. evaluate handles equality and ordering against another IntegerVariable and raises
 * checked exceptions for other operators or operand types. Negation is refused.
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

public class IntegerVariable extends GenerationVariable{
    private static final Logger log = LoggerFactory.getLogger(IntegerVariable.class);
    protected Integer value;

    public IntegerVariable(String variableName, String variableValue) {
        name=variableName;
        // The initial text takes the same transformer path as later updates, so the constructor
        // accepts exactly what setValue accepts.
        setValue(variableValue);
        type = INTEGER;
    }

    /**
     * The base argument is ignored. The three-argument form lets createVariable use this
     * constructor as a TriFunction reference.
     */
    public IntegerVariable(String variableName, String variableValue, String baseType) {
        this(variableName,variableValue);
    }

    @Override
    public void setValue(String valueExpression) {
        Transformer transformer = getTransformer("integer");
        try {
            this.value=(Integer)transformer.transform(valueExpression);
        } catch (InvalidExpressionFormatException e) {
            log.error(String.format("%s IntegerVariable value not well formed!",valueExpression));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.INTEGERPARSEERROR);
        } catch (NotSupportedOperationException e) {
            log.error(String.format("%s IntegerVariable value not well formed!, unsupported operation found",valueExpression));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.INTEGERPARSEERROR);
        }
    }

    @Override
    public boolean evaluate(String op, GenerationVariable rv) throws NotSupportedOperationException, InvalidExpressionFormatException {
        if (rv instanceof IntegerVariable){
            switch(op){
                case "==":
                    // value is a boxed Integer, so equals compares the numbers. Using == here
                    // would compare object identity instead.
                    return value.equals(rv.getValue());
                case "!=":
                    return !value.equals(rv.getValue());
                // Comparison operators are also accepted HTML-escaped, e.g. "&lt;=" behaves like
                // "<=".
                case "&lt;=":
                case "<=":
                    // Ordering casts the right value and unboxes both sides. For example, 3
                    // compared with 5 under "&lt;" or "<" gives true.
                    return value<=(Integer)rv.getValue();
                case "&gt;=":
                case ">=":
                    return value>=(Integer)rv.getValue();
                case "<":
                case "&lt;":
                    return value<(Integer)rv.getValue();
                case ">":
                case "&gt;":
                    return value>(Integer)rv.getValue();
                default:
                    log.error(String.format("%s operation is not supported with integer",op));
                    throw new NotSupportedOperationException(String.format("%s operation not supported with integer variable",op));

            }

        }else{
            // An operand of a different type, such as a StringVariable, is logged and rejected as
            // a format error instead of being converted.
            log.error(String.format("No common operator between %s %s %s",this.getTypeName(),op,rv.getTypeName()));
            throw new InvalidExpressionFormatException(String.format("No common operator between %s %s %s",this.getTypeName(),op,rv.getTypeName()));
        }
    }

    @Override
    public GenerationVariable copyVariable() {

        // Printing and parsing again gives back the same number, so 42 becomes "42" and then 42
        // again under the same name.
        return new IntegerVariable(name,Integer.toString(value));
    }

    @Override
    public void negate() throws NotInterpretedVariableOperationException {
        log.error("Negation on integer is not interpreted!");
        throw new NotInterpretedVariableOperationException("Negation on integer is not interpreted!");
    }

    @Override
    public Integer getValue() {
        return value;
    }
}
