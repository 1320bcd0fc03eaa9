/*
 * Declares an empty class with no fields or methods.
 */
package RentaRia.UI.Control.WGrid;

public class WGridView
{
}
