// Stand-in for the IronSource ad SDK's banner size (see IronSource.java).
package com.ironsource.mediationsdk;

public final class ISBannerSize {

    /**
     * Holds no width or height here, unlike the IronSource class's BANNER size.
     */
    public static final ISBannerSize BANNER = new ISBannerSize();
}
