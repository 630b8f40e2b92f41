/*
 * Factory contract whose createHolder call supplies an object of the generic Holder type.
 */
package cc.norvaria.widget.convenientbanner;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
