package com.squareup.wire;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Decodes protocol buffers into Java classes.
 *
 * <p>After instantiating, call {@link #parseFrom(byte[], Class)} to decode a message
 * as a specific type.
 */
public final class Wire {
    /**
     * Adapter caches keyed by class, filled on first request so each type gets one adapter per
     * Wire instance.
     */
    private final Map<Class<? extends Message>, MessageAdapter<? extends Message>> messageAdapters =
            new LinkedHashMap<Class<? extends Message>, MessageAdapter<? extends Message>>();
    private final Map<Class<? extends Message.Builder>, BuilderAdapter<? extends Message.Builder>>
            builderAdapters =
            new LinkedHashMap<Class<? extends Message.Builder>,
                    BuilderAdapter<? extends Message.Builder>>();
    private final Map<Class<? extends ProtoEnum>, EnumAdapter<? extends ProtoEnum>> enumAdapters =
            new LinkedHashMap<Class<? extends ProtoEnum>, EnumAdapter<? extends ProtoEnum>>();

    final ExtensionRegistry registry = new ExtensionRegistry();

    /**
     * Creates a protocol buffer codec that registers every {@code Extension} field
     * declared by the given classes.
     */
    public Wire(List<Class<?>> extensionClasses) {
        // Only fields whose declared type is exactly Extension are registered; subclass-typed
        // fields do not match the equals check.
        for (Class<?> extensionClass : extensionClasses) {
            for (Field field : extensionClass.getDeclaredFields()) {
                if (field.getType().equals(Extension.class)) {
                    try {
                        // The field is read with a null receiver, so it must be static; an
                        // IllegalAccessException is turned into an AssertionError.
                        registry.add((Extension) field.get(null));
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
    }

    /**
     * Creates a protocol buffer codec that registers every {@code Extension} field
     * declared by the given classes.
     */
    public Wire(Class<?>... extensionClasses) {
        this(Arrays.asList(extensionClasses));
    }


    // Returns the cached message adapter for the type, creating it on first use.
    synchronized <M extends Message> MessageAdapter<M> messageAdapter(Class<M> type) {
        MessageAdapter<M> messageAdapter = (MessageAdapter<M>) messageAdapters.get(type);
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter<M>(this, type);
            messageAdapters.put(type, messageAdapter);
        }
        return messageAdapter;
    }

    // Returns the cached builder adapter for the type, creating it on first use.
    synchronized <B extends Message.Builder> BuilderAdapter<B> builderAdapter(Class<B> type) {
        BuilderAdapter<B> builderAdapter = (BuilderAdapter<B>) builderAdapters.get(type);
        if (builderAdapter == null) {
            builderAdapter = new BuilderAdapter<B>(type);
            builderAdapters.put(type, builderAdapter);
        }
        return builderAdapter;
    }

    // Returns the cached enum adapter for the type, creating it on first use.
    synchronized <E extends ProtoEnum> EnumAdapter<E> enumAdapter(Class<E> type) {
        EnumAdapter<E> enumAdapter = (EnumAdapter<E>) enumAdapters.get(type);
        if (enumAdapter == null) {
            enumAdapter = new EnumAdapter<E>(type);
            enumAdapters.put(type, enumAdapter);
        }
        return enumAdapter;
    }

    /**
     * Reads and returns an instance of {@code type}, decoding it from {@code bytes}.
     */
    public <M extends Message> M parseFrom(byte[] bytes, Class<M> type) throws IOException {
        Preconditions.checkNotNull(bytes, "bytes");
        Preconditions.checkNotNull(type, "messageClass");
        return parseFrom(WireInput.newInstance(bytes), type);
    }

    /**
     * Reuses the cached adapter for the type, creating it if needed, then decodes from the given
     * input.
     */
    private <M extends Message> M parseFrom(WireInput in, Class<M> type) throws IOException {
        return messageAdapter(type).read(in);
    }
}
