/*
 * Mutable key and value strings, both null until assigned.
 */
package app.model;

public class StringPair {
    public String key;
    public String value;
}
