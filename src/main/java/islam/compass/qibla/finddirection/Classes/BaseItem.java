package islam.compass.qibla.finddirection.Classes;

/**
 * Abstract base with no members. Subclasses share only the type.
 */
public abstract class BaseItem {
}
