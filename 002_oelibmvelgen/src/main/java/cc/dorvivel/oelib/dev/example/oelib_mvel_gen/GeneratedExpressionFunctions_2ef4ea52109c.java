/*
 * Registers the expression function isModLoaded with the given registry, only when the
 * required-function set is null or contains that name, mapping it to a CoreFunctions method that
 * takes one String.
 */
package cc.dorvivel.oelib.dev.example.oelib_mvel_gen;

import cc.dorvivel.oelib.data.mvel.gen.ExpressionFunctionRegistry;
import cc.dorvivel.oelib.data.mvel.gen.ExpressionFunctionsRegistrar;
import cc.dorvivel.oelib.dev.example.CoreFunctions;

import java.util.Set;

public final class GeneratedExpressionFunctions_2ef4ea52109c implements ExpressionFunctionsRegistrar {
    @Override
    public void register(ExpressionFunctionRegistry registry, Set<String> requiredFunctions) {
        // A null set means every function is registered
        if (requiredFunctions == null || requiredFunctions.contains("isModLoaded")) {
            // The function name used in expressions comes first, followed by the backing class,
            // its method name and the parameter types.
            registry.register("isModLoaded", CoreFunctions.class, "isModLoaded", new Class[]{String.class});
        }
    }
}
