/*
 * Holds one name's four strings, fixed at construction, and returns each under two or three getter
 * names.
 */
package islam.compass.qibla.finddirection.Classes;

/**
 * The four texts of one name: Arabic, transliteration, meaning and description. The adapters
 * read them under their own names.
 */
public class CategoryItem {
    private final String arabic;
    private final String transliteration;
    private final String meaning;
    private final String description;

    /**
     * Nulls are stored as given.
     */
    public CategoryItem(String arabic, String transliteration, String meaning, String description) {
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.meaning = meaning;
        this.description = description;
    }

    public String getArabic() {
        return arabic;
    }

    /**
     * getTitle and getName both return the Arabic text, getSubtitle the transliteration, getDetail
     * the meaning and getExtra the description. The constructor order, with Arabic first, decides
     * what every alias returns.
     */
    public String getTitle() {
        return arabic;
    }

    public String getName() {
        return arabic;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public String getSubtitle() {
        return transliteration;
    }

    public String getMeaning() {
        return meaning;
    }

    public String getDetail() {
        return meaning;
    }

    public String getDescription() {
        return description;
    }

    public String getExtra() {
        return description;
    }
}
