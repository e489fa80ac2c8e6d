// Stand-in for the B4A runtime's LayoutValues: the designer's variant values, a parameter type only.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
