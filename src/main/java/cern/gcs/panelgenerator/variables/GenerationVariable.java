/*
 * Base type for the generator's typed variables, each made of a name, an integer type code and a
 * value whose Java type the subclass decides. Static factories map a lower-cased type word to a
 * subclass constructor, and map a base type word to a fresh transformer that subclasses use in
 * setValue to parse text. Unknown words are logged and passed to Generator.terminate with the
 * variable-type error code. Each subclass sets the type field in its own constructor, and
 * getTypeName turns that code back into its word through a table held by each instance.
 */
package cern.gcs.panelgenerator.variables;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.BooleanVariableCreationException;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotInterpretedVariableOperationException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.helper.TriFunction;
import cern.gcs.panelgenerator.variables.transformers.StringToBool;
import cern.gcs.panelgenerator.variables.transformers.StringToChar;
import cern.gcs.panelgenerator.variables.transformers.StringToInteger;
import cern.gcs.panelgenerator.variables.transformers.StringToString;
import cern.gcs.panelgenerator.variables.transformers.Transformer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class GenerationVariable {
    private static final Logger log = LoggerFactory.getLogger(GenerationVariable.class);
    public static final String LISTVARIABLE = "list";
    /**
     * Type codes stored in type. getTypeName maps each code back to a word, for example INTEGER
     * (3) to "integer".
     */
    public static final int STRING = 0;
    public static final int CHAR = 1;
    public static final int BOOLEAN = 2;
    public static final int INTEGER = 3;
    public static final int COMPLEX = 4;
    public static final int LIST = 5;
    /**
     * Filled by the no-argument constructor, which every subclass here reaches implicitly because
     * none calls super explicitly.
     */
    private HashMap<Integer,String> variableTypeStore;
    protected String name;
    protected  int type;
    /**
     * Shared by all instances and filled on demand by the factory methods below. The keys are the
     * lower-case type words.
     */
    private static final Map<String, TriFunction<String, String, String, GenerationVariable>> variableConstructorMap= new HashMap<>();
    private static final Map<String,Supplier<Transformer>> transformerMap = new HashMap<>();

    public GenerationVariable(String name) {
        this.name = name;
    }

    public GenerationVariable(){
        variableTypeStore=new HashMap<Integer,String>();
        variableTypeStore.put(LIST,LISTVARIABLE);
        variableTypeStore.put(COMPLEX,"complex");
        variableTypeStore.put(INTEGER,"integer");
        variableTypeStore.put(BOOLEAN,"boolean");
        variableTypeStore.put(CHAR,"char");
        variableTypeStore.put(STRING,"string");


    }


    public abstract Object getValue();

    public abstract void setValue(String valueExpression);

    /**
     * The type word is lower-cased and trimmed, so " Integer " selects IntegerVariable. Each valid
     * call registers all five constructors again, which changes nothing because the same keys get
     * the same references. The chosen constructor receives the name, value and base, and only
     * ListVariable uses the base. Only the BooleanVariable constructor raises the declared checked
     * exception.
     */
    public static GenerationVariable createVariable(String variableType, String variableName, String variableValue,String variableBase) throws BooleanVariableCreationException {
        String prettyVariableType = variableType.toLowerCase().trim();
        if ("char".equals(prettyVariableType) || "string".equals(prettyVariableType) || "boolean".equals(prettyVariableType) || "integer".equals(prettyVariableType) || "list".equals(prettyVariableType)) {
            variableConstructorMap.put("char", CharVariable::new);
            variableConstructorMap.put("string", StringVariable::new);
            variableConstructorMap.put("boolean", BooleanVariable::new);
            variableConstructorMap.put("integer", IntegerVariable::new);
            variableConstructorMap.put("list", (name,value, base) -> new ListVariable(name,value,base));
        }else{
            log.error(String.format("Not valid type found! variabletype: %s variableName: %s variableValue: %s variableBase: %s",prettyVariableType,variableName,variableValue,variableBase));
            Generator.terminate(ConstantStore.VARIABLETYPEERROR);
        }


        return variableConstructorMap.get(prettyVariableType).apply(variableName, variableValue, variableBase);
    }
    /**
     * Takes an already built list, which ListVariable copies into its own list.
     */
    public static GenerationVariable createListVariable(String variableName,List variableValue,String variableBase) {
        return new ListVariable(variableName,variableValue,variableBase);
    }
    /**
     * Each call creates a new transformer from the registered supplier, so callers never share an
     * instance. baseType is compared exactly, without lower-casing or trimming, so it must already
     * be one of the four lower-case words.
     */
    public static <T>Transformer<String,T> getTransformer(String baseType) {

        if ("string".equals(baseType) || "boolean".equals(baseType) || "integer".equals(baseType) || "char".equals(baseType)) {
            transformerMap.put("boolean", (StringToBool::new));
            transformerMap.put("integer", (StringToInteger::new));
            transformerMap.put("string", (StringToString::new));
            transformerMap.put("char", (StringToChar::new));
        }else{
            log.error(String.format("Not valid type found! No generator available to : %s",baseType));
            Generator.terminate(ConstantStore.VARIABLETYPEERROR);
        }
        return transformerMap.get(baseType).get();
    }
    public abstract boolean evaluate(String op, GenerationVariable rv) throws NotSupportedOperationException, InvalidExpressionFormatException;

    public abstract GenerationVariable copyVariable();

    public abstract void negate() throws NotInterpretedVariableOperationException;

    /**
     * Builds a separate variable of the same type through createVariable by printing the current
     * value and parsing it back. The clone's name gets a "Clone" suffix, so "limit" becomes
     * "limitClone", and the type word is also passed as the base. Creation errors are logged and
     * passed to Generator.terminate with the bad-boolean code.
     */
    public static GenerationVariable cloneByVariable(GenerationVariable variableByName) {
        try {
            return GenerationVariable.createVariable(variableByName.getTypeName(),String.format("%sClone", variableByName.getName()),variableByName.getValue().toString(),variableByName.getTypeName());

        } catch (BooleanVariableCreationException e) {
            log.error(String.format("Error during variable creation"));
            LogHelper.logException(log,e);
            Generator.terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
        }return null;
    }



    /**
     * Looks up the code set by the subclass constructor. A code that is not in the table yields
     * null.
     */
    public String getTypeName() {
        return variableTypeStore.get(getType());
    }


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
