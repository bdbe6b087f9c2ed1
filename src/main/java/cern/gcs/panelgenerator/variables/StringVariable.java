/*
 * Holds a named string. The constructor stores the text as given, while setValue sends new text
 * through the "string" transformer and passes failures to Generator.terminate with the string
 * variable error code. Only equality and inequality against another StringVariable are evaluated,
 * by content. Other operators, other operand types and negation raise checked exceptions.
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

public class StringVariable extends GenerationVariable{
    private static final Logger log = LoggerFactory.getLogger(StringVariable.class);
    protected String value;


    public StringVariable(String name, String value) {
        this.name=name;
        // Stored exactly as given, without the transformer that setValue uses.
        this.value=value;
        type = STRING;
    }
    /**
     * The base argument is ignored. The three-argument form lets createVariable use this
     * constructor as a TriFunction reference.
     */
    public StringVariable(String name, String value,String baseType) {
        this(name,value);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String valueExpression) {
        Transformer transformer = getTransformer("string");
        try {
            this.value=(String) transformer.transform(valueExpression);
        } catch (InvalidExpressionFormatException e) {
            log.error(String.format("%s StringVariable value not well formed!",valueExpression));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.STRINGVARIABLEERROR);
        } catch (NotSupportedOperationException e) {
            log.error(String.format("%s StringVariable value not well formed!",valueExpression));
            LogHelper.logException(log, e);
            Generator.terminate(ConstantStore.STRINGVARIABLEERROR);
            //todo operation not supported errorcode
        }
    }

    @Override
    public boolean evaluate(String op, GenerationVariable rv) throws NotSupportedOperationException, InvalidExpressionFormatException {
        if(rv instanceof StringVariable){
            switch (op){
                case "==":
                    // Compares content with equals rather than references, so two separately built
                    // "abc" strings count as equal.
                    return value.equals(rv.getValue());
                case "!=":
                    return !value.equals(rv.getValue());
                default:
                    throw new NotSupportedOperationException(String.format("%s operation not supported with string variable",op));
            }
        }else{
            throw new InvalidExpressionFormatException(String.format("String expression evaluation error. No common operator between %s %s %s",this.getTypeName(),op,rv.getTypeName()));
        }
    }

    @Override
    public GenerationVariable copyVariable() {
        // Strings are immutable, so sharing the same value object is enough for an independent
        // copy.
        return new StringVariable(name,value);
    }

    @Override
    public void negate() throws NotInterpretedVariableOperationException {
        throw new NotInterpretedVariableOperationException("Negation on String is not interpreted!");
    }
}
