package com.ironsource.adqualitysdk.sdk.device;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ironsource.adqualitysdk.sdk.bridge.BaseCommand;
import com.ironsource.adqualitysdk.sdk.bridge.ErrorReporter;
import com.ironsource.adqualitysdk.sdk.bridge.EvalContext;
import com.ironsource.adqualitysdk.sdk.bridge.EventItem;
import com.ironsource.adqualitysdk.sdk.bridge.NativeApiCall;
import com.ironsource.adqualitysdk.sdk.bridge.NetworkRequestError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import okhttp3.Headers;

public final class FieldAccessor extends BaseCommand implements NativeApiCall {

    /** Accessor this one was reached from. */
    public final FieldAccessor parent;
    /** Field read and written on the target, if any. */
    public Field field;

    /** Object the field is read from, or the wrapped collection or map owner. */
    public final Object target;
    /** Collection this accessor wraps, if any. */
    public Collection collection;
    /** Map this accessor wraps, if any. */
    public Map map;

    public FieldAccessor(Field field, Object target, FieldAccessor parent) {
        super(17);
        this.field = field;
        this.target = target;
        this.parent = parent;
    }

    public FieldAccessor(Collection collection, Object target, FieldAccessor parent) {
        super(17);
        this.collection = collection;
        this.target = target;
        this.parent = parent;
    }

    public FieldAccessor(Map map, Object target, FieldAccessor parent) {
        super(17);
        this.map = map;
        this.target = target;
        this.parent = parent;
    }

    /** Returns the field's value on the target, or the target itself for collection and map accessors. */
    public final Object readValue() {
        if (field != null) {
            try {
                return field.get(target);
            } catch (Exception e) {
                return null;
            }
        }
        if (collection != null || map != null) {
            return target;
        }
        return null;
    }

    @Override
    public final Object invoke2(EventItem context, String property, ArrayList args, Headers.Builder requirements, EvalContext chain) {

        try {
            if (property.equals(FieldAccessor.METHOD_GET_VALUE)) {
                return readValue();
            }
            if (property.equals(FieldAccessor.METHOD_SET_VALUE)) {
                Object value = getArgument(args, 0, Object.class);
                if (field == null) {
                    return null;
                }
                try {
                    field.set(target, value);
                } catch (Exception ignore) {
                }
                return null;
            }
            if (property.equals(FieldAccessor.METHOD_HAS_FIELD)) {
                return field != null;
            }
            if (property.equals(FieldAccessor.PROPERTY_FIELD)) {
                return field;
            }
            if (property.equals(FieldAccessor.METHOD_HAS_COLLECTION)) {
                return collection != null;
            }
            if (property.equals(FieldAccessor.PROPERTY_COLLECTION)) {
                return collection;
            }
            if (property.equals(FieldAccessor.METHOD_HAS_MAP)) {
                return map != null;
            }
            if (property.equals(FieldAccessor.PROPERTY_MAP)) {
                return map;
            }
            if (property.equals(FieldAccessor.PROPERTY_PARENT)) {
                return parent;
            }
            if (property.equals(FieldAccessor.PROPERTY_TARGET)) {
                return target;
            }

            // not found
            new NetworkRequestError(context, chain, FieldAccessor.FIELD_PREFIX, property).report(context.buildKey());
            return null;
        } catch (Exception e) {
            String description = context.buildKey();
            StringBuilder builder = new StringBuilder();
            BaseCommand.appendFormatted("", "", property, builder);
            ErrorReporter.logError(description, BaseCommand.finishMessage(builder, "", ""), e, null);
            return null;
        }
    }

    /** Prefix passed along when an unsupported property is requested. */
    public static final String FIELD_PREFIX = StringFog.decrypt("", "");
    /** Property name that reads the field's value, or returns the target. */
    public static final String METHOD_GET_VALUE = StringFog.decrypt("", "");
    /** Property name that sets the field's value on the target. */
    public static final String METHOD_SET_VALUE = StringFog.decrypt("", "");
    /** Property name that tells whether a {@link Field} is set. */
    public static final String METHOD_HAS_FIELD = StringFog.decrypt("", "");
    /** Property name that returns this object's {@link Field}. */
    public static final String PROPERTY_FIELD = StringFog.decrypt("", "");
    /** Property name that tells whether a {@link Collection} is set. */
    public static final String METHOD_HAS_COLLECTION = StringFog.decrypt("", "");
    /** Property name that returns the underlying {@link Collection}. */
    public static final String PROPERTY_COLLECTION = StringFog.decrypt("", "");
    /** Property name that tells whether a {@link Map} is set. */
    public static final String METHOD_HAS_MAP = StringFog.decrypt("", "");
    /** Property name that returns the underlying {@link Map}. */
    public static final String PROPERTY_MAP = StringFog.decrypt("", "");
    /** Property name that returns the parent {@link FieldAccessor}. */
    public static final String PROPERTY_PARENT = StringFog.decrypt("", "");
    /** Property name that returns the target {@link Object}. */
    public static final String PROPERTY_TARGET = StringFog.decrypt("", "");
}
