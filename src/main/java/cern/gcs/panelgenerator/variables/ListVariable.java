/*
 * Holds a named list whose elements are parsed from comma-separated text, each piece converted by
 * the transformer for the stored base type. A list comes either from text or from copying an
 * existing list. copyVariable uses the copying path, so each copy gets its own list object.
 * Element parse failures go to Generator.terminate with the list error code, and evaluation and
 * negation are not supported.
 */
package cern.gcs.panelgenerator.variables;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.exception.InvalidExpressionFormatException;
import cern.gcs.panelgenerator.exception.NotInterpretedVariableOperationException;
import cern.gcs.panelgenerator.exception.NotSupportedOperationException;
import cern.gcs.panelgenerator.helper.ConstantStore;
import cern.gcs.panelgenerator.helper.LogHelper;
import cern.gcs.panelgenerator.variables.transformers.Transformer;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListVariable<T> extends GenerationVariable{
    private static final Logger log = LoggerFactory.getLogger(ListVariable.class);
    public static final String DELIMITER =",";
    /**
     * Must be one of the transformer words accepted by getTransformer. It is fixed at construction
     * and reused by every later setValue that takes text.
     */
    private final String baseType;
    private List<T> value;
    public ListVariable(String name, String valueParam, String baseType) {
        this.name=name;
        type = LIST;
        this.baseType=baseType;
        this.value=createList(valueParam, GenerationVariable.getTransformer(baseType));
    }

    public ListVariable(String name, List<T> values, String baseType) {
        this.name=name;
        type = LIST;
        this.baseType=baseType;
        // Copies into a new LinkedList, so later changes to the caller's list do not affect this
        // one. The element objects themselves are shared.
        this.value=cloneList(values);
    }
    /**
     * Stores the given list itself without copying it, unlike the list constructor.
     */
    public void setValue(List<T> value){
        this.value=value;
    }

    @Override
    public List<T> getValue() {
        return value;
    }

    @Override
    public void setValue(String valueExpression) {
        if (log.isDebugEnabled() && LogHelper.getInstance().isDebug()){
            log.debug(String.format("Listvariable setValue called with string %s",valueExpression));
        }
        this.value=createList(valueExpression, GenerationVariable.getTransformer(baseType));


    }

    /**
     * Splits on commas and converts each piece in order without trimming. With base "integer",
     * "1,2,3" gives [1, 2, 3], and " 2" reaches the transformer with its space. Null text gives an
     * empty list. String.split drops trailing empty pieces, so "a,b," gives two elements, while ""
     * gives one empty element.
     */
    public List<T> createList(String value, Transformer<String,T> transformer) {
        List<T> valueList = new LinkedList<T>();
        if (value!=null) {
            String[] elements = value.split(",");
            for (int i = 0; i < elements.length; i++) {
                try {
                    valueList.add(transformer.transform(elements[i]));
                } catch (InvalidExpressionFormatException e) {
                    log.error(String.format("%s ListVariable value not well formed!",elements[i]));
                    LogHelper.logException(log, e);
                    Generator.terminate(ConstantStore.LISTVARIABLEERROR);
                } catch (NotSupportedOperationException e) {
                    log.error(String.format("%s ListVariable value not well formed!",elements[i]));
                    LogHelper.logException(log, e);
                    Generator.terminate(ConstantStore.LISTVARIABLEERROR);
                }

            }


        }
        return valueList;
    }

    private List<T> cloneList(List<T> list) {
        List<T> l=new LinkedList<T>();
        list.forEach(e-> l.add(e));
        return l;
    }

    public String getBaseType() {
        return baseType;
    }

    @Override
    public boolean evaluate(String op, GenerationVariable rv) {
        throw new NotImplementedException("Evaluation not implemented on List variables.");
    }

    @Override
    public GenerationVariable copyVariable() {

        // Goes through the list constructor, so the copy holds a new list containing the same
        // element objects.
        return new ListVariable<T>(name,value,baseType);
    }

    @Override
    public void negate() throws NotInterpretedVariableOperationException {
        throw new NotInterpretedVariableOperationException("Negation on List is not interpreted!");
    }
}
