package cern.gcs.panelgenerator.variables.helper.integerevaluator;

/**
 * What kid of element the actual Integer element is, is specified by actual IntegerEvaluatorState
 */
public enum IntegerEvaluatorState {
    /**
     * ELEMENT is a number text, OPERATOR is one symbol, and SUBEXPRESSION is bracket content that
     * has not been evaluated yet. UNDEFINED is only the field default.
     */
    ELEMENT,
    OPERATOR,
    SUBEXPRESSION,
    UNDEFINED
}
