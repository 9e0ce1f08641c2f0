/*
 * Picks a banner container's background from the network that filled it: Facebook gets
 * border_facebook_ad_banner and any other value gets bg_banner_ad. The style variant adds a solid
 * mode where non-Facebook banners get plain black instead.
 */
package app.ads;

import com.jalberia.musicvideomaker.muvid.R;
import android.graphics.Color;
import android.view.View;

import common.listener.AdNetwork;

public class BannerBackgrounds {

    public static int getBannerBackgroundResource(AdNetwork adNetwork) {
        // A null adNetwork is not FACEBOOK, so it falls to bg_banner_ad.
        return adNetwork == AdNetwork.FACEBOOK ? R.drawable.border_facebook_ad_banner : R.drawable.bg_banner_ad;
    }

    public static void setBannerBackground(View bannerContainer, AdNetwork adNetwork) {
        // A null container is ignored, so callers may pass a view that was never inflated.
        if(bannerContainer != null) {
            bannerContainer.setBackgroundResource(getBannerBackgroundResource(adNetwork));
        }
    }

    public static void setBannerBackgroundStyle(View bannerContainer, AdNetwork adNetwork, boolean isSolidBackground) {
        if (bannerContainer != null) {
            if (isSolidBackground) {
                if (adNetwork == AdNetwork.FACEBOOK) {
                    bannerContainer.setBackgroundResource(R.drawable.border_facebook_ad_banner);
                } else {
                    bannerContainer.setBackgroundColor(Color.BLACK);
                }
            } else {
                setBannerBackground(bannerContainer, adNetwork);
            }
        }
    }
}
