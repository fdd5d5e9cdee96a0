/*
 * Runs the Forge side by hand. It reads each modId line of META-INF/mods.toml, walks the classpath
 * root that holds that file, and constructs each class whose @Mod value is one of those ids. It
 * then stitches the atlas, builds the fluid named by the arguments and prints what
 * FluidRenderers.resolve gives for it. Mod classes are constructed before resolve is called, in
 * the same order as the Forge test.
 */
package cc.dorvivel.oelib.renderer.forge.example;

import cc.dorvivel.oelib.renderer.FluidRef;
import cc.dorvivel.oelib.renderer.FluidRenderAttributes;
import cc.dorvivel.oelib.renderer.FluidRenderers;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fml.common.Mod;

/**
 * Plays the Forge host for this part, on the stand-ins: reads the mod ids of META-INF/mods.toml,
 * constructs the part's {@code @Mod} classes of those ids, stitches the block atlas, makes a fluid,
 * asks how to draw it and prints the answer. Args: {@code fluidId stillTexture|- tintHex
 * [blockAtlasSprite...]}; the fluid id {@code minecraft:empty} is the empty fluid.
 */
public final class HostExample {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = HostExample.class.getClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        // (?m) lets ^ match at every line start, so spaces around = are allowed; the line  modId =
        // "abc" yields group 1 = abc.
        Matcher ids = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
        List<String> modIds = ids.results().map(m -> m.group(1)).toList();
        URI uri = toml.toURI();
        // Inside a jar, the root of a new zip file system is the classpath root; from a directory
        // it is the grandparent of mods.toml, one level above META-INF.
        Path root = uri.getScheme().equals("jar")
                ? FileSystems.newFileSystem(uri, Map.of()).getPath("/")
                : Path.of(uri).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replaceFirst("\\.class$", "");
                // Passing false skips static initializers, so a class runs its setup only if it is
                // constructed below.
                Class<?> type = Class.forName(name, false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && modIds.contains(mod.value())) {
                    System.out.println("mod " + mod.value() + ": constructing " + name);
                    type.getConstructor().newInstance();
                }
            }
        }
        // Sprite names start at index 3, so main needs at least three arguments; with exactly
        // three, nothing extra is stitched.
        Minecraft.m_91087_().atlas(InventoryMenu.f_39692_)
                .stitch(Arrays.stream(args, 3, args.length).map(ResourceLocation::new).toList());
        // The tint loses an optional 0x or 0X and is parsed as unsigned hex, so FF3F76E4 fits as a
        // negative int. "-" as the texture means none.
        Fluid fluid = new ResourceLocation(args[0]).equals(new ResourceLocation("empty")) ? Fluids.f_76191_
                : new Fluid(args[1].equals("-") ? null : new ResourceLocation(args[1]),
                        Integer.parseUnsignedInt(args[2].replaceFirst("^0[xX]", ""), 16));
        FluidRenderAttributes drawn = FluidRenderers.resolve(FluidRef.of(fluid));
        // %08X pads to eight digits, so a tint given as 3F76E4 prints as 003F76E4.
        System.out.println(args[0] + ": " + (drawn == null ? "nothing to draw"
                : drawn.sprite() + String.format(", tint %08X", drawn.tint())));
    }
}
