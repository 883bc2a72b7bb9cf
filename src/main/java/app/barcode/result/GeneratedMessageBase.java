package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzhf;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the library's protobuf-lite messages. The messages' schema strings are not kept, so the
 * fields are numbered 1, 2, ... in the order the class declares them (presence bits bitField* and
 * the byte that memoizes the initialised state are not fields); a repeated field of messages takes its element class from the
 * Class entries of the message info, in order. Messages dispatch on dynamicMethod: 1/2 get/set the
 * memoized initialised state, 3 message info, 4 new instance, 5 new builder, 6 default instance.
 */
public abstract class GeneratedMessageBase<MessageType extends GeneratedMessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder2<MessageType, BuilderType>>
        extends MessageLite<MessageType, BuilderType> implements ConfigSource {
    public static final Map<Class<?>, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    public static final Map<Class<?>, FieldSpec[]> SCHEMAS = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    public static Object newMessageInfo(GeneratedMessageBase defaultInstance, String info, Object[] objects) {
        return objects;
    }

    public static GeneratedExtension newSingularGeneratedExtension(GeneratedMessageBase containingType, Object defaultValue,
            GeneratedMessageBase messageDefault, Object enumVerifier, int number, zzhf type, Class<?> singularType) {
        return new GeneratedExtension(containingType, defaultValue, messageDefault, number, type, singularType);
    }

    public static ProtoList emptyProtobufList() {
        return new ProtoList();
    }

    public static ProtoMap emptyMapField() {
        return new ProtoMap();
    }

    public static ProtoList mutableCopy(ProtoList list) {
        return new ProtoList(list);
    }

    public static boolean isInitialized(GeneratedMessageBase message, boolean shouldMemoize) {
        Object memoized = message.dynamicMethod(1, null, null);
        if (memoized instanceof Byte && (Byte) memoized == 0) {
            return false;
        }
        if (shouldMemoize) {
            message.dynamicMethod(2, message, null);
        }
        return true;
    }

    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, byte[] data, ExtensionRegistry registry) throws zzer {
        GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
        message.mergeFrom(new SchemaReader(data, 0, data.length));
        message.makeImmutable();
        return message;
    }

    @Override
    public final boolean isInitialized() {
        return isInitialized(this, true);
    }

    @Override
    public final Recorder getDefaultInstanceForType() {
        return (Recorder) dynamicMethod(6, null, null);
    }

    @Override
    public final LiteBuilder newBuilderForType() {
        return (LiteBuilder) dynamicMethod(5, null, null);
    }

    public final BuilderType createBuilder() {
        return (BuilderType) dynamicMethod(5, null, null);
    }

    /** Freezes the repeated fields of this message and of the messages it holds. */
    public final void makeImmutable() {
        for (FieldSpec spec : schema(getClass())) {
            Object value = spec.get(this);
            if (value instanceof ProtoList) {
                ((ProtoList) value).makeImmutable();
            } else if (value instanceof GeneratedMessageBase) {
                ((GeneratedMessageBase) value).makeImmutable();
            }
        }
    }

    /** Copies the set fields of source into dest: repeated fields are appended, messages merged. */
    public static void mergeMessage(GeneratedMessageBase dest, GeneratedMessageBase source) {
        for (FieldSpec spec : schema(dest.getClass())) {
            Object value = spec.get(source);
            Object current = spec.get(dest);
            if (value instanceof List) {
                if (!((List) value).isEmpty()) {
                    ProtoList merged = current == null ? new ProtoList() : new ProtoList((List) current);
                    merged.addAll((List) value);
                    spec.set(dest, merged);
                }
            } else if (value instanceof GeneratedMessageBase && current instanceof GeneratedMessageBase) {
                GeneratedMessageBase copy = (GeneratedMessageBase) ((GeneratedMessageBase) current).dynamicMethod(4, null, null);
                mergeMessage(copy, (GeneratedMessageBase) current);
                mergeMessage(copy, (GeneratedMessageBase) value);
                spec.set(dest, copy);
            } else if (value != null && !isDefault(value)) {
                spec.set(dest, value);
            }
        }
    }

    @Override
    public final void writeTo(RecordWriter writer) {
        for (FieldSpec spec : schema(getClass())) {
            Object value = spec.get(this);
            if (value instanceof List) {
                for (Object item : (List) value) {
                    writeValue(writer, spec.number, item);
                }
            } else if (value != null && !isDefault(value)) {
                writeValue(writer, spec.number, value);
            }
        }
    }

    public final void mergeFrom(SchemaReader reader) throws zzer {
        FieldSpec[] specs = schema(getClass());
        while (!reader.isAtEnd()) {
            int tag = reader.readTag();
            int number = tag >>> 3;
            if (number > specs.length) {
                reader.skipField(tag);
                continue;
            }
            FieldSpec spec = specs[number - 1];
            Object value = readValue(reader, tag, spec);
            if (value == null) {
                continue;
            }
            if (List.class.isAssignableFrom(spec.field.getType())) {
                Object list = spec.get(this);
                ProtoList items = list == null ? new ProtoList() : new ProtoList((List) list);
                items.add(value);
                spec.set(this, items);
            } else {
                spec.set(this, value);
            }
        }
    }

    public static boolean isDefault(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() == 0 && !(value instanceof Float && 1 / (Float) value < 0);
        }
        if (value instanceof Boolean) {
            return !(Boolean) value;
        }
        if (value instanceof String) {
            return ((String) value).isEmpty();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).length == 0;
        }
        if (value instanceof zzdf) {
            return ((zzdf) value).zzd() == 0;
        }
        return false;
    }

    public static void writeValue(RecordWriter writer, int number, Object value) {
        if (value instanceof Integer) {
            writer.writeTag(number, 0);
            writer.writeVarint((Integer) value);
        } else if (value instanceof Long) {
            writer.writeTag(number, 0);
            writer.writeVarint((Long) value);
        } else if (value instanceof Boolean) {
            writer.writeTag(number, 0);
            writer.writeVarint((Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            writer.writeTag(number, 5);
            writer.writeFixed32(Float.floatToRawIntBits((Float) value));
        } else if (value instanceof Double) {
            writer.writeTag(number, 1);
            writer.writeFixed64(Double.doubleToRawLongBits((Double) value));
        } else if (value instanceof String) {
            writer.writeTag(number, 2);
            writer.writeBytes(((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            writer.writeTag(number, 2);
            writer.writeBytes((byte[]) value);
        } else if (value instanceof zzdf) {
            writer.writeTag(number, 2);
            writer.writeBytes(((zzdf) value).zzw());
        } else if (value instanceof GeneratedMessageBase) {
            writer.writeTag(number, 2);
            writer.writeBytes(((GeneratedMessageBase) value).toByteArray());
        }
    }

    /** Reads the value of one field; a value of another wire type than the field's is skipped. */
    public static Object readValue(SchemaReader reader, int tag, FieldSpec spec) throws zzer {
        Class<?> type = spec.elementType != null ? spec.elementType : spec.field.getType();
        int wireType = tag & 7;
        if (wireType == 0) {
            long v = reader.readVarint();
            if (type == long.class || type == Long.class) {
                return v;
            }
            if (type == boolean.class || type == Boolean.class) {
                return v != 0;
            }
            if (type == int.class || type == Integer.class || (List.class.isAssignableFrom(type) && v == (int) v)) {
                return (int) v;
            }
            return List.class.isAssignableFrom(type) ? v : null;
        }
        if (wireType == 5) {
            int bits = (int) reader.readFixed(4);
            return type == float.class || type == Float.class || List.class.isAssignableFrom(type) ? Float.intBitsToFloat(bits) : null;
        }
        if (wireType == 1) {
            long bits = reader.readFixed(8);
            return type == double.class || type == Double.class || List.class.isAssignableFrom(type) ? Double.longBitsToDouble(bits) : null;
        }
        byte[] bytes = reader.readBytes();
        if (GeneratedMessageBase.class.isAssignableFrom(type)) {
            GeneratedMessageBase defaultInstance = DEFAULT_INSTANCES.get(type);
            if (defaultInstance == null) {
                return null;
            }
            GeneratedMessageBase message = (GeneratedMessageBase) defaultInstance.dynamicMethod(4, null, null);
            message.mergeFrom(new SchemaReader(bytes, 0, bytes.length));
            return message;
        }
        if (type == byte[].class) {
            return bytes;
        }
        if (type == zzdf.class) {
            return zzdf.zzr(bytes, 0, bytes.length);
        }
        return type == String.class || List.class.isAssignableFrom(type) ? new String(bytes, StandardCharsets.UTF_8) : null;
    }

    /** The fields of a message class in declaration order, numbered from 1. */
    public static FieldSpec[] schema(Class<?> type) {
        FieldSpec[] specs = SCHEMAS.get(type);
        if (specs != null) {
            return specs;
        }
        List<Class<?>> elementTypes = new ArrayList<>();
        GeneratedMessageBase defaultInstance = DEFAULT_INSTANCES.get(type);
        Object info = defaultInstance == null ? null : defaultInstance.dynamicMethod(3, null, null);
        if (info instanceof Object[]) {
            for (Object o : (Object[]) info) {
                if (o instanceof Class && GeneratedMessageBase.class.isAssignableFrom((Class<?>) o)) {
                    elementTypes.add((Class<?>) o);
                }
            }
        }
        List<FieldSpec> list = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            String name = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || name.startsWith("bitField") || name.startsWith("memoized") || field.getType() == byte.class) {
                continue;
            }
            field.setAccessible(true);
            Class<?> elementType = null;
            if (List.class.isAssignableFrom(field.getType()) && !elementTypes.isEmpty()) {
                elementType = elementTypes.remove(0);
            }
            list.add(new FieldSpec(field, list.size() + 1, elementType));
        }
        specs = list.toArray(new FieldSpec[0]);
        SCHEMAS.put(type, specs);
        return specs;
    }

    /** One field of a message: its number and, for a repeated message field, the element class. */
    public static final class FieldSpec {
        public final Field field;
        public final int number;
        public final Class<?> elementType;

        public FieldSpec(Field field, int number, Class<?> elementType) {
            this.field = field;
            this.number = number;
            this.elementType = elementType;
        }

        public Object get(Object message) {
            try {
                return field.get(message);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public void set(Object message, Object value) {
            try {
                field.set(message, value);
            } catch (IllegalAccessException | IllegalArgumentException e) {
                // a value the field's type can't hold is dropped like an unknown field
            }
        }
    }
}
