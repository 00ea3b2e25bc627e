/*
 * Marker interface for the brand table's data access; it declares no methods.
 */
package app.data;

public interface BrandDao {
}
