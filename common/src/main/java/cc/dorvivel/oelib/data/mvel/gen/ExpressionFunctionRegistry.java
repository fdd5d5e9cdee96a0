package cc.dorvivel.oelib.data.mvel.gen;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ServiceLoader;
import java.util.Set;

import org.mvel2.MVEL;
import org.mvel2.ParserConfiguration;
import org.mvel2.ParserContext;

/**
 * The functions that MVEL expressions may call: each registered static method is callable under
 * its name.
 */
public final class ExpressionFunctionRegistry {
    private final ParserConfiguration configuration = new ParserConfiguration();

    /**
     * A registry filled by every registrar found through {@code META-INF/services}; a null
     * {@code requiredFunctions} registers all functions.
     */
    public static ExpressionFunctionRegistry load(Set<String> requiredFunctions) {
        ExpressionFunctionRegistry registry = new ExpressionFunctionRegistry();
        for (ExpressionFunctionsRegistrar registrar : ServiceLoader.load(ExpressionFunctionsRegistrar.class)) {
            registrar.register(registry, requiredFunctions);
        }
        return registry;
    }

    /**
     * Exposes the static method {@code owner.method(parameterTypes)} to expressions as
     * {@code name(...)}.
     */
    public void register(String name, Class<?> owner, String method, Class<?>[] parameterTypes) {
        Method target;
        try {
            target = owner.getMethod(method, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("No public method " + owner.getName() + "." + method, e);
        }
        configuration.addImport(name, target);
    }

    /** Compiles and runs {@code expression} with the registered functions. */
    public Object evaluate(String expression) {
        Serializable compiled = MVEL.compileExpression(expression, new ParserContext(configuration));
        return MVEL.executeExpression(compiled);
    }
}
