package com.brivevan.optics.internal;

import com.brivevan.hkt.App;
import com.brivevan.hkt.Applicative;
import com.brivevan.hkt.K1;
import com.brivevan.optics.LensGetter;
import com.brivevan.optics.Optic;
import com.brivevan.optics.internal.access.RecordAccesses;
import com.brivevan.optics.internal.access.RecordComponentAccess;

import java.lang.invoke.MethodHandleInfo;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.Objects;
import java.util.function.Function;

/**
 * 记录组件 lens：聚焦记录的一个组件，通过生成的访问桥读写。
 *
 * <p>Its program is {@code Structured("recordLens", Key(record class, component index))}, so the
 * batch compiler can fuse adjacent writes to one record and lower it to point-free form.
 *
 * @param <S> record type
 * @param <A> component type
 */
public final class RecordLensOptic<S, A> implements Optic<S, S, A, A>, ProgramBacked {
    static final String KIND = "recordLens";

    private final OpticProgram<S, S, A, A> program;
    private final RecordComponentAccess access;

    private RecordLensOptic(Class<?> recordType, int componentIndex) {
        this.program = new OpticProgram.Structured<>(KIND, new Key(recordType, componentIndex));
        this.access = RecordAccesses.component(recordType, componentIndex);
    }

    /**
     * 由记录访问器引用（如 {@code Point::x}）创建 lens。
     *
     * @param accessor unbound record accessor reference
     * @param <S> record type
     * @param <A> component type
     * @return lens on that component
     * @throws IllegalArgumentException when {@code accessor} is not a record accessor reference
     */
    public static <S extends Record, A> Optic<S, S, A, A> of(LensGetter<S, A> accessor) {
        Objects.requireNonNull(accessor, "accessor");
        SerializedLambda lambda = serialized(accessor);
        if (lambda != null
                && lambda.getImplMethodKind() == MethodHandleInfo.REF_invokeVirtual
                && lambda.getCapturedArgCount() == 0) {
            Class<?> type = load(lambda.getImplClass(), accessor);
            RecordComponent[] components = type == null ? null : type.getRecordComponents();
            if (components != null) {
                for (int index = 0; index < components.length; index++) {
                    RecordComponent component = components[index];
                    if (component.getName().equals(lambda.getImplMethodName())
                            && lambda.getImplMethodSignature()
                            .equals("()" + component.getType().descriptorString())) {
                        return new RecordLensOptic<>(type, index);
                    }
                }
            }
        }
        throw new IllegalArgumentException("Not a record accessor reference: " + accessor);
    }

    @Override
    public <F extends K1> App<F, S> modifyF(Function<A, App<F, A>> f, S source, Applicative<F, ?> applicative) {
        A focus = cast(access.get(source));
        return applicative.map(value -> RecordLensOptic.<S>cast(access.set(value, source)), f.apply(focus));
    }

    @Override
    public OpticProgram<?, ?, ?, ?> program() {
        return program;
    }

    private static SerializedLambda serialized(LensGetter<?, ?> accessor) {
        try {
            // A serializable lambda or method reference replaces itself by its SerializedLambda.
            Method writeReplace = accessor.getClass().getDeclaredMethod("writeReplace");
            writeReplace.setAccessible(true);
            return writeReplace.invoke(accessor) instanceof SerializedLambda lambda ? lambda : null;
        } catch (ReflectiveOperationException error) {
            return null;
        }
    }

    private static Class<?> load(String internalName, Object accessor) {
        try {
            return Class.forName(internalName.replace('/', '.'), false, accessor.getClass().getClassLoader());
        } catch (ClassNotFoundException error) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    /**
     * Program key: the record class and the component index, in declaration order.
     */
    record Key(Class<?> recordType, int componentIndex) {
    }
}
