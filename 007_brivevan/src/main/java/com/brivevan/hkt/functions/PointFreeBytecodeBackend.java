package com.brivevan.hkt.functions;

import io.smallrye.classfile.ClassFile;
import io.smallrye.classfile.CodeBuilder;

import java.lang.constant.ClassDesc;
import java.lang.constant.ConstantDescs;
import java.lang.constant.DynamicConstantDesc;
import java.lang.constant.MethodTypeDesc;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * 将无点形式表达式编译为隐藏类。
 *
 * <p>Each compile defines one hidden class that implements {@link Function}. Its {@code apply}
 * runs the leaves in order; the leaves' functions and optics are its class data, loaded with
 * {@code ldc}, so the class itself holds no state.
 */
public final class PointFreeBytecodeBackend {
    private static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();
    /**
     * Must lie in this package, the lookup's. Hidden classes get a unique suffix, so the name is
     * reused.
     */
    private static final String GENERATED_NAME = PointFreeExecutor.class.getName() + "$Generated";
    private static final ClassDesc CD_FUNCTION = ClassDesc.of(Function.class.getName());
    private static final ClassDesc CD_OPTIC = ClassDesc.of(PointFreeOptic.class.getName());
    private static final MethodTypeDesc APPLY =
            MethodTypeDesc.of(ConstantDescs.CD_Object, ConstantDescs.CD_Object);
    private static final MethodTypeDesc MODIFY =
            MethodTypeDesc.of(ConstantDescs.CD_Object, CD_FUNCTION, ConstantDescs.CD_Object);

    private PointFreeBytecodeBackend() {
    }

    /**
     * Compiles an expression to an executor backed by a new hidden class.
     *
     * @param expression expression
     * @param <A> value type, a function
     * @return executor
     */
    @SuppressWarnings("unchecked")
    public static <A> PointFreeExecutor<A> compile(PointFree<A> expression) {
        Objects.requireNonNull(expression, "expression");
        // The leaves are gathered before any bytecode is written, in the order they run.
        ArrayList<PointFree<?>> leaves = new ArrayList<>();
        flatten(expression, leaves);
        ArrayList<Object> classData = new ArrayList<>();
        for (PointFree<?> leaf : leaves) {
            if (leaf instanceof OpticLowering.Modify<?, ?> modify) {
                classData.add(modify.optic);
                classData.add(modify.function);
            } else {
                classData.add(((OpticLowering.Terminal<?, ?>) leaf).function);
            }
        }
        byte[] bytes = generateBytes(leaves);
        try {
            MethodHandles.Lookup generated = LOOKUP.defineHiddenClassWithClassData(
                    bytes, List.copyOf(classData), true, MethodHandles.Lookup.ClassOption.NESTMATE);
            Class<?> executorClass = generated.lookupClass();
            Object function = generated.findConstructor(executorClass, MethodType.methodType(void.class))
                    .invoke();
            return new PointFreeExecutor<>((A) function, executorClass);
        } catch (Error error) {
            throw error;
        } catch (Throwable error) {
            throw new IllegalStateException("Unable to define point-free executor", error);
        }
    }

    /**
     * Comp runs its last entry first, so its entries are walked from the end.
     */
    private static void flatten(PointFree<?> expression, List<PointFree<?>> leaves) {
        if (expression instanceof Comp<?, ?> comp) {
            List<PointFree<? extends Function<?, ?>>> functions = comp.functions();
            for (int index = functions.size() - 1; index >= 0; index--) {
                flatten(functions.get(index), leaves);
            }
        } else if (expression instanceof OpticLowering.Terminal<?, ?>
                || expression instanceof OpticLowering.Modify<?, ?>) {
            leaves.add(expression);
        } else {
            throw new IllegalArgumentException("Unsupported point-free node: " + expression.getClass().getName());
        }
    }

    private static byte[] generateBytes(List<PointFree<?>> leaves) {
        return ClassFile.of().build(ClassDesc.of(GENERATED_NAME), classBuilder -> classBuilder
                .withVersion(ClassFile.JAVA_21_VERSION, 0)
                .withFlags(ClassFile.ACC_PUBLIC | ClassFile.ACC_FINAL | ClassFile.ACC_SUPER)
                .withInterfaceSymbols(CD_FUNCTION)
                .withMethodBody(
                        "<init>",
                        MethodTypeDesc.of(ConstantDescs.CD_void),
                        ClassFile.ACC_PRIVATE,
                        code -> code
                                .aload(0)
                                .invokespecial(ConstantDescs.CD_Object, "<init>",
                                        MethodTypeDesc.of(ConstantDescs.CD_void))
                                .return_())
                .withMethodBody("apply", APPLY, ClassFile.ACC_PUBLIC | ClassFile.ACC_FINAL,
                        code -> emitApply(code, leaves)));
    }

    /**
     * Emits apply(Object): the value stays on the stack and each leaf replaces it with its result.
     * A terminal is {@code fn.apply(value)}; a modify leaf is {@code optic.modify(fn, value)}.
     */
    private static void emitApply(CodeBuilder code, List<PointFree<?>> leaves) {
        code.aload(1);
        int slot = 0;
        for (PointFree<?> leaf : leaves) {
            if (leaf instanceof OpticLowering.Modify<?, ?>) {
                code.ldc(classData(CD_OPTIC, slot++))
                        .swap()
                        .ldc(classData(CD_FUNCTION, slot++))
                        .swap()
                        .invokevirtual(CD_OPTIC, "modify", MODIFY);
            } else {
                code.ldc(classData(CD_FUNCTION, slot++))
                        .swap()
                        .invokeinterface(CD_FUNCTION, "apply", APPLY);
            }
        }
        code.areturn();
    }

    private static DynamicConstantDesc<Object> classData(ClassDesc type, int index) {
        return DynamicConstantDesc.ofNamed(ConstantDescs.BSM_CLASS_DATA_AT, ConstantDescs.DEFAULT_NAME, type, index);
    }
}
