// Stand-in for the Facebook Audience Network SDK's Ad: what every ad can do.
package com.facebook.ads;

/**
 * An ad of any format.
 */
public interface Ad {
    void destroy();
}
