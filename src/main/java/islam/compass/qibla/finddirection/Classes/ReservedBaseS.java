/*
 * Empty abstract class with no members and no behavior of its own.
 */
package islam.compass.qibla.finddirection.Classes;

public abstract class ReservedBaseS {
}
