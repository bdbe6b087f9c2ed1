package cern.gcs.panelgenerator.variables.transformers;

import cern.gcs.panelgenerator.core.Generator;
import cern.gcs.panelgenerator.helper.ConstantStore;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for a consistent way to generate the base type transformers for list.
 *
 */
public final class ListTransformerHelper {

    private static final Logger log = LoggerFactory.getLogger(ListTransformerHelper.class);
    private static final Map<String, Supplier<Transformer>> transformerMap = new HashMap<>();

    private ListTransformerHelper() {
    }

    /**
     * Create the transformer based on the base type string.
     *
     * @param baseType the base type in string format
     * @return the correct transformer from string to the correct format
     */
    public static Transformer<String, Object> getTransformer(String baseType) {
        // A null or unlisted base type goes to the error branch, because the check uses literal
        // equals and is case-sensitive, so "Integer" is rejected.
        if (isTransformable(baseType)) {
            // The map is refilled on every valid call. Putting the same three keys again only
            // overwrites them with equal suppliers, so repeated calls leave it unchanged.
            createTransformerMap();
        } else {
            log.error(String.format("Not valid type found! You can not use \"%s\" as baseType", baseType));
            Generator.terminate(ConstantStore.VARIABLETYPEERROR);
        }
        // Each call builds a new transformer instance from the supplier, so callers never share
        // one.
        return transformerMap.get(baseType).get();
    }

    /**
     * Check if the base type is transformable.
     *
     * @param baseType in string format
     * @return the state of the question
     */
    private static boolean isTransformable(String baseType) {
        // Keep this list in step with the keys put in createTransformerMap; a type accepted here
        // but missing there would reach the lookup with no entry.
        return "string".equals(baseType) || "boolean".equals(baseType) || "integer".equals(baseType);
    }

    /**
     * Fill the map which can create the proper transformer for the proper base type string.
     */
    private static void createTransformerMap(){
        transformerMap.put("boolean", StringToBool::new);
        transformerMap.put("integer", StringToInteger::new);
        transformerMap.put("string", StringToString::new);
    }
}
