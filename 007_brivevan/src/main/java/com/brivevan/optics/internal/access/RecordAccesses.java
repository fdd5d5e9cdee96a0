/*
 * Builds one hidden bridge class per record class and exposes its static methods as method
 * handles. The bridge's methods read one component, copy the record with one component replaced,
 * or build the record from an Object array. Each public method first takes the per-class slot from
 * a ClassValue. If the slot holds no table yet, define() gets a private lookup into the record and
 * generates the bridge bytes with the class-file API. It then defines them as a nestmate hidden
 * class and looks up its get$i, set$i and build methods. The resulting table is stored in the slot
 * and reused by every later caller.
 */
package com.brivevan.optics.internal.access;

import com.brivevan.optics.internal.OpticsLookupResolver;

import io.smallrye.classfile.ClassFile;
import io.smallrye.classfile.CodeBuilder;

import java.lang.constant.ClassDesc;
import java.lang.constant.ConstantDescs;
import java.lang.constant.MethodTypeDesc;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.RecordComponent;
import java.util.Objects;

/**
 * 按调用方查找上下文定义的记录组件访问表。
 */
public final class RecordAccesses {
    /**
     * Lazily gives each class its own empty slot; the slot's table stays null until a bridge is
     * defined for that record.
     */
    private static final ClassValue<AccessSlot> ACCESSES = new ClassValue<>() {
        @Override
        protected AccessSlot computeValue(final Class<?> type) {
            return new AccessSlot();
        }
    };

    private RecordAccesses() {
    }

    /**
     * 获取指定记录组件访问器。
     *
     * @param recordType 记录类型
     * @param componentIndex 组件索引
     * @return 访问器
     */
    public static RecordComponentAccess component(final Class<?> recordType, final int componentIndex) {
        Objects.requireNonNull(recordType, "recordType");
        // With no table yet, this resolves a lookup for the record class and defines through the
        // lookup overload. Once a table exists, it is indexed directly, and an index outside 0 to
        // n-1 throws ArrayIndexOutOfBoundsException.
        final RecordAccessTable table = ACCESSES.get(recordType).table;
        return table == null
            ? component(recordType, componentIndex, OpticsLookupResolver.lookupFor(recordType))
            : table.components()[componentIndex];
    }

    /**
     * 获取记录布局访问器。
     *
     * @param recordType 记录类型
     * @return 布局访问器
     */
    public static RecordLayoutAccess layout(final Class<?> recordType) {
        Objects.requireNonNull(recordType, "recordType");
        // Same fast path as component: a stored table is used as is; otherwise a lookup for the
        // record class triggers the first definition.
        final RecordAccessTable table = ACCESSES.get(recordType).table;
        return table == null
            ? layout(recordType, OpticsLookupResolver.lookupFor(recordType))
            : table.layout();
    }

    /**
     * 在指定调用方查找上下文中获取记录布局访问器。
     *
     * @param recordType 记录类型
     * @param callerLookup 调用方查找上下文
     * @return 布局访问器
     */
    public static RecordLayoutAccess layout(final Class<?> recordType, final MethodHandles.Lookup callerLookup) {
        Objects.requireNonNull(recordType, "recordType");
        Objects.requireNonNull(callerLookup, "lookup");
        // A table that already exists is returned even if it was defined through another lookup.
        // The given lookup only matters for the first definition.
        return table(recordType, callerLookup).layout();
    }

    /**
     * 在指定调用方查找上下文中获取指定组件访问器。
     *
     * @param recordType 记录类型
     * @param componentIndex 组件索引
     * @param callerLookup 调用方查找上下文
     * @return 访问器
     */
    public static RecordComponentAccess component(final Class<?> recordType, final int componentIndex,
                                                  final MethodHandles.Lookup callerLookup) {
        Objects.requireNonNull(recordType, "recordType");
        Objects.requireNonNull(callerLookup, "lookup");
        final RecordAccessTable table = table(recordType, callerLookup);
        return table.components()[componentIndex];
    }


    /**
     * Returns the hidden bridge class, defining the table first if no table has been stored for
     * this record.
     */
    static Class<?> bridgeClass(final Class<?> recordType, final MethodHandles.Lookup callerLookup) {
        Objects.requireNonNull(recordType, "recordType");
        Objects.requireNonNull(callerLookup, "lookup");
        return table(recordType, callerLookup).bridgeClass();
    }

    private static RecordAccessTable table(final Class<?> recordType, final MethodHandles.Lookup callerLookup) {
        final AccessSlot slot = ACCESSES.get(recordType);
        final RecordAccessTable table = slot.table;
        // An unsynchronized read of the volatile field covers the common case once the table is
        // published.
        if (table != null) {
            return table;
        }

        // Locks the per-class slot, so different record types never block each other. The re-check
        // keeps two racing threads from defining two bridges for one record.
        synchronized (slot) {
            if (slot.table == null) {
                slot.table = define(recordType, callerLookup);
            }
            return slot.table;
        }
    }

    private static RecordAccessTable define(final Class<?> recordType, final MethodHandles.Lookup callerLookup) {
        // getRecordComponents returns null for classes that are not records, which is turned into
        // IllegalArgumentException here.
        final RecordComponent[] components = recordType.getRecordComponents();
        if (components == null) {
            throw new IllegalArgumentException(recordType.getName() + " is not a record");
        }
        try {
            // Requires callerLookup to have enough access to the record's module and package. A
            // refusal throws IllegalAccessException, which is wrapped below.
            final MethodHandles.Lookup targetLookup = MethodHandles.privateLookupIn(recordType, callerLookup);
            // The NESTMATE option lets the bridge's bytecode call the record's constructor and
            // accessors even when they are not public; true initializes the class right away.
            final MethodHandles.Lookup generatedLookup = targetLookup.defineHiddenClass(
                generateBytes(recordType, components),
                true,
                MethodHandles.Lookup.ClassOption.NESTMATE
            );
            final Class<?> bridgeClass = generatedLookup.lookupClass();
            final RecordComponentAccess[] accesses = new RecordComponentAccess[components.length];
            // These types must match the descriptors emitted in generateBytes and the invokeExact
            // call sites, otherwise findStatic or invokeExact fails.
            final MethodType getterType = MethodType.methodType(Object.class, Object.class);
            final MethodType setterType = MethodType.methodType(Object.class, Object.class, Object.class);
            // Pairs get$i with set$i for each component in declaration order, so index i in the
            // array means the i-th record component.
            for (int index = 0; index < components.length; index++) {
                accesses[index] = new RecordComponentAccess(
                    generatedLookup.findStatic(bridgeClass, getterName(index), getterType),
                    generatedLookup.findStatic(bridgeClass, setterName(index), setterType)
                );
            }
            final MethodHandle builder = generatedLookup.findStatic(
                bridgeClass,
                "build",
                MethodType.methodType(Object.class, Object[].class)
            );
            return new RecordAccessTable(bridgeClass, accesses, new RecordLayoutAccess(accesses, builder));
        } catch (final Error error) {
            throw error;
        } catch (final Throwable error) {
            throw new IllegalStateException("Unable to define record access bridge for " + recordType.getName(), error);
        }
    }

    /**
     * Emits a Java 21 class with a private no-arg constructor plus static get$i and set$i for each
     * component and one static build. All of them take and return Object, boxing or unboxing
     * primitives.
     */
    static byte[] generateBytes(final Class<?> recordType, final RecordComponent[] components) {
        final ClassDesc generatedClass = ClassDesc.of(generatedBinaryName(recordType));
        final ClassDesc recordDesc = classDesc(recordType);
        final ClassDesc[] componentDescs = componentDescs(components);
        return ClassFile.of().build(generatedClass, classBuilder -> {
            classBuilder
                .withVersion(ClassFile.JAVA_21_VERSION, 0)
                .withFlags(ClassFile.ACC_PUBLIC | ClassFile.ACC_FINAL | ClassFile.ACC_SUPER)
                .withMethodBody(
                    "<init>",
                    MethodTypeDesc.of(ConstantDescs.CD_void),
                    ClassFile.ACC_PRIVATE,
                    code -> code
                        .aload(0)
                        .invokespecial(ConstantDescs.CD_Object, "<init>", MethodTypeDesc.of(ConstantDescs.CD_void))
                        .return_()
                );
            // A fresh effectively final copy of the index is needed because the lambdas capture
            // it.
            for (int index = 0; index < components.length; index++) {
                final int componentIndex = index;
                classBuilder
                    .withMethodBody(
                        getterName(index),
                        MethodTypeDesc.of(ConstantDescs.CD_Object, ConstantDescs.CD_Object),
                        ClassFile.ACC_PUBLIC | ClassFile.ACC_STATIC,
                        code -> emitGet(code, recordDesc, components[componentIndex])
                    )
                    .withMethodBody(
                        setterName(index),
                        MethodTypeDesc.of(ConstantDescs.CD_Object, ConstantDescs.CD_Object, ConstantDescs.CD_Object),
                        ClassFile.ACC_PUBLIC | ClassFile.ACC_STATIC,
                        code -> emitSet(code, recordDesc, components, componentIndex, componentDescs)
                    );
            }
            classBuilder.withMethodBody(
                "build",
                MethodTypeDesc.of(ConstantDescs.CD_Object, ConstantDescs.CD_Object.arrayType()),
                ClassFile.ACC_PUBLIC | ClassFile.ACC_STATIC,
                code -> emitBuild(code, recordDesc, components, componentDescs)
            );
        });
    }

    /**
     * For record P(int x) this emits ((P) arg0).x() followed by Integer.valueOf, so the handle
     * always returns a boxed Object. It relies on the accessor method having the component's name.
     */
    private static void emitGet(final CodeBuilder code, final ClassDesc recordDesc, final RecordComponent component) {
        final Class<?> type = component.getType();
        code
            .aload(0)
            .checkcast(recordDesc)
            .invokevirtual(recordDesc, component.getName(), MethodTypeDesc.of(classDesc(type)));
        boxIfPrimitive(code, type);
        code.areturn();
    }

    private static void emitSet(
        final CodeBuilder code,
        final ClassDesc recordDesc,
        final RecordComponent[] components,
        final int componentIndex,
        final ClassDesc[] componentDescs
    ) {
        // Calls the canonical constructor, so any validation in it runs again on every set. For
        // P(int x, String y), set$0(v, s) becomes new P(((Integer) v).intValue(), ((P) s).y()). A
        // null v for a primitive component throws NullPointerException, and a value of the wrong
        // type throws ClassCastException.
        code.new_(recordDesc).dup();
        for (int index = 0; index < components.length; index++) {
            final Class<?> type = components[index].getType();
            if (index == componentIndex) {
                code.aload(0);
                unboxOrCast(code, type);
            } else {
                code
                    .aload(1)
                    .checkcast(recordDesc)
                    .invokevirtual(recordDesc, components[index].getName(), MethodTypeDesc.of(componentDescs[index]));
            }
        }
        code
            .invokespecial(recordDesc, "<init>", MethodTypeDesc.of(ConstantDescs.CD_void, componentDescs))
            .areturn();
    }

    private static void emitBuild(
        final CodeBuilder code,
        final ClassDesc recordDesc,
        final RecordComponent[] components,
        final ClassDesc[] componentDescs
    ) {
        // Pushes values[0..n-1] in order as the constructor's arguments, each cast or unboxed to
        // its component type. A shorter array throws ArrayIndexOutOfBoundsException inside the
        // bridge.
        code.new_(recordDesc).dup();
        for (int index = 0; index < components.length; index++) {
            code.aload(0).ldc(index).aaload();
            unboxOrCast(code, components[index].getType());
        }
        code
            .invokespecial(recordDesc, "<init>", MethodTypeDesc.of(ConstantDescs.CD_void, componentDescs))
            .areturn();
    }

    /**
     * The order must follow the record components, because these descriptors also form the
     * canonical constructor's descriptor.
     */
    private static ClassDesc[] componentDescs(final RecordComponent[] components) {
        final ClassDesc[] result = new ClassDesc[components.length];
        for (int index = 0; index < components.length; index++) {
            result[index] = classDesc(components[index].getType());
        }
        return result;
    }

    /**
     * Reference types are returned as is; for example, an int becomes
     * Integer.valueOf(I)Ljava/lang/Integer; on the stack.
     */
    private static void boxIfPrimitive(final CodeBuilder code, final Class<?> type) {
        if (!type.isPrimitive()) {
            return;
        }
        final Primitive primitive = Primitive.of(type);
        code.invokestatic(
            primitive.wrapper(),
            "valueOf",
            MethodTypeDesc.of(primitive.wrapper(), primitive.descriptor())
        );
    }

    /**
     * A reference type only gets a checkcast to its declared type. A primitive gets a checkcast to
     * its wrapper and then, for example, intValue().
     */
    private static void unboxOrCast(final CodeBuilder code, final Class<?> type) {
        if (!type.isPrimitive()) {
            code.checkcast(classDesc(type));
            return;
        }
        final Primitive primitive = Primitive.of(type);
        code
            .checkcast(primitive.wrapper())
            .invokevirtual(primitive.wrapper(), primitive.unboxMethod(), MethodTypeDesc.of(primitive.descriptor()));
    }

    /**
     * These names are used both when emitting the methods and in findStatic, so the two must stay
     * in step.
     */
    private static String getterName(final int componentIndex) {
        return "get$" + componentIndex;
    }

    private static String setterName(final int componentIndex) {
        return "set$" + componentIndex;
    }

    /**
     * Keeps the record's package, as a hidden class must share the lookup class's package. For
     * example, com.a.Outer$Inner gives com.a.RecordOptics$Access$Outer$Inner, and a record in the
     * unnamed package P gives RecordOptics$Access$P.
     */
    private static String generatedBinaryName(final Class<?> recordType) {
        final String packageName = recordType.getPackageName();
        final String localName = packageName.isEmpty()
            ? recordType.getName()
            : recordType.getName().substring(packageName.length() + 1);
        final String sanitized = localName.replace('.', '$').replace('[', '$').replace(';', '$');
        return packageName.isEmpty()
            ? "RecordOptics$Access$" + sanitized
            : packageName + ".RecordOptics$Access$" + sanitized;
    }

    /**
     * Going through the descriptor string covers primitive, array and nested types alike.
     */
    private static ClassDesc classDesc(final Class<?> type) {
        return ClassDesc.ofDescriptor(type.descriptorString());
    }

    private static final class AccessSlot {
        /**
         * Volatile, so a table stored under the lock is fully visible to the unsynchronized read
         * in table().
         */
        private volatile RecordAccessTable table;
    }

    /**
     * The layout shares the same components array, so getters, setters and readComponents all use
     * one index order.
     */
    private record RecordAccessTable(Class<?> bridgeClass, RecordComponentAccess[] components, RecordLayoutAccess layout) {
    }

    private record Primitive(ClassDesc descriptor, ClassDesc wrapper, String unboxMethod) {
        /**
         * Maps each of the eight primitive classes to its descriptor, wrapper and unboxing method;
         * any other class passed in, such as void, throws IllegalArgumentException.
         */
        private static Primitive of(final Class<?> type) {
            if (type == boolean.class) {
                return new Primitive(ConstantDescs.CD_boolean, ConstantDescs.CD_Boolean, "booleanValue");
            }
            if (type == byte.class) {
                return new Primitive(ConstantDescs.CD_byte, ConstantDescs.CD_Byte, "byteValue");
            }
            if (type == char.class) {
                return new Primitive(ConstantDescs.CD_char, ConstantDescs.CD_Character, "charValue");
            }
            if (type == short.class) {
                return new Primitive(ConstantDescs.CD_short, ConstantDescs.CD_Short, "shortValue");
            }
            if (type == int.class) {
                return new Primitive(ConstantDescs.CD_int, ConstantDescs.CD_Integer, "intValue");
            }
            if (type == long.class) {
                return new Primitive(ConstantDescs.CD_long, ConstantDescs.CD_Long, "longValue");
            }
            if (type == float.class) {
                return new Primitive(ConstantDescs.CD_float, ConstantDescs.CD_Float, "floatValue");
            }
            if (type == double.class) {
                return new Primitive(ConstantDescs.CD_double, ConstantDescs.CD_Double, "doubleValue");
            }
            throw new IllegalArgumentException("Unsupported primitive type: " + type.getName());
        }
    }
}
