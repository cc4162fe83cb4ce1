// Stand-in for SuperAwesome's SAInterface (the ad network's SDK can't be had): the SDK only names it.
package tv.superawesome.sdk.publisher;

public interface SAInterface {
}
