package cc.dorvivel.oelib.data.mvel.gen;

import java.util.Set;

/**
 * Registers a mod's expression functions; implemented by the generated classes, which are listed in
 * {@code META-INF/services/cc.dorvivel.oelib.data.mvel.gen.ExpressionFunctionsRegistrar} and called
 * by {@link ExpressionFunctionRegistry#load}.
 */
public interface ExpressionFunctionsRegistrar {
    /**
     * Registers into {@code registry} the functions named in {@code requiredFunctions}; a null set
     * means all of them.
     */
    void register(ExpressionFunctionRegistry registry, Set<String> requiredFunctions);
}
