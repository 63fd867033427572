// Replacement for the youth banner library, 1.4 API (not served by any registry): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
