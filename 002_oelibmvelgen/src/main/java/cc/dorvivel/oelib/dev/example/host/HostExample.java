package cc.dorvivel.oelib.dev.example.host;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import cc.dorvivel.oelib.data.mvel.gen.ExpressionFunctionRegistry;
import cc.dorvivel.oelib.data.mvel.gen.ExpressionFunctionsRegistrar;

/**
 * Plays the host for the generated expression functions: the mods named after the expression are
 * put before the loader (a fabric.mod.json each), the registrars listed in META-INF/services
 * register every function, and the expression is evaluated.
 *
 * <p>Arguments: {@code <expression> [modId...]}.
 */
public final class HostExample {
    private HostExample() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0) {
            System.err.println("usage: HostExample <expression> [modId...]");
            System.exit(2);
        }
        List<URL> mods = new ArrayList<>();
        for (String modId : Arrays.asList(args).subList(1, args.length)) {
            Path dir = Files.createTempDirectory("mod-" + modId);
            Files.writeString(dir.resolve("fabric.mod.json"),
                    "{\"schemaVersion\": 1, \"id\": \"" + modId + "\", \"version\": \"1.0.0\"}");
            mods.add(dir.toUri().toURL());
        }
        Thread thread = Thread.currentThread();
        thread.setContextClassLoader(new URLClassLoader(mods.toArray(URL[]::new), thread.getContextClassLoader()));

        ServiceLoader.load(ExpressionFunctionsRegistrar.class).stream()
                .forEach(provider -> System.out.println("registrar: " + provider.type().getName()));
        ExpressionFunctionRegistry registry = ExpressionFunctionRegistry.load(null);
        System.out.println(args[0] + " = " + registry.evaluate(args[0]));
    }
}
