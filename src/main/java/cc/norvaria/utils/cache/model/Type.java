/*
 * Enumerates two entry kinds, NORMAL and IMAGE, carrying no data.
 */
package cc.norvaria.utils.cache.model;

public enum Type {
    NORMAL,
    IMAGE
}
