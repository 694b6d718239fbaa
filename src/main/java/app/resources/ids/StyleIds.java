/*
 * Holds one static, non-final integer id in an abstract class that cannot be instantiated
 * directly.
 */
package app.resources.ids;

public abstract class StyleIds {

    public static int mainTheme = 2132017443;
}
