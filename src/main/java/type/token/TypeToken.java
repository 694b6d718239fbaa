/*
 * Wraps a reflective Type in canonical form, together with its raw class and a cached hash, so
 * tokens can serve as map keys. The two factories build a token from a Class or from any Type.
 * Equality compares the canonical types using Gson's helpers.
 */
package type.token;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {

    private final Type type;

    private final Class rawType;

    private final int hash;

    private TypeToken(Type type) {
        // canonicalize normalises the type first, so rawType, hash and equals all work on the same
        // form.
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = $Gson$Types.getRawType(this.type);
        // Computed once, since the type never changes after construction.
        this.hash = this.type.hashCode();
    }

    public static TypeToken of(Class type) {
        return new TypeToken(type);
    }

    public static TypeToken get(Type type) {
        return new TypeToken(type);
    }

    public final Class getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares full types rather than raw classes, so List<String> and List<Integer> are
        // unequal even though they share a raw class.
        return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
