package cern.gcs.panelgenerator.variables.transformers;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Transformer class, that transforms a string representation to a boolean.
 *
 */
public class StringToBool implements Transformer<String, Boolean> {

    private static final Logger log = LoggerFactory.getLogger(StringToBool.class);

    /**
     * Transform a string to a boolean.
     *
     * @param input in string format
     * @return true if the string equals with allowed TRUE values, false otherwise
     */
    @Override
    public Boolean transform(String input) {
        // Lowercasing first makes the match case-insensitive, so "TRUE", "Y" and "t" are all
        // accepted. A null input throws NullPointerException here.
        String prettyInput = input.toLowerCase();
        switch (prettyInput) {
            case "true":
            case "t":
            case "y":
            case "1":
                return true;
            case "false":
            case "f":
            case "n":
            case "0":
                return false;
            default:
                // The logged value is the lowercased form, not the raw input.
                log.error(String.format("Bad boolean value '%s' received", prettyInput));
                Generator.terminate(ConstantStore.BADBOOLEANVARIABLEVALUE);
                // This value is returned only if terminate comes back.
                return false;
        }
    }
}
