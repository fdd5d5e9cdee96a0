/*
 * Checks that the expression function registry built from the class path's registrars answers
 * isModLoaded from the loader's mod list, and that a set of required names leaves isModLoaded out
 * unless it is named.
 */
package cc.dorvivel.oelib.dev.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;

import cc.dorvivel.oelib.data.mvel.gen.ExpressionFunctionRegistry;

import org.junit.jupiter.api.Test;

/** The loader's mod list here is the test class path's fabric.mod.json: mod some_mod. */
class ExpressionFunctionsJobTest {
    @Test
    void o3_registrarExposesIsModLoadedAnsweringFromLoadersMods() {
        // With null, isModLoaded is available without being named.
        ExpressionFunctionRegistry registry = ExpressionFunctionRegistry.load(null);
        assertEquals(true, registry.evaluate("isModLoaded(\"some_mod\")"));
        assertEquals(false, registry.evaluate("isModLoaded('other_mod')"));

        ExpressionFunctionRegistry named = ExpressionFunctionRegistry.load(Set.of("isModLoaded"));
        assertEquals(true, named.evaluate("isModLoaded('some_mod')"));
    }

    @Test
    void o3_requiredSetWithoutIsModLoadedSkipsIt() {
        ExpressionFunctionRegistry registry = ExpressionFunctionRegistry.load(Set.of("somethingElse"));
        // Evaluation fails because isModLoaded was not loaded into this registry.
        assertThrows(RuntimeException.class, () -> registry.evaluate("isModLoaded('some_mod')"));
    }
}
