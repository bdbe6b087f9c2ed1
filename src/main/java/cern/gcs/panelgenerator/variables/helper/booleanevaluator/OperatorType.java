package cern.gcs.panelgenerator.variables.helper.booleanevaluator;

/**
 * Type of an operation chain element. The higher the precedence, the earlier the operation is
 * folded: comparisons first, then "and", then "or"; terms are never folded.
 */
public enum OperatorType {
    AND(2),
    OR(1),
    /**
     * All six comparisons share precedence 3, so none of them binds tighter than another.
     */
    EQUALS(3),
    NOTEQUALS(3),
    LESSTHAN(3),
    LESSOREQUALS(3),
    GREATERTHAN(3),
    GREATEROREQUALS(3),
    TERM(0),
    SUBTERM(0);

    private final int precedence;

    OperatorType(int precedence) {
        this.precedence = precedence;
    }

    public int getPrecedence() {
        return precedence;
    }
}
