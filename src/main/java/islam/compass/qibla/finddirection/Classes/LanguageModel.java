/*
 * Value object for one language choice: its display name, its language code and a drawable
 * resource id for its flag. Equality and hashing use all three fields, and the constructor rejects
 * a null name or code.
 */
package islam.compass.qibla.finddirection.Classes;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    private String name;
    private String code;
    private final int flagDrawable;

    public final String getCode() {
        return this.code;
    }

    public final int getFlagDrawable() {
        return this.flagDrawable;
    }

    public final String getName() {
        return this.name;
    }

    public LanguageModel(String name, String code, int flagDrawable) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(code, "code");
        this.name = name;
        this.code = code;
        this.flagDrawable = flagDrawable;
    }

    @Override
    public String toString() {
        return "LanguageModel(name=" + this.name + ", code=" + this.code + ", flagDrawable=" + this.flagDrawable + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31: if name and code hashed to 1 and 2 and the
        // flag id were 3, the result is (1*31+2)*31+3 = 1026.
        return ((this.name.hashCode() * 31 + this.code.hashCode()) * 31 + this.flagDrawable);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only to another LanguageModel with the same name, code and flag id, which keeps
        // equals consistent with hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof LanguageModel)) {
            return false;
        } else {
            LanguageModel model = (LanguageModel)other;
            if (!Intrinsics.areEqual(this.name, model.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.code, model.code)) {
                return false;
            } else {
                return this.flagDrawable == model.flagDrawable;
            }
        }
    }
}
